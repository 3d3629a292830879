/*
 * Supplies a PlanView by asking the held ShowModule for one on every get call. Both get and the
 * static helper pass through a single null check, so a module returning null fails right away at
 * lookup.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.PlanView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvidePlanView$app_releaseFactory implements Factory<PlanView> {
  private final ShowModule module;

  public ShowModule_ProvidePlanView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public PlanView get() {
    return providePlanView$app_release(module);
  }

  public static ShowModule_ProvidePlanView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvidePlanView$app_releaseFactory(module);
  }

  public static PlanView providePlanView$app_release(ShowModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null; otherwise the module's object is returned unchanged.
    return Preconditions.checkNotNull(instance.providePlanView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
