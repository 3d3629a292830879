/*
 * Builds AddShowToPlanPresenter objects: a ShowsUseCase and a ShowsMapper are passed to the
 * constructor, then the AddShowToPlanView is set through the shared BasePresenter view injector.
 * All three providers are read on every get call, so whether presenters share these objects
 * depends on each provider's scoping.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowToPlanView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddShowToPlanPresenter_Factory implements Factory<AddShowToPlanPresenter> {
  private final Provider<ShowsUseCase> showsUseCaseProvider;

  private final Provider<ShowsMapper> showsMapperProvider;

  private final Provider<AddShowToPlanView> viewProvider;

  public AddShowToPlanPresenter_Factory(
      Provider<ShowsUseCase> showsUseCaseProvider,
      Provider<ShowsMapper> showsMapperProvider,
      Provider<AddShowToPlanView> viewProvider) {
    this.showsUseCaseProvider = showsUseCaseProvider;
    this.showsMapperProvider = showsMapperProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddShowToPlanPresenter get() {
    // Both constructor dependencies are drawn before the view, so a provider failure here stops
    // the call before any view is fetched.
    AddShowToPlanPresenter instance =
        newInstance(showsUseCaseProvider.get(), showsMapperProvider.get());
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static AddShowToPlanPresenter_Factory create(
      Provider<ShowsUseCase> showsUseCaseProvider,
      Provider<ShowsMapper> showsMapperProvider,
      Provider<AddShowToPlanView> viewProvider) {
    return new AddShowToPlanPresenter_Factory(
        showsUseCaseProvider, showsMapperProvider, viewProvider);
  }

  /**
   * Takes no view; one is set only if injectView or the members injector is called afterwards.
   */
  public static AddShowToPlanPresenter newInstance(
      ShowsUseCase showsUseCase, ShowsMapper showsMapper) {
    return new AddShowToPlanPresenter(showsUseCase, showsMapper);
  }
}
