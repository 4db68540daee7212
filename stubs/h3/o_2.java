package h3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/** Stand-in for Remote Config's step after the defaults are stored: ends with no result. */
public class o_2 {
    public static final SuccessContinuation<ConfigContainer, Void> r = stored -> Tasks.forResult(null);
}
