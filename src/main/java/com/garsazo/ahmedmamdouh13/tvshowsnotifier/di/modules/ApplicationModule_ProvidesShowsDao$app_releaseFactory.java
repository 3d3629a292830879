/*
 * Supplies the ShowsDao. Each get() resolves a TvRoomDatabase from its provider and then asks the
 * module's providesShowsDao$app_release for the DAO. The module's result must be non-null, or a
 * NullPointerException is thrown.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesShowsDao$app_releaseFactory implements Factory<ShowsDao> {
  private final ApplicationModule module;

  /**
   * This provider is kept unresolved until get(), so constructing the factory has no database side
   * effects.
   */
  private final Provider<TvRoomDatabase> tvRoomDatabaseProvider;

  public ApplicationModule_ProvidesShowsDao$app_releaseFactory(ApplicationModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    this.module = module;
    this.tvRoomDatabaseProvider = tvRoomDatabaseProvider;
  }

  @Override
  public ShowsDao get() {
    return providesShowsDao$app_release(module, tvRoomDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidesShowsDao$app_releaseFactory create(ApplicationModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    return new ApplicationModule_ProvidesShowsDao$app_releaseFactory(module, tvRoomDatabaseProvider);
  }

  /**
   * This static helper lets a caller holding a database get the DAO with the same null check and
   * no factory instance.
   */
  public static ShowsDao providesShowsDao$app_release(ApplicationModule instance,
      TvRoomDatabase tvRoomDatabase) {
    return Preconditions.checkNotNull(instance.providesShowsDao$app_release(tvRoomDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
