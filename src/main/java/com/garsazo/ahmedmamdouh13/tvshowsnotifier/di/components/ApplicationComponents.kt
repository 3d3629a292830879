/*
 * Dagger singleton component built from ApplicationModule: its inject methods fill the fields of
 * the application, the workers and the receiver, and its expose methods make the Context, Retrofit
 * and Room database available to components that depend on it, such as ShowComponent.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components

import android.content.Context

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.FixerWorker
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.NotifyWorker
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.SubscribeWorker
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.SyncWorker
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.TrackerListenerReceiver
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.TvRoomDatabase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule

import dagger.Component

import javax.inject.Singleton

import retrofit2.Retrofit

@Singleton
@Component( modules = [ApplicationModule::class])
interface ApplicationComponents {
    fun inject(tvApplication: TvApplication)
    fun inject(notifyWorker: NotifyWorker)
    fun inject(trackerListenerReceiver: TrackerListenerReceiver)
    fun inject( subscribeWorker: SubscribeWorker)
    fun inject( fixerWorker: FixerWorker)
    fun inject( syncWorker: SyncWorker)


    /**
     * A component that depends on this one sees only these three bindings from it, not the other
     * bindings that ApplicationModule provides.
     */
    fun exposeContext():Context
    fun exposeRetrofit(): Retrofit
    fun exposeRoom():TvRoomDatabase
}
