/*
 * Puts a presenter into a NextEpFragment: on each injectMembers call the stored provider is asked
 * for a presenter, and injectPresenter assigns it to the fragment's field.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.NextEpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NextEpFragment_MembersInjector implements MembersInjector<NextEpFragment> {
  private final Provider<NextEpPresenter> presenterProvider;

  public NextEpFragment_MembersInjector(Provider<NextEpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NextEpFragment> create(Provider<NextEpPresenter> presenterProvider) {
    return new NextEpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NextEpFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a plain field write with no null check, and calling it again replaces the earlier
   * presenter.
   */
  public static void injectPresenter(NextEpFragment instance, NextEpPresenter presenter) {
    instance.presenter = presenter;
  }
}
