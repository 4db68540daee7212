package r6;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import y6.a_2;

/** Stand-in for Play Core's AppUpdateManager (shrunk name). There is no store here: no update is ever available. */
public class b_2 {
    public final List<a_2> listeners = new ArrayList<>();

    /** getAppUpdateInfo: answers with no update available. */
    public UpdateInfoTask c() {
        return new UpdateInfoTask();
    }

    /** completeUpdate: nothing was downloaded, so there is nothing to install. */
    public void b() {
    }

    /** unregisterListener. */
    public void a(a_2 listener) {
        listeners.remove(listener);
    }

    public void registerListener(a_2 listener) {
        listeners.add(listener);
    }

    /** No update flow can start without a store. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    public static class AppUpdateInfo {
        /** 1 = UPDATE_NOT_AVAILABLE. */
        public int updateAvailability() {
            return 1;
        }
    }

    public static class UpdateInfoTask {
        /** addOnSuccessListener. */
        public void a(Executor executor, OnSuccessListener<Object> listener) {
            executor.execute(() -> listener.onSuccess(new AppUpdateInfo()));
        }
    }
}
