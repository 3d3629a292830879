/*
 * Builds a new ShowPresenter on each get() call. The shows, seasons, cast and sync use cases go
 * into the constructor in that order, and the view is then set through the base-presenter
 * injector. Each of the five providers is read again on every call, so whether presenters share
 * these objects depends on how each provider is scoped.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.CastUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SeasonsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPresenter_Factory implements Factory<ShowPresenter> {
  private final Provider<ShowsUseCase> showsUseCaseProvider;

  private final Provider<SeasonsUseCase> seasonUseCaseProvider;

  /**
   * Supplies the CastUseCase, which becomes the third constructor argument.
   */
  private final Provider<CastUseCase> mCastUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<ShowView> viewProvider;

  public ShowPresenter_Factory(
      Provider<ShowsUseCase> showsUseCaseProvider,
      Provider<SeasonsUseCase> seasonUseCaseProvider,
      Provider<CastUseCase> mCastUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<ShowView> viewProvider) {
    this.showsUseCaseProvider = showsUseCaseProvider;
    this.seasonUseCaseProvider = seasonUseCaseProvider;
    this.mCastUseCaseProvider = mCastUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ShowPresenter get() {
    // Providers are read in constructor order: shows, seasons, cast, sync. All four use-case types
    // differ, so an argument in the wrong position fails to compile. The view is set only after
    // the object exists.
    ShowPresenter instance =
        newInstance(
            showsUseCaseProvider.get(),
            seasonUseCaseProvider.get(),
            mCastUseCaseProvider.get(),
            syncUseCaseProvider.get());
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static ShowPresenter_Factory create(
      Provider<ShowsUseCase> showsUseCaseProvider,
      Provider<SeasonsUseCase> seasonUseCaseProvider,
      Provider<CastUseCase> mCastUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<ShowView> viewProvider) {
    return new ShowPresenter_Factory(
        showsUseCaseProvider,
        seasonUseCaseProvider,
        mCastUseCaseProvider,
        syncUseCaseProvider,
        viewProvider);
  }

  /**
   * Constructs the presenter from the four use cases and sets no view, so a direct caller must set
   * it afterwards.
   */
  public static ShowPresenter newInstance(
      ShowsUseCase showsUseCase,
      SeasonsUseCase seasonsUseCase,
      CastUseCase cuc,
      SyncUseCase syncUseCase) {
    return new ShowPresenter(showsUseCase, seasonsUseCase, cuc, syncUseCase);
  }
}
