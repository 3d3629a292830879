/*
 * Sets the presenter field of an AddShowToPlanDialogFragment from a Provider. The constructor or
 * create stores the provider, and each injectMembers call asks it for one presenter and hands that
 * presenter to injectPresenter, which writes the field directly.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.AddShowToPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddShowToPlanDialogFragment_MembersInjector
    implements MembersInjector<AddShowToPlanDialogFragment> {
  private final Provider<AddShowToPlanPresenter> presenterProvider;

  public AddShowToPlanDialogFragment_MembersInjector(
      Provider<AddShowToPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddShowToPlanDialogFragment> create(
      Provider<AddShowToPlanPresenter> presenterProvider) {
    return new AddShowToPlanDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddShowToPlanDialogFragment instance) {
    // A new get() happens on every call, so whether the fragment receives a fresh or a shared
    // presenter depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AddShowToPlanDialogFragment instance, AddShowToPlanPresenter presenter) {
    instance.presenter = presenter;
  }
}
