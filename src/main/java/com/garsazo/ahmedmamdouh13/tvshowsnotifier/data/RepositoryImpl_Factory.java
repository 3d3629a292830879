/*
 * Builds RepositoryImpl objects for Dagger from nine dependencies: an API service, storage, a
 * database helper, four data mappers, a shows-to-episode mapper and a date utility. The
 * constructor and create only keep the providers; get pulls one value from each provider and
 * passes them to newInstance, which calls the RepositoryImpl constructor. Nothing is cached here,
 * so every get yields a separate RepositoryImpl, and any sharing has to come from the providers or
 * the component's scope.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeStorage;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.CastMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.TvApiService;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsToEpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory extends Provider, so this class can be passed wherever a Provider<RepositoryImpl> is
 * expected.
 */
public final class RepositoryImpl_Factory implements Factory<RepositoryImpl> {
  private final Provider<TvApiService> tvApiServiceProvider;

  private final Provider<TvTimeStorage> tvTimeStorageProvider;

  private final Provider<TvTimeDatabaseHelper> databaseHelperProvider;

  private final Provider<EpisodeMapper> episodeMapperProvider;

  private final Provider<CastMapper> castMapperProvider;

  private final Provider<ShowsMapper> mShowsMapperProvider;

  private final Provider<SeasonsMapper> seasonsMapperProvider;

  private final Provider<ShowsToEpisodeMapper> showsToEpisodeMapperProvider;

  private final Provider<DateUtil> dateUtilityProvider;

  /**
   * The providers are stored, not called, so building the factory does not construct any
   * dependency.
   */
  public RepositoryImpl_Factory(
      Provider<TvApiService> tvApiServiceProvider,
      Provider<TvTimeStorage> tvTimeStorageProvider,
      Provider<TvTimeDatabaseHelper> databaseHelperProvider,
      Provider<EpisodeMapper> episodeMapperProvider,
      Provider<CastMapper> castMapperProvider,
      Provider<ShowsMapper> mShowsMapperProvider,
      Provider<SeasonsMapper> seasonsMapperProvider,
      Provider<ShowsToEpisodeMapper> showsToEpisodeMapperProvider,
      Provider<DateUtil> dateUtilityProvider) {
    this.tvApiServiceProvider = tvApiServiceProvider;
    this.tvTimeStorageProvider = tvTimeStorageProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.episodeMapperProvider = episodeMapperProvider;
    this.castMapperProvider = castMapperProvider;
    this.mShowsMapperProvider = mShowsMapperProvider;
    this.seasonsMapperProvider = seasonsMapperProvider;
    this.showsToEpisodeMapperProvider = showsToEpisodeMapperProvider;
    this.dateUtilityProvider = dateUtilityProvider;
  }

  @Override
  public RepositoryImpl get() {
    // Java evaluates the arguments left to right, in constructor-parameter order; if one provider
    // throws, the providers after it are not called and no RepositoryImpl is made.
    return newInstance(tvApiServiceProvider.get(), tvTimeStorageProvider.get(), databaseHelperProvider.get(), episodeMapperProvider.get(), castMapperProvider.get(), mShowsMapperProvider.get(), seasonsMapperProvider.get(), showsToEpisodeMapperProvider.get(), dateUtilityProvider.get());
  }

  /**
   * Does the same as the constructor; the static form lets wiring code build the factory without
   * calling the constructor itself.
   */
  public static RepositoryImpl_Factory create(
      Provider<TvApiService> tvApiServiceProvider,
      Provider<TvTimeStorage> tvTimeStorageProvider,
      Provider<TvTimeDatabaseHelper> databaseHelperProvider,
      Provider<EpisodeMapper> episodeMapperProvider,
      Provider<CastMapper> castMapperProvider,
      Provider<ShowsMapper> mShowsMapperProvider,
      Provider<SeasonsMapper> seasonsMapperProvider,
      Provider<ShowsToEpisodeMapper> showsToEpisodeMapperProvider,
      Provider<DateUtil> dateUtilityProvider) {
    return new RepositoryImpl_Factory(tvApiServiceProvider, tvTimeStorageProvider, databaseHelperProvider, episodeMapperProvider, castMapperProvider, mShowsMapperProvider, seasonsMapperProvider, showsToEpisodeMapperProvider, dateUtilityProvider);
  }

  /**
   * All nine parameter types differ, so passing arguments in the wrong order fails to compile
   * instead of silently swapping dependencies; this method also builds a RepositoryImpl from ready
   * objects without any providers.
   */
  public static RepositoryImpl newInstance(TvApiService tvApiService,
      TvTimeStorage tvTimeStorage, TvTimeDatabaseHelper databaseHelper,
      EpisodeMapper episodeMapper, CastMapper castMapper, ShowsMapper mShowsMapper,
      SeasonsMapper seasonsMapper, ShowsToEpisodeMapper showsToEpisodeMapper,
      DateUtil dateUtility) {
    return new RepositoryImpl(tvApiService, tvTimeStorage, databaseHelper, episodeMapper, castMapper, mShowsMapper, seasonsMapper, showsToEpisodeMapper, dateUtility);
  }
}
