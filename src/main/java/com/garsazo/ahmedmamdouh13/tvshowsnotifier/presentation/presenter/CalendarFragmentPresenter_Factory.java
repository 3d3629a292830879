/*
 * Builds CalendarFragmentPresenter objects from an EpisodesUseCase passed to the constructor, then
 * sets the CalendarFragmentView through the shared BasePresenter view injector. Each get call
 * requests the use case and the view from their providers.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CalendarFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarFragmentPresenter_Factory implements Factory<CalendarFragmentPresenter> {
  private final Provider<EpisodesUseCase> useCaseEpsProvider;

  private final Provider<CalendarFragmentView> viewProvider;

  public CalendarFragmentPresenter_Factory(
      Provider<EpisodesUseCase> useCaseEpsProvider,
      Provider<CalendarFragmentView> viewProvider) {
    this.useCaseEpsProvider = useCaseEpsProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CalendarFragmentPresenter get() {
    // Construction comes first and the view is injected afterwards, so the view is not yet in
    // place while the constructor runs.
    CalendarFragmentPresenter instance = newInstance(useCaseEpsProvider.get());
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static CalendarFragmentPresenter_Factory create(
      Provider<EpisodesUseCase> useCaseEpsProvider,
      Provider<CalendarFragmentView> viewProvider) {
    return new CalendarFragmentPresenter_Factory(useCaseEpsProvider, viewProvider);
  }

  /**
   * Only the use case is needed to build the presenter; the view must be set by a separate
   * injection.
   */
  public static CalendarFragmentPresenter newInstance(EpisodesUseCase useCaseEps) {
    return new CalendarFragmentPresenter(useCaseEps);
  }
}
