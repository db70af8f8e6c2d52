// Stand-in for WorkManager's Worker: doWork() does the work, off the main thread, and returns its Result.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context context;

    public Worker(Context context, WorkerParameters parameters) {
        this.context = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return context;
    }

    public abstract Result doWork();

    /** What doWork() returns; success() says the work finished. */
    public abstract static class Result {
        public static Result success() {
            return new Result() {
            };
        }
    }
}
