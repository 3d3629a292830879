/*
 * Dagger module that supplies per-activity bindings around the single screen object passed to its
 * constructor. A screen's component asks for whichever view interface its presenter needs, and the
 * module hands back that same object cast to the requested type. Use-case and repository
 * interfaces are bound to implementations that Dagger builds itself, while the API service and
 * DAOs are derived from a Retrofit instance and a Room database that must be resolvable elsewhere
 * in the component graph. Because every binding is scoped with PerActivity, one component instance
 * creates each result at most once and then reuses it.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules

import android.os.Bundle

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.TvApiService
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.scopes.PerActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.CastUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.GetEpisodesByDateUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.PlansUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SeasonsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.CastUseCaseImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.EpisodesUseCaseImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.GetEpisodesByDateUseCaseImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.PlansUseCaseImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.SeasonsUseCaseImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.ShowsUseCaseImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.SyncUseCaseImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowToPlanView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CalendarFragmentView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CastView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodePagerView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodeView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.MainView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.NextEpView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.PlanView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ProfileView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.SeasonsView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowsFragmentView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.michaelflisar.gdprdialog.GDPR

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import timber.log.Timber

/**
 * The constructor argument is the only state in the module, and every view provider returns it.
 * That makes all view bindings in one component the same object under different types.
 */
@Module
class ShowModule(private val view: BaseView) {
    //region Provide view
    @Provides
    @PerActivity
    internal fun provideAddShowView(): AddShowView {
        // The cast is unchecked until runtime, and Dagger only calls a provider when something in
        // the graph requests its type. A screen that implements just one of these interfaces
        // therefore works as long as its component never asks for another; requesting any other
        // view type throws ClassCastException.
        return view as AddShowView
    }

    @Provides
    @PerActivity
    internal fun provideNextEpView(): NextEpView {
        return view as NextEpView
    }

    @Provides
    @PerActivity
    internal fun provideCastView(): CastView {
        return view as CastView
    }

    @Provides
    @PerActivity
    internal fun provideEpisodeView(): EpisodeView {
        return view as EpisodeView
    }

    @Provides
    @PerActivity
    internal fun provideMainView(): MainView {
        return view as MainView
    }

    @Provides
    @PerActivity
    internal fun provideSeasonsView(): SeasonsView {
        return view as SeasonsView
    }

    @Provides
    @PerActivity
    internal fun provideShowView(): ShowView {
        return view as ShowView
    }

    @Provides
    @PerActivity
    internal fun provideCalendarFragmentView(): CalendarFragmentView {
        return view as CalendarFragmentView
    }

    @Provides
    @PerActivity
    internal fun provideProfileView(): ProfileView {
        return view as ProfileView
    }

    @Provides
    @PerActivity
    internal fun providePlanView(): PlanView {
        return view as PlanView
    }

    @Provides
    @PerActivity
    internal fun provideAddShowToPlanView(): AddShowToPlanView {
        return view as AddShowToPlanView
    }

    @Provides
    @PerActivity
    internal fun provideShowsFragmentView(): ShowsFragmentView {
        return view as ShowsFragmentView
    }

    @Provides
    @PerActivity
    internal fun provideEpisodePagerView(): EpisodePagerView {
        return view as EpisodePagerView
    }
    //endregion

    @Provides
    @PerActivity
    internal fun provideTvApiService(retrofit: Retrofit): TvApiService {
        // Retrofit generates a proxy implementing the interface's annotated methods. Base URL,
        // converters and call adapters all come from the injected Retrofit, so this binding adds
        // no network configuration of its own.
        return retrofit.create(TvApiService::class.java)
    }

    @Provides
    @PerActivity
    internal fun provideAds(): AdRequest {
        // The extras bundle is always attached, even when it stays empty, so a user with personal
        // consent gets a request with no extras.
        val bundle = Bundle()
        // Without personal consent, ask AdMob for non-personalized ads
        if (!GDPR.getInstance().consentState.consent.isPersonalConsent) {
            bundle.putString("npa","1")
            Timber.d("hellaloya")
        }
        // Keying the bundle by AdMobAdapter routes these extras to the AdMob adapter. Because the
        // request is scoped, consent is read only when the component first builds it, and a
        // consent change is reflected only in components created afterwards.
        return AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java,bundle).build()
    }
    //region UseCases
    @Provides
    @PerActivity
    internal fun providesShowsUseCase(showsUseCaseImpl: ShowsUseCaseImpl): ShowsUseCase {
        // This and the following use-case bindings only expose an implementation under its
        // interface. Dagger constructs the implementation together with its own dependencies, so
        // switching to another implementation means changing just the parameter type here. Scoping
        // means presenters in the same component share one instance.
        return showsUseCaseImpl
    }

    @Provides
    @PerActivity
    internal fun providesRepository(repositoryImpl: RepositoryImpl): Repository {
        // Use cases in this component that depend on Repository receive this single
        // RepositoryImpl, so any state it keeps is shared among them.
        return repositoryImpl
    }

    @Provides
    @PerActivity
    internal fun providesCastUseCase(castUseCaseImpl: CastUseCaseImpl): CastUseCase {
        return castUseCaseImpl
    }

    @Provides
    @PerActivity
    internal fun providesSyncUseCase(syncUseCase: SyncUseCaseImpl): SyncUseCase {
        return syncUseCase
    }

    @Provides
    @PerActivity
    internal fun providesEpisodeUseCase(episodeUseCaseImpl: EpisodesUseCaseImpl): EpisodesUseCase {
        return episodeUseCaseImpl
    }

    @Provides
    @PerActivity
    internal fun providesSeasonUseCase(seasonsUseCaseImpl: SeasonsUseCaseImpl): SeasonsUseCase {
        return seasonsUseCaseImpl
    }

    @Provides
    @PerActivity
    internal fun providesEpisodesByDateUseCase(getEpisodesByDateUseCase: GetEpisodesByDateUseCaseImpl): GetEpisodesByDateUseCase {
        return getEpisodesByDateUseCase
    }

    @Provides
    @PerActivity
    internal fun providesPlansUseCase(plansUseCase: PlansUseCaseImpl): PlansUseCase {
        return plansUseCase
    }
    //endregion

    @Provides
    @PerActivity
    internal fun providesShowsDao(tvRoomDatabase: TvRoomDatabase): ShowsDao {
        // All four DAO providers delegate to the injected database. Each DAO is requested from
        // Room only once per component and then reused by every consumer in that component.
        return tvRoomDatabase.showsDao()
    }

    @Provides
    @PerActivity
    internal fun providesSeasonsDao(tvRoomDatabase: TvRoomDatabase): SeasonsDao {
        return tvRoomDatabase.seasonsDao()
    }

    @Provides
    @PerActivity
    internal fun providesEpisodesDao(tvRoomDatabase: TvRoomDatabase): EpisodesDao {
        return tvRoomDatabase.episodesDao()
    }

    @Provides
    @PerActivity
    internal fun providesCastsDao(tvRoomDatabase: TvRoomDatabase): CastsDao {
        return tvRoomDatabase.castsDao()
    }
}
