/*
 * Wraps one object as a key: equality and hash code come straight from the wrapped object, and the
 * digest is fed the encoded bytes of its string form.
 */
package com.a.a.h;

import android.arch.lifecycle.ad;

import com.a.a.c.i;

import java.security.MessageDigest;

/** Key that wraps an arbitrary object and delegates equality, hashing and digesting to it. */
public final class ObjectKey implements i {
  private final Object object;

  public ObjectKey(Object object) {
    this.object = ad.a(object, "Argument must not be null");
  }

  @Override public final void a(MessageDigest messageDigest) {
    // Only toString output reaches the digest, so two wrapped objects that print the same text
    // digest the same even when equals tells them apart.
    messageDigest.update(object.toString().getBytes(a));
  }

  @Override public final boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override public final int hashCode() {
    // Delegating here and in equals keeps the contract that equal keys share a hash code.
    return object.hashCode();
  }

  @Override public final String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
