package h3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Remote Config's step after a fetch: ends with no result. */
public class m_2 {
    public static final SuccessContinuation<Void, Void> t = fetched -> Tasks.forResult(null);
}
