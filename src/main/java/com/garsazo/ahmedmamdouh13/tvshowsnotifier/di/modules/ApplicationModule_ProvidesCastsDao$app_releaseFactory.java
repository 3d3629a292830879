/*
 * Supplies the CastsDao by pulling a TvRoomDatabase from its provider and handing it to the
 * module's providesCastsDao$app_release. The database lookup repeats on each get(), so how many
 * database objects back the DAOs depends on how that provider is scoped. A null DAO from the
 * module triggers a NullPointerException.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesCastsDao$app_releaseFactory implements Factory<CastsDao> {
  private final ApplicationModule module;

  private final Provider<TvRoomDatabase> tvRoomDatabaseProvider;

  public ApplicationModule_ProvidesCastsDao$app_releaseFactory(ApplicationModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    this.module = module;
    this.tvRoomDatabaseProvider = tvRoomDatabaseProvider;
  }

  @Override
  public CastsDao get() {
    // The database is resolved before the module method runs, so any failure in building the
    // database surfaces here first.
    return providesCastsDao$app_release(module, tvRoomDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidesCastsDao$app_releaseFactory create(ApplicationModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    return new ApplicationModule_ProvidesCastsDao$app_releaseFactory(module, tvRoomDatabaseProvider);
  }

  public static CastsDao providesCastsDao$app_release(ApplicationModule instance,
      TvRoomDatabase tvRoomDatabase) {
    return Preconditions.checkNotNull(instance.providesCastsDao$app_release(tvRoomDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
