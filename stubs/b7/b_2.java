package b7;

import android.app.Activity;

/** Stand-in for the User Messaging Platform's consent form (shrunk name). No form is ever required here. */
public class b_2 {
    /** OnConsentFormDismissedListener: a(error) = onConsentFormDismissed, error null when none. */
    public interface a_2 {
        void a(f_2 formError);
    }

    /** No form is required, so none shows and the listener hears at once that it was dismissed. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, a_2 listener) {
        listener.a(null);
    }
}
