/*
 * Supplies a ShowActivity with a ShowPresenter and an AdRequest taken from two providers set at
 * construction. injectMembers fetches from both providers and delegates to the static setters.
 * Those setters only assign fields, so they can be called on their own and need the fields to be
 * reachable from this package.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ShowPresenter;
import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowActivity_MembersInjector implements MembersInjector<ShowActivity> {
  private final Provider<ShowPresenter> presenterProvider;

  private final Provider<AdRequest> adRequestProvider;

  public ShowActivity_MembersInjector(
      Provider<ShowPresenter> presenterProvider, Provider<AdRequest> adRequestProvider) {
    this.presenterProvider = presenterProvider;
    this.adRequestProvider = adRequestProvider;
  }

  public static MembersInjector<ShowActivity> create(
      Provider<ShowPresenter> presenterProvider, Provider<AdRequest> adRequestProvider) {
    return new ShowActivity_MembersInjector(presenterProvider, adRequestProvider);
  }

  @Override
  public void injectMembers(ShowActivity instance) {
    // The presenter is set before the ad request. Each call runs get() anew, so sharing depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectAdRequest(instance, adRequestProvider.get());
  }

  public static void injectPresenter(ShowActivity instance, ShowPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdRequest(ShowActivity instance, AdRequest adRequest) {
    instance.adRequest = adRequest;
  }
}
