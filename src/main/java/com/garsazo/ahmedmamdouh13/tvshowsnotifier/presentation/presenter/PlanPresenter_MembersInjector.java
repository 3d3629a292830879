/*
 * Sets the view on an existing PlanPresenter. Each injectMembers call takes the value from the
 * view provider and passes it to the base-presenter injector. The plans use case given to the
 * constructor stays as it is.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.PlanView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanPresenter_MembersInjector implements MembersInjector<PlanPresenter> {
  private final Provider<PlanView> viewProvider;

  public PlanPresenter_MembersInjector(Provider<PlanView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<PlanPresenter> create(Provider<PlanView> viewProvider) {
    return new PlanPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(PlanPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
