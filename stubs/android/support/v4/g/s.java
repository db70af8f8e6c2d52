// Stand-in for support-v4's Pools.SynchronizedPool (obfuscated s): the sized pool r, safe across threads.
package android.support.v4.g;

public class s extends r {

    public s(int maxSize) {
        super(maxSize);
    }

    @Override
    public synchronized Object a() {
        return super.a();
    }

    @Override
    public synchronized boolean a(Object instance) {
        return super.a(instance);
    }
}
