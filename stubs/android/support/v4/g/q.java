// Stand-in for support-v4's Pools.Pool (obfuscated q): a pool of instances.
package android.support.v4.g;

public interface q {
    /** Takes an instance from the pool, or null when it is empty. */
    Object a();

    /** Gives an instance back; false when the pool is full. */
    boolean a(Object instance);
}
