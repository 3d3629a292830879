/*
 * Fills an AddShowActivity's injectable fields. The two providers are fixed at construction.
 * injectMembers takes one AdRequest and one AddShowPresenter from them and hands each to a static
 * setter. The setters only assign a field, so they can also be called alone to set a single field,
 * and the target fields must be reachable from this package.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.AddShowPresenter;
import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddShowActivity_MembersInjector implements MembersInjector<AddShowActivity> {
  private final Provider<AdRequest> adRequestProvider;

  private final Provider<AddShowPresenter> presenterProvider;

  public AddShowActivity_MembersInjector(
      Provider<AdRequest> adRequestProvider, Provider<AddShowPresenter> presenterProvider) {
    this.adRequestProvider = adRequestProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddShowActivity> create(
      Provider<AdRequest> adRequestProvider, Provider<AddShowPresenter> presenterProvider) {
    return new AddShowActivity_MembersInjector(adRequestProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddShowActivity instance) {
    // The ad request is set before the presenter. Each call runs get() again, so whether
    // activities share an object depends on how that provider is scoped.
    injectAdRequest(instance, adRequestProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdRequest(AddShowActivity instance, AdRequest adRequest) {
    instance.adRequest = adRequest;
  }

  public static void injectPresenter(AddShowActivity instance, AddShowPresenter presenter) {
    instance.presenter = presenter;
  }
}
