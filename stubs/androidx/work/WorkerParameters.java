// Stand-in for WorkManager's WorkerParameters: handed to each Worker it constructs.
package androidx.work;

public final class WorkerParameters {
}
