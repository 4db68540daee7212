package a7;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for Play Core's main-thread task executor (shrunk name). */
public class d_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
