/*
 * Sets the CastView on an existing CastPresenter by calling the BasePresenter view injector, the
 * same step CastPresenter_Factory performs after construction.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CastView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastPresenter_MembersInjector implements MembersInjector<CastPresenter> {
  private final Provider<CastView> viewProvider;

  public CastPresenter_MembersInjector(Provider<CastView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<CastPresenter> create(Provider<CastView> viewProvider) {
    return new CastPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(CastPresenter instance) {
    // The provider is asked on every call, so injecting twice replaces the view.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
