/*
 * Dagger factory for EpisodeMapper: get() and newInstance() make a fresh EpisodeMapper per call,
 * and create() always returns the single factory kept in the nested holder class.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper;

import dagger.internal.Factory;

public final class EpisodeMapper_Factory implements Factory<EpisodeMapper> {
  @Override
  public EpisodeMapper get() {
    return newInstance();
  }

  public static EpisodeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EpisodeMapper newInstance() {
    return new EpisodeMapper();
  }

  private static final class InstanceHolder {
    private static final EpisodeMapper_Factory INSTANCE = new EpisodeMapper_Factory();
  }
}
