/*
 * Wires the app's object graph with Dagger. A Builder takes the ApplicationModule, and the private
 * constructor runs initialize once to chain providers built from that module. The inject methods
 * then fill fields of the workers and the receiver. Context, Retrofit, the Room database, the API
 * service, the four DAOs and the Repository are each wrapped in DoubleCheck, so each is made on
 * first use and then reused for the life of this component. Mappers, DateUtil, storage, the
 * database helper and the use cases are built fresh on each request.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components;

import android.content.Context;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.FixerWorker;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.FixerWorker_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.NotifyWorker;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.NotifyWorker_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.SubscribeWorker;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.SubscribeWorker_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.SyncWorker;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.SyncWorker_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.TrackerListenerReceiver;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.TrackerListenerReceiver_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeDatabaseHelper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeStorage;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.TvTimeStorage_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.CastMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.CastMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.EpisodeMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.SeasonsMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.BitmapLoader;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.BitmapLoader_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.TvApiService;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule_Context$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule_ProvideRetrofit$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule_ProvideTvApiService$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule_ProvidesCastsDao$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule_ProvidesEpisodesDao$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule_ProvidesRepository$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule_ProvidesRoom$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule_ProvidesSeasonsDao$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule_ProvidesShowsDao$app_releaseFactory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.PlanMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsToEpisodeMapper;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.ShowsToEpisodeMapper_Factory;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.FixerUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.GetEpisodesByDateUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.PlansUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerApplicationComponents implements ApplicationComponents {
  /**
   * Every Provider field is assigned exactly once, inside initialize, and the fields wrapped in
   * DoubleCheck return the same object from each get().
   */
  private Provider<Context> context$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<TvRoomDatabase> providesRoom$app_releaseProvider;

  private Provider<TvApiService> provideTvApiService$app_releaseProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new TvTimeStorage; it feeds
   * repositoryImplProvider, so the cached Repository keeps whichever storage was built on its
   * first creation.
   */
  private Provider<TvTimeStorage> tvTimeStorageProvider;

  private Provider<ShowsDao> providesShowsDao$app_releaseProvider;

  private Provider<SeasonsDao> providesSeasonsDao$app_releaseProvider;

  private Provider<EpisodesDao> providesEpisodesDao$app_releaseProvider;

  private Provider<CastsDao> providesCastsDao$app_releaseProvider;

  private Provider<TvTimeDatabaseHelper> tvTimeDatabaseHelperProvider;

  private Provider<ShowsToEpisodeMapper> showsToEpisodeMapperProvider;

  /**
   * Uncached on its own; only the DoubleCheck wrapper in providesRepository$app_releaseProvider
   * turns it into one shared Repository.
   */
  private Provider<RepositoryImpl> repositoryImplProvider;

  private Provider<Repository> providesRepository$app_releaseProvider;

  /**
   * Private so that instances come only from Builder.build, which has already checked that the
   * module is set; all providers are ready once initialize returns.
   */
  private DaggerApplicationComponents(ApplicationModule applicationModuleParam) {

    initialize(applicationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new storage and BitmapLoader per call without going through tvTimeStorageProvider;
   * only the Context is shared, from its cached provider.
   */
  private TvTimeStorage getTvTimeStorage() {
    return new TvTimeStorage(new BitmapLoader(), context$app_releaseProvider.get());
  }

  /**
   * The four DAOs come from cached providers, so every helper built here shares the same DAO
   * objects backed by the one Room database.
   */
  private TvTimeDatabaseHelper getTvTimeDatabaseHelper() {
    return new TvTimeDatabaseHelper(
        providesShowsDao$app_releaseProvider.get(),
        providesSeasonsDao$app_releaseProvider.get(),
        providesEpisodesDao$app_releaseProvider.get(),
        providesCastsDao$app_releaseProvider.get());
  }

  private ShowsToEpisodeMapper getShowsToEpisodeMapper() {
    return new ShowsToEpisodeMapper(new DateUtil());
  }

  /**
   * Assembles a brand-new RepositoryImpl on every call, with fresh storage, helper and mappers;
   * only the API service and the DAOs beneath the helper are shared. It does not go through the
   * cached Repository.
   */
  private RepositoryImpl getRepositoryImpl() {
    return new RepositoryImpl(
        provideTvApiService$app_releaseProvider.get(),
        getTvTimeStorage(),
        getTvTimeDatabaseHelper(),
        new EpisodeMapper(),
        new CastMapper(),
        new ShowsMapper(),
        new SeasonsMapper(),
        getShowsToEpisodeMapper(),
        new DateUtil());
  }

  /**
   * The use case receives its own RepositoryImpl from getRepositoryImpl instead of the shared
   * Repository, so each call constructs a separate repository graph, plus its own DateUtil and
   * mapper.
   */
  private GetEpisodesByDateUseCaseImpl getGetEpisodesByDateUseCaseImpl() {
    return new GetEpisodesByDateUseCaseImpl(
        getRepositoryImpl(), new DateUtil(), getShowsToEpisodeMapper());
  }

  /**
   * Pairs a fresh PlanMapper with the single cached Repository.
   */
  private PlansUseCaseImpl getPlansUseCaseImpl() {
    return new PlansUseCaseImpl(new PlanMapper(), providesRepository$app_releaseProvider.get());
  }

  /**
   * Pairs the single cached Repository with a fresh ShowsMapper.
   */
  private FixerUseCaseImpl getFixerUseCaseImpl() {
    return new FixerUseCaseImpl(providesRepository$app_releaseProvider.get(), new ShowsMapper());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {
    // Order matters here: each factory's create captures the provider fields passed to it at that
    // moment. A provider must therefore be assigned before any later line passes it on; moving the
    // Room line above this one would capture a null context field.
    this.context$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_Context$app_releaseFactory.create(applicationModuleParam));
    // Retrofit depends only on the module, and the API service below is built from this cached
    // Retrofit.
    this.provideRetrofit$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofit$app_releaseFactory.create(applicationModuleParam));
    // The database is built from the cached Context, and the DoubleCheck wrapper keeps it to one
    // instance per component.
    this.providesRoom$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesRoom$app_releaseFactory.create(
                applicationModuleParam, context$app_releaseProvider));
    this.provideTvApiService$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTvApiService$app_releaseFactory.create(
                applicationModuleParam, provideRetrofit$app_releaseProvider));
    // Left unwrapped, so every get() creates a new TvTimeStorage.
    this.tvTimeStorageProvider =
        TvTimeStorage_Factory.create(BitmapLoader_Factory.create(), context$app_releaseProvider);
    // The four DAO providers all draw on the same cached Room provider, and each DAO is itself
    // cached.
    this.providesShowsDao$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesShowsDao$app_releaseFactory.create(
                applicationModuleParam, providesRoom$app_releaseProvider));
    this.providesSeasonsDao$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesSeasonsDao$app_releaseFactory.create(
                applicationModuleParam, providesRoom$app_releaseProvider));
    this.providesEpisodesDao$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesEpisodesDao$app_releaseFactory.create(
                applicationModuleParam, providesRoom$app_releaseProvider));
    this.providesCastsDao$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesCastsDao$app_releaseFactory.create(
                applicationModuleParam, providesRoom$app_releaseProvider));
    // Unwrapped, so each get() makes a new helper, though the DAOs passed in are the cached ones.
    this.tvTimeDatabaseHelperProvider =
        TvTimeDatabaseHelper_Factory.create(
            providesShowsDao$app_releaseProvider,
            providesSeasonsDao$app_releaseProvider,
            providesEpisodesDao$app_releaseProvider,
            providesCastsDao$app_releaseProvider);
    this.showsToEpisodeMapperProvider = ShowsToEpisodeMapper_Factory.create(DateUtil_Factory.create());
    // The mapper factories are the shared holder instances from their own classes and yield a new
    // mapper on each get().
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
    // Wrapping here makes the first Repository built the one every later get() returns. For
    // example, SyncWorker, SubscribeWorker and the plans and fixer use cases all receive that same
    // object.
    this.providesRepository$app_releaseProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesRepository$app_releaseFactory.create(
                applicationModuleParam, repositoryImplProvider));
  }

  /**
   * Performs no injection; calling it leaves TvApplication unchanged.
   */
  @Override
  public void inject(TvApplication tvApplication) {}

  /**
   * Returns the cached Context, so repeated calls yield the same object; the two methods below
   * likewise return the cached Retrofit and database.
   */
  @Override
  public Context exposeContext() {
    return context$app_releaseProvider.get();
  }

  @Override
  public Retrofit exposeRetrofit() {
    return provideRetrofit$app_releaseProvider.get();
  }

  @Override
  public TvRoomDatabase exposeRoom() {
    return providesRoom$app_releaseProvider.get();
  }

  /**
   * Each inject overload delegates to a private helper that writes the target's fields through its
   * MembersInjector.
   */
  @Override
  public void inject(SyncWorker target) {
    injectSyncWorker(target);
  }

  @Override
  public void inject(NotifyWorker target) {
    injectNotifyWorker(target);
  }

  @Override
  public void inject(TrackerListenerReceiver target) {
    injectTrackerListenerReceiver(target);
  }

  @Override
  public void inject(SubscribeWorker target) {
    injectSubscribeWorker(target);
  }

  @Override
  public void inject(FixerWorker target) {
    injectFixerWorker(target);
  }

  /**
   * For example, two SyncWorker injections receive the same Repository object but two distinct
   * DateUtil objects.
   */
  private SyncWorker injectSyncWorker(SyncWorker instance) {
    SyncWorker_MembersInjector.injectRepo(instance, providesRepository$app_releaseProvider.get());
    SyncWorker_MembersInjector.injectDateUtil(instance, new DateUtil());
    return instance;
  }

  /**
   * Each call constructs a new use case and, through getGetEpisodesByDateUseCaseImpl, a new
   * RepositoryImpl.
   */
  private NotifyWorker injectNotifyWorker(NotifyWorker instance) {
    NotifyWorker_MembersInjector.injectDateUtil(instance, new DateUtil());
    NotifyWorker_MembersInjector.injectGetEpisodesByDateUseCaseImpl(
        instance, getGetEpisodesByDateUseCaseImpl());
    return instance;
  }

  /**
   * The receiver gets a new PlansUseCaseImpl per injection, which wraps the shared Repository.
   */
  private TrackerListenerReceiver injectTrackerListenerReceiver(TrackerListenerReceiver instance) {
    TrackerListenerReceiver_MembersInjector.injectPlanUseCase(instance, getPlansUseCaseImpl());
    return instance;
  }

  /**
   * Only the repository is set here, and it is the shared cached instance.
   */
  private SubscribeWorker injectSubscribeWorker(SubscribeWorker instance) {
    SubscribeWorker_MembersInjector.injectRepo(
        instance, providesRepository$app_releaseProvider.get());
    return instance;
  }

  /**
   * The fixer use case is rebuilt on each injection, but the Repository inside it is the shared
   * one.
   */
  private FixerWorker injectFixerWorker(FixerWorker instance) {
    FixerWorker_MembersInjector.injectFixerUseCase(instance, getFixerUseCaseImpl());
    return instance;
  }

  /**
   * Collects the single required module before the component can be built.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Fails at once with a NullPointerException from Preconditions.checkNotNull if given null,
      // rather than at build time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponents build() {
      // Throws IllegalStateException if applicationModule was never set, because initialize needs
      // the module for every provider.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponents(applicationModule);
    }
  }
}
