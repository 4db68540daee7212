package a8;

import android.content.Intent;

// Stand-in for Firebase Messaging's in-app service connection (shrunk name): a_2 is a request to
// handle intent a; a() releases it.
public class s0_2 {
    public static class a_2 {
        public Intent a;

        public void a() {
        }
    }
}
