/*
 * Provides the application-wide objects: one Retrofit client for the remote API, the TvApiService
 * built from it, the Room database with its migrations, and the DAOs taken from that database,
 * while Repository is bound to RepositoryImpl. Every provider is Singleton, so within one
 * ApplicationComponents each object is created once and shared, and all the DAOs come from the
 * same database instance.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules

import android.content.Context

import androidx.room.Room

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.RepositoryImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.migrations.castsMigration37_46
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.migrations.episodesMigration37_45
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.migrations.seasonsMigration37_46
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.migrations.showsDatabaseMigration37_46
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote.TvApiService
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApplicationModule(private val context: Context){

    /**
     * Every TvApiService path is resolved against this host; the system property "tvmaze.url"
     * points it elsewhere.
     */
    private val baseUrl = System.getProperty("tvmaze.url", "http://api.tvmaze.com")
    @Singleton
    @Provides
    internal fun context():Context{
        return context
    }
    @Singleton
    @Provides
    internal fun provideRetrofit(): Retrofit {
        // Each timeout is 30 seconds, and retryOnConnectionFailure lets OkHttp retry after a
        // failed connection. Gson turns JSON bodies into the model classes, and the RxJava2
        // adapter lets the TvApiService methods return Single.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .callFactory(
                        OkHttpClient.Builder()
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    @Provides
    @Singleton
    internal fun provideTvApiService(retrofit: Retrofit): TvApiService {
        return retrofit.create(TvApiService::class.java)
    }
    /**
     * Code asks for Repository while Dagger builds RepositoryImpl itself, and Singleton keeps one
     * shared repository for the whole graph.
     */
    @Provides
    @Singleton
    internal fun providesRepository(repositoryImpl: RepositoryImpl):Repository{
        return repositoryImpl
    }
    @Provides
    @Singleton
    internal fun providesRoom(ctx:Context):TvRoomDatabase{
        // The migrations given to addMigrations run when an existing database file has an older
        // schema version. If no path covers an upgrade, Room throws when it opens the database,
        // because no destructive fallback is set here.
        return Room.databaseBuilder(ctx,TvRoomDatabase::class.java,"sugar_example.db")
                .addMigrations(showsDatabaseMigration37_46,seasonsMigration37_46,episodesMigration37_45,castsMigration37_46)
                .build()
    }
    @Provides
    @Singleton
    internal fun providesShowsDao(tvRoomDatabase: TvRoomDatabase):ShowsDao{
        return tvRoomDatabase.showsDao()
    }
    @Provides
    @Singleton
    internal fun providesSeasonsDao(tvRoomDatabase: TvRoomDatabase):SeasonsDao{
        return tvRoomDatabase.seasonsDao()
    }
    @Provides
    @Singleton
    internal fun providesEpisodesDao(tvRoomDatabase: TvRoomDatabase):EpisodesDao{
        return tvRoomDatabase.episodesDao()
    }
    @Provides
    @Singleton
    internal fun providesCastsDao(tvRoomDatabase: TvRoomDatabase):CastsDao{
        return tvRoomDatabase.castsDao()
    }
}
