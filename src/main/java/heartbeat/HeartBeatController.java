/*
 * Records at most one usage date per qualifying day in HeartBeatStorage and serves the stored
 * heartbeats as a compressed header. triggerHeartBeat runs on the caller's thread.
 * getHeartBeatHeader and flushHeartBeats queue HeartBeatPayloadTask or HeartBeatFlushTask on a
 * one-thread executor. Those tasks lock this controller, as synchronized triggerHeartBeat does, so
 * storage reads and writes never overlap. Both asynchronous calls return an already completed task
 * while the user is still locked.
 */
package heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatController implements HeartBeatHeaderProvider, HeartBeatInfoSource {
    public static final int VERSION_CODE;
    public final Set<HeartBeatConsumer> clients;
    public final Executor executor;
    public final u7.a_2<c8.h_2> clientProvider;
    public final u7.a_2<HeartBeatStorage> storage;
    public final Context context;

    static {
        VERSION_CODE = 0;
    }

    public HeartBeatController(Context context, String string, Set<HeartBeatConsumer> set, u7.a_2<c8.h_2> provider) {
        super();
        // The lambda builds a new HeartBeatStorage on every get() call, so separate calls share
        // state only through what that storage writes to its preferences.
        this.storage = () -> new HeartBeatStorage(context, string);
        // With zero core threads, at most one thread and an unbounded queue, queued tasks run one
        // at a time in submission order, and the idle thread ends after 30 seconds.
        this.executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
        this.clients = set;
        this.clientProvider = provider;
        this.context = context;
    }

    @Override
    public final synchronized int triggerHeartBeat() {
        // Returns 1 when storage says this time needs no record, and 3 after writing the formatted
        // date under "last-used-date" with a synchronous commit and passing it to updateUsedDate.
        long l = System.currentTimeMillis();
        HeartBeatStorage st2 = this.storage.get();
        boolean record;
        synchronized (st2) {
            record = st2.shouldRecordDate(l);
        }
        if (!record) {
            return 1;
        }
        synchronized (st2) {
            String date = st2.formatDate(System.currentTimeMillis());
            st2.preferences.edit().putString("last-used-date", date).commit();
            st2.updateUsedDate(date);
        }
        return 3;
    }

    @Override
    public final Task<String> getHeartBeatHeader() {
        // When the user is still locked, the header is empty and stored heartbeats stay untouched.
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartBeatPayloadTask(this));
    }

    public final Task<Void> flushHeartBeats() {
        // No registered consumers means there is nothing to flush, so no task is queued.
        if (this.clients.size() <= 0) {
            return Tasks.forResult(null);
        }
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult(null);
        }
        return Tasks.call(this.executor, new HeartBeatFlushTask(this));
    }
}
