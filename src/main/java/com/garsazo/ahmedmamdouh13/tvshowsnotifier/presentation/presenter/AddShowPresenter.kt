/*
 * Drives the add-show screen by requesting shows by numeric id over a range, keeping those that
 * pass censorShow and the active filter in showPOJOList, and pushing each change to the view
 * through one reused RecyclerAdapter. setUpShows stores the range and starts rangeRequest, which
 * hands each id's request to subscribe with this presenter as observer, so results arrive in
 * onSuccess, which grows the list and calls setAdapter. Search results use a separate list and a
 * fresh adapter, and originalList brings the range list back. whipe stops requests, and whipeList
 * resets the list before a new range.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.FilterUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.POJOSearchParent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

class AddShowPresenter @Inject constructor(val useCase: ShowsUseCase, private val filterUseCase: FilterUseCase) : BasePresenter<AddShowView>(), SingleObserver<ShowPOJO> {

    private lateinit var adapter: RecyclerAdapter
    /**
     * Counts accepted shows only; the placeholders added to showPOJOList are not counted, so cnt
     * can trail the list size.
     */
    var cnt = 0
    /**
     * Each onSubscribe call replaces this, so it holds only the latest request's Disposable and
     * whipe can dispose only that one.
     */
    private var disposable: Disposable? = null
    private lateinit var waitingThreadDisposable: Disposable
    private var firstShowId = 0
    private var lastShowId = 0
    private var needsNewAdapter = true
    private val anX = 1
    private var showPOJOList = ArrayList<ShowPOJO>()
    private var searchShowPOJOList = ArrayList<ShowPOJO>()


    /**
     * Returns 200 when a genre or status filter is set, else 0; setUpPageNumber adds 50 to this to
     * get its divisor.
     */
    fun getYBasedOnFilter(): Int {
        return if (filterUseCase.isGenreFilterSet() || filterUseCase.isStatusFilterSet()) 200 else 0
    }

    fun getCurrentFilter(): String {
        return filterUseCase.getCurrentFilter()
    }

    fun setUpShows(firstShowId: Int, lastShowId: Int) {
        this.firstShowId = firstShowId
        this.lastShowId = lastShowId
        // subscribeOn(Schedulers.single()) runs rangeRequest's loop, sleeps included, on RxJava's
        // single worker thread rather than the caller's; the Disposable is kept for whipe.
        waitingThreadDisposable = rangeRequest.observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.single()).subscribe()
        this.view.setCntValue(0)
    }

    // Requests the shows with ids firstShowId..lastShowId one by one, pausing every 50 ids
    private val rangeRequest = object : Single<Any>() {
        override fun subscribeActual(observer: SingleObserver<in Any>) {
            for (i in firstShowId..lastShowId) {
                subscribe(this@AddShowPresenter.useCase.getNetwork(i.toString()), this@AddShowPresenter)
                // The pause follows the request for each multiple of 50: a range of 1..120 pauses
                // after ids 50 and 100.
                if (i % 50 == 0) {
                    try {
                        Thread.sleep(3000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }

            }
        }
    }


    private fun setAdapter(showPOJOlist: ArrayList<ShowPOJO>) {

        // anX is always 1, so only needsNewAdapter decides. The first call builds the adapter;
        // later calls reuse it and pass -1 for firstShowId and adapterMode.
        if (anX == 1 && needsNewAdapter) {
            adapter = RecyclerAdapter(showPOJOlist)
            needsNewAdapter = false
            view.displayRecyclerView(adapter, firstShowId, lastShowId, anX, showPOJOlist.size)

        } else
            view.displayRecyclerView(adapter, firstShowId = -1,
                    lastShowId = lastShowId, adapterMode = -1, loadedCnt = showPOJOlist.size)
        Timber.d("here1")
        view.dismissLoading()

    }


    /**
     * Results go to searchShowPOJOList and a new adapter, leaving showPOJOList and the adapter
     * field as they were so originalList can return to them.
     */
    fun searchForShow(s: String) {
        subscribe(useCase.searchForShow(s), object : DisposableSingleObserver<List<POJOSearchParent>>() {
            override fun onSuccess(pojoSearchParents: List<POJOSearchParent>) {
                // Drops results whose show has no image or fails censorShow; the status and genre
                // filter used in onSuccess is not applied here.
                val list = pojoSearchParents.filter { parent -> parent.show!!.image != null && useCase.censorShow(parent.show!!) }
                        .map { parent -> parent.show!! }

                // An empty ShowPOJO is inserted as a placeholder at every 21st position
                val showsWithPlaceholders = ArrayList<ShowPOJO>()
                // With 45 shows, placeholders go at indexes 21 and 42, giving 47 entries.
                for ((i, show) in list.withIndex()) {
                    when (i) {
                        0 -> showsWithPlaceholders.add(show)
                        else -> {
                            if (showsWithPlaceholders.size % 21 == 0) {
                                showsWithPlaceholders.add(ShowPOJO())
                                showsWithPlaceholders.add(show)
                            } else {
                                showsWithPlaceholders.add(show)
                            }
                        }
                    }

                }
                searchShowPOJOList = showsWithPlaceholders
                view.dismissLoading()
                // loadedCnt is the result count before filtering, not the number of entries shown.
                view.displayRecyclerView(RecyclerAdapter(showsWithPlaceholders), firstShowId = anX,
                        lastShowId = -1, adapterMode = anX, loadedCnt = pojoSearchParents.size)
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
                view.dismissLoading()
            }

        })
    }

    /**
     * Disposes the last request and the range loop, but only once onSubscribe has stored a request
     * Disposable.
     */
    fun whipe() {
        if (disposable != null) {
            disposable!!.dispose()
            waitingThreadDisposable.dispose()

        }
    }

    /**
     * Rebuilds the adapter over showPOJOList and passes the saved offsets to the view with
     * loadedCnt 0.
     */
    fun originalList(leftoffx: Int, leftoffy: Int) {
        adapter = RecyclerAdapter(showPOJOList)
        view.displayRecyclerView(adapter, leftoffx, leftoffy, anX, 0)
    }

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    /**
     * Only shows passing both censorShow and the filter are counted. A placeholder goes at every
     * 21st position of the list, and each accepted show refreshes the view.
     */
    override fun onSuccess(showPOJO: ShowPOJO) {
        if (useCase.censorShow(showPOJO))
            if (filterUseCase.isShowAsFiltered(showPOJO)) {
                when (showPOJOList.size) {
                    0 -> showPOJOList.add(showPOJO)
                    else -> {
                        if (showPOJOList.size % 21 == 0) {
                            showPOJOList.add(ShowPOJO())
                            showPOJOList.add(showPOJO)
                        } else {
                            showPOJOList.add(showPOJO)
                        }
                    }
                }
                cnt++
                Timber.d(showPOJO.name)
                setAdapter(showPOJOList)
            }
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    /**
     * The page is leftoffy divided by getYBasedOnFilter()+50: with no filter, 275 gives P5; with a
     * filter set, 275/250 gives P1. A value of -1 shows P1.
     */
    fun setUpPageNumber(leftoffy: Int) {
        if (leftoffy!=-1)
        view.displayPageNumber("P" + (leftoffy / (getYBasedOnFilter()+50)).toString())
        else
            view.displayPageNumber("P1")
    }

    /**
     * Setting needsNewAdapter makes the next setAdapter call build a new adapter instead of
     * reusing the old one.
     */
    fun whipeList() {
        needsNewAdapter = true
        showPOJOList.clear()
    }

    /**
     * A null argument leaves that part of the filter as it is.
     */
    fun setFilter(status: String?, genre: String?) {
        if (genre != null)
            filterUseCase.setGenre(genre)
        if (status != null)
            filterUseCase.setStatus(status)
    }

    /**
     * The saved offsets go into firstShowId and lastShowId, and needsNewAdapter makes setAdapter
     * build a new adapter over the restored list and pass them on to the view.
     */
    fun setListFromSavedState(serializable: ArrayList<ShowPOJO>,leftoffx:Int,leftoffy:Int) {
        firstShowId=leftoffx
        lastShowId=leftoffy
        needsNewAdapter=true
        showPOJOList = serializable
        setAdapter(serializable)
    }

    /**
     * Returns the list as it stands, placeholders included.
     */
    fun getCurrentList( isSearch:Boolean):Serializable {
        return if (isSearch) searchShowPOJOList as Serializable else showPOJOList  as Serializable

    }
}
