/*
 * Fills a SeasonsActivity's presenter and adRequest fields from two providers held since
 * construction. injectMembers pulls one object from each provider and routes it through a static
 * setter. The setters are bare field assignments and can also be called alone to set one field.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.SeasonsPresenter;
import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonsActivity_MembersInjector implements MembersInjector<SeasonsActivity> {
  private final Provider<SeasonsPresenter> presenterProvider;

  private final Provider<AdRequest> adRequestProvider;

  public SeasonsActivity_MembersInjector(
      Provider<SeasonsPresenter> presenterProvider, Provider<AdRequest> adRequestProvider) {
    this.presenterProvider = presenterProvider;
    this.adRequestProvider = adRequestProvider;
  }

  public static MembersInjector<SeasonsActivity> create(
      Provider<SeasonsPresenter> presenterProvider, Provider<AdRequest> adRequestProvider) {
    return new SeasonsActivity_MembersInjector(presenterProvider, adRequestProvider);
  }

  @Override
  public void injectMembers(SeasonsActivity instance) {
    // The presenter is assigned first, then the ad request. get() runs on every injection, so the
    // objects handed over depend on provider scoping.
    injectPresenter(instance, presenterProvider.get());
    injectAdRequest(instance, adRequestProvider.get());
  }

  public static void injectPresenter(SeasonsActivity instance, SeasonsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdRequest(SeasonsActivity instance, AdRequest adRequest) {
    instance.adRequest = adRequest;
  }
}
