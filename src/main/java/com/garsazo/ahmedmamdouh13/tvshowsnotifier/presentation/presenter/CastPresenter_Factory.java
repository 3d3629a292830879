/*
 * Builds CastPresenter objects: the CastUseCase goes to the constructor, then the CastView is set
 * through the shared BasePresenter view injector. Both providers are read on each get call.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.CastUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CastView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastPresenter_Factory implements Factory<CastPresenter> {
  private final Provider<CastUseCase> castUseCaseProvider;

  private final Provider<CastView> viewProvider;

  public CastPresenter_Factory(
      Provider<CastUseCase> castUseCaseProvider, Provider<CastView> viewProvider) {
    this.castUseCaseProvider = castUseCaseProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CastPresenter get() {
    // The use case comes first and the view second, so the view is not yet in place while the
    // constructor runs.
    CastPresenter instance = newInstance(castUseCaseProvider.get());
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static CastPresenter_Factory create(
      Provider<CastUseCase> castUseCaseProvider, Provider<CastView> viewProvider) {
    return new CastPresenter_Factory(castUseCaseProvider, viewProvider);
  }

  /**
   * Takes no view; one is set only if injectView or the members injector is called afterwards.
   */
  public static CastPresenter newInstance(CastUseCase castUseCase) {
    return new CastPresenter(castUseCase);
  }
}
