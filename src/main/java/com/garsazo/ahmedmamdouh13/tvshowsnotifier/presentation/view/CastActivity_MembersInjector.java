/*
 * Sets a CastActivity's castPresenter and adRequest fields from two providers held since
 * construction. injectMembers sets both fields in one pass. The static helpers set one field each
 * by plain assignment, so those fields must be visible from this package.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CastPresenter;
import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastActivity_MembersInjector implements MembersInjector<CastActivity> {
  private final Provider<CastPresenter> castPresenterProvider;

  private final Provider<AdRequest> adRequestProvider;

  public CastActivity_MembersInjector(
      Provider<CastPresenter> castPresenterProvider, Provider<AdRequest> adRequestProvider) {
    this.castPresenterProvider = castPresenterProvider;
    this.adRequestProvider = adRequestProvider;
  }

  public static MembersInjector<CastActivity> create(
      Provider<CastPresenter> castPresenterProvider, Provider<AdRequest> adRequestProvider) {
    return new CastActivity_MembersInjector(castPresenterProvider, adRequestProvider);
  }

  @Override
  public void injectMembers(CastActivity instance) {
    // The presenter is assigned first, then the ad request. Every call asks each provider again,
    // so repeated injection can hand over new objects unless the provider caches one.
    injectCastPresenter(instance, castPresenterProvider.get());
    injectAdRequest(instance, adRequestProvider.get());
  }

  public static void injectCastPresenter(CastActivity instance, CastPresenter castPresenter) {
    instance.castPresenter = castPresenter;
  }

  public static void injectAdRequest(CastActivity instance, AdRequest adRequest) {
    instance.adRequest = adRequest;
  }
}
