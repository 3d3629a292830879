/*
 * Gives a ShowsFragment its presenter. injectMembers takes one presenter from the stored provider
 * and passes it to injectPresenter, which assigns it with no checks, so a null presenter is stored
 * as is.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ShowsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowsFragment_MembersInjector implements MembersInjector<ShowsFragment> {
  private final Provider<ShowsFragmentPresenter> presenterProvider;

  public ShowsFragment_MembersInjector(Provider<ShowsFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShowsFragment> create(
      Provider<ShowsFragmentPresenter> presenterProvider) {
    return new ShowsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShowsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this can be called with an already built presenter and bypass the provider; any
   * earlier presenter is overwritten.
   */
  public static void injectPresenter(ShowsFragment instance, ShowsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
