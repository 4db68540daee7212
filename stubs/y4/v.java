package y4;

import android.content.Context;

/** Stand-in for the User Messaging Platform's entry point (shrunk name): a(context).b() is the consent information. */
public class v {
    private static final f1_2 information = new f1_2();

    public static v a(Context context) {
        return new v();
    }

    public f1_2 b() {
        return information;
    }
}
