/*
 * Builds a new MainPresenter on each get() call. The sync use case and the repository go into the
 * constructor, and the view is then set through the shared base-presenter injector. All three
 * providers are fixed when the factory is built and are read again on every get(). Whether two
 * presenters share a use case, repository or view therefore depends on how those providers are
 * scoped.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.MainView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<MainView> viewProvider;

  public MainPresenter_Factory(
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<Repository> repositoryProvider,
      Provider<MainView> viewProvider) {
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    // Constructor arguments are fetched first and the view only after the object exists, so the
    // MainPresenter constructor runs before its view has been set.
    MainPresenter instance = newInstance(syncUseCaseProvider.get(), repositoryProvider.get());
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<Repository> repositoryProvider,
      Provider<MainView> viewProvider) {
    return new MainPresenter_Factory(syncUseCaseProvider, repositoryProvider, viewProvider);
  }

  /**
   * Builds the presenter from the two given objects alone and never sets the view, so a caller
   * using this directly must set the view afterwards.
   */
  public static MainPresenter newInstance(SyncUseCase syncUseCase, Repository repository) {
    return new MainPresenter(syncUseCase, repository);
  }
}
