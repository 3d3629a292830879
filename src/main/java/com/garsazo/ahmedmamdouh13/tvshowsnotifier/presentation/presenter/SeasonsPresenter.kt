/*
 * Loads the episodes of one season, from the network or from local storage, and shows them in a
 * RecyclerAdapterSeasons. The presenter is its own SingleObserver, so both load paths end in
 * onSuccess or onError. setUpAdapter asks PlansUseCase whether the show is planned and copies
 * stored watched flags into network episodes. It then wires the adapter's watched toggles back to
 * PlansUseCase. setContext and setVariablesValues must run before any load, because mContext is
 * lateinit and the ids otherwise stay 0.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import android.content.Context
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.PlansUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterSeasons
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.SeasonsView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.SeasonsActivity
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class SeasonsPresenter @Inject constructor(episodesUseCase: EpisodesUseCase,
                                           showsUseCase: ShowsUseCase,
                                           plansUseCase: PlansUseCase) : BasePresenter<SeasonsView>(), SingleObserver<List<Episode>> {
    private val useCase = episodesUseCase
    private val planUseCase = plansUseCase
    private val showUseCase = showsUseCase
    private lateinit var mContext: Context
    private var id: Int = 0
    private var prColor: Int = 0
    private var secColor: Int = 0
    private var name: String = ""
    private var showId: Int = 0
    private var seasonNumber = -1
    /**
     * The adapter calls this when an episode is checked or unchecked; showId must be numeric or
     * toInt throws NumberFormatException.
     */
    private val saveWatchedFunction: (Boolean, String, Int) -> Unit = { isWatched: Boolean, showId: String, episodeId: Int ->
        planUseCase.updateEpisode(episodeId, showId.toInt(), isWatched)
    }

    var episodesList: ArrayList<Episode>? = null

    /**
     * The network lookup uses id as a string, while getEpisodesFromDatabaseById passes the same id
     * as an Int.
     */
    fun getEpisodesById() {
        Timber.d(name + "  " + id + " here")
        subscribe(useCase.getNetwork(id.toString()), this)
    }

    fun setUpAdapter(episodes: List<Episode>, prColor: Int, secColor: Int, name: String) {
        if (episodes.isNotEmpty()) {
            // The plan lookup runs on io, and the adapter is built on the main thread.
            planUseCase.isShowPlanned(showId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { plannedShows ->
                        // for a planned show, copy the watched state from the locally stored episodes
                        if (plannedShows.isNotEmpty() && episodes[0].showId == "") {
                            episodes.forEach { ep ->
                                useCase.getLocal(id).blockingGet().forEach { storedEpisode ->
                                    ep.showId = showId.toString()
                                    if (ep.id == storedEpisode.id) {
                                        ep.isWatched = storedEpisode.isWatched
                                    }
                                }
                            }
                        }
                        // The colours and name passed as arguments are used here, not the fields.
                        val seasonsAdapter = RecyclerAdapterSeasons(episodes, mContext, prColor, secColor, name)
                        // The show counts as planned when the plan lookup found it.
                        seasonsAdapter.setIsShowPlanned(!plannedShows.isEmpty())
                        seasonsAdapter.setSeasonNumber(seasonNumber)
                        seasonsAdapter.saveCheckUncheckEp = saveWatchedFunction
                        view.displayRecyclerView(seasonsAdapter)
                        view.hidePlaceHolder()
                    }
        } else {
            // An empty list shows the placeholder without looking up the plan.
            view.displayPlaceHolder()
        }


    }

    fun getEpisodesFromDatabaseById() {
        subscribe(useCase.getLocal(id), this)
    }

    fun setContext(seasonsActivity: SeasonsActivity) {
        mContext = seasonsActivity
    }

    /**
     * Holds all the values that the loads and the adapter read later; call this before either load
     * method.
     */
    fun setVariablesValues(id: Int, prColor: Int, secColor: Int, name: String, show_id: Int, season: Int) {
        this.id = id
        this.prColor = prColor
        this.secColor = secColor
        this.name = name
        this.showId = show_id
        this.seasonNumber = season

    }

    /**
     * The disposable is not kept, so a running load cannot be cancelled from here.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(episodes: List<Episode>) {
        // The list must be an ArrayList at runtime, or this cast throws before the adapter is
        // built.
        episodesList = episodes as ArrayList<Episode>
        setUpAdapter(episodes, prColor, secColor, name)
    }

    /**
     * A failed load shows the placeholder, as an empty one does.
     */
    override fun onError(e: Throwable) {
        view.displayPlaceHolder()
    }

}
