/*
 * Adapts a source object by forwarding a, b and c to the source's c, d and e.
 */
package com.crashlytics.android.c;

import java.io.InputStream;

final class bq implements a.a.a.a.a.e.n {
  private final android.arch.lifecycle.f source;

  public bq(android.arch.lifecycle.f source) {
    this.source = source;
  }

  @Override
  public InputStream a() {
    return source.c();
  }

  @Override
  public String b() {
    return source.d();
  }

  @Override
  public String[] c() {
    return source.e();
  }
}
