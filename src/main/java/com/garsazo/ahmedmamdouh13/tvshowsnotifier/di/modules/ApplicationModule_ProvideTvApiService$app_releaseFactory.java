/*
 * Builds the TvApiService in two steps on every get(). It first resolves a Retrofit from the
 * injected provider, then passes it to the module's provideTvApiService$app_release. A null
 * service from the module raises a NullPointerException instead of being injected.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.TvApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideTvApiService$app_releaseFactory implements Factory<TvApiService> {
  private final ApplicationModule module;

  /**
   * The Retrofit is fetched only when get() runs, not when the factory is constructed, so creating
   * this factory never builds a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideTvApiService$app_releaseFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TvApiService get() {
    return provideTvApiService$app_release(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideTvApiService$app_releaseFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideTvApiService$app_releaseFactory(module, retrofitProvider);
  }

  /**
   * This static entry point takes an already-resolved Retrofit, so it can be called without a
   * factory instance and with the same null check.
   */
  public static TvApiService provideTvApiService$app_release(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideTvApiService$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
