// Stand-in for support-v4's Pools.SimplePool (obfuscated r): a pool holding at most the given number of instances.
package android.support.v4.g;

public class r implements q {
    private final Object[] pool;
    private int size;

    public r(int maxSize) {
        pool = new Object[maxSize];
    }

    @Override
    public Object a() {
        if (size == 0) return null;
        Object instance = pool[--size];
        pool[size] = null;
        return instance;
    }

    @Override
    public boolean a(Object instance) {
        if (size == pool.length) return false;
        pool[size++] = instance;
        return true;
    }
}
