/*
 * Supplies a ProfileActivity's profilePresenter and adRequest fields from two providers kept since
 * construction. injectMembers gets one object from each provider and writes it through the
 * matching static setter. Since those setters assign fields directly, they can be called
 * separately, and the fields must be visible in this package.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ProfilePresenter;
import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  private final Provider<AdRequest> adRequestProvider;

  public ProfileActivity_MembersInjector(
      Provider<ProfilePresenter> profilePresenterProvider, Provider<AdRequest> adRequestProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
    this.adRequestProvider = adRequestProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfilePresenter> profilePresenterProvider, Provider<AdRequest> adRequestProvider) {
    return new ProfileActivity_MembersInjector(profilePresenterProvider, adRequestProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The presenter comes first, then the ad request. A new get() per call leaves instance sharing
    // up to how each provider is scoped.
    injectProfilePresenter(instance, profilePresenterProvider.get());
    injectAdRequest(instance, adRequestProvider.get());
  }

  public static void injectProfilePresenter(
      ProfileActivity instance, ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }

  public static void injectAdRequest(ProfileActivity instance, AdRequest adRequest) {
    instance.adRequest = adRequest;
  }
}
