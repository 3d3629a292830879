/*
 * Builds a Prefreferences for Dagger by taking a Context from the stored provider on each get()
 * call, so every call constructs a new instance rather than returning a shared one.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Prefreferences_Factory implements Factory<Prefreferences> {
  private final Provider<Context> contextProvider;

  public Prefreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefreferences get() {
    return newInstance(contextProvider.get());
  }

  public static Prefreferences_Factory create(Provider<Context> contextProvider) {
    return new Prefreferences_Factory(contextProvider);
  }

  /**
   * Lets callers build the object directly, without going through a provider.
   */
  public static Prefreferences newInstance(Context context) {
    return new Prefreferences(context);
  }
}
