/*
 * Shows the detail screen for one TV show from intent extras: its poster, summary, rating, genres,
 * seasons, cast, status, network and release date, plus a banner ad. ShowPresenter does the
 * fetching and calls back into the ShowView methods here, which fill the views and copy the
 * received data into fields. onViewCreated must give the presenter its context, uid and show
 * attributes before asking for data. On first creation it calls presenter.init, or, when offline,
 * loads stored seasons for a subscribed show. On recreation it rebuilds from the bundle written by
 * onSaveInstanceState and asks the presenter only for parts that were empty.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.InternetConnection
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterShowActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterShowActivityCast
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.SpacesItemDecoration
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.CastPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ShowPresenter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.jsoup.Jsoup

class ShowActivity : BaseActivity(), ShowView {


    /**
     * Filled in, together with adRequest, by the component built in initDagger; every presenter
     * call in onViewCreated needs it set first.
     */
    @Inject
    internal lateinit var presenter : ShowPresenter
    @Inject
    internal lateinit var adRequest: AdRequest
    /**
     * Taken from the "name" extra; it serves as the toolbar title, is passed to the presenter and
     * starts the trailer search text.
     */
    lateinit var name: String
    /**
     * True while the short summary is shown and the full one hidden; flipped by each click on the
     * summary card.
     */
    private var isCollapsed = false
    /**
     * Genre names from the required "genres" extra; only the first three fill cards, but all are
     * checked for Anime and Comedy.
     */
    private lateinit var genres:ArrayList<String>
    private lateinit var recyclerView:RecyclerView
    private lateinit var linearLayoutManager:LinearLayoutManager
    private var timezone = ""
    private lateinit var alphaAnimation: AlphaAnimation
    var showId:Int = 0
    /**
     * Set from the seasons adapter in displayRecyclerView so onSaveInstanceState can store it; it
     * stays empty until that callback runs.
     */
    private var seasonList = arrayListOf<Season>()
    /**
     * Becomes 2 on screens where the SCREEN_SIZE_600 resource is true, which switches the cast
     * list to a two-row grid.
     */
    private var span = 1
    private var castList = arrayListOf<CastPOJO>()

    /**
     * Set to " Anime" or " Comedy" in setToolBarColor when the genre appears; otherwise empty,
     * adding nothing to the trailer query.
     */
    private lateinit var anime :String
    private lateinit var comedy :String

    /**
     * These four mirror the last displayed values for saving; an empty saved status, network or
     * intro makes onViewCreated fetch them again.
     */
    private var status = ""
    private var network = ""
    private var networkIntro = ""
    var released  = ""

    override fun getContentView(): Int {
        return R.layout.activity_show
    }


    @SuppressLint("RestrictedApi")
    override fun onViewCreated(savedInstanceState: Bundle?, intent: Intent) {
        super.onViewCreated(savedInstanceState, intent)

        // Resource boolean chosen by screen-size qualifier, so span follows the device's
        // configuration.
        if (resources.getBoolean(R.bool.SCREEN_SIZE_600))
            span = 2


        // The presenter gets its context and the stored uid before any request below is made.
        presenter.setContext(this)
        presenter.setUid(getSharedPrefByKey("uid"))

        // Each bar is hidden by its own callback: the first by setToolBarColor, the second by
        // displayCastRecyclerView, the seasons one by displayRecyclerView.
        findViewById<ProgressBar>(R.id.progressbar_activityshow).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressbar_activityshow2).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressbar_activityshowseasons).visibility = View.VISIBLE



        val adView = findViewById<AdView>(R.id.adView)
        // The ad view only becomes visible once an ad has actually loaded; loading itself is
        // started in onResume.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                val adView: AdView = findViewById(R.id.adView)
                adView.visibility = View.VISIBLE
                super.onAdLoaded()
            }
        }


        // The app bar takes two thirds of the screen height
        val displayMetrics = resources.displayMetrics
        // For a screen 1920 pixels high, 1920 / 1.5 gives an app bar of 1280 pixels.
        val deviceHeight = displayMetrics.heightPixels
        val appBarLayout = findViewById<AppBarLayout>(R.id.appbar_showactivity)
        appBarLayout.layoutParams = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (deviceHeight / 1.5f).toInt()
        )

        val subscribeButton = findViewById<FloatingActionButton>(R.id.subscribe_button_showactivity)
        // Disabled until setToolBarColor runs and turns it on.
        subscribeButton.isEnabled =false

        // The summary starts in its short form.
        isCollapsed = true


        // The "!!" throws NullPointerException if the intent has no "genres" extra.
        genres = intent.getStringArrayListExtra("genres")!!
        // An intent without "id" yields -1.
        showId = intent.getIntExtra("id", -1)

        anime = ""
        comedy = ""



        // The string template turns a missing "name" extra into the text "null" rather than a null
        // value.
        name =  "${intent.getStringExtra("name")}"
        val image = intent.getStringExtra("image")
        val desc = intent.getStringExtra("desc")
        val rate = intent.getDoubleExtra("rate", 0.0)

        // Without the extra, timezone stays empty; it is later handed to both the seasons and the
        // cast adapter.
        if (intent.getStringExtra("timezone") != null)
            timezone =  "${intent.getStringExtra("timezone")}"

        val toolbar = findViewById<Toolbar>(R.id.toolbar_showactivity)
        toolbar.title = name


        val imageView = findViewById<ImageView>(R.id.imageview_showactivity)

        // onlyScaleDown shrinks an image larger than 964×1350 to fit those bounds but leaves a
        // smaller one at its own size; a failed load shows the broken-image drawable.
        Picasso.get().load(image).resize(964, 1350).onlyScaleDown()
            .error(R.drawable.ic_broken_image_black_24dp)
            .into(imageView)


        if (desc != null){
            // Jsoup parses the summary as HTML and keeps only its text, so markup tags are
            // stripped; the same text goes to both the short and the full view.
            val newDesc = Jsoup.parse(desc).text()
            findViewById<TextView>(R.id.summary_show_activityshow).text = newDesc
            findViewById<TextView>(R.id.summaryfull_show_activityshow).text = newDesc
        }

        var rateResult = rate.toString()

        // The rating is cut, not rounded, to one decimal: 8.25 gives "8.25", length 4, so it is
        // cut at indexOf('.') + 2 = 3 to "8.2"; 7.0 gives "7.0", length 3, and is kept.
        if (rateResult.length>3){
            rateResult = rateResult.substring(0, rateResult.indexOf('.') + 2)
        }
        findViewById<TextView>(R.id.rating_showactivity).text = rateResult



        // One animation object is shared by the rating, star, fader and later the genre cards, and
        // is started at the end of setToolBarColor so all of them fade in together.
        alphaAnimation  =  AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 1000
        findViewById<TextView>(R.id.rating_showactivity).animation =alphaAnimation
        findViewById<ImageView>(R.id.starrating_showactivity).animation =alphaAnimation
        findViewById<View>(R.id.viewfader_activityshow).animation =alphaAnimation


        recyclerView = findViewById(R.id.recyclerview_showactivity)
        linearLayoutManager = LinearLayoutManager(this)
        // The seasons list scrolls horizontally; the manager is attached in displayRecyclerView.
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        // The "$image" template passes "null" when the image extra is missing.
        presenter.setAttrs(showId , "$image" , name)



        // A null bundle means this is a first creation, not a recreation.
        if (savedInstanceState == null){
            // Offline, isSubscribed emits the stored entities for this id; an empty list means the
            // show is not stored.
            if (!InternetConnection.isNetworkAvailable(this)){
                // Offline: fall back to the stored seasons if the show is subscribed
                presenter.isSubscribed(showId).
                        subscribeOn(Schedulers.io()).
                        subscribe{ list: List<ShowsEntity> ->
                            if (list.isEmpty()){
                                // The snackbar stays until dismissed, and its action retries the
                                // full online load with presenter.init.
                                val snackbar = Snackbar
                                        .make(findViewById<CoordinatorLayout>(R.id.coordinatorLayout_parent_showactivity),
                                                "Check Internet Connection", Snackbar.LENGTH_INDEFINITE)
                                        .setAction("try again") {presenter.init(showId)}
                                snackbar.setActionTextColor(ContextCompat.getColor(this,  android.R.color.holo_red_light))
                                snackbar.show()
                            }else{
                                presenter.getSeasonsFromDataBaseById(showId , name)
                            }
                        }
            }else
                presenter.init(showId)
        }
        else{
            // Keys match those written in onSaveInstanceState; the casts assume the bundle holds
            // the same ArrayList types.
            val savedSeasonList = savedInstanceState.getSerializable("seasonList") as ArrayList<Season>
            val savedCastList = savedInstanceState.getSerializable("castList") as ArrayList<CastPOJO>

            // An empty saved cast list means the cast had not arrived before recreation, so it is
            // requested again.
            if (savedCastList.isNotEmpty())
                presenter.setUpCastAdapter(savedCastList)
            else
                presenter.getCastList()


            val savedStatus = savedInstanceState.getString("status")
            val savedNetwork = savedInstanceState.getString("network")
            val savedNetworkIntro = savedInstanceState.getString("networkIntro")
            // displayReleaseDate turns a missing or empty saved value into "N/A".
            displayReleaseDate(savedInstanceState.getString("released"))


            // If any of the three strings is missing, status and network are fetched again
            // together.
            if (savedStatus.isNullOrEmpty() || savedNetwork.isNullOrEmpty() || savedNetworkIntro.isNullOrEmpty())
                presenter.getStatusNetwork()
            else{
                presenter.setStatus(savedStatus)
                // The channel is set directly on this view, while the status goes through the
                // presenter.
                setChannel(savedNetwork,savedNetworkIntro)
            }


            if (savedSeasonList.isNotEmpty())
                presenter.setUpAdapter(savedSeasonList)

            else
                presenter.getSeasonsList()


            // The show image is requested again on every recreation, whatever else was restored.
            presenter.downloadShowImage()

        }



        // Runs in both branches; the button's look depends on whether a stored entity exists for
        // this id.
        presenter.isSubscribed(showId)
                .subscribeOn(Schedulers.io())
                .subscribe{ list: List<ShowsEntity> ->
                    presenter.setButtonStatus(
                            findViewById<FloatingActionButton>(R.id.subscribe_button_showactivity),
                            list.isNotEmpty()
                    )
                }




        // From API 23 the listener receives scroll positions: moving down (scrollY grows) hides
        // the button and moving up shows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<NestedScrollView>(R.id.NSV_showactivity).setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    findViewById<FloatingActionButton>(R.id.subscribe_button_showactivity).hide()
                } else {
                    findViewById<FloatingActionButton>(R.id.subscribe_button_showactivity).show()
                }
            })
        } else {
            // Older versions get no positions, so the button stays visible while the view can
            // still scroll down and hides once the bottom is reached.
            findViewById<NestedScrollView>(R.id.NSV_showactivity).viewTreeObserver.addOnScrollChangedListener {
                if (findViewById<NestedScrollView>(R.id.NSV_showactivity).canScrollVertically(1)) {
                    findViewById<FloatingActionButton>(R.id.subscribe_button_showactivity).show()
                } else {
                    findViewById<FloatingActionButton>(R.id.subscribe_button_showactivity).hide()
                }
            }
        }


    }

    /**
     * Builds the show component from BaseActivity's daggerComponent and a ShowModule made with
     * this activity, then injects presenter and adRequest.
     */
    override fun initDagger() {
        DaggerShowComponent.builder()
                .applicationComponents(daggerComponent)
                .showModule(ShowModule(this))
                .build()
                .inject(this)
    }

    /**
     * Called by the presenter with the seasons adapter; keeps its season list for saving and
     * passes on the timezone read in onViewCreated.
     */
    override fun displayRecyclerView(adapter: RecyclerAdapterShowActivity) {

        println("showactivity done seasons")

        // The cast throws ClassCastException if the adapter's seasons are not an ArrayList.
        seasonList =  adapter.seasons as ArrayList<Season>
        adapter.setTimeZone(timezone)

        findViewById<ProgressBar>(R.id.progressbar_activityshowseasons).alpha = 0.0f
        findViewById<ProgressBar>(R.id.progressbar_activityshowseasons).visibility = View.GONE


        recyclerView.addItemDecoration(
                SpacesItemDecoration(
                        7
                )
        )
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        // A season list with no items shows the "no seasons" layout in place of the list.
        if (adapter.itemCount<=0)
            findViewById<LinearLayout>(R.id.noseasons_activityshow).visibility =View.VISIBLE
    }


    /**
     * Called once the presenter has two colours for the show; it tints the screen, hides the first
     * progress bar, fills the genre cards, wires the click handlers and starts the fade-in.
     */
    @SuppressLint("RestrictedApi")
    override fun setToolBarColor(dominantColor: Int , dominantColor2:Int) {

        println("showactivity done image")

        // Enabling the button here means subscribing is only possible after the colours have
        // arrived.
        findViewById<FloatingActionButton>(R.id.subscribe_button_showactivity).isEnabled = true

        findViewById<FloatingActionButton>(R.id.subscribe_button_showactivity).backgroundTintList = ColorStateList.valueOf( dominantColor)
        findViewById<FloatingActionButton>(R.id.play_button_showactivity).backgroundTintList = ColorStateList.valueOf( dominantColor2)
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setBackgroundColor(dominantColor)
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).setStatusBarScrimColor(dominantColor)
        findViewById<CardView>(R.id.cardview_activityshow_genre1).setCardBackgroundColor( dominantColor2)
        findViewById<CardView>(R.id.cardview_activityshow_genre2).setCardBackgroundColor( dominantColor)
        findViewById<CardView>(R.id.cardview_activityshow_genre3).setCardBackgroundColor( dominantColor2)

        // statusBarColor and Drawable.setTint both need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = dominantColor
            findViewById<ImageView>(R.id.starrating_showactivity).drawable.setTint(dominantColor)

        }

        findViewById<ProgressBar>(R.id.progressbar_activityshow).alpha = 0.0f
        findViewById<ProgressBar>(R.id.progressbar_activityshow).visibility = View.GONE


        // With genres ["Drama", "Comedy"], cards 1 and 2 are filled and shown, card 3 keeps its
        // layout state, and comedy becomes " Comedy".
        for (i in 0 until genres.size) {
            when (i) {
                0 -> {
                    findViewById<TextView>(R.id.textview_activityshow_genre1).text = genres[i]
                    findViewById<CardView>(R.id.cardview_activityshow_genre1).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardview_activityshow_genre1).animation = alphaAnimation
                }
                1 -> {
                    findViewById<TextView>(R.id.textview_activityshow_genre2).text = genres[i]
                    findViewById<CardView>(R.id.cardview_activityshow_genre2).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardview_activityshow_genre2).animation = alphaAnimation
                }
                2 -> {
                    findViewById<TextView>(R.id.textview_activityshow_genre3).text = genres[i]
                    findViewById<CardView>(R.id.cardview_activityshow_genre3).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cardview_activityshow_genre3).animation = alphaAnimation
                }
            }

            // The leading space lets the suffixes join straight onto the name in the trailer
            // query.
            if (genres[i] == "Anime") {
                anime = " Anime"
            }

            if (genres[i] == "Comedy") {
                comedy = " Comedy"
            }
        }


        findViewById<ImageView>(R.id.starrating_showactivity).visibility = View.VISIBLE
        findViewById<TextView>(R.id.rating_showactivity).visibility = View.VISIBLE
        findViewById<View>(R.id.viewfader_activityshow).visibility = View.VISIBLE


        // Each click swaps between the short summary with its "read more" label and the full
        // summary.
        findViewById<CardView>(R.id.summaryholder_CardView_activityshow).setOnClickListener {
            if (isCollapsed){
                findViewById<TextView>(R.id.summaryfull_show_activityshow).visibility =View.VISIBLE
                findViewById<TextView>(R.id.summary_show_activityshow).visibility =View.GONE
                findViewById<TextView>(R.id.textView_readmore_showactivity).visibility =View.GONE

                isCollapsed = false
            }
            else{
                findViewById<TextView>(R.id.textView_readmore_showactivity).visibility =View.VISIBLE
                findViewById<TextView>(R.id.summary_show_activityshow).visibility =View.VISIBLE
                findViewById<TextView>(R.id.summaryfull_show_activityshow).visibility =View.GONE

                isCollapsed = true
            }
        }


        findViewById<FloatingActionButton>(R.id.play_button_showactivity).setOnClickListener {
            val myIntent = Intent(this, VideoActivity::class.java)
            // For name "Naruto" with an "Anime" genre the query is "Naruto Anime tv show trailer".
            myIntent.putExtra("name", "$name$anime$comedy tv show trailer")
            startActivity(myIntent)
        }


        // Genre texts are read back from the TextViews, so a card left unfilled passes whatever
        // text the layout gives it.
        findViewById<FloatingActionButton>(R.id.subscribe_button_showactivity).setOnClickListener {
            presenter.onClickSubscribe(
                    it as FloatingActionButton ,
                    "$showId" ,
                    findViewById<TextView>(R.id.textview_activityshow_genre1).text.toString(),
                    findViewById<TextView>(R.id.textview_activityshow_genre2).text.toString(),
                    findViewById<TextView>(R.id.textview_activityshow_genre3).text.toString())
        }

        // Starts the shared animation, fading in the rating, star, fader and genre cards set
        // above.
        alphaAnimation.start()

    }

    /**
     * Called by the presenter with the cast adapter; keeps its cast list for saving, hides the
     * second progress bar and attaches the adapter.
     */
    override fun displayCastRecyclerView(castAdapter: RecyclerAdapterShowActivityCast) {

        println("showactivity done cast")

        // The cast throws ClassCastException if the adapter's casts are not an ArrayList.
        castList = castAdapter.casts as ArrayList<CastPOJO>

        findViewById<ProgressBar>(R.id.progressbar_activityshow2).alpha = 0.0f
        findViewById<ProgressBar>(R.id.progressbar_activityshow2).visibility = View.GONE


        castAdapter.setTimezone(timezone)

        findViewById<RecyclerView>(R.id.recyclerviewcast_showactivity).addItemDecoration(
                SpacesItemDecoration(
                        7
                )
        )
        // With span 2 the cast fills a horizontal grid two rows high; otherwise it is a single
        // horizontal row.
        findViewById<RecyclerView>(R.id.recyclerviewcast_showactivity).layoutManager = if (span ==2){
            GridLayoutManager(this, span, GridLayoutManager.HORIZONTAL, false)
        } else{
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        }
        findViewById<RecyclerView>(R.id.recyclerviewcast_showactivity).adapter = castAdapter

        // An empty cast shows the "no cast" layout.
        if (castAdapter.itemCount<=0)
            findViewById<LinearLayout>(R.id.nocast_activityshow).visibility =View.VISIBLE
    }

    override fun onBackPressed() {
        // From API 21, finishAfterTransition lets the activity's exit transition play before it
        // closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad paused by onPause is resumed, and a new one is requested on every resume.
        val adView = findViewById<AdView>(R.id.adView)
        adView.resume()
        adView.loadAd(adRequest)
    }

    override fun onPause() {
        val adView = findViewById<AdView>(R.id.adView)
        // The ad is paused before the superclass handles the pause, and resumed again in onResume.
        adView.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // The ad view is destroyed before the activity is torn down.
        findViewById<AdView>(R.id.adView).destroy()
        super.onDestroy()
    }


    /**
     * Shows the status text in the given colour and keeps the text for onSaveInstanceState.
     */
    override fun setStatus(statusText: String,color: Int) {

        findViewById<TextView>(R.id.status_showactivity).text = statusText
        findViewById<TextView>(R.id.status_showactivity).setTextColor(color)
        status = statusText


    }

    override fun setChannel(channelName: String? ,serviceType: String) {

        // The intro label becomes the service type followed by ": ".
        findViewById<TextView>(R.id.channel_intro_showactivity).text = serviceType +": "
        // toString on a null channel name shows the text "null" here, while the saved field below
        // holds an empty string.
        findViewById<TextView>(R.id.channel_textview_showactivity).text = channelName.toString()

        networkIntro = serviceType
        // A show with neither network nor web channel keeps an empty name.
        network = channelName ?: ""
    }

    override fun displayNewImage(bitmap: Bitmap) {
            findViewById<ImageView>(R.id.imageview_showactivity).setImageBitmap(bitmap)
    }


    /**
     * A null or empty date shows "N/A", and that same value is stored for saving.
     */
    override fun displayReleaseDate(premiered: String?) {
        if (!premiered.isNullOrEmpty()){
            findViewById<TextView>(R.id.releasedate_showactivity).text = premiered
            released = premiered
        }
        else{
            findViewById<TextView>(R.id.releasedate_showactivity).text = "N/A"
            released = "N/A"
        }
    }


    /**
     * Stores the lists and strings that onViewCreated reads back on recreation, plus the
     * presenter's two colours under "prColor" and "secColor".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("castList", castList)
        outState.putSerializable("seasonList", seasonList)
        outState.putString("status", status)
        outState.putString("network", network)
        outState.putString("released", released)
        outState.putString("networkIntro", networkIntro)

        outState.putInt("prColor", presenter.prColor)
        outState.putInt("secColor", presenter.secColor)

        super.onSaveInstanceState(outState)
    }

}
