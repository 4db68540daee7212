package b7;

/** Stand-in for the User Messaging Platform's ConsentInformation (shrunk name); a() is canRequestAds. */
public interface c_2 {
    boolean a();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(f_2 formError);
    }
}
