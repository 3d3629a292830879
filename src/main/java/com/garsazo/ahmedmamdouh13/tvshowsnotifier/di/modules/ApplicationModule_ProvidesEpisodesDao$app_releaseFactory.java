/*
 * Supplies the EpisodesDao. It resolves a TvRoomDatabase from the provider and passes it to the
 * module's providesEpisodesDao$app_release, all on every get() with nothing cached. The result
 * passes through the same null check as the other module-backed factories.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesEpisodesDao$app_releaseFactory implements Factory<EpisodesDao> {
  private final ApplicationModule module;

  /**
   * This provider is held unresolved and queried only inside get(), so constructing the factory
   * does not open or build the database.
   */
  private final Provider<TvRoomDatabase> tvRoomDatabaseProvider;

  public ApplicationModule_ProvidesEpisodesDao$app_releaseFactory(ApplicationModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    this.module = module;
    this.tvRoomDatabaseProvider = tvRoomDatabaseProvider;
  }

  @Override
  public EpisodesDao get() {
    return providesEpisodesDao$app_release(module, tvRoomDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidesEpisodesDao$app_releaseFactory create(ApplicationModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    return new ApplicationModule_ProvidesEpisodesDao$app_releaseFactory(module, tvRoomDatabaseProvider);
  }

  /**
   * This static variant accepts a database the caller already holds and applies the same non-null
   * rule as get().
   */
  public static EpisodesDao providesEpisodesDao$app_release(ApplicationModule instance,
      TvRoomDatabase tvRoomDatabase) {
    return Preconditions.checkNotNull(instance.providesEpisodesDao$app_release(tvRoomDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
