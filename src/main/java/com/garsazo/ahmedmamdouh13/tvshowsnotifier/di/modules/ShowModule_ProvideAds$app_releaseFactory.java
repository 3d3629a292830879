/*
 * Supplies an AdRequest by calling the ShowModule's provideAds$app_release on every get(), with no
 * caching in this factory.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.google.android.gms.ads.AdRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideAds$app_releaseFactory implements Factory<AdRequest> {
  private final ShowModule module;

  public ShowModule_ProvideAds$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public AdRequest get() {
    return provideAds$app_release(module);
  }

  public static ShowModule_ProvideAds$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideAds$app_releaseFactory(module);
  }

  public static AdRequest provideAds$app_release(ShowModule instance) {
    // A null AdRequest from the module throws a NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(instance.provideAds$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
