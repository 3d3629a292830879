/*
 * Supplies the CastView by calling the ShowModule's provideCastView$app_release each time get()
 * runs. A null return is rejected rather than injected.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CastView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideCastView$app_releaseFactory implements Factory<CastView> {
  private final ShowModule module;

  public ShowModule_ProvideCastView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public CastView get() {
    // No caching happens here, so repeated calls reflect the module's current answer.
    return provideCastView$app_release(module);
  }

  public static ShowModule_ProvideCastView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideCastView$app_releaseFactory(module);
  }

  public static CastView provideCastView$app_release(ShowModule instance) {
    return Preconditions.checkNotNull(instance.provideCastView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
