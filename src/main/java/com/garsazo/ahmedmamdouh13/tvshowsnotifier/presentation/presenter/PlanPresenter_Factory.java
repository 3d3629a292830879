/*
 * Builds a new PlanPresenter on each get() call. The plans use case goes into the constructor, and
 * the view is then set through the base-presenter injector. Both providers are read again per
 * call.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.PlansUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.PlanView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanPresenter_Factory implements Factory<PlanPresenter> {
  private final Provider<PlansUseCase> planUseCaseProvider;

  private final Provider<PlanView> viewProvider;

  public PlanPresenter_Factory(
      Provider<PlansUseCase> planUseCaseProvider, Provider<PlanView> viewProvider) {
    this.planUseCaseProvider = planUseCaseProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PlanPresenter get() {
    // Construction comes first and the view assignment second, so the PlanPresenter constructor
    // runs before any view is set.
    PlanPresenter instance = newInstance(planUseCaseProvider.get());
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static PlanPresenter_Factory create(
      Provider<PlansUseCase> planUseCaseProvider, Provider<PlanView> viewProvider) {
    return new PlanPresenter_Factory(planUseCaseProvider, viewProvider);
  }

  public static PlanPresenter newInstance(PlansUseCase puc) {
    return new PlanPresenter(puc);
  }
}
