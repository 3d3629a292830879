/*
 * Builds ShowsUseCaseImpl for injection from four collaborators: a Repository, a CensorUtil, a
 * SpanChangeListMapper and a ShowsMapper. get() resolves each provider once per call and passes
 * the four values to newInstance, which runs the constructor. The same ShowsUseCaseImpl provider
 * feeds ShowModule, which exposes the result as a ShowsUseCase.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.SpanChangeListMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.CensorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsUseCaseImpl_Factory implements Factory<ShowsUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<CensorUtil> censorUtilProvider;

  private final Provider<SpanChangeListMapper> spanChangeListMapperProvider;

  private final Provider<ShowsMapper> showsMapperProvider;

  public ShowsUseCaseImpl_Factory(
      Provider<Repository> repositoryProvider,
      Provider<CensorUtil> censorUtilProvider,
      Provider<SpanChangeListMapper> spanChangeListMapperProvider,
      Provider<ShowsMapper> showsMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.censorUtilProvider = censorUtilProvider;
    this.spanChangeListMapperProvider = spanChangeListMapperProvider;
    this.showsMapperProvider = showsMapperProvider;
  }

  @Override
  public ShowsUseCaseImpl get() {
    // The four providers are read in constructor order, one value each; a failure in any provider
    // stops construction before the use case exists.
    return newInstance(
        repositoryProvider.get(),
        censorUtilProvider.get(),
        spanChangeListMapperProvider.get(),
        showsMapperProvider.get());
  }

  public static ShowsUseCaseImpl_Factory create(
      Provider<Repository> repositoryProvider,
      Provider<CensorUtil> censorUtilProvider,
      Provider<SpanChangeListMapper> spanChangeListMapperProvider,
      Provider<ShowsMapper> showsMapperProvider) {
    return new ShowsUseCaseImpl_Factory(
        repositoryProvider, censorUtilProvider, spanChangeListMapperProvider, showsMapperProvider);
  }

  public static ShowsUseCaseImpl newInstance(
      Repository repository,
      CensorUtil censorUtil,
      SpanChangeListMapper spanChangeListMapper,
      ShowsMapper showsMapper) {
    // All four arguments are positional, so reordering the constructor parameters would require
    // the same reordering here and in get().
    return new ShowsUseCaseImpl(repository, censorUtil, spanChangeListMapper, showsMapper);
  }
}
