/*
 * Shows one cast member's shows in a grid, themed with colors, image and names passed in the
 * launching intent, under a banner ad. The injected presenter receives this activity, then either
 * fetches shows by id or, after recreation, is given the list saved in the state bundle. It
 * answers through displayRecyclerView or displayErrorNoConnection, and both hide the progress bar.
 * On save, the presenter's showsList goes into the bundle under "list" so that recreation skips
 * the fetch.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterCastActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.SpacesItemDecoration
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castshowspojo.CastShowsPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CastView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CastPresenter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.squareup.picasso.Picasso
import java.io.Serializable
import javax.inject.Inject

class CastActivity: BaseActivity(), CastView {
    @BindView(R.id.toolbar_castactivity)
    lateinit var toolbar: Toolbar
    @BindView(R.id.name_cardview_castactivity)
    lateinit var nameCardview: CardView
    @BindView(R.id.recyclerview_castactivity)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.error_no_connection_linearlayout_castactivity)
    lateinit var errorConnectionlinearlayout: LinearLayout
    @BindView(R.id.personname)
    lateinit var personnameTextView: TextView
    @BindView(R.id.image_castactivity)
    lateinit var pictureimageView: ImageView
    @BindView(R.id.adView)
    internal lateinit var adView: AdView

    //Dagger injection
    @Inject
    internal lateinit var castPresenter: CastPresenter
    @Inject
    internal lateinit var adRequest: AdRequest

    private lateinit var itemAnimator: androidx.recyclerview.widget.DefaultItemAnimator
    private lateinit var spacesItemDecoration: SpacesItemDecoration
    private lateinit var linearLayoutManager: androidx.recyclerview.widget.LinearLayoutManager
    /**
     * Declared as LinearLayoutManager but assigned a GridLayoutManager, which is its subclass;
     * this is the manager the recycler view ends up using.
     */
    private lateinit var gridLayoutManager: androidx.recyclerview.widget.LinearLayoutManager
    /**
     * Set in onViewCreated and handed to the adapter in displayRecyclerView, so it must be set
     * before the presenter calls back.
     */
    private lateinit var timeZone: String

    override fun getContentView(): Int {
        return R.layout.activity_cast
    }

    override fun onViewCreated(savedInstanceState: Bundle?, intent: Intent) {
        super.onViewCreated(savedInstanceState, intent)
        //Ads: the banner is shown once an ad has loaded.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
                super.onAdLoaded()
            }
        }
        adView.loadAd(adRequest)
        val name = intent.getStringExtra("name")
        val id = intent.getIntExtra("id",-1)
        // A missing color extra falls back to -1, which as an ARGB int is opaque white.
        val primaryColor = intent.getIntExtra("primaryColor",-1)
        val secondaryColor = intent.getIntExtra("secondaryColor",-1)
        val image = intent.getStringExtra("image")
        val personName = intent.getStringExtra("personname")
        val characterName = intent.getStringExtra("charactername")
        // If the extra is absent, toString on the null result yields the text "null" instead of
        // throwing.
        timeZone = intent.getStringExtra("timezone").toString()
        val progressBar = findViewById<ProgressBar>(R.id.progressbar_castactivity)
        progressBar.visibility =View.VISIBLE
        personnameTextView.text= personName
        recyclerView.isFocusable=false
        toolbar.title = name
        toolbar.subtitle = characterName
        toolbar.setBackgroundColor(primaryColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Sets the color of the status bar with the primary color of the show
            window.statusBarColor = primaryColor
        }
        nameCardview.setCardBackgroundColor(secondaryColor)
        Picasso.get().load(image).fit().centerCrop().into(pictureimageView)
        itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        linearLayoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        spacesItemDecoration = SpacesItemDecoration(0)
        var numColumn = 3
        // When the SCREEN_SIZE_300 boolean resource is true, the grid drops from three columns to
        // two.
        if (resources.getBoolean(R.bool.SCREEN_SIZE_300)==true){numColumn =2}
        gridLayoutManager = androidx.recyclerview.widget.GridLayoutManager(this, numColumn, androidx.recyclerview.widget.GridLayoutManager.VERTICAL, false)
        // The presenter must hold this view before any fetch, since it delivers results through
        // displayRecyclerView or displayErrorNoConnection.
        castPresenter.setCastActivity(this)
        // A fresh start fetches by id. After recreation, the saved list is reused, and the fetch
        // runs only when nothing was saved under "list".
        if (savedInstanceState == null) {
            castPresenter.getCastShowsById(id)
        }else{
            val list = savedInstanceState.getSerializable("list")
            if (list != null) {
                // The saved list is put back into the presenter as well as shown, so it is saved
                // again on the next state save.
                castPresenter.showsList = list as ArrayList<CastShowsPOJO>
                castPresenter.setAdapter(list)
            }else{
                castPresenter.getCastShowsById(id)
            }
        }
        //Requests focus to disable edit text from focusing and opening the keyboard
        val focusImageView = findViewById<ImageView>(R.id.imageview_castactivity)
        focusImageView.requestFocus()
    }

    override fun initDagger() {
        DaggerShowComponent.builder()
            .showModule(ShowModule(this))
            .applicationComponents(daggerComponent)
            .build().inject(this)
    }

    /**
     * The presenter calls this once its adapter is ready. The timezone is set on the adapter
     * before the adapter is attached, so rows bind with it.
     */
    override fun displayRecyclerView(adapter: RecyclerAdapterCastActivity) {
        val progressBar = findViewById<ProgressBar>(R.id.progressbar_castactivity)
        // The spinner is both made transparent and removed from layout, so it neither shows nor
        // takes space.
        progressBar.alpha=0f
        progressBar.visibility = View.GONE
        adapter.setTimezone(timeZone)
        recyclerView.itemAnimator = itemAnimator
        recyclerView.layoutManager = gridLayoutManager
        // Nested scrolling is turned off so the grid scrolls along with its parent layout instead
        // of on its own.
        recyclerView.isNestedScrollingEnabled=false
        recyclerView.adapter = adapter
    }

    /**
     * Error path for the fetch. The throwable is not used; the spinner is hidden and the
     * no-connection panel is shown instead of the list.
     */
    override fun displayErrorNoConnection(e: Throwable?) {
        val progressBar = findViewById<ProgressBar>(R.id.progressbar_castactivity)
        progressBar.alpha=0f
        progressBar.visibility = View.GONE
        errorConnectionlinearlayout.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same "list" key that onViewCreated reads back after recreation.
        outState.putSerializable("list", castPresenter.showsList as Serializable)
        super.onSaveInstanceState(outState)
    }
}
