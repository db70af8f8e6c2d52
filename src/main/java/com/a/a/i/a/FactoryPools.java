package com.a.a.i.a;

import android.support.v4.g.q;
import android.support.v4.g.r;
import android.support.v4.g.s;

/** Factory methods for pools that fall back to a factory when they have no instance to hand out. */
public final class FactoryPools {
  // Resetter used by pools that are not given their own.
  private static final h resetter = new b_2();

  public static q createDefaultPool() {
    // The default pool is created with size 20 and gets its own resetter instead of the shared
    // one.
    q pool = new s(20);
    e factory = new c_2();
    h resetter = new d_2();
    return newFactoryPool(pool, factory, resetter);
  }

  // The size argument is not used; the backing pool is always created with 150.
  public static q createPool(int size, e factory) {
    return wrapPool(new r(150), factory);
  }

  /**
   * All pools built through this method share one static resetter instance.
   */
  private static q wrapPool(q pool, e factory) {
    return newFactoryPool(pool, factory, resetter);
  }

  private static q newFactoryPool(
      q pool, e factory, h resetter) {
    return new FactoryPool(pool, factory, resetter);
  }

  /** Creates a pool backed by an {@code s} pool of the given size. */
  public static q createSizedPool(int size, e factory) {
    // Unlike createPool, this method passes the given size through to the backing pool.
    return wrapPool(new s(size), factory);
  }
}
