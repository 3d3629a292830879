/*
 * Main screen that shows a two-tab pager with a banner ad whose loading follows the consent check.
 * onViewCreated starts the presenter, asks for storage permissions, starts the consent check and
 * links the tab layout and view pager. The consent check answers through the IGDPRCallback
 * methods: it either shows the consent dialog or reports a consent state, after which the ad is
 * loaded and revealed once it arrives. The ad view's lifecycle is passed on in onResume, onPause
 * and onDestroy, and onBackPressed depends on isShowsFragment.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.MyViewPagerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.MainView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.onPageListener
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.onTabSelected
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.MainPresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.NextEpFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.michaelflisar.gdprdialog.GDPR
import com.michaelflisar.gdprdialog.GDPRConsentState
import com.michaelflisar.gdprdialog.GDPRDefinitions
import com.michaelflisar.gdprdialog.GDPRSetup
import com.michaelflisar.gdprdialog.helper.GDPRPreperationData
import kotlinx.android.synthetic.main.activity_main.*
import timber.log.Timber
import javax.inject.Inject

class MainActivity : BaseActivity(), MainView, NextEpFragment.NextEpInterface, Toolbar.OnMenuItemClickListener, GDPR.IGDPRCallback {

    /**
     * Filled by inject(this) in initDagger, so reading it before injection throws.
     */
    @Inject
    internal lateinit var presenter: MainPresenter

    @Inject
    internal lateinit var adRequest: AdRequest

    /**
     * Replaced by a new instance on each back press while isShowsFragment is true.
     */
    private var nextEpFragment = NextEpFragment()

    /**
     * Decides whether back press swaps the fragment or leaves the activity.
     */
    private var isShowsFragment = false

    /**
     * Assigned in setupGDPR before the consent check starts, so onConsentNeedsToBeRequested can
     * read it.
     */
    private lateinit var gdprSetup: GDPRSetup

    override fun onViewCreated(savedInstanceState: Bundle?, intent: Intent) {
        super.onViewCreated(savedInstanceState, intent)
        // Lets vector drawables be loaded from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        presenter.init()
        permissionsReq()
        setupGDPR()
        //tab layout settings: adding tabs, setting up onTabSelected listener and onPageChanged listener.
        tablayout_mainactivity.addTab(tablayout_mainactivity.newTab().apply { text = "Display" }, 0)
        tablayout_mainactivity.addTab(tablayout_mainactivity.newTab().apply { text = "Library" }, 1)
        viewpager_mainactivity.adapter = MyViewPagerAdapter(supportFragmentManager)
        // These two listeners keep the selected tab and the visible page in step in both
        // directions.
        tablayout_mainactivity.addOnTabSelectedListener(tablayout_mainactivity.onTabSelected(viewpager_mainactivity))
        viewpager_mainactivity.addOnPageChangeListener(viewpager_mainactivity.onPageListener(tablayout_mainactivity))

        println("workmanager babyyyy !")
    }

    override fun animateOnPagerScroll(positionOffset: Float) {

    }

    override fun startUpInvoke() {
        val intent = Intent(this, AddShowActivity::class.java).apply {
            putExtra("msg", "Subscribe to shows you like.")
        }
        startActivity(intent)
    }


    /* ----------------------------------------------------------------------
                                  Dependency Injection, Permissions
      ---------------------------------------------------------------------- */
    private fun setupGDPR() {

        gdprSetup = GDPRSetup(GDPRDefinitions.ADMOB).apply {
            // Passing false means the dialog offers no option to continue without consent.
            withAllowNoConsent(false)
            withPrivacyPolicy("https://privacy-policy.example/")
            withShowPaidOrFreeInfoText(true)
        }
        // The answer comes back through onConsentInfoUpdate or onConsentNeedsToBeRequested below.
        GDPR.getInstance().checkIfNeedsToBeShown(this, gdprSetup)
    }

    private fun permissionsReq() {
        // Runtime permission requests exist only from API 23, and below that permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 0)
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_main
    }

    override fun initDagger() {
        // Builds the component from a ShowModule bound to this activity plus the application-level
        // component, then fills the injected fields.
        DaggerShowComponent.builder()
                .showModule(ShowModule(this))
                .applicationComponents(daggerComponent)
                .build()
                .inject(this)
    }

    /* ----------------------------------------------------------------------
                                      UI Related
      ---------------------------------------------------------------------- */

    override fun onConsentInfoUpdate(consentState: GDPRConsentState, needsConsent: Boolean) {
        // The ad is loaded for whatever consent state is reported, and the state is stored in the
        // GDPR singleton.
        adView.loadAd(adRequest)
        GDPR.getInstance().setConsent(consentState)
        // The ad view is made visible only once an ad has loaded.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = View.VISIBLE
                super.onAdLoaded()
            }
        }
        Timber.d("yes here we go")
    }

    override fun onConsentNeedsToBeRequested(preperationData: GDPRPreperationData) {
        // The location from the preparation data is passed on to the dialog.
        GDPR.getInstance().showDialog(this, gdprSetup, preperationData.location)
    }

    override fun setBackgroundColors(prColor: Int, secColor: Int) {}

    /**
     * Every menu item opens ProfileActivity, and returning true marks the click as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        startActivity(Intent(this, ProfileActivity::class.java))
        return true
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
        // A new ad request is sent each time the activity resumes.
        adView.loadAd(adRequest)
    }

    override fun displayLoadingDialog() {

    }

    override fun dismissLoadingDialog() {

    }

    override fun displayErrorMessage(message: String) {

    }

    override fun onBackPressed() {
        // The frame_container content is replaced with a fresh NextEpFragment instead of finishing
        // the activity.
        if (isShowsFragment) {
            nextEpFragment = NextEpFragment()
            supportFragmentManager.beginTransaction().replace(R.id.frame_container, nextEpFragment).commit();
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        // The ad is paused before the activity itself pauses.
        adView.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // The ad view is released before the activity is destroyed.
        adView.destroy()
        super.onDestroy()
    }

}
