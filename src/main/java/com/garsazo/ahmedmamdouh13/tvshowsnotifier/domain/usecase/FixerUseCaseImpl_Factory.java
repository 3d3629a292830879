/*
 * Builds FixerUseCaseImpl for injection from a Repository and a ShowsMapper. get() draws one value
 * from each provider per call and constructs a new use case, and newInstance lets callers supply
 * both values directly.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FixerUseCaseImpl_Factory implements Factory<FixerUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<ShowsMapper> showsMapperProvider;

  public FixerUseCaseImpl_Factory(
      Provider<Repository> repositoryProvider, Provider<ShowsMapper> showsMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.showsMapperProvider = showsMapperProvider;
  }

  @Override
  public FixerUseCaseImpl get() {
    // The providers are queried at call time, repository first, matching the order of the
    // constructor parameters.
    return newInstance(repositoryProvider.get(), showsMapperProvider.get());
  }

  public static FixerUseCaseImpl_Factory create(
      Provider<Repository> repositoryProvider, Provider<ShowsMapper> showsMapperProvider) {
    return new FixerUseCaseImpl_Factory(repositoryProvider, showsMapperProvider);
  }

  public static FixerUseCaseImpl newInstance(Repository repository, ShowsMapper showsMapper) {
    return new FixerUseCaseImpl(repository, showsMapper);
  }
}
