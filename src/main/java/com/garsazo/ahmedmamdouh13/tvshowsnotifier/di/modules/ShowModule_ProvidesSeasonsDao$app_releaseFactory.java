/*
 * Obtains a SeasonsDao from the TvRoomDatabase. Each get fetches the database from its provider
 * and asks ShowModule for the DAO. The static helper rejects a null DAO, so a missing DAO fails at
 * injection.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesSeasonsDao$app_releaseFactory implements Factory<SeasonsDao> {
  private final ShowModule module;

  /**
   * A Provider, so the database is looked up only when a DAO is requested.
   */
  private final Provider<TvRoomDatabase> tvRoomDatabaseProvider;

  public ShowModule_ProvidesSeasonsDao$app_releaseFactory(ShowModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    this.module = module;
    this.tvRoomDatabaseProvider = tvRoomDatabaseProvider;
  }

  @Override
  public SeasonsDao get() {
    // The database is fetched on every get before the module derives the DAO from it.
    return providesSeasonsDao$app_release(module, tvRoomDatabaseProvider.get());
  }

  public static ShowModule_ProvidesSeasonsDao$app_releaseFactory create(ShowModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    return new ShowModule_ProvidesSeasonsDao$app_releaseFactory(module, tvRoomDatabaseProvider);
  }

  public static SeasonsDao providesSeasonsDao$app_release(ShowModule instance,
      TvRoomDatabase database) {
    // A null DAO from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSeasonsDao$app_release(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
