/*
 * Sets the AddShowToPlanView on an AddShowToPlanPresenter that already exists, through the
 * BasePresenter view injector; constructor dependencies are left alone.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowToPlanView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddShowToPlanPresenter_MembersInjector implements MembersInjector<AddShowToPlanPresenter> {
  private final Provider<AddShowToPlanView> viewProvider;

  public AddShowToPlanPresenter_MembersInjector(Provider<AddShowToPlanView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Returns a new injector on each call, holding the given provider; nothing is cached.
   */
  public static MembersInjector<AddShowToPlanPresenter> create(
      Provider<AddShowToPlanView> viewProvider) {
    return new AddShowToPlanPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(AddShowToPlanPresenter instance) {
    // Each call reads the provider again, so repeated injection overwrites the view held before.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
