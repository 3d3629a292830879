/*
 * Builds a new ShowsFragmentPresenter on each get() call. The view, the shows use case and the
 * sorting mapper are all passed straight to the constructor, and nothing is set on the object
 * afterwards. Unlike the other presenter factories, this one never calls the base-presenter
 * injector, so the view is available inside the constructor.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsSortingMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowsFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsFragmentPresenter_Factory implements Factory<ShowsFragmentPresenter> {
  private final Provider<ShowsFragmentView> mViewProvider;

  /**
   * Despite its name, this provider supplies a ShowsUseCase, which becomes the second constructor
   * argument.
   */
  private final Provider<ShowsUseCase> getShowsHashMapProvider;

  private final Provider<ShowsSortingMapper> showsSortingMapperProvider;

  public ShowsFragmentPresenter_Factory(
      Provider<ShowsFragmentView> mViewProvider,
      Provider<ShowsUseCase> getShowsHashMapProvider,
      Provider<ShowsSortingMapper> showsSortingMapperProvider) {
    this.mViewProvider = mViewProvider;
    this.getShowsHashMapProvider = getShowsHashMapProvider;
    this.showsSortingMapperProvider = showsSortingMapperProvider;
  }

  @Override
  public ShowsFragmentPresenter get() {
    // Arguments are fetched in the constructor's order: view, shows use case, mapper. The result
    // is returned as built, with no further injection step.
    return newInstance(
        mViewProvider.get(), getShowsHashMapProvider.get(), showsSortingMapperProvider.get());
  }

  public static ShowsFragmentPresenter_Factory create(
      Provider<ShowsFragmentView> mViewProvider,
      Provider<ShowsUseCase> getShowsHashMapProvider,
      Provider<ShowsSortingMapper> showsSortingMapperProvider) {
    return new ShowsFragmentPresenter_Factory(
        mViewProvider, getShowsHashMapProvider, showsSortingMapperProvider);
  }

  public static ShowsFragmentPresenter newInstance(
      ShowsFragmentView view,
      ShowsUseCase suc,
      ShowsSortingMapper mapper) {
    return new ShowsFragmentPresenter(view, suc, mapper);
  }
}
