/*
 * Sets the view on an existing NextEpPresenter. Each injectMembers call takes the view from its
 * provider and passes it to the base-presenter injector. The four constructor dependencies are not
 * touched here.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.NextEpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NextEpPresenter_MembersInjector implements MembersInjector<NextEpPresenter> {
  private final Provider<NextEpView> viewProvider;

  public NextEpPresenter_MembersInjector(Provider<NextEpView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<NextEpPresenter> create(Provider<NextEpView> viewProvider) {
    return new NextEpPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(NextEpPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
