/*
 * Supplies the SeasonsDao by resolving a TvRoomDatabase from its provider and passing it to the
 * module's providesSeasonsDao$app_release. Both steps run on each get() in that order, and this
 * factory does no caching of its own. A null DAO from the module is rejected with a
 * NullPointerException.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSeasonsDao$app_releaseFactory implements Factory<SeasonsDao> {
  private final ApplicationModule module;

  private final Provider<TvRoomDatabase> tvRoomDatabaseProvider;

  public ApplicationModule_ProvidesSeasonsDao$app_releaseFactory(ApplicationModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    this.module = module;
    this.tvRoomDatabaseProvider = tvRoomDatabaseProvider;
  }

  @Override
  public SeasonsDao get() {
    // Each call resolves the database anew from the provider, so sharing one database across DAOs
    // relies on that provider's scoping.
    return providesSeasonsDao$app_release(module, tvRoomDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidesSeasonsDao$app_releaseFactory create(ApplicationModule module,
      Provider<TvRoomDatabase> tvRoomDatabaseProvider) {
    return new ApplicationModule_ProvidesSeasonsDao$app_releaseFactory(module, tvRoomDatabaseProvider);
  }

  public static SeasonsDao providesSeasonsDao$app_release(ApplicationModule instance,
      TvRoomDatabase tvRoomDatabase) {
    return Preconditions.checkNotNull(instance.providesSeasonsDao$app_release(tvRoomDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
