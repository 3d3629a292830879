/*
 * Builds GetEpisodesByDateUseCaseImpl for injection from three collaborators: a RepositoryImpl, a
 * DateUtil and a ShowsToEpisodeMapper. get() resolves all three providers on each call and hands
 * them to newInstance, which runs the constructor and can also be called directly with ready
 * values.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsToEpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodesByDateUseCaseImpl_Factory implements Factory<GetEpisodesByDateUseCaseImpl> {
  /**
   * The type here is the concrete RepositoryImpl rather than the Repository interface, so this
   * factory draws from the provider bound to that class.
   */
  private final Provider<RepositoryImpl> repositoryImplProvider;

  private final Provider<DateUtil> utilProvider;

  private final Provider<ShowsToEpisodeMapper> showsToEpisodeMapperProvider;

  public GetEpisodesByDateUseCaseImpl_Factory(
      Provider<RepositoryImpl> repositoryImplProvider,
      Provider<DateUtil> utilProvider,
      Provider<ShowsToEpisodeMapper> showsToEpisodeMapperProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
    this.utilProvider = utilProvider;
    this.showsToEpisodeMapperProvider = showsToEpisodeMapperProvider;
  }

  @Override
  public GetEpisodesByDateUseCaseImpl get() {
    // The providers are resolved in constructor order: repository, date util, then the mapper,
    // which itself gets a DateUtil from its own provider.
    return newInstance(
        repositoryImplProvider.get(), utilProvider.get(), showsToEpisodeMapperProvider.get());
  }

  public static GetEpisodesByDateUseCaseImpl_Factory create(
      Provider<RepositoryImpl> repositoryImplProvider,
      Provider<DateUtil> utilProvider,
      Provider<ShowsToEpisodeMapper> showsToEpisodeMapperProvider) {
    return new GetEpisodesByDateUseCaseImpl_Factory(
        repositoryImplProvider, utilProvider, showsToEpisodeMapperProvider);
  }

  /**
   * The parameter order must match the constructor, because all three values are passed
   * positionally.
   */
  public static GetEpisodesByDateUseCaseImpl newInstance(
      RepositoryImpl repositoryImpl, DateUtil util, ShowsToEpisodeMapper showsToEpisodeMapper) {
    return new GetEpisodesByDateUseCaseImpl(repositoryImpl, util, showsToEpisodeMapper);
  }
}
