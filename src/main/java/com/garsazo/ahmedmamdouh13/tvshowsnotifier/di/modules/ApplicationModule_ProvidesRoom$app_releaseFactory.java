/*
 * Produces the TvRoomDatabase. It resolves a Context from ctxProvider and passes that Context to
 * the module's providesRoom$app_release on every get(). Several DAO factories consume this
 * database through their own providers.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import android.content.Context;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesRoom$app_releaseFactory implements Factory<TvRoomDatabase> {
  private final ApplicationModule module;

  /**
   * This provider is resolved lazily, once per get() call, never at construction.
   */
  private final Provider<Context> ctxProvider;

  public ApplicationModule_ProvidesRoom$app_releaseFactory(ApplicationModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TvRoomDatabase get() {
    // The Context is obtained before the module method is called. A null database from the module
    // then fails in the static helper with a NullPointerException.
    return providesRoom$app_release(module, ctxProvider.get());
  }

  public static ApplicationModule_ProvidesRoom$app_releaseFactory create(ApplicationModule module,
      Provider<Context> ctxProvider) {
    return new ApplicationModule_ProvidesRoom$app_releaseFactory(module, ctxProvider);
  }

  public static TvRoomDatabase providesRoom$app_release(ApplicationModule instance, Context ctx) {
    return Preconditions.checkNotNull(instance.providesRoom$app_release(ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
