/*
 * Builds a new ProfilePresenter on each get() call. Unlike the other presenters here, it uses a
 * no-argument constructor and then sets all three dependencies on the object: the view through the
 * base-presenter injector, and the sync and shows use cases through
 * ProfilePresenter_MembersInjector's static setters. Each provider is read once per call.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ProfileView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<ProfileView> viewProvider;

  private final Provider<SyncUseCase> useCaseProvider;

  private final Provider<ShowsUseCase> showsUseCaseProvider;

  public ProfilePresenter_Factory(
      Provider<ProfileView> viewProvider,
      Provider<SyncUseCase> useCaseProvider,
      Provider<ShowsUseCase> showsUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
    this.showsUseCaseProvider = showsUseCaseProvider;
  }

  @Override
  public ProfilePresenter get() {
    // At this point the presenter exists, but none of its three dependencies has been set by this
    // code, so its constructor must not use them.
    ProfilePresenter instance = newInstance();
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    // The setters are static, so the factory reuses them without creating a members-injector
    // object.
    ProfilePresenter_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    ProfilePresenter_MembersInjector.injectShowsUseCase(instance, showsUseCaseProvider.get());
    return instance;
  }

  public static ProfilePresenter_Factory create(
      Provider<ProfileView> viewProvider,
      Provider<SyncUseCase> useCaseProvider,
      Provider<ShowsUseCase> showsUseCaseProvider) {
    return new ProfilePresenter_Factory(viewProvider, useCaseProvider, showsUseCaseProvider);
  }

  public static ProfilePresenter newInstance() {
    return new ProfilePresenter();
  }
}
