/*
 * Fills an EpisodeActivity's presenter and adRequest fields from two providers passed in at
 * construction. injectMembers draws from both providers and delegates to the static setters. The
 * setters are plain field writes that can also be called on their own, so those fields cannot be
 * private.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.EpisodePresenter;
import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodeActivity_MembersInjector implements MembersInjector<EpisodeActivity> {
  private final Provider<EpisodePresenter> presenterProvider;

  private final Provider<AdRequest> adRequestProvider;

  public EpisodeActivity_MembersInjector(
      Provider<EpisodePresenter> presenterProvider, Provider<AdRequest> adRequestProvider) {
    this.presenterProvider = presenterProvider;
    this.adRequestProvider = adRequestProvider;
  }

  public static MembersInjector<EpisodeActivity> create(
      Provider<EpisodePresenter> presenterProvider, Provider<AdRequest> adRequestProvider) {
    return new EpisodeActivity_MembersInjector(presenterProvider, adRequestProvider);
  }

  @Override
  public void injectMembers(EpisodeActivity instance) {
    // The presenter goes in before the ad request. get() is called on every injection, so sharing
    // of instances depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectAdRequest(instance, adRequestProvider.get());
  }

  public static void injectPresenter(EpisodeActivity instance, EpisodePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdRequest(EpisodeActivity instance, AdRequest adRequest) {
    instance.adRequest = adRequest;
  }
}
