/*
 * Builds a ShowsToEpisodeMapper for injection around the DateUtil that its provider supplies. Each
 * get() asks the provider again and constructs a new mapper, and newInstance takes the DateUtil
 * directly.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsToEpisodeMapper_Factory implements Factory<ShowsToEpisodeMapper> {
  private final Provider<DateUtil> utilProvider;

  public ShowsToEpisodeMapper_Factory(Provider<DateUtil> utilProvider) {
    this.utilProvider = utilProvider;
  }

  @Override
  public ShowsToEpisodeMapper get() {
    // DateUtil is resolved on each call, not stored in the factory.
    return newInstance(utilProvider.get());
  }

  public static ShowsToEpisodeMapper_Factory create(Provider<DateUtil> utilProvider) {
    return new ShowsToEpisodeMapper_Factory(utilProvider);
  }

  public static ShowsToEpisodeMapper newInstance(DateUtil util) {
    return new ShowsToEpisodeMapper(util);
  }
}
