/*
 * Shows the episodes of one season of a show in a grid, with a banner ad below. On creation it
 * reads the show's ids, colours, name, season and time zone from the launching intent. It passes
 * them to the injected SeasonsPresenter and asks it to load episodes from the network or the
 * database, depending on connectivity. The presenter answers through the SeasonsView callbacks:
 * displayRecyclerView with a ready adapter, or the placeholder methods when the list is empty. The
 * presenter's episodesList goes into the saved state, so a recreated activity rebuilds the adapter
 * without loading again.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Explode
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.InternetConnection
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterSeasons
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.SpacesItemDecoration
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.SeasonsView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.hideView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.SeasonsPresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.showView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.util.ArrayList

import javax.inject.Inject

class SeasonsActivity : BaseActivity(), SeasonsView {
    @Inject
    internal lateinit var adRequest: AdRequest

    @BindView(R.id.coordinator_container_seasonsactivity)
    internal lateinit var containerCoordinatorLayout: CoordinatorLayout

    @BindView(R.id.recyclerview_Episodes)
    internal lateinit var recyclerView: RecyclerView

    @BindView(R.id.toolbar_episodesactivity)
    internal lateinit var toolbar: Toolbar

    @BindView(R.id.progressbar_seasonsactivity)
    internal lateinit var progressBar: ProgressBar

    @BindView(R.id.adView)
    internal lateinit var adView: AdView

    @Inject
    internal lateinit var presenter: SeasonsPresenter

    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Holds the "timezone" extra until the adapter arrives in displayRecyclerView; it is null if
     * the intent has no such extra.
     */
    private var timeZone: String? = ""


    override fun onViewCreated(savedInstanceState: Bundle?, intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.exitTransition = Explode()
        }
        super.onViewCreated(savedInstanceState, intent)
        progressBar.visibility = View.VISIBLE
        // The presenter gets this activity before any load starts in init or setUpAdapter.
        presenter.setContext(this)

        // Missing numeric extras default to -1; missing string extras make name and timeZone null.
        val showId = intent.getIntExtra("id", -1)
        val showLocalId = intent.getIntExtra("show_id", -1)
        val primaryColor = intent.getIntExtra("primaryColor", -1)
        val secondaryColor = intent.getIntExtra("secondaryColor", -1)
        val name = intent.getStringExtra("name")
        val season = intent.getIntExtra("season", -1)
        timeZone = intent.getStringExtra("timezone")

        // The "name" extra is required here, since !! throws if the intent lacks it.
        presenter.setVariablesValues(showId, primaryColor, secondaryColor, name!!, showLocalId, season)

        // For example, name "Lost" and season 2 give the title "Lost / S2".
        toolbar.title = "$name / S$season"

        // Uses four columns when the SCREEN_SIZE_600 boolean resource is true and three otherwise.
        // The manager is only attached to the RecyclerView later, in displayRecyclerView.
        gridLayoutManager = if (resources.getBoolean(R.bool.SCREEN_SIZE_600)) {
            GridLayoutManager(this, 4)
        } else {
            GridLayoutManager(this, 3)
        }


        toolbar.setBackgroundColor(primaryColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = primaryColor
        }
        if (savedInstanceState == null) {
            init()
        } else {
            // Restore the episodes saved in onSaveInstanceState instead of reloading them
            val episodes = savedInstanceState.getSerializable("list")
            // onSaveInstanceState skips "list" while episodesList is null, so a saved bundle
            // without it falls back to a fresh load.
            if (episodes == null) {
                init()
            } else {
                // The restored list goes back to the presenter so that the next save stores it
                // again.
                presenter.episodesList = episodes as ArrayList<Episode>
                presenter.setUpAdapter(episodes, primaryColor, secondaryColor, name)
            }
        }
    }

    /**
     * Loads from the network when InternetConnection reports it available, otherwise from the
     * episodes stored in the database.
     */
    fun init() {
        if (InternetConnection.isNetworkAvailable(this)) {
            presenter.getEpisodesById()
        } else {
            presenter.getEpisodesFromDatabaseById()
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_seasons
    }

    override fun initDagger() {
        DaggerShowComponent.builder().showModule(ShowModule(this)).applicationComponents(daggerComponent)
                .build().inject(this)
    }

    /**
     * Called by the presenter with the built adapter. It passes on the time zone from the intent,
     * hides the progress bar, then attaches the grid manager chosen in onViewCreated, an animator
     * and the adapter.
     */
    override fun displayRecyclerView(adapter: RecyclerAdapterSeasons) {
        adapter.setTimeZone(timeZone)
        progressBar.visibility = View.GONE
        if (adapter.itemCount < 0) {
            recyclerView.addItemDecoration(SpacesItemDecoration(10))
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
    }

    /**
     * Each resume requests a fresh ad, and the listener makes the AdView visible only once an ad
     * has loaded.
     */
    override fun onResume() {
        super.onResume()
        adView.resume()
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
                super.onAdLoaded()
            }
        }
    }

    override fun onPause() {
        // The ad is paused on every pause; onResume resumes it and requests a new one.
        adView.pause()
        super.onPause()
    }

    /**
     * The AdView is destroyed before the base class tears the activity down.
     */
    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    /**
     * Both placeholder methods hide the progress bar, since either one ends loading. The
     * empty-list container is looked up by id on each call instead of being bound.
     */
    override fun displayPlaceHolder() {
        progressBar.hideView()
        val placeholder = findViewById<LinearLayout>(R.id.emptylist_container_seasonactivity)
        placeholder.showView()
    }

    override fun hidePlaceHolder() {
        progressBar.hideView()
        val placeholder = findViewById<LinearLayout>(R.id.emptylist_container_seasonactivity)
        placeholder.hideView()
    }

    /**
     * Stores the presenter's episode list under "list", the key onViewCreated reads back. Nothing
     * is stored while the list is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (presenter.episodesList != null) {
            outState.putSerializable("list", presenter.episodesList)
        }
        super.onSaveInstanceState(outState)
    }
}
