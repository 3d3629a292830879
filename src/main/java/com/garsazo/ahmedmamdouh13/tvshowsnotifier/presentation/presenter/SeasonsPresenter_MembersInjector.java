/*
 * Sets the view on an existing SeasonsPresenter. Each injectMembers call fetches the view from its
 * provider and passes it to the base-presenter injector. The three constructor use cases are left
 * untouched.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.SeasonsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonsPresenter_MembersInjector implements MembersInjector<SeasonsPresenter> {
  private final Provider<SeasonsView> viewProvider;

  public SeasonsPresenter_MembersInjector(Provider<SeasonsView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<SeasonsPresenter> create(Provider<SeasonsView> viewProvider) {
    return new SeasonsPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(SeasonsPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
