package h3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Remote Config's step after a fetch (t: ends with no result), and the consent update's failure step (u). */
public class m_2 {
    public static final SuccessContinuation<Void, Void> t = fetched -> Tasks.forResult(null);
    public static final b7.c_2.OnConsentInfoUpdateFailureListener u = formError -> { };
}
