/*
 * Supplies a ShowsFragmentView by delegating each get call to the held ShowModule. Both get and
 * the static helper share one null check, so a null from the module fails at lookup.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowsFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideShowsFragmentView$app_releaseFactory implements Factory<ShowsFragmentView> {
  private final ShowModule module;

  public ShowModule_ProvideShowsFragmentView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public ShowsFragmentView get() {
    // get caches nothing itself; how often a new view appears depends entirely on the module's
    // method.
    return provideShowsFragmentView$app_release(module);
  }

  public static ShowModule_ProvideShowsFragmentView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideShowsFragmentView$app_releaseFactory(module);
  }

  public static ShowsFragmentView provideShowsFragmentView$app_release(ShowModule instance) {
    // A null result throws a NullPointerException with this message; a non-null view is returned
    // unchanged.
    return Preconditions.checkNotNull(instance.provideShowsFragmentView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
