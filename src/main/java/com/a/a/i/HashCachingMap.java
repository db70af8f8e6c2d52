/*
 * Holds the map's hash code in one int, with zero meaning not yet computed. Each overridden
 * mutating method shown resets it to zero before delegating. hashCode then recomputes it from the
 * superclass on the next call.
 */
package com.a.a.i;

import android.support.v4.g.t;

/**
 * A map that caches its hashcode, invalidating on all mutations of the map.
 */
public final class HashCachingMap extends android.support.v4.g.a_2 {
  private int cachedHash;

  @Override
  public final Object a(int index, Object object) {
    cachedHash = 0;
    return super.a(index, object);
  }

  @Override
  public final void a(t simpleArrayMap) {
    cachedHash = 0;
    super.a(simpleArrayMap);
  }

  @Override
  public final void clear() {
    cachedHash = 0;
    super.clear();
  }

  @Override
  public final Object d(int index) {
    cachedHash = 0;
    return super.d(index);
  }

  @Override
  public final int hashCode() {
    // A map whose real hash is zero is recomputed on every call, because zero also marks an empty
    // cache.
    if (cachedHash == 0) cachedHash = super.hashCode();
    return cachedHash;
  }

  @Override public final Object put(Object key, Object value) {
    cachedHash = 0;
    return super.put(key, value);
  }
}
