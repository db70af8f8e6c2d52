// Stand-in for WorkManager: runs each enqueued request's Worker once on a background thread, in order.
package androidx.work;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Work lives only in memory and runs on one thread, one request at a time; WorkManager stores work
 * so it survives the process ending, runs several workers at once, and acts on the returned
 * Result, which this stub ignores.
 */
public final class WorkManager {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private static WorkManager instance;

    private final Context context;
    private final List<OneTimeWorkRequest> pending = new ArrayList<>();

    private WorkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The running application's WorkManager, made on first use (and anew when the application changes). */
    public static synchronized WorkManager getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new WorkManager(application);
        }
        return instance;
    }

    public void enqueue(OneTimeWorkRequest request) {
        synchronized (pending) {
            pending.add(request);
        }
        EXECUTOR.execute(() -> run(request));
    }

    private void run(OneTimeWorkRequest request) {
        synchronized (pending) {
            if (!pending.remove(request)) {
                return;
            }
        }
        try {
            request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters()).doWork();
        } catch (Exception e) {
            Log.e("WorkManager", "Work failed: " + request.workerClass.getName(), e);
        }
    }

    /** Cancels the enqueued work that carries the tag and has not started. */
    public void cancelAllWorkByTag(String tag) {
        synchronized (pending) {
            for (Iterator<OneTimeWorkRequest> it = pending.iterator(); it.hasNext(); ) {
                if (it.next().tags.contains(tag)) {
                    it.remove();
                }
            }
        }
    }
}
