/*
 * Drives a TV show detail screen: it loads seasons, cast and status from the network or from local
 * storage and hands them to the ShowView through two recycler adapters. A downloaded poster is run
 * through Palette to get a primary and a secondary color, which go to both adapters and the
 * toolbar, and are stored again when the show is subscribed. onClickSubscribe switches between
 * subscribing (image saved, SubscribeWorker queued, cloud backup) and unsubscribing (local and
 * cloud delete), then swaps the button icon after one second. setContext must run before any
 * loader or button call, setAttrs before init or downloadShowImage, and setUid before
 * onClickSubscribe, because those set lateinit fields.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable

import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.SubscribeWorker
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.CastUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SeasonsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.InternetConnection
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterShowActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterShowActivityCast
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.CastPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * The presenter is itself the SingleObserver for season lists, so both network and local season
 * loads end in onSuccess below.
 */
class ShowPresenter @Inject constructor(showsUseCase: ShowsUseCase,
                                        seasonsUseCase: SeasonsUseCase,
                                        mCastUseCase: CastUseCase,
                                        syncUseCase: SyncUseCase) :
                                        BasePresenter<ShowView>(), SingleObserver<List<Season>> {

    /**
     * Both adapters stay null until their first list arrives, so every color update checks them
     * before use.
     */
    private var adapterSeasons: RecyclerAdapterShowActivity? = null
    private var castAdapter: RecyclerAdapterShowActivityCast? = null
    private val useCase = showsUseCase
    private val seasonsUseCase = seasonsUseCase
    private val castUseCase = mCastUseCase
    /**
     * onSuccess appends to this list; only init replaces it with an empty one.
     */
    private var seasons: MutableList<Season> = ArrayList()
    private val mSyncUseCase = syncUseCase
    /**
     * Both colors stay 0 until Palette or the database supplies them; adapters built earlier, and
     * queued work, get whatever values are current at that moment.
     */
    var prColor = 0
    var secColor = 0
    private lateinit var mContext: Context
    /**
     * Set by setAttrs and read by the get*List loaders and by the image observer to look up the
     * subscription.
     */
    private var showId = 0
    var bitmapImage: Bitmap?=null
    /**
     * Both drawables are set in setContext; setButtonStatus reads them, so calling it first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downdrawableCompat: AnimatedVectorDrawableCompat
    private lateinit var deletedrawableCompat : AnimatedVectorDrawableCompat
    private lateinit var uid: String
    private lateinit var showImageUri: String
    private lateinit var showName: String
    private var subbutton: FloatingActionButton?=null

    //Cast list observer
    private val singleCastObserver: SingleObserver<List<CastPOJO>> = object : SingleObserver<List<CastPOJO>>{
        // Each result builds a new cast adapter, replacing any earlier one.
        override fun onSuccess(t: List<CastPOJO>) {
            setUpCastAdapter(t)
        }

        override fun onSubscribe(d: Disposable) {
        }

        // Errors are only printed; the view gets no notice and keeps its current cast list.
        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

    }

    //The presenter itself observes the seasons list
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
    }

    private val imageDownloadObserver = ImageDownloadObserver()

    /**
     * An inner class so it can write the presenter's colors and bitmap.
     */
    private inner class ImageDownloadObserver : SingleObserver<Bitmap>{
        override fun onSuccess(bitmap: Bitmap) {
            bitmapImage = bitmap
            // Palette works asynchronously, so the colors below are set some time after onSuccess
            // returns, not inside it.
            Palette.from(bitmap).generate { palette ->
                prColor = palette!!.getDarkVibrantColor(Color.BLACK)
                secColor = palette.getDarkMutedColor(ContextCompat
                        .getColor(mContext, R.color.colorAccent))
                // If Palette finishes before the cast or seasons arrive, the adapter is still null
                // and instead gets the colors later through its constructor.
                if(castAdapter!=null) {
                    castAdapter!!.prColor = prColor
                    castAdapter!!.secColor = secColor
                    castAdapter?.notifyDataSetChanged()
                }
                if(adapterSeasons!=null) {
                    adapterSeasons!!.prColor = prColor
                    adapterSeasons!!.secColor = secColor
                    adapterSeasons?.notifyDataSetChanged()
                }
                // Colors are saved only when the lookup returns a non-empty list, that is, when
                // the show is already stored locally.
                isSubscribed(showId).subscribeOn(Schedulers.io()).subscribe (Consumer {
                    show ->
                    run {
                        if(show.isNotEmpty()) {
                            useCase.updateShowColors(prColor, secColor, showId)
                        }
                    }
                })
                view.setToolBarColor(prColor, secColor)
            }
        }

        override fun onSubscribe(d: Disposable) {

        }

        override fun onError(e: Throwable) {
            Timber.d(e)
        }

    }

    private val singleStatusObserver: SingleObserver<ShowPOJO> = object  : SingleObserver<ShowPOJO>{
        // One status result updates three views: the status label, the channel and the release
        // date.
        override fun onSuccess(t: ShowPOJO) {
            setStatus(t.status)
            setNetwork(t)
            setReleaseDate(t.premiered)
        }

        override fun onSubscribe(d: Disposable) {

        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * showImageUri is lateinit, so this must run before init or downloadShowImage.
     */
    fun setAttrs(id: Int, imguri: String, name: String) {
        showImageUri = imguri
        showId = id
        showName = name
    }

    /**
     * The button stays disabled until the delayed callback re-enables it about one second later.
     * isClicked picks the branch: false saves and backs up the show, then setButtonStatus(true)
     * turns isClicked to true and shows the delete drawable; the next tap takes the else branch
     * and reverses that.
     */
    fun onClickSubscribe(button: FloatingActionButton, id: String, genre1: String, genre2: String, genre3: String): Unit {
        button.isEnabled = false
        if (!isClicked) {
            // bitmapImage is set only in ImageDownloadObserver.onSuccess. Without it, or when it
            // can't be stored, the show is saved with no local copy; the worker fetches the poster.
            bitmapImage?.let { bitmap -> downloadBitmapToStorage(bitmap, id)
                    .subscribe(Consumer { path ->
                        saveToDatabase(id, genre1, genre2, genre3, path)
                    }, Consumer { saveToDatabase(id, genre1, genre2, genre3, "") })
            } ?: saveToDatabase(id, genre1, genre2, genre3, "")

            (button.drawable as Animatable).start()
            // uid is lateinit, so setUid must be called before the first tap.
            mSyncUseCase.backUpShowsIntoCloud(uid, id)
            // A Single that emits at once, delayed one second and delivered on the main thread,
            // because its observer changes the button.
            object : Single<Any>() {
                override fun subscribeActual(observer: SingleObserver<in Any>) {
                    observer.onSuccess(true)
                }
            }.delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : SingleObserver<Any> {
                        override fun onSuccess(t: Any) {
                            setButtonStatus(button, true)
                            button.isEnabled = true
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        } else {
            (button.drawable as Animatable).start()
            // Unsubscribing removes the show both locally and from the cloud copy for this uid.
            deleteFromDatabase(id)
            mSyncUseCase.deleteShowFromCloud(id, uid)
            object : Single<Any>() {
                override fun subscribeActual(observer: SingleObserver<in Any>) {
                    observer.onSuccess(false)
                }
            }.delay(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : SingleObserver<Any> {
                        override fun onSuccess(t: Any) {
                            setButtonStatus(button, false)
                            button.isEnabled = true
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }
    }

    private fun updateDatabase(prColor: Int, secColor: Int, bitmap: Bitmap?) {
    }

    private fun downloadBitmapToStorage(bitmap: Bitmap, id: String): Single<String> {
        return useCase.downloadShowImageToStorage(bitmap, id)
    }

    private fun deleteFromDatabase(id: String) {
        useCase.deleteShowFromDatabase(id)
    }

    /**
     * Cancelling by the id tag and then enqueueing unique work named id with REPLACE leaves at
     * most one pending request per show, even after repeated taps. The worker gets the colors as
     * they are at this call, 0 if none were found yet, and an empty path when no stored image
     * exists. It runs only once a network connection is available.
     */
    private fun saveToDatabase(id: String, genre1: String, genre2: String, genre3: String, path: String) {
        val workManager: WorkManager = WorkManager.getInstance(mContext)
        workManager.cancelAllWorkByTag(id)
        val I = Data.Builder()
        I.putString("id", id)
        I.putString("genre1", genre1)
        I.putString("genre2", genre2)
        I.putString("genre3", genre3)
        I.putString("path", path)
        I.putInt("prColor", prColor)
        I.putInt("secColor", secColor)
        val work =
                OneTimeWorkRequest.Builder(SubscribeWorker::class.java)
                        .setInputData(I.build())
                        .setConstraints(
                                Constraints
                                        .Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build())
                        .addTag(id)
        workManager.enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, work.build())
    }

    /**
     * A non-empty list means the show is stored locally; the loaders and the color saver use that
     * as the subscription check.
     */
    fun isSubscribed(id: Int): Single<List<ShowsEntity>> {
        return useCase.isSubscribed(id)
    }

    /**
     * Keeps the last button passed in and tints it with the current primary color. The subscribed
     * flag also sets isClicked.
     */
    fun setButtonStatus(button: FloatingActionButton, subscribed: Boolean) {
        subbutton = button
        button.setBackgroundColor(prColor)
        if (subscribed) {
            isClicked = true
            button.setImageDrawable(deletedrawableCompat)
        } else {
            isClicked = false
            button.setImageDrawable(downdrawableCompat)
        }
    }

    /**
     * Loads everything from local storage; showName is set first so the adapters built from these
     * results receive it.
     */
    fun getSeasonsFromDataBaseById(id: Int, name: String) {
        showName = name
        subscribe(seasonsUseCase.getLocal(id), this)
        subscribe(castUseCase.getLocalCastPOJO(id), singleCastObserver)
        subscribe(useCase.getLocal(id), singleStatusObserver)
        useCase.getColorsFromDatabase(id).subscribe(Consumer {
            colors ->
            prColor = colors[0]
            secColor = colors[1]
            if (castAdapter != null){
                castAdapter!!.prColor = prColor
                castAdapter!!.secColor = secColor
            }
            if (adapterSeasons != null){
                adapterSeasons!!.prColor = prColor
                adapterSeasons!!.secColor = secColor
            }
            view.setToolBarColor(prColor, secColor)
        })
    }

    /**
     * A null list is ignored and any previous adapter kept.
     */
    fun setUpCastAdapter(castPOJO: List<CastPOJO>?) {
        if (castPOJO != null) {
            castAdapter = RecyclerAdapterShowActivityCast(castPOJO, mContext, prColor, secColor, showName)
            view.displayCastRecyclerView(castAdapter!!)
        }
    }

    /**
     * Each call builds a fresh adapter over the given list with the current colors, name and
     * showId.
     */
    fun setUpAdapter(seasons: List<Season>)
    {
        adapterSeasons = RecyclerAdapterShowActivity(seasons, mContext,
                prColor, secColor, showName, showId)
        view.displayRecyclerView(adapterSeasons!!)
    }

    /**
     * Must run before anything that reads mContext or the two drawables; a null result from create
     * makes the !! throw.
     */
    fun setContext(showActivity: ShowActivity) {
        mContext = showActivity
        deletedrawableCompat = AnimatedVectorDrawableCompat.create(mContext, R.drawable.target_delete_to_down)!!
        downdrawableCompat = AnimatedVectorDrawableCompat.create(mContext, R.drawable.target_down_to_delete)!!
    }

    /**
     * Changes the incoming seasons: any without an image get the show poster URI for both image
     * fields, and those with no premiere date are left out. For example, three seasons where the
     * third has no premiere date add two rows to the list.
     */
    override fun onSuccess(season: List<Season>) {
        for (i in season.indices) {
            if (season[i].image == null)
                season[i].image = Image(showImageUri, showImageUri)
            if (season[i].premiereDate!=null)
                seasons.add(season[i])
        }
        setUpAdapter(seasons)
    }

    /**
     * A null userId throws NullPointerException here, not later.
     */
    fun setUid(userId: String?) {
        uid = userId!!
    }


    /**
     * One per show screen. It picks the subscribe or unsubscribe branch in onClickSubscribe, and
     * only setButtonStatus changes it.
     */
    private var isClicked = false

    /**
     * premiered may be null and is passed to the view unchanged.
     */
    private fun setReleaseDate(premiered: String?) {
        view.displayReleaseDate(premiered)
    }

    fun setNetwork(t: ShowPOJO) {
        // The web channel is used only when there is no network; with neither the name is null.
        if (t.network ==null)
            view.setChannel(t.webChannel?.name, "Web Channel")
        else
            view.setChannel(t.network!!.name, "Channel")
    }

    /**
     * Matching is exact and case-sensitive; any other text, such as "ended" or "To Be Determined",
     * gets the blue color.
     */
    fun setStatus(status: String) {
        when (status) {
            "Ended" -> view.setStatus(status,
                        ContextCompat.getColor(mContext, android.R.color.holo_red_light))
            "Running" -> view.setStatus(status,
                        ContextCompat.getColor(mContext, android.R.color.holo_green_light))
            else -> view.setStatus(status,
                        ContextCompat.getColor(mContext, android.R.color.holo_blue_dark))
        }
    }

    /**
     * Network counterpart of getSeasonsFromDataBaseById. It resets the seasons list and also
     * starts the poster download, whose flag is true on screens with density 2 or more.
     */
    fun init(id: Int) {
        seasons = ArrayList()
        subscribe(seasonsUseCase.getNetwork(id.toString()), this)
        subscribe(castUseCase.getNetworkCastPOJO(id.toString()), singleCastObserver)
        subscribe(useCase.downloadShowImage(showImageUri,
                mContext.resources.displayMetrics.density>= 2), imageDownloadObserver)
        subscribe(useCase.getNetwork(id.toString()), singleStatusObserver)
    }

    /**
     * Offline, the cast is read locally only when the show is subscribed; otherwise nothing is
     * loaded and the current list stays.
     */
    fun getCastList() {
        if(InternetConnection.isNetworkAvailable(mContext))
        {
            subscribe(castUseCase.getNetworkCastPOJO(showId.toString()), singleCastObserver)
        }
        else{
            isSubscribed(showId).subscribeOn(Schedulers.io()).subscribe (Consumer {
                show ->
                    run{
                        if(show.isNotEmpty()) {
                            subscribe(castUseCase.getLocalCastPOJO(showId), singleCastObserver)
                        }
                    }
            })
        }
    }

    /**
     * Same network-or-local choice as getCastList, applied to the show's status.
     */
    fun getStatusNetwork() {
        if(InternetConnection.isNetworkAvailable(mContext)){
            subscribe(useCase.getNetwork(showId.toString()), singleStatusObserver)
        }
        else{
            isSubscribed(showId).subscribeOn(Schedulers.io()).subscribe (Consumer {
                show ->
                run {
                    if (show.isNotEmpty()) {
                        subscribe(useCase.getLocal(showId), singleStatusObserver)
                    }
                }
            })
        }
    }

    /**
     * Same choice for seasons. Results pass through onSuccess, which appends to the current list.
     */
    fun getSeasonsList() {
        if(InternetConnection.isNetworkAvailable(mContext)){
            subscribe(seasonsUseCase.getNetwork(showId.toString()), this)
        }
        else{
            isSubscribed(showId).subscribeOn(Schedulers.io()).subscribe (Consumer {
                show ->
                run{
                    if(show.isNotEmpty()) {
                        subscribe(seasonsUseCase.getLocal(showId), this)
                    }
                }
            })

        }
    }

    /**
     * A successful download runs Palette again, so the colors, the adapters, the toolbar and the
     * stored colors of a subscribed show are all refreshed.
     */
    fun downloadShowImage() {
        subscribe(useCase.downloadShowImage(showImageUri,
                mContext.resources.displayMetrics.density>= 2), imageDownloadObserver)
    }

}
