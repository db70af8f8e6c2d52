package com.crashlytics.android.c;

import java.io.InputStream;

/**
 * Adapter that forwards each call unchanged to the wrapped source.
 */
final class bq implements a.a.a.a.a.e.n {
  private final android.arch.lifecycle.f a;

  public bq(android.arch.lifecycle.f source) {
    a = source;
  }

  @Override
  public InputStream a() {
    return a.c();
  }

  @Override
  public String b() {
    return a.d();
  }

  @Override
  public String[] c() {
    return a.e();
  }
}
