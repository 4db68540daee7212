package y4;

import java.util.concurrent.Executor;

/**
 * Stand-in for the User Messaging Platform's consent information (shrunk name). There is no consent
 * server: consent is not required, so ads may be requested.
 */
public class f1_2 implements b7.c_2 {
    /** The lock the app holds while it sets d. */
    public final Object c = new Object();
    /** Set by the app before it requests an update. */
    public boolean d;
    /** The requester; c is the executor the update request runs on. */
    public final Requester b = new Requester();

    @Override
    public boolean a() {
        return true;
    }

    public static class Requester {
        /**
         * Each task runs at once on the calling thread, so with gx0 the success listener fires
         * before execute returns.
         */
        public final Executor c = Runnable::run;
    }
}
