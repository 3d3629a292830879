/*
 * Dagger factory for ShowsMapper: get() and newInstance() make a fresh ShowsMapper per call, and
 * create() always returns the single factory kept in the nested holder class.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper;

import dagger.internal.Factory;

public final class ShowsMapper_Factory implements Factory<ShowsMapper> {
  @Override
  public ShowsMapper get() {
    return newInstance();
  }

  public static ShowsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowsMapper newInstance() {
    return new ShowsMapper();
  }

  private static final class InstanceHolder {
    private static final ShowsMapper_Factory INSTANCE = new ShowsMapper_Factory();
  }
}
