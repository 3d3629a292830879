/*
 * Builds a TvApiService by taking a Retrofit from its provider and handing it to ShowModule.
 * Fetching the Retrofit happens inside get, so the dependency is resolved only when a service is
 * requested. The static helper accepts an already resolved Retrofit and rejects a null service.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.TvApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShowModule_ProvideTvApiService$app_releaseFactory implements Factory<TvApiService> {
  private final ShowModule module;

  /**
   * Kept as a Provider, not a Retrofit, so resolving it waits until get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ShowModule_ProvideTvApiService$app_releaseFactory(ShowModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TvApiService get() {
    // retrofitProvider.get() is called again on every get; whether that yields the same Retrofit
    // depends on how the provider is bound.
    return provideTvApiService$app_release(module, retrofitProvider.get());
  }

  public static ShowModule_ProvideTvApiService$app_releaseFactory create(ShowModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShowModule_ProvideTvApiService$app_releaseFactory(module, retrofitProvider);
  }

  public static TvApiService provideTvApiService$app_release(ShowModule instance,
      Retrofit retrofit) {
    // A null service from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTvApiService$app_release(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
