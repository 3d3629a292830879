/*
 * Runs a profile screen where a user signs in or creates an account through ProfilePresenter and,
 * once signed in, sees subscribed shows in a grid with a banner ad and native ads. onViewCreated
 * reads the current Firebase user, wires the form and registers a Firebase auth state listener
 * that picks signed-in mode or normal mode from the user and network state. FLAG_AUTH is the
 * shared state driving both the listener and the sign-in button: 1 means sign in, 0 sign up, 2
 * signed in. The ProfileView overrides update the form, progress bar and grid, and the last shown
 * list is saved in the instance bundle.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.displayWarning
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.goneView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.hideView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.showView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.spanSizeLookUp
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.InternetConnection
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ProfileView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ProfilePresenter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.android.synthetic.main.activity_profile.*

import javax.inject.Inject

class ProfileActivity : BaseActivity(), ProfileView {

    /**
     * Read once in onViewCreated; the auth listener branches on this stored value, not on its own
     * auth argument.
     */
    var currentUser: FirebaseUser? = null
    @Inject
    lateinit var adRequest: AdRequest

    /**
     * With FLAG_AUTH starting at 1, the first auth callback matches FLAG_SIGNIN. Once
     * displaySignedInMode sets it to FLAG_SIGNED_IN (2), later callbacks skip their body until
     * sign-out sets it back to 1.
     */
    val FLAG_SIGNIN = 1
    var FLAG_SIGNUP = 0
    var FLAG_AUTH = 1
    private val FLAG_SIGNED_IN: Int = 2

    @Inject
    protected lateinit var profilePresenter: ProfilePresenter

    /**
     * Set from currentUser in the auth listener or by setUid; reading it before either throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uId: String
    private var recyclerAdapter: RecyclerAdapter? = null
    /**
     * Only set in the update branch of displayRecyclerView, so a native ad is requested when the
     * adapter is built and once more on the first list update.
     */
    private  var isNativeAdSet=false
    private lateinit var authStateListener:FirebaseAuth.AuthStateListener
    /**
     * Last list given to displayRecyclerView; onSaveInstanceState writes it under "list".
     */
    private var list: ArrayList<ShowPOJO>?=null

    /**
     * Null means the grid has not been set up yet; sign-out resets it so the next list rebuilds
     * the adapter.
     */
    var recyclerView: RecyclerView? = null

    override fun getContentView(): Int = R.layout.activity_profile
    override fun onViewCreated(savedInstanceState: Bundle?, intent: Intent) {
        // Must be read before the auth listener below is built, since every branch inside it tests
        // currentUser.
        currentUser = FirebaseAuth.getInstance().currentUser
        super.onViewCreated(savedInstanceState, intent)

        // Hidden at start; only the create-account link shows it.
        confirmpassword_edittext_activityprofile.visibility = ViewGroup.GONE
        // Any key hides the matching warning, and returning false lets the key still reach the
        // EditText.
        email_edittext_activityprofile.setOnKeyListener { _, _, _ ->
            warningemail_edittext_activityprofile.visibility = ViewGroup.GONE
            return@setOnKeyListener false
        }
        password_edittext_activityprofile.setOnKeyListener { _, _, _ ->
            warningpassword_edittext_activityprofile.visibility = ViewGroup.GONE
            return@setOnKeyListener false
        }
        confirmpassword_edittext_activityprofile.setOnKeyListener { _, _, _ ->
            warningconfirmpassword_edittext_activityprofile.visibility = ViewGroup.GONE
            return@setOnKeyListener false
        }

        //Ads
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adView.visibility = ViewGroup.VISIBLE
                super.onAdLoaded()
            }

        }

        // Firebase calls this once on registration and again on each sign-in or sign-out.
        authStateListener = FirebaseAuth.AuthStateListener { auth ->
            if (FLAG_AUTH == FLAG_SIGNIN) {
                signInListener()
                if (InternetConnection.isNetworkAvailable(this)) {
                    if (currentUser != null) {
                        uId = currentUser!!.uid
                        // A fresh start asks the presenter to restore the user's list. After
                        // recreation the saved list is shown directly, so a rotation with a loaded
                        // list makes no restore call.
                        if (savedInstanceState == null) {
                            profilePresenter.restore(uId)
                        } else {
                            val savedList: Any? = savedInstanceState.getSerializable("list")
                            if(savedList != null){
                                // Unchecked cast; "list" is only written by onSaveInstanceState
                                // with an ArrayList<ShowPOJO>.
                                val list = savedList as ArrayList<ShowPOJO>
                                displayRecyclerView(list)
                            } else {
                                profilePresenter.restore(uId)
                            }
                        }
                        displaySignedInMode()
                    } else {
                        displayNormalMode()
                    }
                } else {
                    // Offline with a user: signed-in layout with an empty list, which makes
                    // displayRecyclerView show the cloud placeholder.
                    if (currentUser != null) {
                        displaySignedInMode()
                        displayRecyclerView(ArrayList())
                    } else {
                        displayNormalMode()
                    }
                }
                // Switches the form to sign-up: FLAG_AUTH becomes 0, the confirm field appears and
                // the button is relabelled. This handler exists only after the first callback in
                // sign-in mode.
                createacc_textview_activityprofile.setOnClickListener {
                    FLAG_AUTH = FLAG_SIGNUP
                    confirmpassword_edittext_activityprofile.visibility = View.VISIBLE
                    signin_button_activityprofile.text = "SignUp"
                    createacc_textview_activityprofile.visibility = View.GONE
                }
            }
        }
        FirebaseAuth.getInstance().addAuthStateListener(authStateListener)
    }

    /**
     * Checks in order: blank email, blank password, password shorter than 6, then the mode. For
     * example "abc12" (5 characters) shows a warning and the presenter is not called. Sign-up also
     * needs a non-empty, matching confirmation. The progress bar shown after a request is hidden
     * by dismissLoading.
     */
    internal fun signInListener() {
        signin_button_activityprofile.setOnClickListener {
            it.hideView()
            it.showView()
            val emailText = email_edittext_activityprofile.text
            val passwordText = password_edittext_activityprofile.text

            val email = emailText.toString()
            val password = passwordText.toString()

            if (emailText.isNullOrBlank()) {
                warningemail_edittext_activityprofile.displayWarning("Email must not be empty")
            } else if (passwordText.isNullOrBlank()) {
                warningpassword_edittext_activityprofile.displayWarning("Password must not be empty")
            } else if (password.length < 6) {
                warningpassword_edittext_activityprofile.displayWarning("Password must be more than 6 characters.")
            } else if (FLAG_AUTH == FLAG_SIGNIN) {
                profilePresenter.signIn(email, password)
                progressbar_profileactivity.showView()
            } else if (FLAG_AUTH == FLAG_SIGNUP) {
                if (confirmpassword_edittext_activityprofile.text.isNullOrEmpty()) {
                    warningconfirmpassword_edittext_activityprofile.displayWarning("Password confirmation must not be empty")
                } else if (confirmpassword_edittext_activityprofile.text.toString() != password) {
                    warningconfirmpassword_edittext_activityprofile.displayWarning("Password confirmation is not right")
                } else {
                    profilePresenter.createAccount(email, password)
                    progressbar_profileactivity.showView()
                }
            }
        }
    }

    override fun displaySignedInMode() {
        // Sign-out removes the auth listener before signOut, so the sign-out does not run the
        // listener body. It then clears the presenter's list and detaches the grid, so a later
        // list builds a new adapter.
        toolbar_activityprofile.inflateMenu(R.menu.profileactivity_menu)
        toolbar_activityprofile.setOnMenuItemClickListener{item ->
            item.isVisible=false
            FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
            FirebaseAuth.getInstance().signOut()
            profilePresenter.clearList()
            recyclerView=null
            shows_recyclerview_activityprofile.adapter=null
            displayNormalMode()
            // Set after displayNormalMode so the form goes back to sign-in mode.
            FLAG_AUTH=FLAG_SIGNIN
            true
        }
        email_edittext_activityprofile.visibility = ViewGroup.GONE
        password_edittext_activityprofile.visibility = ViewGroup.GONE
        confirmpassword_edittext_activityprofile.visibility = ViewGroup.GONE
        createacc_textview_activityprofile.visibility = ViewGroup.GONE
        shows_recyclerview_activityprofile.visibility = View.VISIBLE
        logo_imageviewactivityprofile.visibility = ViewGroup.GONE
        signin_button_activityprofile.visibility = ViewGroup.GONE
        // Makes later auth callbacks skip their body while signed in.
        FLAG_AUTH = FLAG_SIGNED_IN
        // The placeholder text depends on the network: offline explains the empty list, online
        // says there are no subscriptions.
        if(!InternetConnection.isNetworkAvailable(this)) {
            placeholder_textview_activityprofile.text = "No Internet Connection."
        } else {
            placeholder_textview_activityprofile.text = "You didn't subscribe to anything yet."
        }
        nestedscrollview_profileactivity.goneView()
    }

    /**
     * Leaves the confirm field and FLAG_AUTH untouched; callers set those.
     */
    override fun displayNormalMode() {
        email_edittext_activityprofile.visibility = View.VISIBLE
        password_edittext_activityprofile.visibility = View.VISIBLE
        createacc_textview_activityprofile.visibility = View.VISIBLE
        signin_button_activityprofile.visibility = View.VISIBLE
        shows_recyclerview_activityprofile.visibility = ViewGroup.GONE
        logo_imageviewactivityprofile.visibility = View.VISIBLE
        cloudplaceholder_activityprofile.goneView()
        nestedscrollview_profileactivity.showView()
    }

    /**
     * Resets the form to sign-in mode after a presenter request: clears all three fields, relabels
     * the button and sets FLAG_AUTH back to 1.
     */
    override fun successViewChanges() {
        dismissLoading()
        confirmpassword_edittext_activityprofile.visibility = ViewGroup.GONE
        email_edittext_activityprofile.text.clear()
        password_edittext_activityprofile.text.clear()
        signin_button_activityprofile.text = "SignIn"
        confirmpassword_edittext_activityprofile.text.clear()
        FLAG_AUTH = FLAG_SIGNIN
    }

    override fun displayToastMsg(msg: String) {
        displayMsg(msg)
    }

    /**
     * Fills adRequest and profilePresenter; both are lateinit, so this must run before any use of
     * them.
     */
    override fun initDagger() {
        DaggerShowComponent.builder()
                .showModule(ShowModule(this))
                .applicationComponents(daggerComponent)
                .build().inject(this)
    }

    /**
     * Also stores the id in shared preferences under the key "uid".
     */
    override fun setUid(uid: String) {
        uId = uid
        putInSharedPref("uid", uid)
    }

    /**
     * The first call builds the grid, adapter and a native ad request; later calls reuse the
     * adapter. Example: a first list of 3 shows hides the placeholder and creates the grid, and a
     * later empty list shows the placeholder again on the same adapter.
     */
    override fun displayRecyclerView(showsList: ArrayList<ShowPOJO>) {
        dismissLoading()
        list=showsList
        if(!showsList.isEmpty())
            cloudplaceholder_activityprofile.hideView()
        else
            cloudplaceholder_activityprofile.showView()
        if (recyclerView==null) {
            recyclerView = shows_recyclerview_activityprofile
            recyclerView?.itemAnimator = DefaultItemAnimator()
            recyclerView?.run {
                // Vertical grid; column count comes from getSpanCount and per-item spans from the
                // spanSizeLookUp extension.
                val manager = GridLayoutManager(this@ProfileActivity, getSpanCount(), GridLayoutManager.VERTICAL, false)
                manager.spanSizeLookup = manager.spanSizeLookUp()
                layoutManager = manager
            }
            recyclerAdapter = RecyclerAdapter(showsList)
            recyclerView?.adapter = recyclerAdapter
            setUpAd(recyclerAdapter!!)
        } else {
            // Safe cast only because the first branch always installs a RecyclerAdapter.
            val adapter: RecyclerAdapter = recyclerView?.adapter as RecyclerAdapter
            adapter.setNewList(showsList)
            // The whole list is replaced, so every row is refreshed.
            adapter.notifyDataSetChanged()
            if(!isNativeAdSet){
                setUpAd(adapter)
                isNativeAdSet=true
            }
        }
    }

    /**
     * Uses 8 columns when the SCREEN_SIZE_600 boolean resource is true, otherwise 4.
     */
    private fun getSpanCount(): Int {
        return if (resources.getBoolean(R.bool.SCREEN_SIZE_600))
            8
        else
            4
    }

    /**
     * Each call sends one native ad request with the injected adRequest. A loaded ad is handed to
     * the adapter, and the listener only logs load success or the error code.
     */
    private fun setUpAd(adapter: RecyclerAdapter) {
        val adLoader = AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener { nativeAd ->
                    println("updaaaaaaaaaaaaated")
                    adapter.setUnifiedNativeAd(nativeAd)
                })
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        println("I am loaded Ads !!!")
                        super.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(errorCode: Int) {
                        println("failed Ads !!! with code " + errorCode)
                        super.onAdFailedToLoad(errorCode)
                    }
                }).build()
        adLoader.loadAd(adRequest)
    }

    override fun onResume() {
        super.onResume()
        // A new banner request is made on every resume. onPause pauses the view, which is paired
        // with this resume and reload.
        adView.resume()
        adView.loadAd(adRequest)
    }
    /**
     * Pauses the banner before the activity pauses, pairing with the resume in onResume.
     */
    override fun onPause() {
        adView.pause()
        super.onPause()
    }
    /**
     * Removing the auth listener here stops Firebase from calling back into a destroyed activity.
     */
    override fun onDestroy() {
        adView.destroy()
        FirebaseAuth.getInstance().removeAuthStateListener(authStateListener)
        super.onDestroy()
    }

    override fun dismissLoading() {
        progressbar_profileactivity.hideView()
    }

    override fun displayLoading() {
        progressbar_profileactivity.showView()
    }

    /**
     * Nothing is saved until a list has been shown; the auth listener reads this entry back on
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if(list!=null)
            outState.putSerializable("list",list)
        super.onSaveInstanceState(outState)
    }

}
