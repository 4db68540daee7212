/*
 * Drives the app's screens as a device would and records each one as an image. The controller of
 * every opened activity sits on stack, newest last. open() pushes a controller and stops the one
 * below it. run() advances the looper clock in 50 ms steps and reacts to any activity started or
 * finished in each step. step() gives each laid-out SurfaceView a bitmap surface through the
 * HostSurfaceView shadow. shot() draws the top screen, its surfaces and any dialog into a numbered
 * PNG. top() needs a non-empty stack, so start() opens the launcher before any run or tap.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): the host's part only. It starts the manifest's launcher under
 * Robolectric, lets the app run on the clock, opens the screens the app itself starts, follows the
 * taps of -Dstart.taps (view-id names, "tile:N" for the grid's tile N, "back") and saves a PNG of each
 * screen it shows in -Dstart.out (target/start). Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land", shadows = AppStart.HostSurfaceView.class)
public class AppStart {
    /** A SurfaceView's holder whose surface the host gives: a bitmap the app draws on. */
    public static class HostHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * Stays null until step() sees the view laid out with a nonzero size, so lockCanvas gives
         * null until then.
         */
        Bitmap surface;

        @Override
        public Canvas lockCanvas() {
            // Each lock wraps the same bitmap in a new Canvas, so whatever the app draws stays in
            // surface for shot() to copy.
            return surface == null ? null : new Canvas(surface);
        }
    }

    @Implements(SurfaceView.class)
    public static class HostSurfaceView extends ShadowSurfaceView {
        /**
         * Each shadow has one holder, so every getHolder call returns the same surface and
         * callbacks.
         */
        private final HostHolder holder = new HostHolder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final File out = new File(System.getProperty("start.out", "target/start"));
    /**
     * Counts the saved pictures and gives each file its number; run() compares it with an earlier
     * value to tell whether it saved any.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // With the Choreographer paused, frames come only as the main looper's clock is idled, one
        // every 16 ms, so step() sets the pace of drawing and animation.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The result is not checked; if the folder can't be made, the first shot's
        // FileOutputStream throws.
        out.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        // As a device does before the first screen, the manifest's content providers are created.
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Provider classes are loaded by name, so a provider missing from the class path ends
            // the run with ClassNotFoundException.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // A device's store app takes the store links (market://details, https://play.google.com).
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        // The filter matches VIEW intents whose scheme is market or https and whose authority is
        // details or play.google.com, in any pairing. Registering it gives such links a store
        // activity to resolve to.
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addDataScheme("market");
        links.addDataScheme("https");
        links.addDataAuthority("details", null);
        links.addDataAuthority("play.google.com", null);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(store, links);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first activity that answers the launcher intent is opened, and a manifest without
        // one makes get(0) throw.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        open(main.setClassName(context, launcher.activityInfo.name));
        run(11000);
        String taps = System.getProperty("start.taps", "");
        // An unset property splits into one empty string, which the blank check skips. For
        // example, -Dstart.taps=ok, tile:3 ,back gives three trimmed taps, each followed by six
        // seconds of run().
        for (String tap : taps.split(",")) {
            if (!tap.trim().isEmpty()) {
                tap(tap.trim());
                run(6000);
            }
        }
        System.out.println("start: " + shots + " screens saved in " + out);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        // The intent must name its class by component, and the class must load from this process's
        // class path.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            // The current screen is paused before the new one is set up, as on a device.
            stack.get(stack.size() - 1).pause();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        System.out.println("start: opened " + type.getSimpleName());
        // The screen below is stopped only after the new one shows. If that screen called finish,
        // it is also destroyed and taken off the stack, so back never returns to it.
        if (stack.size() > 1) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 2);
            if (below.get().isFinishing()) {
                below.stop().destroy();
                stack.remove(below);
            } else {
                below.stop();
            }
        }
        // One second of clock lets the new screen lay out and draw before its picture is taken.
        step(1000);
        shot();
    }

    /** Runs the clock in small steps; the screens the app starts or finishes are followed. */
    private void run(long ms) throws Exception {
        // Keeping the count from before the run lets a run that saved nothing end with one picture
        // of where the app stopped.
        int before = shots;
        // run(6000) makes 120 steps, and the loop ends early once the last screen has finished.
        for (long t = 0; t < ms && !stack.isEmpty(); t += 50) {
            step(50);
            // getNextStartedActivity hands back one intent per step, so several activities started
            // together are taken in the following steps.
            Intent started = shadowOf(top()).getNextStartedActivity();
            // Only intents that name a component in the app's own package are opened here.
            // Implicit intents, such as store links, and screens of other apps are only logged.
            if (started != null && started.getComponent() != null
                    && started.getComponent().getPackageName().equals(top().getPackageName())) {
                open(started);
            } else if (started != null) {
                System.out.println("start: the app asks the system to open " + started.toUri(0));
            } else if (top().isFinishing()) {
                // The finished screen goes through pause, stop and destroy, and the screen below
                // comes back through restart, start and resume, as after back on a device.
                stack.remove(stack.size() - 1).pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("start: the app has finished");
                    return;
                }
                stack.get(stack.size() - 1).restart().start().resume();
                step(1000);
                shot();
            }
        }
        if (!stack.isEmpty() && shots == before) {
            shot();
        }
    }

    /** Runs the clock; as a device does, each laid-out SurfaceView gets a surface of its size. */
    private void step(long ms) {
        // Runs in 50 ms chunks, so a span that is not a multiple of 50 rounds up; step(100) is two
        // chunks and step(1000) is twenty.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The top screen's views are walked on every chunk, so a SurfaceView added later still
            // gets a surface.
            for (SurfaceView view : surfaceViews(top().getWindow().getDecorView(), new ArrayList<>())) {
                HostHolder holder = (HostHolder) view.getHolder();
                // A surface is given only once, at the first laid-out size. A later resize keeps
                // the same bitmap and fires no callback.
                if (holder.surface == null && view.getWidth() > 0 && view.getHeight() > 0) {
                    holder.surface = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    // The callbacks are copied first, so a callback that adds or removes callbacks
                    // does not disturb the loop. Each callback hears surfaceCreated and then
                    // surfaceChanged with the view's size.
                    for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                        callback.surfaceCreated(holder);
                        callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                    }
                }
            }
        }
    }

    /** The SurfaceViews under the view. */
    private static List<SurfaceView> surfaceViews(View view, List<SurfaceView> found) {
        // Walks the tree depth-first, parent before children, and gathers every SurfaceView in
        // found, which it returns.
        if (view instanceof SurfaceView) {
            found.add((SurfaceView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            surfaceViews(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private void tap(String tap) {
        System.out.println("start: tap " + tap);
        Activity activity = top();
        // The dialog is looked up first: a showing dialog takes back, and its views are searched
        // before the activity's.
        Dialog dialog = dialog(activity);
        boolean onDialog = dialog != null;
        if (tap.equals("back")) {
            if (onDialog) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
            return;
        }
        if (tap.startsWith("tile:")) {
            // For tile:12 the position is 12; anything after the colon that is not a number throws
            // NumberFormatException.
            int position = Integer.parseInt(tap.substring(5));
            RecyclerView grid = activity.findViewById(id(activity, "recyclerview"));
            // Scrolling and then running 100 ms of clock lets the RecyclerView lay out a holder at
            // that position, which findViewHolderForAdapterPosition needs.
            grid.scrollToPosition(position);
            step(100);
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id(activity, "tile_image")).performClick();
            return;
        }
        // A dialog view hides an activity view with the same id name, and both ids are looked up
        // in the activity's package.
        View view = onDialog ? dialog.findViewById(id(activity, tap)) : null;
        if (view == null) {
            view = activity.findViewById(id(activity, tap));
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + tap + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
    }

    /** The dialog showing over the activity, if any. */
    private static Dialog dialog(Activity activity) {
        // Only the latest dialog is seen, so an older dialog still showing under it is missed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        // Unwraps ContextWrappers, such as a theme wrapper around the activity, until it reaches
        // the activity or a context that wraps nothing. A dialog that belongs to another activity
        // gives null.
        while (context instanceof ContextWrapper && context != activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity ? dialog : null;
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The screen, each SurfaceView's surface in its place, with the dialog over it, if one shows. */
    private void shot() throws Exception {
        Activity activity = top();
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor view can be 0 by 0, and createBitmap rejects a zero size; that
        // is why each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing the view tree leaves out what the app drew on a SurfaceView's surface, so each
        // surface is painted over afterwards at its place in the window.
        decor.draw(canvas);
        for (SurfaceView view : surfaceViews(decor, new ArrayList<>())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Bitmap surface = ((HostHolder) view.getHolder()).surface;
            if (surface != null) {
                canvas.drawBitmap(surface, at[0], at[1], null);
            }
        }
        String name = activity.getClass().getSimpleName();
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Centres the dialog window on the picture: for a 1600×960 picture and a 1000×400
            // dialog, the offset is (300, 280).
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            name += "-dialog";
        }
        // The second picture of a screen class named Menu becomes 02-Menu.png, and the two digits
        // keep file names sorted up to 99.
        File file = new File(out, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, and Android ignores the quality argument for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("start: saved " + file);
    }
}
