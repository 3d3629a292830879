/*
 * Sets the view on an existing ShowPresenter. Each injectMembers call fetches the view from its
 * provider and passes it to the base-presenter injector. No use case is touched.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowPresenter_MembersInjector implements MembersInjector<ShowPresenter> {
  private final Provider<ShowView> viewProvider;

  public ShowPresenter_MembersInjector(Provider<ShowView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<ShowPresenter> create(Provider<ShowView> viewProvider) {
    return new ShowPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(ShowPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
