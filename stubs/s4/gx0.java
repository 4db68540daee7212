package s4;

import android.app.Activity;

import b7.c_2;
import b7.e_2;
import y4.f1_2;

/** Stand-in for the User Messaging Platform's consent update request (shrunk name): it succeeds at once. */
public class gx0 implements Runnable {
    private final c_2.OnConsentInfoUpdateSuccessListener success;

    /**
     * Only the success listener is kept, so the failure listener is never called, however the
     * request would have gone.
     */
    public gx0(f1_2.Requester requester, Activity activity, e_2 params,
            c_2.OnConsentInfoUpdateSuccessListener success, c_2.OnConsentInfoUpdateFailureListener failure, int kind) {
        this.success = success;
    }

    @Override
    public void run() {
        success.onConsentInfoUpdateSuccess();
    }
}
