/*
 * Loads the shows linked to a cast member by id and displays them in a list. getCastShowsById
 * hands the request to subscribe with this presenter as observer. onSuccess removes duplicates
 * through the use case, keeps the result in showsList and builds an adapter tagged "castactivity".
 * A failure is logged and shown as a no-connection error.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.CastUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterCastActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CastView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castshowspojo.CastShowsPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.CastActivity
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class CastPresenter @Inject constructor(castUseCase: CastUseCase) : BasePresenter<CastView>(), SingleObserver<ArrayList<CastShowsPOJO>> {

    private val useCase = castUseCase
    private lateinit var adapter: RecyclerAdapterCastActivity
    private var castActivity: CastActivity? = null
    var showsList: ArrayList<CastShowsPOJO>? = null
    private var disposable: Disposable? = null

    fun getCastShowsById(id: Int) {
        subscribe(useCase.getNetwork(id.toString()), this)
    }

    fun setAdapter(castShowsPOJOS: List<CastShowsPOJO>) {
        adapter = RecyclerAdapterCastActivity(castShowsPOJOS, "castactivity")
        view.displayRecyclerView(adapter)
    }

    fun setCastActivity(castActivity: CastActivity) {
        this.castActivity = castActivity
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onSuccess(castShowsPOJOS: ArrayList<CastShowsPOJO>) {
        // The deduplicated list is kept in showsList, so callers can read it after the request
        // finishes.
        showsList = useCase.removeDuplicates(castShowsPOJOS)
        setAdapter(showsList!!)
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
        // Every failure, whatever its cause, reaches the view as a no-connection error.
        view.displayErrorNoConnection(e)
    }





}
