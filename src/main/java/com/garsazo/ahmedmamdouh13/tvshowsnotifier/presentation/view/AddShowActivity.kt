/*
 * Shows a grid of shows loaded in index ranges (x..y) through the injected presenter, loads the
 * next range when the list is scrolled to its bottom, and remembers the last range in shared
 * preferences for the next launch. onViewCreated wires the recycler view, snackbar, filter bottom
 * sheet and page-number fragment, then setScrollingParameters either restores a saved list or
 * loads the remembered range. The presenter reports back through the AddShowView overrides such as
 * displayRecyclerView, displayErrorMsg, displayPageNumber and setCntValue. Search runs in an
 * action mode whose EditText forwards each text change to the presenter. The fields mx, my, cnt
 * and isActionModeOn are shared by the scroll listener, search, page jumps and onPause.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.view.Menu
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.InternetConnection
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.SpacesItemDecoration
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.MyActionMode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.MyGridLayoutManager
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.onTextChangedLamda
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.AddShowPresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.spanSizeLookUp
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.PageNoFragment
import com.flipboard.bottomsheet.commons.MenuSheetView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar

import kotlinx.android.synthetic.main.activity_add_show.*

import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the presenter's view and as the PageNoFragment callback, since the page-number button
 * passes itself to the fragment through setInterface.
 */
class AddShowActivity : BaseActivity(), AddShowView , PageNoFragment.PageNoInterface {

    /**
     * Filled in by initDagger; being lateinit, it must not be touched before injection.
     */
    @Inject
    lateinit var presenter: AddShowPresenter

    /**
     * One request object serves both the native ad loader in setUpAd and the banner adView in
     * onResume.
     */
    @Inject
    lateinit var adRequest: AdRequest

    /**
     * Created by setUpSnackBar and created again on every displayErrorMsg, so the current instance
     * can change between calls.
     */
    private lateinit var snackbar: Snackbar

    private var spacesItemDecoration: SpacesItemDecoration? = null

    /**
     * First visible grid position, recorded while browsing, so that leaving search can scroll back
     * to it.
     */
    private var verticalScrollbarPosition: Int = 0

    /**
     * Range read from preferences, where -1 means nothing has been stored yet.
     */
    private var leftoffx: Int = -1
    private var leftoffy: Int = -1

    /**
     * Holds the adapter's current list as of the last displayRecyclerView call.
     */
    var list: ArrayList<ShowPOJO>? = null

    /**
     * Saved under "search" in onSaveInstanceState so a recreated activity can rerun the same
     * query.
     */
    var currentSearchKey = ""

    /**
     * True while the search action mode is open; it stops scroll paging and chooses which saved
     * list is restored.
     */
    private var isActionModeOn: Boolean = false

    lateinit var editText: EditText

    private lateinit var gridLayoutManager: MyGridLayoutManager

    /**
     * Limits native ad loading to one per batch; it is cleared on new search text, on the next
     * page load and when an ad fails to load.
     */
    var isNativeAdSet: Boolean = false

    private lateinit var menuSheetView: MenuSheetView

    companion object {
        private val PREFERENCES_NAME = "tvtSP"
        private val PREFERENCES_LEFTOFFX = "leftoffx"
        private val PREFERENCES_LEFTOFFY = "leftoffy"
    }

    private lateinit var sp: SharedPreferences
    private lateinit var edit: SharedPreferences.Editor

    /**
     * First and last index of the current range. setScrollingParameters overwrites the zeros, the
     * scroll listener and searchNo advance them, and onPause stores them.
     */
    private var mx = 0
    private var my = 0

    /**
     * The order matters: sp must be read before setScrollingParameters, setUpSnackBar must run
     * before showFirstLaunchMsg shows it, and setUpSearchEditText must run before any
     * actionModeSearch, which uses editText.
     */
    override fun onViewCreated(savedInstanceState: Bundle?, intent: Intent) {
        super.onViewCreated(savedInstanceState, intent)
        sp = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)



        setUpRecyclerView()
        setUpSnackBar()
        showFirstLaunchMsg()
        setTransitionEnterAndExit()
        setSupportActionBar(toolbar_addshow)
        // Empty on a fresh launch; the toolbar search item below also starts from this value.
        val search = savedInstanceState?.getString("search") ?: ""

        setUpSearchEditText()

        // Search mode is restored before setScrollingParameters runs, because isActionModeOn
        // decides there whether the saved search list or the browse list is used.
        if (savedInstanceState != null) {
            val isSearch = savedInstanceState.getBoolean("isSearch")
            if (isSearch) {
                isActionModeOn = isSearch
                actionModeSearch(search)
            }
        }
        toolbar_addshow.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.search_item -> {
                    isActionModeOn = true
                    actionModeSearch(search)
                }
            }
            return@setOnMenuItemClickListener true
        }


        filter_textview_addshowactivity.setText(presenter.getCurrentFilter())
        filter_fab_addshowactivity.setOnClickListener {
            bottomsheet.showWithSheetView(menuSheetView)
        }
        circualrActionButton_pageno_addshowactivity.setOnClickListener {
            val pageNoFragment = PageNoFragment()
            val bundle = Bundle()
            // The current page is my divided, as integers, by the range size; with a filter offset
            // of 0 and my = 150 this sends 150 / 50 = 3.
            bundle.putInt("pageno", my / (50 + presenter.getYBasedOnFilter()))
            pageNoFragment.setInterface(this)
            pageNoFragment.arguments = bundle
            // The fragment is added under the tag "pageno" with no container view.
            supportFragmentManager.beginTransaction().add(pageNoFragment, "pageno").commit()
        }
        setUpMenuSheetView()
        bottomsheet.setBackgroundColor(Color.BLACK)
        // The progress bar stays visible until the first batch reaches displayRecyclerView or an
        // error hides it.
        progressbar_activityaddshow.visibility = View.VISIBLE
        setScrollingParameters(savedInstanceState)
    }

    /**
     * Reads the remembered range and tells the presenter the page number for it. On a fresh start
     * it loads that range, or 1..50 if none was stored. After recreation it hands the saved list
     * to the presenter instead of loading again; the !! throws if the bundle lacks the chosen key.
     */
    private fun setScrollingParameters(savedInstanceState: Bundle?) {
        leftoffx = sp.getInt(PREFERENCES_LEFTOFFX, -1)
        leftoffy = sp.getInt(PREFERENCES_LEFTOFFY, -1)
        mx = leftoffx
        my = leftoffy


        // onPause writes through this editor, so it has to exist before the first pause.
        edit = sp.edit()

        presenter.setUpPageNumber(leftoffy)

        if (savedInstanceState == null) {
            if (leftoffx != -1 && leftoffy != -1) {
                setUpShows(leftoffx, leftoffy)
            } else {
                // With no stored range, loading starts at 1..50, and mx/my are set to match
                // because they were still -1.
                setUpShows(1, 50)
                mx = 1
                my = 50
            }
        } else {
            val list = (if (!isActionModeOn) savedInstanceState.getSerializable("myAddList")!!
            else savedInstanceState.getSerializable("mySearchList")!!) as ArrayList<ShowPOJO>
            presenter.setListFromSavedState(list, leftoffx, leftoffy)
        }
    }


    /**
     * Offline, it only shows the error snackbar. Online, it shows progress and asks the presenter
     * for items x..y, which return through displayRecyclerView.
     */
    private fun setUpShows(x: Int, y: Int) {
        if (!InternetConnection.isNetworkAvailable(this)) {
            dismissLoading()
            // When offline, the retry action reloads the requested x..y.
            displayErrorMsg("No Internet Connection !", x, y)
        } else {
            showLoading()
            presenter.setUpShows(x, y)
        }
    }

    private fun setUpMenuSheetView() {
        // The old filter is read before setFilter changes it. Status items reset the genre to all
        // and any other item resets the status to all, so only one of the two filters is active at
        // a time.
        menuSheetView = MenuSheetView(this, MenuSheetView.MenuType.LIST, "Filter", MenuSheetView.OnMenuItemClickListener {
            var oldFilter = presenter.getCurrentFilter().toLowerCase(Locale.getDefault())

            when (it.itemId) {
                R.id.ended_filtermenu, R.id.running_filtermenu -> {
                    presenter.setFilter(it.title.toString() , Prefreferences.GENRE_ALL)
                    it.isChecked = true
                }
                else -> {
                    presenter.setFilter(Prefreferences.STATUS_ALL , it.title.toString() )
                    it.isChecked = true
                }
            }

            if (bottomsheet.isSheetShowing)
                bottomsheet.dismissSheet()
            filter_textview_addshowactivity.setText(it.title.toString())
            // The comparison ignores case, so picking "running" while "Running" is active does not
            // reload; any other change restarts at page 1 through searchNo.
            if (oldFilter != it.title.toString().toLowerCase(Locale.getDefault()))
                searchNo(1)

            return@OnMenuItemClickListener true
        })
        menuSheetView.inflateMenu(R.menu.items_filterfragment_menu)
    }


    /**
     * Built in code, not from a layout, to serve as the action mode's custom view.
     */
    private fun setUpSearchEditText() {
        editText = EditText(applicationContext)
        editText.setTextColor(Color.WHITE)
        editText.maxLines = 1
        editText.setLines(1)
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until dismissLoading or displayRecyclerView
     * dismisses it.
     */
    private fun setUpSnackBar() {
        snackbar = Snackbar.make(contentview_addshowactivity, "message", Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
    }

    /**
     * Transitions are only set from Lollipop on. The enter fade waits 1000 ms, and both fades skip
     * the same three views.
     */
    private fun setTransitionEnterAndExit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            var transition = Fade()
            transition.excludeChildren(R.id.contentView_mainactivitylayout, true)
                    .excludeChildren(android.R.id.statusBarBackground, true)
                    .excludeChildren(R.id.toolbar_addshow, true)

            window.setEnterTransition(Fade()
                    .excludeChildren(R.id.contentView_mainactivitylayout, true)
                    .excludeChildren(android.R.id.statusBarBackground, true)
                    .excludeChildren(R.id.toolbar_addshow, true)
                    .setStartDelay(1000))
            window.exitTransition = transition
        }
    }

    /**
     * A non-empty "msg" extra from the launching intent is shown until the first batch arrives.
     */
    private fun showFirstLaunchMsg() {
        val msg = intent.getStringExtra("msg")
        if (msg != null && msg.length != 0) {
            snackbar.setText(msg)
            snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
            snackbar.show()
        }
    }

    private fun setUpRecyclerView() {
        val spanCount = spanBasedOnScreenSize()
        gridLayoutManager = MyGridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false)
        // spanSizeLookUp is an extension from the presentation package that supplies the span size
        // for each grid position.
        gridLayoutManager.spanSizeLookup = gridLayoutManager.spanSizeLookUp()

        spacesItemDecoration = if (resources.getBoolean(R.bool.SCREEN_SIZE_300)) SpacesItemDecoration(1)
        else SpacesItemDecoration(20)
        recyclerview_addshow.layoutManager = gridLayoutManager
        recyclerview_addshow.itemAnimator = DefaultItemAnimator()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            // Names the grid for the shared-element transition; only available from Lollipop on.
            recyclerview_addshow.transitionName = resources.getString(R.string.transition_word)
    }

    private fun spanBasedOnScreenSize(): Int {
        // The 8 or 4 columns follow the SCREEN_SIZE_600 boolean resource.
        return if (resources.getBoolean(R.bool.SCREEN_SIZE_600)) 8
        else 4
    }

    /**
     * Clears the presenter's state and searches for the given key before the action mode even
     * opens. The four lambdas handed to MyActionMode set up the mode's menu and layout, attach the
     * EditText, handle the search button, and undo the layout changes on exit.
     */
    private fun actionModeSearch(search: String = "") {
        showLoading()
        presenter.whipe()
        presenter.searchForShow(search)

        var actionModeCallBack = MyActionMode(
                { _, menu ->
                    isActionModeOn = true
                    // While searching, the app bar collapses and is disabled, and the filter and
                    // page controls are hidden.
                    menuInflater.inflate(R.menu.addshow_menu_actionmode, menu)
                    appbar_addshow.setExpanded(false)
                    recyclerview_addshow.setNestedScrollingEnabled(false);

                    appbar_addshow.isEnabled = false
                    filter_fab_addshowactivity.hide()

                    circualrActionButton_pageno_addshowactivity.visibility = View.GONE
                    filter_cardview_addshowactivity.visibility = View.GONE

                    true
                },
                { mode, _ ->

                    mode.customView = editText

                    // Each text change becomes the saved search key, starts a new search and
                    // allows another native ad for the new result.
                    editText.addTextChangedListener(editText.onTextChangedLamda {
                        currentSearchKey = it
                        presenter.searchForShow(it)
                        isNativeAdSet = false
                    })
                    true
                },
                { _, item ->
                    when (item.itemId) {
                        // The action-mode search button reruns the search with the field's current
                        // text.
                        R.id.search_item_actionmode -> {
                            showLoading()
                            presenter.searchForShow(editText.text.toString())
                        }
                    }
                    true
                },
                {
                    appbar_addshow.setExpanded(true)
                    recyclerview_addshow.setNestedScrollingEnabled(true);
                    appbar_addshow.isEnabled = true
                    // On exit the presenter rebuilds the browse list for the last range mx..my,
                    // and the grid scrolls back to the position saved before searching.
                    presenter.originalList(mx,my)
                    filter_fab_addshowactivity.show()
                    filter_cardview_addshowactivity.visibility = View.VISIBLE

                    recyclerview_addshow.scrollToPosition(verticalScrollbarPosition)
                    isActionModeOn = false
                    circualrActionButton_pageno_addshowactivity.visibility = View.VISIBLE
                })
        startActionMode(actionModeCallBack)
    }

    /**
     * A value of 0 lets the scroll listener start one load; it is set to 1 after a load starts and
     * reset here or through setCntValue, so repeated scroll-state events do not request the same
     * range twice.
     */
    var cnt = 0

    /**
     * If anX is 1, the adapter is attached as a new list. Otherwise only the items added at index
     * i are announced: when i % 21 is 0, two items at i-2 and i-1, else one at i-1. For example, i
     * = 42 announces positions 40 and 41, and i = 43 announces 42.
     */
    override fun displayRecyclerView(adapter: RecyclerAdapter, x: Int, y: Int, anX: Int, i: Int) {
        list = adapter.getCurrentList()
        if (!isNativeAdSet) {
            setUpAd(adapter)
            isNativeAdSet = true
        }

        if (snackbar.isShown) snackbar.dismiss()
        progressbar_activityaddshow.visibility = View.GONE

        if (anX == 1) {
            recyclerview_addshow.clearOnScrollListeners()
            recyclerview_addshow.adapter = adapter
        } else {
            when ((i % 21)) {
                0 -> adapter.notifyItemRangeInserted(i - 2, 2)
                1 -> adapter.notifyItemInserted(i - 1)
                else -> adapter.notifyItemInserted(i - 1)
            }
            presenter.setUpPageNumber(y)
        }
        cnt = 0
        // The listener added by the previous load is dropped. When y is -1, no listener is added,
        // so scrolling to the bottom loads nothing more.
        recyclerview_addshow.clearOnScrollListeners()
        if (y != -1)
            recyclerview_addshow.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (!isActionModeOn)
                        verticalScrollbarPosition = gridLayoutManager.findFirstVisibleItemPosition()
                    // load the next range once the bottom of the list is reached
                    if (!recyclerView.canScrollVertically(1) && cnt == 0 && !isActionModeOn) {
                        isNativeAdSet = false
                        showLoading()
                        // The next range starts right after the current one; with an offset of 0
                        // and my = 50 it becomes 51..100.
                        mx = my + 1
                        my += (50 + presenter.getYBasedOnFilter())
                        setUpShows(mx, my)
                        verticalScrollbarPosition = gridLayoutManager.findFirstVisibleItemPosition()
                        cnt++
                    }
                }
            })

    }

    /**
     * Native ads are loaded into the adapter. A failure clears isNativeAdSet so that the next
     * batch tries again.
     */
    private fun setUpAd(adapter: RecyclerAdapter) {
        var adLoaderNative = AdLoader.Builder(this, "YOUR_AD_UNIT_ID")
                .forUnifiedNativeAd { unifiedNativeAd ->
                    println("updaaaaaaaaaaaaated")
                    adapter.setUnifiedNativeAd(unifiedNativeAd)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        println("I am loaded Ads !!!")
                        super.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        println("failed Ads !!! with code $errorCode")
                        isNativeAdSet = false

                        super.onAdFailedToLoad(errorCode)
                    }
                }).build()
        adLoaderNative.loadAd(adRequest)
    }

    override fun dismissLoading() {
        if (snackbar.isShown) snackbar.dismiss()
        progressbar_activityaddshow.visibility = View.GONE

    }

    override fun showLoading() {
        progressbar_activityaddshow.visibility = View.VISIBLE
    }

    /**
     * The retry action calls setUpShows with the same range, which checks the network again before
     * loading.
     */
    override fun displayErrorMsg(message: String, x: Int, y: Int) {
        setUpSnackBar()
        snackbar.setText(message)
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("try again") {
            setUpShows(x, y)
        }
        snackbar.show()
    }

    /**
     * Lets the presenter set the paging guard directly, for example to allow another load.
     */
    override fun setCntValue(i: Int) {
        cnt = i
    }

    override fun displayPageNumber(s: String) {
        circualrActionButton_pageno_addshowactivity.text = s
    }


    /**
     * BaseActivity uses this layout resource as the content view.
     */
    override fun getContentView() = R.layout.activity_add_show

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.addshow_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The banner is resumed and asked for an ad on each resume, and is made visible only once an
     * ad has loaded.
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


    /**
     * The range is skipped if either end is -1, so a half-known range is never stored.
     */
    override fun onPause() {
        adView.pause()
        presenter.whipe()
        // remember the last loaded range for the next launch
        if (!(mx == -1 || my == -1)) {
            edit.putInt(PREFERENCES_LEFTOFFX, mx).apply()
            edit.putInt(PREFERENCES_LEFTOFFY, my).apply()
        }
        super.onPause()
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }


    /**
     * Builds the show component from this activity's module and the application component held by
     * BaseActivity, which fills presenter and adRequest.
     */
    override fun initDagger() {
        DaggerShowComponent
                .builder()
                .showModule(ShowModule(this))
                .applicationComponents(daggerComponent)
                .build()
                .inject(this)
    }

    /**
     * Used by the page-number fragment and by the filter menu with page 1. It detaches the adapter
     * and clears the presenter's state and list before loading, and calls the presenter directly
     * without setUpShows' network check.
     */
    override fun searchNo(no: Int) {
        recyclerview_addshow.adapter = null
        // Computes the index range for page `no`. With an offset of 0 and no = 2 this gives
        // 51..100. With an offset of 10 it gives 61..120, the same ranges the scroll listener loads.
        mx = (presenter.getYBasedOnFilter() + 50) * (no - 1) + 1
        my = (50 + presenter.getYBasedOnFilter()) * no
        presenter.whipe()
        presenter.whipeList()
        presenter.setUpPageNumber(my)
        presenter.setUpShows(mx,my)
    }


    /**
     * Both the browse and search lists are saved so either mode can be restored. "isSearch" and
     * "search" let onViewCreated reopen the search action mode with its key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("myAddList", presenter.getCurrentList(false))
        outState.putSerializable("mySearchList", presenter.getCurrentList(true))
        outState.putBoolean("isSearch", isActionModeOn)
        outState.putString("search", currentSearchKey)
        super.onSaveInstanceState(outState)
    }


}
