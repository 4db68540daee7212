package d;

import kotlin.ResultKt;

/** Stand-in for Kotlin's createFailure: the failed result a continuation resumes with. */
public final class a_2 {
    public static Object l(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
