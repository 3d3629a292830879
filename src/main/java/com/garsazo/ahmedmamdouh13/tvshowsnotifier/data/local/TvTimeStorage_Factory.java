/*
 * Creates TvTimeStorage objects for Dagger from a BitmapLoader provider and a Context provider.
 * create() and the constructor only store the providers. Each get() fetches both dependencies at
 * call time and hands them to newInstance, which constructs a new TvTimeStorage.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local;

import android.content.Context;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.BitmapLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvTimeStorage_Factory implements Factory<TvTimeStorage> {
  private final Provider<BitmapLoader> bitmapLoaderProvider;

  private final Provider<Context> ctxProvider;

  public TvTimeStorage_Factory(Provider<BitmapLoader> bitmapLoaderProvider,
      Provider<Context> ctxProvider) {
    this.bitmapLoaderProvider = bitmapLoaderProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TvTimeStorage get() {
    return newInstance(bitmapLoaderProvider.get(), ctxProvider.get());
  }

  public static TvTimeStorage_Factory create(Provider<BitmapLoader> bitmapLoaderProvider,
      Provider<Context> ctxProvider) {
    return new TvTimeStorage_Factory(bitmapLoaderProvider, ctxProvider);
  }

  /**
   * The arguments are passed in constructor order, loader first and context second.
   */
  public static TvTimeStorage newInstance(BitmapLoader bitmapLoader, Context ctx) {
    return new TvTimeStorage(bitmapLoader, ctx);
  }
}
