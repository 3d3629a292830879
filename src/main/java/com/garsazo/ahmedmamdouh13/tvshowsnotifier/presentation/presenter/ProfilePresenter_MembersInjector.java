/*
 * Sets all three dependencies of a ProfilePresenter after it has been built: the view through the
 * base-presenter injector, then the sync use case and the shows use case through direct field
 * writes. The static setters are also called by ProfilePresenter_Factory, so both paths fill the
 * same fields the same way.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ProfileView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<ProfileView> viewProvider;

  private final Provider<SyncUseCase> useCaseProvider;

  private final Provider<ShowsUseCase> showsUseCaseProvider;

  public ProfilePresenter_MembersInjector(
      Provider<ProfileView> viewProvider,
      Provider<SyncUseCase> useCaseProvider,
      Provider<ShowsUseCase> showsUseCaseProvider) {
    this.viewProvider = viewProvider;
    this.useCaseProvider = useCaseProvider;
    this.showsUseCaseProvider = showsUseCaseProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<ProfileView> viewProvider,
      Provider<SyncUseCase> useCaseProvider,
      Provider<ShowsUseCase> showsUseCaseProvider) {
    return new ProfilePresenter_MembersInjector(viewProvider, useCaseProvider, showsUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    // injectMembers reads each provider once per call, so calling it again on the same presenter
    // replaces all three values with fresh provider results.
    injectUseCase(instance, useCaseProvider.get());
    injectShowsUseCase(instance, showsUseCaseProvider.get());
  }

  /**
   * Assigns ProfilePresenter.useCase directly. The field must stay visible to this package, and
   * renaming it breaks this class and ProfilePresenter_Factory.
   */
  public static void injectUseCase(ProfilePresenter instance, SyncUseCase useCase) {
    instance.useCase = useCase;
  }

  /**
   * Writes the showsUseCase field directly. The same visibility and naming rule as for useCase
   * applies.
   */
  public static void injectShowsUseCase(ProfilePresenter instance, ShowsUseCase showsUseCase) {
    instance.showsUseCase = showsUseCase;
  }
}
