// Stand-in for WorkManager under its obfuscated name: ad.a() is WorkManager.getInstance(), a(tag) cancels by tag.
package androidx.work;

public abstract class ad {
    public static ad a() {
        return WorkManager.getInstance();
    }

    public abstract void a(String tag);
}
