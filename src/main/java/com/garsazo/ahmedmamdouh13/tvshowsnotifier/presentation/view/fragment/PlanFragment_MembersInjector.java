/*
 * Gives a PlanFragment its presenter. The provider stored at construction is asked once per
 * injectMembers call, and the result is written into the fragment's presenter field by the static
 * injectPresenter.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.PlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanFragment_MembersInjector implements MembersInjector<PlanFragment> {
  private final Provider<PlanPresenter> presenterProvider;

  public PlanFragment_MembersInjector(Provider<PlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanFragment> create(
      Provider<PlanPresenter> presenterProvider) {
    return new PlanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanFragment instance) {
    // Each injection asks the provider again, so injecting the same fragment twice may replace its
    // presenter with another instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlanFragment instance, PlanPresenter presenter) {
    instance.presenter = presenter;
  }
}
