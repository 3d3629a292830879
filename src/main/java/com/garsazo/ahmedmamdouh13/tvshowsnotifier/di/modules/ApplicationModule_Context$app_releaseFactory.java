/*
 * Supplies the application Context to the dependency graph. Each get() asks the module's
 * context$app_release method again, and a null result is rejected instead of injected.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_Context$app_releaseFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_Context$app_releaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // This factory keeps no cached Context, so whether the same object comes back each time
    // depends only on the module.
    return context$app_release(module);
  }

  public static ApplicationModule_Context$app_releaseFactory create(ApplicationModule module) {
    return new ApplicationModule_Context$app_releaseFactory(module);
  }

  public static Context context$app_release(ApplicationModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.context$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
