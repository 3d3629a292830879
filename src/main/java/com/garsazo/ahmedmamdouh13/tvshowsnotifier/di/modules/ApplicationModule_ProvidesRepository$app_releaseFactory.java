/*
 * Exposes the domain Repository type to consumers. It takes a RepositoryImpl from its provider and
 * passes it through the module's providesRepository$app_release, whose Repository result is what
 * this factory hands out. Every get() resolves a RepositoryImpl again before calling the module.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesRepository$app_releaseFactory implements Factory<Repository> {
  private final ApplicationModule module;

  /**
   * This provider yields the concrete implementation. Consumers receive only what the module
   * returns for it, typed as Repository.
   */
  private final Provider<RepositoryImpl> repositoryImplProvider;

  public ApplicationModule_ProvidesRepository$app_releaseFactory(ApplicationModule module,
      Provider<RepositoryImpl> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public Repository get() {
    return providesRepository$app_release(module, repositoryImplProvider.get());
  }

  public static ApplicationModule_ProvidesRepository$app_releaseFactory create(ApplicationModule module,
      Provider<RepositoryImpl> repositoryImplProvider) {
    return new ApplicationModule_ProvidesRepository$app_releaseFactory(module, repositoryImplProvider);
  }

  public static Repository providesRepository$app_release(ApplicationModule instance, RepositoryImpl repository) {
    // A null return from the module throws a NullPointerException with this message rather than
    // injecting null.
    return Preconditions.checkNotNull(instance.providesRepository$app_release(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
