/*
 * Prepares process-wide services when the app starts and exposes the Dagger object graph.
 * attachBaseContext installs MultiDex first. onCreate then enables vector resources, plants a
 * debug logging tree, initializes the GDPR consent library and the Mobile Ads SDK with a list of
 * test devices, and finally builds the component that other classes read through components.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.ApplicationComponents
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerApplicationComponents
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.michaelflisar.gdprdialog.GDPR
import timber.log.Timber

class TvApplication : MultiDexApplication() {
    /**
     * Assigned once in onCreate; reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var components: ApplicationComponents
        private set

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        Timber.plant(Timber.DebugTree())
        GDPR.getInstance().init(this)
        val configuration: RequestConfiguration =
            RequestConfiguration.Builder().setTestDeviceIds(
                listOf(
                    "B3EEABB8EE11C2BE770B684D95219ECB",
                    "EC68E71EA0C739FD483FC96E5509FD4A"
                )
            ).build()
        MobileAds.initialize(this) { }

        MobileAds.setRequestConfiguration(configuration)

        initDaggerComponent()
    }


    private fun initDaggerComponent() {
        components =
            DaggerApplicationComponents
                .builder()
                .applicationModule(ApplicationModule(this))
                .build()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes from secondary dex files can be loaded from the start.
        MultiDex.install(this)
    }
}
