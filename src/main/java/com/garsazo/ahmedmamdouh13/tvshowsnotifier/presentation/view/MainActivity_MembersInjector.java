/*
 * Puts a MainPresenter and an AdRequest into a MainActivity. Both come from providers stored at
 * construction. injectMembers fetches one object from each provider and passes it to a static
 * setter. Each setter is a direct field assignment, so it can also be used alone to set one field.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.MainPresenter;
import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<AdRequest> adRequestProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider, Provider<AdRequest> adRequestProvider) {
    this.presenterProvider = presenterProvider;
    this.adRequestProvider = adRequestProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider, Provider<AdRequest> adRequestProvider) {
    return new MainActivity_MembersInjector(presenterProvider, adRequestProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is set before the ad request. Each injection calls get() again, so the objects
    // may be new unless the provider caches them.
    injectPresenter(instance, presenterProvider.get());
    injectAdRequest(instance, adRequestProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdRequest(MainActivity instance, AdRequest adRequest) {
    instance.adRequest = adRequest;
  }
}
