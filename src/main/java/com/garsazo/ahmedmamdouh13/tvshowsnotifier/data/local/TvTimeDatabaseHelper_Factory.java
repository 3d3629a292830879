/*
 * Supplies TvTimeDatabaseHelper objects to Dagger from four DAO providers. create() and the
 * constructor only store the providers. Each get() asks every provider for its DAO in the order
 * shows, seasons, episodes, casts, then passes them to newInstance, which calls the constructor in
 * that same argument order. Nothing is cached here, so each get() builds a new helper.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvTimeDatabaseHelper_Factory implements Factory<TvTimeDatabaseHelper> {
  private final Provider<ShowsDao> daoProvider;

  private final Provider<SeasonsDao> seasonDaoProvider;

  private final Provider<EpisodesDao> episodeDaoProvider;

  private final Provider<CastsDao> castsDaoProvider;

  public TvTimeDatabaseHelper_Factory(Provider<ShowsDao> daoProvider,
      Provider<SeasonsDao> seasonDaoProvider, Provider<EpisodesDao> episodeDaoProvider,
      Provider<CastsDao> castsDaoProvider) {
    this.daoProvider = daoProvider;
    this.seasonDaoProvider = seasonDaoProvider;
    this.episodeDaoProvider = episodeDaoProvider;
    this.castsDaoProvider = castsDaoProvider;
  }

  @Override
  public TvTimeDatabaseHelper get() {
    // The providers are queried when a helper is requested, not when the factory is built, so the
    // DAOs only have to be obtainable at that later point.
    return newInstance(daoProvider.get(), seasonDaoProvider.get(), episodeDaoProvider.get(), castsDaoProvider.get());
  }

  public static TvTimeDatabaseHelper_Factory create(Provider<ShowsDao> daoProvider,
      Provider<SeasonsDao> seasonDaoProvider, Provider<EpisodesDao> episodeDaoProvider,
      Provider<CastsDao> castsDaoProvider) {
    return new TvTimeDatabaseHelper_Factory(daoProvider, seasonDaoProvider, episodeDaoProvider, castsDaoProvider);
  }

  /**
   * The argument order must match the TvTimeDatabaseHelper constructor, since swapping two DAO
   * arguments of different types would no longer compile.
   */
  public static TvTimeDatabaseHelper newInstance(ShowsDao dao, SeasonsDao seasonDao,
      EpisodesDao episodeDao, CastsDao castsDao) {
    return new TvTimeDatabaseHelper(dao, seasonDao, episodeDao, castsDao);
  }
}
