/*
 * Sets the view field of any BasePresenter from a provider of its view type V. Every presenter
 * factory and injector here calls the static injectView after construction.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends BaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<V> viewProvider;

  public BasePresenter_MembersInjector(Provider<V> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(Provider<V> viewProvider) {
    return new BasePresenter_MembersInjector<V>(viewProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Each call asks the provider again, so how V is scoped decides whether presenters share one
    // view.
    injectView(instance, viewProvider.get());
  }

  public static <V extends BaseView> void injectView(BasePresenter<V> instance, V view) {
    instance.view = view;
  }
}
