/*
 * Builds AddShowPresenter objects: the ShowsUseCase and FilterUseCase go to the constructor, then
 * the AddShowView is set through the shared BasePresenter view injector. The three providers are
 * kept from creation, and each get call draws from all of them, so whether objects are new or
 * shared depends on how each provider is scoped.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.FilterUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddShowPresenter_Factory implements Factory<AddShowPresenter> {
  private final Provider<ShowsUseCase> showsUseCaseProvider;

  private final Provider<FilterUseCase> filterUseCaseProvider;

  private final Provider<AddShowView> viewProvider;

  public AddShowPresenter_Factory(
      Provider<ShowsUseCase> showsUseCaseProvider,
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<AddShowView> viewProvider) {
    this.showsUseCaseProvider = showsUseCaseProvider;
    this.filterUseCaseProvider = filterUseCaseProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddShowPresenter get() {
    // The constructor arguments are fetched first, showsUseCase then filterUseCase, before the
    // view is requested.
    AddShowPresenter instance =
        newInstance(showsUseCaseProvider.get(), filterUseCaseProvider.get());
    // Sets the inherited view field; without it, the returned presenter has no view to report to.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static AddShowPresenter_Factory create(
      Provider<ShowsUseCase> showsUseCaseProvider,
      Provider<FilterUseCase> filterUseCaseProvider,
      Provider<AddShowView> viewProvider) {
    return new AddShowPresenter_Factory(showsUseCaseProvider, filterUseCaseProvider, viewProvider);
  }

  public static AddShowPresenter newInstance(
      ShowsUseCase showsUseCase, FilterUseCase filterUseCase) {
    return new AddShowPresenter(showsUseCase, filterUseCase);
  }
}
