/*
 * Injects only the AddShowView into an existing AddShowPresenter by delegating to
 * BasePresenter_MembersInjector. The use cases are constructor arguments and are not touched here.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddShowPresenter_MembersInjector implements MembersInjector<AddShowPresenter> {
  private final Provider<AddShowView> viewProvider;

  public AddShowPresenter_MembersInjector(Provider<AddShowView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<AddShowPresenter> create(Provider<AddShowView> viewProvider) {
    return new AddShowPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(AddShowPresenter instance) {
    // Reuses the base injector, so the view field is set exactly as the factory sets it.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
