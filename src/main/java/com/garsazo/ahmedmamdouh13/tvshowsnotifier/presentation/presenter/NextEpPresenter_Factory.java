/*
 * Builds a new NextEpPresenter on each get() call. The episodes use case, the by-date episodes use
 * case, the DateUtil and the repository are passed to the constructor, and the view is then set
 * through the base-presenter injector. Every provider is read again on each call. Sharing of these
 * objects between presenters depends on how each provider is scoped.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.GetEpisodesByDateUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.NextEpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextEpPresenter_Factory implements Factory<NextEpPresenter> {
  private final Provider<EpisodesUseCase> episodesUseCaseProvider;

  /**
   * Despite its name, this provider supplies the GetEpisodesByDateUseCase, which becomes the
   * presenter's second constructor argument.
   */
  private final Provider<GetEpisodesByDateUseCase> getMappedEpisodesUseCaseProvider;

  private final Provider<DateUtil> utilProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<NextEpView> viewProvider;

  public NextEpPresenter_Factory(
      Provider<EpisodesUseCase> episodesUseCaseProvider,
      Provider<GetEpisodesByDateUseCase> getMappedEpisodesUseCaseProvider,
      Provider<DateUtil> utilProvider,
      Provider<Repository> repositoryProvider,
      Provider<NextEpView> viewProvider) {
    this.episodesUseCaseProvider = episodesUseCaseProvider;
    this.getMappedEpisodesUseCaseProvider = getMappedEpisodesUseCaseProvider;
    this.utilProvider = utilProvider;
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NextEpPresenter get() {
    // Providers are read in the order the constructor takes its parameters: episodes, by-date
    // episodes, date util, repository. Swapping two of the use-case providers would only compile
    // if their types matched, so the order must be kept by hand.
    NextEpPresenter instance =
        newInstance(
            episodesUseCaseProvider.get(),
            getMappedEpisodesUseCaseProvider.get(),
            utilProvider.get(),
            repositoryProvider.get());
    // The view is set after construction, so the NextEpPresenter constructor cannot rely on it.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static NextEpPresenter_Factory create(
      Provider<EpisodesUseCase> episodesUseCaseProvider,
      Provider<GetEpisodesByDateUseCase> getMappedEpisodesUseCaseProvider,
      Provider<DateUtil> utilProvider,
      Provider<Repository> repositoryProvider,
      Provider<NextEpView> viewProvider) {
    return new NextEpPresenter_Factory(
        episodesUseCaseProvider,
        getMappedEpisodesUseCaseProvider,
        utilProvider,
        repositoryProvider,
        viewProvider);
  }

  /**
   * Builds the presenter without a view; any direct caller has to set the view itself afterwards.
   */
  public static NextEpPresenter newInstance(
      EpisodesUseCase euc,
      GetEpisodesByDateUseCase gebduc,
      DateUtil util,
      Repository repository) {
    return new NextEpPresenter(euc, gebduc, util, repository);
  }
}
