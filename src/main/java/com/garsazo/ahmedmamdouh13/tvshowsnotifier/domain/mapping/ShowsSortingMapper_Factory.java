/*
 * Builds a ShowsSortingMapper for injection, feeding it the ShowsMapper that its provider returns.
 * Each get() asks the provider again and constructs a new mapper, and newInstance lets callers
 * pass the ShowsMapper directly.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsSortingMapper_Factory implements Factory<ShowsSortingMapper> {
  private final Provider<ShowsMapper> showsMapperProvider;

  public ShowsSortingMapper_Factory(Provider<ShowsMapper> showsMapperProvider) {
    this.showsMapperProvider = showsMapperProvider;
  }

  @Override
  public ShowsSortingMapper get() {
    // The ShowsMapper is fetched at call time, not when the factory is built.
    return newInstance(showsMapperProvider.get());
  }

  public static ShowsSortingMapper_Factory create(Provider<ShowsMapper> showsMapperProvider) {
    return new ShowsSortingMapper_Factory(showsMapperProvider);
  }

  public static ShowsSortingMapper newInstance(ShowsMapper showsMapper) {
    return new ShowsSortingMapper(showsMapper);
  }
}
