/*
 * Exposes a RepositoryImpl as the domain Repository. On each get it resolves the implementation
 * from its provider and passes it to ShowModule. The module's result goes through a null check
 * before it is returned. Anything that injects Repository therefore gets whatever the module
 * returns for this implementation.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesRepository$app_releaseFactory implements Factory<Repository> {
  private final ShowModule module;

  /**
   * Held as a Provider so the implementation is only resolved when get runs.
   */
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ShowModule_ProvidesRepository$app_releaseFactory(ShowModule module,
      Provider<RepositoryImpl> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public Repository get() {
    // The implementation is fetched on every get; reuse depends on the provider's binding.
    return providesRepository$app_release(module, repositoryImplProvider.get());
  }

  public static ShowModule_ProvidesRepository$app_releaseFactory create(ShowModule module,
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ShowModule_ProvidesRepository$app_releaseFactory(module, repositoryImplProvider);
  }

  public static Repository providesRepository$app_release(ShowModule instance,
      RepositoryImpl repositoryImpl) {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesRepository$app_release(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
