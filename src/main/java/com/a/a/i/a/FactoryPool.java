/*
 * Wraps an inner pool q. Acquiring falls back to the factory when the inner pool returns null, and
 * releasing runs the resetter before the instance goes back to the inner pool.
 */
package com.a.a.i.a;

import android.support.v4.g.q;
import android.util.Log;

final class FactoryPool implements q {
  private final e factory;
  private final h resetter;
  private final q pool;

  FactoryPool(q pool, e factory, h resetter) {
    this.pool = pool;
    this.factory = factory;
    this.resetter = resetter;
  }

  @Override public Object a() {
    Object result = pool.a();
    if (result == null) {
      // Creation is logged only when verbose logging is enabled for the FactoryPools tag.
      result = factory.b();
      if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
        Log.v("FactoryPools", "Created new " + result.getClass());
      }
    }
    if (result instanceof g) {
      ((g) result).d().a(false /*isReleased*/);
    }
    return result;
  }

  @Override public boolean a(Object instance) {
    if (instance instanceof g) {
      ((g) instance).d().a(true /*isReleased*/);
    }
    // Reset happens before hand-back, and the inner pool's boolean answer is returned unchanged.
    resetter.a(instance);
    return pool.a(instance);
  }
}
