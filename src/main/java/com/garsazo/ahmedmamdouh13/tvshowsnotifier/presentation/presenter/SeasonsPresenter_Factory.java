/*
 * Builds a new SeasonsPresenter on each get() call. The episodes, shows and plans use cases are
 * passed to the constructor in that order, and the view is then set through the base-presenter
 * injector. Every provider is read again per call, so object sharing between presenters depends on
 * provider scoping.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.PlansUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.SeasonsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonsPresenter_Factory implements Factory<SeasonsPresenter> {
  private final Provider<EpisodesUseCase> episodesUseCaseProvider;

  private final Provider<ShowsUseCase> showsUseCaseProvider;

  private final Provider<PlansUseCase> plansUseCaseProvider;

  private final Provider<SeasonsView> viewProvider;

  public SeasonsPresenter_Factory(
      Provider<EpisodesUseCase> episodesUseCaseProvider,
      Provider<ShowsUseCase> showsUseCaseProvider,
      Provider<PlansUseCase> plansUseCaseProvider,
      Provider<SeasonsView> viewProvider) {
    this.episodesUseCaseProvider = episodesUseCaseProvider;
    this.showsUseCaseProvider = showsUseCaseProvider;
    this.plansUseCaseProvider = plansUseCaseProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SeasonsPresenter get() {
    // Arguments follow the constructor's parameter order: episodes, shows, plans. The view is
    // assigned only after the constructor has returned.
    SeasonsPresenter instance =
        newInstance(
            episodesUseCaseProvider.get(),
            showsUseCaseProvider.get(),
            plansUseCaseProvider.get());
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static SeasonsPresenter_Factory create(
      Provider<EpisodesUseCase> episodesUseCaseProvider,
      Provider<ShowsUseCase> showsUseCaseProvider,
      Provider<PlansUseCase> plansUseCaseProvider,
      Provider<SeasonsView> viewProvider) {
    return new SeasonsPresenter_Factory(
        episodesUseCaseProvider, showsUseCaseProvider, plansUseCaseProvider, viewProvider);
  }

  /**
   * Builds the presenter from the three use cases alone and leaves the view unset for the caller
   * to supply.
   */
  public static SeasonsPresenter newInstance(
      EpisodesUseCase euc,
      ShowsUseCase showsUseCase,
      PlansUseCase plansUseCase) {
    return new SeasonsPresenter(euc, showsUseCase, plansUseCase);
  }
}
