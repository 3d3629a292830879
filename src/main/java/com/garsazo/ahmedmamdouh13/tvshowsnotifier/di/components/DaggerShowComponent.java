/*
 * Builds and holds the object graph for the show screens from a ShowModule and an
 * ApplicationComponents parent. The parent's Retrofit, Room database and Context feed the module's
 * providers. Data flows from the API service, the storage and the DAOs into RepositoryImpl,
 * through the Repository binding into the use cases, and from there into presenters that are
 * handed to each activity or fragment. Builder must supply both inputs before build(), and the
 * constructor runs initialize() once; only after that may any inject() method be called. Providers
 * wrapped in DoubleCheck hand out one shared object per component, while presenters and small
 * helpers are made anew on every injection.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components;

import android.content.Context;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeStorage;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeStorage_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.CastMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.BitmapLoader_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.TvApiService;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideAddShowToPlanView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideAddShowView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideAds$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideCalendarFragmentView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideCastView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideEpisodePagerView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideEpisodeView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideMainView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideNextEpView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidePlanView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideProfileView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideSeasonsView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideShowView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideShowsFragmentView$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvideTvApiService$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesCastUseCase$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesCastsDao$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesEpisodeUseCase$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesEpisodesByDateUseCase$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesEpisodesDao$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesPlansUseCase$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesRepository$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesSeasonUseCase$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesSeasonsDao$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesShowsDao$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesShowsUseCase$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule_ProvidesSyncUseCase$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.CastUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.GetEpisodesByDateUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.PlansUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SeasonsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.PlanMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsSortingMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsToEpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsToEpisodeMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.SpanChangeListMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.CastUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.CastUseCaseImpl_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.EpisodesUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.EpisodesUseCaseImpl_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.FilterUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.FilterUseCase_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.FilterUseCase_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.GetEpisodesByDateUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.GetEpisodesByDateUseCaseImpl_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.PlansUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.PlansUseCaseImpl_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.SeasonsUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.SeasonsUseCaseImpl_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.ShowsUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.ShowsUseCaseImpl_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.SyncUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.SyncUseCaseImpl_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.CensorUtil_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.FilterUtil;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.FilterUtil_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.FilterUtil_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowToPlanView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CalendarFragmentView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CastView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodePagerView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodeView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.MainView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.NextEpView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.PlanView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ProfileView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.SeasonsView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowsFragmentView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.CustomCalendarView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.CustomCalendarView_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.CustomCalendarView_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.AddShowPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.AddShowPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.AddShowToPlanPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.AddShowToPlanPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CalendarFragmentPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CalendarFragmentPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CastPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CastPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.EpisodePagerPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.EpisodePagerPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.EpisodePresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.EpisodePresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.MainPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.MainPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.NextEpPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.NextEpPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.PlanPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.PlanPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ProfilePresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ProfilePresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ProfilePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.SeasonsPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.SeasonsPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ShowPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ShowPresenter_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ShowsFragmentPresenter;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.AddShowActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.AddShowActivity_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.CastActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.CastActivity_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.MainActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.MainActivity_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ProfileActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ProfileActivity_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.SeasonsActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.SeasonsActivity_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.VideoActivity;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.VideoActivity_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.AddShowToPlanDialogFragment;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.AddShowToPlanDialogFragment_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.CalendarFragment;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.CalendarFragment_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.EpisodePagerFragment;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.EpisodePagerFragment_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.NextEpFragment;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.NextEpFragment_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.PlanFragment;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.PlanFragment_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.ShowsFragment;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.ShowsFragment_MembersInjector;
import com.google.android.gms.ads.AdRequest;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements ShowComponent with one Provider field per binding. Every field stays null until
 * initialize() runs from the private constructor, so the only way to get a usable instance is
 * Builder.build(), which always passes both inputs in.
 */
public final class DaggerShowComponent implements ShowComponent {
  /**
   * Cached through DoubleCheck, so every activity injected by one component receives the very same
   * AdRequest object, built by ShowModule on the first injection that asks for it.
   */
  private Provider<AdRequest> provideAds$app_releaseProvider;

  /**
   * Cached, and built from exposeRetrofitProvider on first use, so the parent's Retrofit is read
   * once for the whole component.
   */
  private Provider<TvApiService> provideTvApiService$app_releaseProvider;

  /**
   * The four DAO providers are cached separately, so each DAO object is built once and then shared
   * by every TvTimeDatabaseHelper this component makes.
   */
  private Provider<ShowsDao> providesShowsDao$app_releaseProvider;

  private Provider<SeasonsDao> providesSeasonsDao$app_releaseProvider;

  private Provider<EpisodesDao> providesEpisodesDao$app_releaseProvider;

  private Provider<CastsDao> providesCastsDao$app_releaseProvider;

  /**
   * Not cached: each get() builds a fresh mapper. The same provider feeds both RepositoryImpl and
   * GetEpisodesByDateUseCaseImpl.
   */
  private Provider<ShowsToEpisodeMapper> showsToEpisodeMapperProvider;

  /**
   * Interface binding, cached; presenters and ProfilePresenter members read this one, never the
   * concrete syncUseCaseImplProvider.
   */
  private Provider<SyncUseCase> providesSyncUseCase$app_releaseProvider;

  /**
   * Not cached itself, but built only from the four cached DAO providers, so any helper instances
   * all work on the same DAO objects.
   */
  private Provider<TvTimeDatabaseHelper> tvTimeDatabaseHelperProvider;

  /**
   * These three fields pull from the parent component on every get(). Any caching of the Retrofit,
   * database or Context is up to the parent, not this class.
   */
  private Provider<Retrofit> exposeRetrofitProvider;

  private Provider<TvRoomDatabase> exposeRoomProvider;

  private Provider<Context> exposeContextProvider;

  /**
   * Unscoped: every get() makes a new TvTimeStorage with a new BitmapLoader.
   */
  private Provider<TvTimeStorage> tvTimeStorageProvider;

  /**
   * Concrete repository without caching. The Repository binding below wraps it in DoubleCheck.
   * Only the episodes-by-date use case takes this provider directly.
   */
  private Provider<RepositoryImpl> repositoryImplProvider;

  /**
   * Each use case appears as a pair: the concrete implementation provider and the interface
   * provider. Only the interface provider is cached, and it is the one the presenters read.
   */
  private Provider<ShowsUseCaseImpl> showsUseCaseImplProvider;

  private Provider<ShowsUseCase> providesShowsUseCase$app_releaseProvider;

  /**
   * View providers are built from ShowModule alone and cached. All presenters of one kind built by
   * this component therefore share one view object, no matter which activity or fragment was
   * passed to inject().
   */
  private Provider<AddShowView> provideAddShowView$app_releaseProvider;

  private Provider<CastUseCaseImpl> castUseCaseImplProvider;

  private Provider<CastUseCase> providesCastUseCase$app_releaseProvider;

  private Provider<CastView> provideCastView$app_releaseProvider;

  private Provider<EpisodesUseCaseImpl> episodesUseCaseImplProvider;

  private Provider<EpisodeView> provideEpisodeView$app_releaseProvider;

  private Provider<SyncUseCaseImpl> syncUseCaseImplProvider;

  private Provider<MainView> provideMainView$app_releaseProvider;

  private Provider<EpisodesUseCase> providesEpisodeUseCase$app_releaseProvider;

  /**
   * Cached Repository binding, used by every use case except episodes-by-date, and also by
   * MainPresenter, NextEpPresenter and VideoActivity.
   */
  private Provider<Repository> providesRepository$app_releaseProvider;

  private Provider<PlansUseCaseImpl> plansUseCaseImplProvider;

  private Provider<PlansUseCase> providesPlansUseCase$app_releaseProvider;

  private Provider<SeasonsView> provideSeasonsView$app_releaseProvider;

  private Provider<SeasonsUseCaseImpl> seasonsUseCaseImplProvider;

  private Provider<SeasonsUseCase> providesSeasonUseCase$app_releaseProvider;

  private Provider<ShowView> provideShowView$app_releaseProvider;

  private Provider<GetEpisodesByDateUseCaseImpl> getEpisodesByDateUseCaseImplProvider;

  private Provider<GetEpisodesByDateUseCase> providesEpisodesByDateUseCase$app_releaseProvider;

  private Provider<NextEpView> provideNextEpView$app_releaseProvider;

  private Provider<ProfileView> provideProfileView$app_releaseProvider;

  private Provider<CalendarFragmentView> provideCalendarFragmentView$app_releaseProvider;

  private Provider<ShowsFragmentView> provideShowsFragmentView$app_releaseProvider;

  private Provider<PlanView> providePlanView$app_releaseProvider;

  private Provider<AddShowToPlanView> provideAddShowToPlanView$app_releaseProvider;

  private Provider<EpisodePagerView> provideEpisodePagerView$app_releaseProvider;

  /**
   * Kept after initialize() because getPrefreferences() asks the parent for the Context directly
   * on each call instead of going through exposeContextProvider.
   */
  private final ApplicationComponents applicationComponents;

  /**
   * Private, so Builder is the only entry point. It stores the parent before wiring, because
   * getPrefreferences() depends on that field.
   */
  private DaggerShowComponent(ShowModule showModuleParam, ApplicationComponents applicationComponents) {

    this.applicationComponents = applicationComponents;
    // All provider fields are assigned here. No inject() or get method may run before this line,
    // or it would dereference a null provider.
    initialize(showModuleParam, applicationComponents);

  }

  /**
   * Returns a fresh Builder; both showModule() and applicationComponents() must be called on it
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new Prefreferences on every call. If the parent returns a null Context, checkNotNull
   * throws NullPointerException with the given message, so null is never handed to the
   * constructor.
   */
  private Prefreferences getPrefreferences() {
    return new Prefreferences(Preconditions.checkNotNull(applicationComponents.exposeContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fresh FilterUtil each call. Its settings member is filled after the constructor returns, so
   * the FilterUtil constructor cannot see its Prefreferences yet.
   */
  private FilterUtil getFilterUtil() {
    return injectFilterUtil(FilterUtil_Factory.newInstance());
  }

  /**
   * Each call builds a chain of new objects: a FilterUseCase gets its own FilterUtil, which gets
   * its own Prefreferences. Nothing in the chain is shared between two AddShowPresenters.
   */
  private FilterUseCase getFilterUseCase() {
    return injectFilterUseCase(FilterUseCase_Factory.newInstance());
  }

  /**
   * Combines the cached shows use case, shared with other presenters, with a new FilterUseCase
   * chain. The AddShowView is attached afterwards, in injectAddShowPresenter.
   */
  private AddShowPresenter getAddShowPresenter() {
    return injectAddShowPresenter(AddShowPresenter_Factory.newInstance(providesShowsUseCase$app_releaseProvider.get(), getFilterUseCase()));
  }

  private CastPresenter getCastPresenter() {
    // The cast use case is the cached one, the same instance ShowPresenter receives.
    return injectCastPresenter(CastPresenter_Factory.newInstance(providesCastUseCase$app_releaseProvider.get()));
  }

  /**
   * Uses a plain new DateUtil rather than a provider, so each EpisodePresenter owns its own
   * DateUtil.
   */
  private EpisodePresenter getEpisodePresenter() {
    return injectEpisodePresenter(EpisodePresenter_Factory.newInstance(new DateUtil()));
  }

  /**
   * Gets the cached sync use case and the cached Repository, the same Repository object that sits
   * behind the cached use cases.
   */
  private MainPresenter getMainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newInstance(providesSyncUseCase$app_releaseProvider.get(), providesRepository$app_releaseProvider.get()));
  }

  /**
   * Takes three cached use cases, so any state kept inside them is shared with every other screen
   * injected by the same component.
   */
  private SeasonsPresenter getSeasonsPresenter() {
    return injectSeasonsPresenter(SeasonsPresenter_Factory.newInstance(providesEpisodeUseCase$app_releaseProvider.get(), providesShowsUseCase$app_releaseProvider.get(), providesPlansUseCase$app_releaseProvider.get()));
  }

  /**
   * Four cached use cases; ShowView is not a constructor argument but is attached later in
   * injectShowPresenter.
   */
  private ShowPresenter getShowPresenter() {
    return injectShowPresenter(ShowPresenter_Factory.newInstance(providesShowsUseCase$app_releaseProvider.get(), providesSeasonUseCase$app_releaseProvider.get(), providesCastUseCase$app_releaseProvider.get(), providesSyncUseCase$app_releaseProvider.get()));
  }

  /**
   * Mixes the cached episode and episodes-by-date use cases with the cached Repository and a
   * DateUtil of its own.
   */
  private NextEpPresenter getNextEpPresenter() {
    return injectNextEpPresenter(NextEpPresenter_Factory.newInstance(providesEpisodeUseCase$app_releaseProvider.get(), providesEpisodesByDateUseCase$app_releaseProvider.get(), new DateUtil(), providesRepository$app_releaseProvider.get()));
  }

  /**
   * No constructor arguments: the view and both use cases arrive as members in
   * injectProfilePresenter, so the ProfilePresenter constructor cannot use any of them.
   */
  private ProfilePresenter getProfilePresenter() {
    return injectProfilePresenter(ProfilePresenter_Factory.newInstance());
  }

  private CalendarFragmentPresenter getCalendarFragmentPresenter() {
    // Each call returns a new presenter around the cached episode use case. See
    // injectCalendarFragment for why two are built per fragment.
    return injectCalendarFragmentPresenter(CalendarFragmentPresenter_Factory.newInstance(providesEpisodeUseCase$app_releaseProvider.get()));
  }

  /**
   * Builds the calendar view with its own DateUtil. injectCustomCalendarView then gives it its own
   * CalendarFragmentPresenter.
   */
  private CustomCalendarView getCustomCalendarView() {
    return injectCustomCalendarView(CustomCalendarView_Factory.newInstance(new DateUtil()));
  }

  /**
   * New ShowsSortingMapper wrapping a new ShowsMapper each time; nothing in it is cached.
   */
  private ShowsSortingMapper getShowsSortingMapper() {
    return new ShowsSortingMapper(new ShowsMapper());
  }

  /**
   * Unlike the other presenters, this one receives its view through the constructor and gets no
   * member injection afterwards. Reading provideShowsFragmentView here still yields the cached
   * view.
   */
  private ShowsFragmentPresenter getShowsFragmentPresenter() {
    return new ShowsFragmentPresenter(provideShowsFragmentView$app_releaseProvider.get(), providesShowsUseCase$app_releaseProvider.get(), getShowsSortingMapper());
  }

  /**
   * Cached plans use case, shared with SeasonsPresenter.
   */
  private PlanPresenter getPlanPresenter() {
    return injectPlanPresenter(PlanPresenter_Factory.newInstance(providesPlansUseCase$app_releaseProvider.get()));
  }

  /**
   * Gets a ShowsMapper of its own next to the cached shows use case.
   */
  private AddShowToPlanPresenter getAddShowToPlanPresenter() {
    return injectAddShowToPlanPresenter(AddShowToPlanPresenter_Factory.newInstance(providesShowsUseCase$app_releaseProvider.get(), new ShowsMapper()));
  }

  /**
   * No constructor inputs; its only dependency, the pager view, is set in
   * injectEpisodePagerPresenter.
   */
  private EpisodePagerPresenter getEpisodePagerPresenter() {
    return injectEpisodePagerPresenter(EpisodePagerPresenter_Factory.newInstance());
  }

  /**
   * Order matters here. Each create() call stores the value a provider field holds at that moment,
   * so any field passed as an argument must already be assigned earlier in this method. Otherwise
   * the factory would keep null and fail on its first get().
   */
  private void initialize(final ShowModule showModuleParam, final ApplicationComponents applicationComponents) {

    // DoubleCheck runs the wrapped factory at most once. Later get() calls, from any thread,
    // return that first result.
    this.provideAds$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideAds$app_releaseFactory.create(showModuleParam));

    // Assigned before the API service provider below, which captures it.
    this.exposeRetrofitProvider = new ExposeRetrofitProvider(applicationComponents);

    this.provideTvApiService$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideTvApiService$app_releaseFactory.create(showModuleParam, exposeRetrofitProvider));

    // Context and Room adapters are set up before the storage and DAO factories that capture them.
    this.exposeContextProvider = new ExposeContextProvider(applicationComponents);

    this.exposeRoomProvider = new ExposeRoomProvider(applicationComponents);

    // Each TvTimeStorage gets a new BitmapLoader and reads the Context through the adapter when it
    // is built.
    this.tvTimeStorageProvider =
        TvTimeStorage_Factory.create(BitmapLoader_Factory.create(), exposeContextProvider);

    // Each cached DAO provider reads the Room database from the parent only on its first get(), so
    // the database is not touched until some consumer needs a DAO.
    this.providesShowsDao$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesShowsDao$app_releaseFactory.create(showModuleParam, exposeRoomProvider));

    this.providesSeasonsDao$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesSeasonsDao$app_releaseFactory.create(showModuleParam, exposeRoomProvider));

    this.providesEpisodesDao$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesEpisodesDao$app_releaseFactory.create(showModuleParam, exposeRoomProvider));

    this.providesCastsDao$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesCastsDao$app_releaseFactory.create(showModuleParam, exposeRoomProvider));

    // Must follow the four DAO assignments above, since it captures those fields.
    this.tvTimeDatabaseHelperProvider =
        TvTimeDatabaseHelper_Factory.create(providesShowsDao$app_releaseProvider, providesSeasonsDao$app_releaseProvider, providesEpisodesDao$app_releaseProvider, providesCastsDao$app_releaseProvider);

    // The DateUtil factory gives every mapper a new DateUtil.
    this.showsToEpisodeMapperProvider = ShowsToEpisodeMapper_Factory.create(DateUtil_Factory.create());

    // Joins the remote service, storage and local database with mapper factories that build fresh
    // mappers for each RepositoryImpl. Among these inputs only the API service and, inside the
    // helper, the DAOs are cached.
    this.repositoryImplProvider =
        RepositoryImpl_Factory.create(
            provideTvApiService$app_releaseProvider,
            tvTimeStorageProvider,
            tvTimeDatabaseHelperProvider,
            EpisodeMapper_Factory.create(),
            CastMapper_Factory.create(),
            ShowsMapper_Factory.create(),
            SeasonsMapper_Factory.create(),
            showsToEpisodeMapperProvider,
            DateUtil_Factory.create());

    // From here on, every consumer that takes the Repository interface shares one instance per
    // component, created on first use.
    this.providesRepository$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesRepository$app_releaseFactory.create(showModuleParam, repositoryImplProvider));

    // Built against the cached Repository provider, not repositoryImplProvider, so the shows use
    // case talks to the component's single Repository.
    this.showsUseCaseImplProvider =
        ShowsUseCaseImpl_Factory.create(
            providesRepository$app_releaseProvider,
            CensorUtil_Factory.create(),
            SpanChangeListMapper_Factory.create(),
            ShowsMapper_Factory.create());

    // Interface binding cached here. AddShow, Seasons, Show, ShowsFragment, AddShowToPlan and
    // Profile presenters all read this one object.
    this.providesShowsUseCase$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesShowsUseCase$app_releaseFactory.create(showModuleParam, showsUseCaseImplProvider));

    this.provideAddShowView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideAddShowView$app_releaseFactory.create(showModuleParam));

    // Like the shows use case, the cast use case gets a new CensorUtil from its factory.
    this.castUseCaseImplProvider =
        CastUseCaseImpl_Factory.create(providesRepository$app_releaseProvider, CensorUtil_Factory.create());

    this.providesCastUseCase$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesCastUseCase$app_releaseFactory.create(showModuleParam, castUseCaseImplProvider));

    this.provideCastView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideCastView$app_releaseFactory.create(showModuleParam));

    this.provideEpisodeView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideEpisodeView$app_releaseFactory.create(showModuleParam));

    // Depends only on the cached Repository, which must already be assigned above.
    this.syncUseCaseImplProvider = SyncUseCaseImpl_Factory.create(providesRepository$app_releaseProvider);

    this.providesSyncUseCase$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesSyncUseCase$app_releaseFactory.create(showModuleParam, syncUseCaseImplProvider));

    this.provideMainView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideMainView$app_releaseFactory.create(showModuleParam));

    // The DateUtil factory supplies a fresh DateUtil. The interface binding below is cached, so
    // this is built once per component.
    this.episodesUseCaseImplProvider =
        EpisodesUseCaseImpl_Factory.create(providesRepository$app_releaseProvider, DateUtil_Factory.create());

    this.providesEpisodeUseCase$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesEpisodeUseCase$app_releaseFactory.create(showModuleParam, episodesUseCaseImplProvider));

    // Its argument order (mapper first, then Repository) differs from the other use cases and must
    // match PlansUseCaseImpl_Factory.create.
    this.plansUseCaseImplProvider = PlansUseCaseImpl_Factory.create(PlanMapper_Factory.create(), providesRepository$app_releaseProvider);

    this.providesPlansUseCase$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesPlansUseCase$app_releaseFactory.create(showModuleParam, plansUseCaseImplProvider));

    this.provideSeasonsView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideSeasonsView$app_releaseFactory.create(showModuleParam));

    // Used only by ShowPresenter, through the cached binding assigned next.
    this.seasonsUseCaseImplProvider = SeasonsUseCaseImpl_Factory.create(providesRepository$app_releaseProvider);

    this.providesSeasonUseCase$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesSeasonUseCase$app_releaseFactory.create(showModuleParam, seasonsUseCaseImplProvider));

    this.provideShowView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideShowView$app_releaseFactory.create(showModuleParam));

    // Takes repositoryImplProvider directly instead of the Repository interface binding the other
    // use cases use. It also shares showsToEpisodeMapperProvider with RepositoryImpl.
    this.getEpisodesByDateUseCaseImplProvider =
        GetEpisodesByDateUseCaseImpl_Factory.create(
            repositoryImplProvider, DateUtil_Factory.create(), showsToEpisodeMapperProvider);

    this.providesEpisodesByDateUseCase$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidesEpisodesByDateUseCase$app_releaseFactory.create(showModuleParam, getEpisodesByDateUseCaseImplProvider));

    // The remaining view bindings need nothing but the module. They are assigned last because
    // nothing in initialize() depends on them; they are read only during injection.
    this.provideNextEpView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideNextEpView$app_releaseFactory.create(showModuleParam));

    this.provideProfileView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideProfileView$app_releaseFactory.create(showModuleParam));

    this.provideCalendarFragmentView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideCalendarFragmentView$app_releaseFactory.create(showModuleParam));

    this.provideShowsFragmentView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideShowsFragmentView$app_releaseFactory.create(showModuleParam));

    this.providePlanView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvidePlanView$app_releaseFactory.create(showModuleParam));

    this.provideAddShowToPlanView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideAddShowToPlanView$app_releaseFactory.create(showModuleParam));

    this.provideEpisodePagerView$app_releaseProvider = DoubleCheck.provider(ShowModule_ProvideEpisodePagerView$app_releaseFactory.create(showModuleParam));
  }

  /**
   * Each inject() delegates to a private helper that only assigns fields on the given object. The
   * object itself is never handed to ShowModule, so its presenter receives the view held by the
   * module's binding.
   */
  @Override
  public void inject(AddShowActivity activity) {
    injectAddShowActivity(activity);
  }

  @Override
  public void inject(CastActivity activity) {
    injectCastActivity(activity);
  }

  @Override
  public void inject(EpisodeActivity activity) {
    injectEpisodeActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(SeasonsActivity activity) {
    injectSeasonsActivity(activity);
  }

  @Override
  public void inject(ShowActivity activity) {
    injectShowActivity(activity);
  }

  /**
   * Fragments here receive a presenter and never the AdRequest; CalendarFragment additionally
   * receives a calendar view.
   */
  @Override
  public void inject(NextEpFragment fragment) {
    injectNextEpFragment(fragment);
  }

  /**
   * VideoActivity is the one screen here that takes the Repository itself, with no presenter.
   */
  @Override
  public void inject(VideoActivity activity) {
    injectVideoActivity(activity);
  }

  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  @Override
  public void inject(CalendarFragment fragment) {
    injectCalendarFragment(fragment);
  }

  @Override
  public void inject(ShowsFragment fragment) {
    injectShowsFragment(fragment);
  }

  @Override
  public void inject(PlanFragment fragment) {
    injectPlanFragment(fragment);
  }

  @Override
  public void inject(AddShowToPlanDialogFragment fragment) {
    injectAddShowToPlanDialogFragment(fragment);
  }

  @Override
  public void inject(EpisodePagerFragment fragment) {
    injectEpisodePagerFragment(fragment);
  }

  /**
   * Sets the settings member after construction, so the order is: construct FilterUtil, then
   * inject the Prefreferences, then return.
   */
  private FilterUtil injectFilterUtil(FilterUtil instance) {
    FilterUtil_MembersInjector.injectSettings(instance, getPrefreferences());
    return instance;
  }

  /**
   * Triggers a full new FilterUtil and Prefreferences build each time.
   */
  private FilterUseCase injectFilterUseCase(FilterUseCase instance) {
    FilterUseCase_MembersInjector.injectFilterUtil(instance, getFilterUtil());
    return instance;
  }

  /**
   * Presenters get their view by member injection after their constructor returns. Code run from a
   * presenter constructor would not yet see the injected view.
   */
  private AddShowPresenter injectAddShowPresenter(AddShowPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideAddShowView$app_releaseProvider.get());
    return instance;
  }

  /**
   * The AdRequest is the component-wide cached one, while the presenter is new for each call.
   */
  private AddShowActivity injectAddShowActivity(AddShowActivity instance) {
    AddShowActivity_MembersInjector.injectAdRequest(instance, provideAds$app_releaseProvider.get());
    AddShowActivity_MembersInjector.injectPresenter(instance, getAddShowPresenter());
    return instance;
  }

  private CastPresenter injectCastPresenter(CastPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideCastView$app_releaseProvider.get());
    return instance;
  }

  private CastActivity injectCastActivity(CastActivity instance) {
    CastActivity_MembersInjector.injectCastPresenter(instance, getCastPresenter());
    CastActivity_MembersInjector.injectAdRequest(instance, provideAds$app_releaseProvider.get());
    return instance;
  }

  /**
   * Attaches the cached EpisodeView; two EpisodeActivity injections from one component share it.
   */
  private EpisodePresenter injectEpisodePresenter(EpisodePresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideEpisodeView$app_releaseProvider.get());
    return instance;
  }

  private EpisodeActivity injectEpisodeActivity(EpisodeActivity instance) {
    EpisodeActivity_MembersInjector.injectPresenter(instance, getEpisodePresenter());
    EpisodeActivity_MembersInjector.injectAdRequest(instance, provideAds$app_releaseProvider.get());
    return instance;
  }

  /**
   * MainView comes from the cached module binding like the other views.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideMainView$app_releaseProvider.get());
    return instance;
  }

  /**
   * The presenter is built, with its view attached, before the activity's field is set, so the
   * activity never receives a presenter without a view.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    MainActivity_MembersInjector.injectAdRequest(instance, provideAds$app_releaseProvider.get());
    return instance;
  }

  private SeasonsPresenter injectSeasonsPresenter(SeasonsPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideSeasonsView$app_releaseProvider.get());
    return instance;
  }

  private SeasonsActivity injectSeasonsActivity(SeasonsActivity instance) {
    SeasonsActivity_MembersInjector.injectPresenter(instance, getSeasonsPresenter());
    SeasonsActivity_MembersInjector.injectAdRequest(instance, provideAds$app_releaseProvider.get());
    return instance;
  }

  private ShowPresenter injectShowPresenter(ShowPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideShowView$app_releaseProvider.get());
    return instance;
  }

  private ShowActivity injectShowActivity(ShowActivity instance) {
    ShowActivity_MembersInjector.injectPresenter(instance, getShowPresenter());
    ShowActivity_MembersInjector.injectAdRequest(instance, provideAds$app_releaseProvider.get());
    return instance;
  }

  /**
   * NextEpView is cached; the presenter carrying it is new per fragment.
   */
  private NextEpPresenter injectNextEpPresenter(NextEpPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideNextEpView$app_releaseProvider.get());
    return instance;
  }

  private NextEpFragment injectNextEpFragment(NextEpFragment instance) {
    NextEpFragment_MembersInjector.injectPresenter(instance, getNextEpPresenter());
    return instance;
  }

  /**
   * Sets the shared AdRequest and the cached Repository; no presenter is involved.
   */
  private VideoActivity injectVideoActivity(VideoActivity instance) {
    VideoActivity_MembersInjector.injectAdRequest(instance, provideAds$app_releaseProvider.get());
    VideoActivity_MembersInjector.injectRepo(instance, providesRepository$app_releaseProvider.get());
    return instance;
  }

  /**
   * Besides the base view, two use cases are set here. Both are the cached component-wide
   * instances, also handed to ShowPresenter and others through their constructors.
   */
  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideProfileView$app_releaseProvider.get());
    ProfilePresenter_MembersInjector.injectUseCase(instance, providesSyncUseCase$app_releaseProvider.get());
    ProfilePresenter_MembersInjector.injectShowsUseCase(instance, providesShowsUseCase$app_releaseProvider.get());
    return instance;
  }

  /**
   * Builds a ProfilePresenter with all three members set before assigning it to the activity.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectProfilePresenter(instance, getProfilePresenter());
    ProfileActivity_MembersInjector.injectAdRequest(instance, provideAds$app_releaseProvider.get());
    return instance;
  }

  private CalendarFragmentPresenter injectCalendarFragmentPresenter(
      CalendarFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideCalendarFragmentView$app_releaseProvider.get());
    return instance;
  }

  /**
   * Gives the custom view its own CalendarFragmentPresenter, separate from the one
   * injectCalendarFragment assigns to the fragment.
   */
  private CustomCalendarView injectCustomCalendarView(CustomCalendarView instance) {
    CustomCalendarView_MembersInjector.injectMPresenter(instance, getCalendarFragmentPresenter());
    return instance;
  }

  /**
   * getCalendarFragmentPresenter() runs twice here, once inside getCustomCalendarView(). The
   * fragment and its calendar view therefore hold two different presenter objects that share the
   * cached CalendarFragmentView and EpisodesUseCase.
   */
  private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
    CalendarFragment_MembersInjector.injectCustomCalendarView(instance, getCustomCalendarView());
    CalendarFragment_MembersInjector.injectPresenter(instance, getCalendarFragmentPresenter());
    return instance;
  }

  /**
   * No view injection step: ShowsFragmentPresenter already got its view in the constructor.
   */
  private ShowsFragment injectShowsFragment(ShowsFragment instance) {
    ShowsFragment_MembersInjector.injectPresenter(instance, getShowsFragmentPresenter());
    return instance;
  }

  /**
   * PlanView is cached; each PlanFragment gets a new presenter pointing at it.
   */
  private PlanPresenter injectPlanPresenter(PlanPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, providePlanView$app_releaseProvider.get());
    return instance;
  }

  private PlanFragment injectPlanFragment(PlanFragment instance) {
    PlanFragment_MembersInjector.injectPresenter(instance, getPlanPresenter());
    return instance;
  }

  /**
   * Attaches the cached AddShowToPlanView after construction.
   */
  private AddShowToPlanPresenter injectAddShowToPlanPresenter(
      AddShowToPlanPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideAddShowToPlanView$app_releaseProvider.get());
    return instance;
  }

  private AddShowToPlanDialogFragment injectAddShowToPlanDialogFragment(
      AddShowToPlanDialogFragment instance) {
    AddShowToPlanDialogFragment_MembersInjector.injectPresenter(instance, getAddShowToPlanPresenter());
    return instance;
  }

  /**
   * The presenter has no other dependency, so this view is the only thing it receives.
   */
  private EpisodePagerPresenter injectEpisodePagerPresenter(
      EpisodePagerPresenter instance) {
    BasePresenter_MembersInjector.injectView(instance, provideEpisodePagerView$app_releaseProvider.get());
    return instance;
  }

  private EpisodePagerFragment injectEpisodePagerFragment(EpisodePagerFragment instance) {
    EpisodePagerFragment_MembersInjector.injectPresenter(instance, getEpisodePagerPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters reject null at once with NullPointerException,
   * so a missing input can only come from never calling a setter.
   */
  public static final class Builder {
    private ShowModule showModule;

    private ApplicationComponents applicationComponents;

    private Builder() {
    }

    public Builder showModule(ShowModule showModule) {
      this.showModule = Preconditions.checkNotNull(showModule);
      return this;
    }

    public Builder applicationComponents(ApplicationComponents applicationComponents) {
      this.applicationComponents = Preconditions.checkNotNull(applicationComponents);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped. Each successful call makes a new,
     * independent component with its own set of cached objects.
     */
    public ShowComponent build() {
      Preconditions.checkBuilderRequirement(showModule, ShowModule.class);
      Preconditions.checkBuilderRequirement(applicationComponents, ApplicationComponents.class);
      return new DaggerShowComponent(showModule, applicationComponents);
    }
  }

  /**
   * Adapts the parent's exposeRoom() to a Provider. It asks the parent on every get() and turns a
   * null result into a NullPointerException with the given message.
   */
  private static class ExposeRoomProvider implements Provider<TvRoomDatabase> {
    private final ApplicationComponents applicationComponents;

    ExposeRoomProvider(ApplicationComponents applicationComponents) {
      this.applicationComponents = applicationComponents;
    }

    @Override
    public TvRoomDatabase get() {
      return Preconditions.checkNotNull(applicationComponents.exposeRoom(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the parent's Context. It feeds TvTimeStorage, while
   * getPrefreferences() bypasses it and calls the parent directly.
   */
  private static class ExposeContextProvider implements Provider<Context> {
    private final ApplicationComponents applicationComponents;

    ExposeContextProvider(ApplicationComponents applicationComponents) {
      this.applicationComponents = applicationComponents;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(applicationComponents.exposeContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for Retrofit. It is read only once in practice, because its single
   * consumer, the API service binding, is cached.
   */
  private static class ExposeRetrofitProvider implements Provider<Retrofit> {
    private final ApplicationComponents applicationComponents;

    ExposeRetrofitProvider(ApplicationComponents applicationComponents) {
      this.applicationComponents = applicationComponents;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(applicationComponents.exposeRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
