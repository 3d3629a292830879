/*
 * Supplies a ProfileView by delegating each get call to the held ShowModule. Both get and the
 * static helper share one null check, so a null result stops injection with a clear message.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideProfileView$app_releaseFactory implements Factory<ProfileView> {
  private final ShowModule module;

  public ShowModule_ProvideProfileView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public ProfileView get() {
    return provideProfileView$app_release(module);
  }

  public static ShowModule_ProvideProfileView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideProfileView$app_releaseFactory(module);
  }

  public static ProfileView provideProfileView$app_release(ShowModule instance) {
    // A null from provideProfileView$app_release becomes a NullPointerException here; a non-null
    // view is passed through as is.
    return Preconditions.checkNotNull(instance.provideProfileView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
