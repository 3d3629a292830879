/*
 * Sets up the video screen: it inflates the layout, binds views and injects a Repository and an
 * AdRequest through a ShowComponent built on the application's components. It then reads the show
 * name from the launching intent and creates a rewarded ad object for this activity.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import butterknife.ButterKnife

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.youtube.player.YouTubePlayer

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class VideoActivity : AppCompatActivity(), BaseView {
    private var initializedListener: YouTubePlayer.OnInitializedListener? = null

    @Inject
    internal lateinit var repo: Repository

    private var name = ""
    private var adIsShowing: Boolean = false
    var disposable: Disposable? = null
    var isAdCompleted: Boolean = false

    @Inject
    internal lateinit var adRequest: AdRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        ButterKnife.bind(this)
        // The injected fields are usable only after this call, because injection runs after layout
        // and binding.
        DaggerShowComponent.builder().showModule(ShowModule(this)).applicationComponents((application as TvApplication)
                .components).build().inject(this)

        // The "name" extra is required, since !! throws if the intent lacks it.
        name = intent.getStringExtra("name")!!
        RewardedAd(this,
                "ca-app-pub-0000000000000000/0000000000")
    }

}
