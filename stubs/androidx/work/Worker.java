// Stand-in for WorkManager's Worker: k() does the work, off the main thread; a() is the application context.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context context;

    public Worker(Context context, WorkerParameters parameters) {
        this.context = context.getApplicationContext();
    }

    public final Context a() {
        return context;
    }

    public abstract l k();
}
