// Stand-in for WorkManager's ListenableWorker.Result (obfuscated name): what a Worker's k() returns.
package androidx.work;

public abstract class l {
}
