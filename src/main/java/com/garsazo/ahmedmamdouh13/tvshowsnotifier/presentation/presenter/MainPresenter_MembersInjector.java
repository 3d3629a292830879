/*
 * Sets the view on a MainPresenter that was already built elsewhere. Each injectMembers call takes
 * a fresh value from the view provider and passes it to the base-presenter injector. Constructor
 * dependencies are left untouched.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.MainView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<MainView> viewProvider;

  public MainPresenter_MembersInjector(Provider<MainView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<MainView> viewProvider) {
    return new MainPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
