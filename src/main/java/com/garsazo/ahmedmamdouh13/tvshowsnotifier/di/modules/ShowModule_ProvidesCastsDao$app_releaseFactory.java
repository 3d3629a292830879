/*
 * Obtains a CastsDao from the TvRoomDatabase. Each get takes the database from its provider and
 * asks ShowModule for the DAO. The static helper rejects a null DAO, so a missing DAO fails at
 * injection.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesCastsDao$app_releaseFactory implements Factory<CastsDao> {
  private final ShowModule module;

  /**
   * A Provider, so the database is only looked up when a DAO is requested.
   */
  private final Provider<TvRoomDatabase> tvRoomDatabaseProvider;

  public ShowModule_ProvidesCastsDao$app_releaseFactory(ShowModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    this.module = module;
    this.tvRoomDatabaseProvider = tvRoomDatabaseProvider;
  }

  @Override
  public CastsDao get() {
    // The database is fetched from its provider on every get, and the module derives the DAO from
    // it.
    return providesCastsDao$app_release(module, tvRoomDatabaseProvider.get());
  }

  public static ShowModule_ProvidesCastsDao$app_releaseFactory create(ShowModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    return new ShowModule_ProvidesCastsDao$app_releaseFactory(module, tvRoomDatabaseProvider);
  }

  public static CastsDao providesCastsDao$app_release(ShowModule instance,
      TvRoomDatabase database) {
    // A null DAO from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCastsDao$app_release(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
