package com.google.firebase.messaging;

// Stand-in for Firebase Messaging's entry point (shrunk member names): g says whether auto-init is
// on, g() starts a token sync when needed.
public class FirebaseMessaging {
    public a_2 g;

    public void g() {
    }

    public interface a_2 {
        boolean b();
    }
}
