/*
 * Supplies the shared Retrofit instance by calling the module's provideRetrofit$app_release on
 * every get(). The factory itself holds nothing but the module reference.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRetrofit$app_releaseFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofit$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit$app_release(module);
  }

  public static ApplicationModule_ProvideRetrofit$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofit$app_releaseFactory(module);
  }

  public static Retrofit provideRetrofit$app_release(ApplicationModule instance) {
    // A null from the module throws a NullPointerException here, so the failure shows up while
    // dependencies are being injected rather than later at a network call site.
    return Preconditions.checkNotNull(instance.provideRetrofit$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
