// Stand-in for WorkManager's Result.Success (obfuscated name): the work finished.
package androidx.work;

public class o extends l {
}
