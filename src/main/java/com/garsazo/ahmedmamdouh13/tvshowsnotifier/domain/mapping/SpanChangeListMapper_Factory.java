/*
 * Builds a new SpanChangeListMapper on each get(), which needs no arguments, from one shared
 * factory.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping;

import dagger.internal.Factory;

public final class SpanChangeListMapper_Factory implements Factory<SpanChangeListMapper> {
  @Override
  public SpanChangeListMapper get() {
    return newInstance();
  }

  public static SpanChangeListMapper_Factory create() {
    // The holder class creates this shared factory lazily, the first time create() is called.
    return InstanceHolder.INSTANCE;
  }

  public static SpanChangeListMapper newInstance() {
    return new SpanChangeListMapper();
  }

  private static final class InstanceHolder {
    private static final SpanChangeListMapper_Factory INSTANCE = new SpanChangeListMapper_Factory();
  }
}
