package b7;

import android.content.Context;

/** Stand-in for the User Messaging Platform's ConsentDebugSettings (shrunk name): no debug geography. */
public class a_2 {
    /** Its builder: build() is a(). */
    public static class a_3 {
        public a_3(Context context) {
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
