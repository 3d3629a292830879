/*
 * Loads the episodes airing on a date, groups them into one pager page per show and hands the
 * pages to a NextEpView. The presenter is its own SingleObserver: init subscribes it to the date
 * query, and onSuccess sorts episodes by airtime, combines them by show id and builds one
 * EpisodePagerFragment per group. Each fragment gets this presenter as its EpisodePagerInterface,
 * so its time-zone airtime text and colors come back here and are forwarded to the view.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import android.annotation.SuppressLint
import android.content.Context
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.GetEpisodesByDateUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.NextEpView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment.EpisodePagerFragment
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

@SuppressLint ("CheckResult")
class NextEpPresenter @Inject constructor(
    episodesUseCase: EpisodesUseCase, getMappedEpisodesUseCase: GetEpisodesByDateUseCase, util: DateUtil,
    repository: Repository
) : BasePresenter<NextEpView>(),  SingleObserver<List<Episode>>, EpisodePagerFragment.EpisodePagerInterface {

    private val useCase = episodesUseCase
    private val mappedUseCase = getMappedEpisodesUseCase
    private var disposable: Disposable? = null
    private lateinit var episode: Episode
    private val dateUtil = util
    // Captured once at construction, so the no-argument init uses the date the presenter was
    // created on, not the date it is called.
    private val instance = Calendar.getInstance()
    private var context: Context? = null
    private val repo = repository

    override fun getEpisode(): Episode {
        return this.episode
    }

    fun init() {
        val year = instance.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based (March is 2) and is passed to findEpisodesByDate unchanged.
        val month = instance.get(Calendar.MONTH)
        val day = instance.get(Calendar.DAY_OF_MONTH)
        subscribe(mappedUseCase.findEpisodesByDate(year, month, day), this)
        Timber.d("YupiYi[oyp")
    }


    // Iteration follows the LinkedHashMap's insertion order, keeping the page order from
    // combineEpisodesByShowId; the log line reads each group's first episode, so every group must
    // be non-empty.
    private fun setUpAdapter(episodeDateMapped: LinkedHashMap<Int, ArrayList<Episode>>) {
        val fragmentList = ArrayList<EpisodePagerFragment>()
        fragmentList.clear()
        episodeDateMapped.forEach { (showId, episodes) ->
            Timber.d("will know for sure !! " + showId + " " + episodes.get(0))
            val fragment = EpisodePagerFragment()
            fragment.setEpisode(episodes)
            fragment.setInterface(this)
            fragmentList.add(fragment)
        }
        view.displayEpisodePager(fragmentList)
    }

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onSuccess(episodes: List<Episode>) {
        Timber.d("Adapter Setting up!")
        setUpAdapter(mappedUseCase.combineEpisodesByShowId(useCase.sortEpisodesByAirtime(episodes)))
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun init(year: Int, month: Int, dayOfMonth: Int) {
        subscribe(mappedUseCase.findEpisodesByDate(year, month, dayOfMonth), this)
        // The date label is set right after subscribing, without waiting for the episodes to
        // arrive.
        displayVisibleDate(year, month, dayOfMonth)
    }

    private fun displayVisibleDate(year: Int, month: Int, dayOfMonth: Int) {
        view.displayDate(dateUtil.getVisibleDate(year, month, dayOfMonth))
    }

    override fun setYoutimeZoneAirtime(string: String) {
        view.setYourTimeZoneAirtime(string)
    }

    fun getTextNumberCurrentOutOfAll(current: Int, all: Int): String {
        // Pads values below 10 with one leading zero, so current 3 of 12 gives "03/12" and 10 of
        // 10 gives "10/10".
        return "${if (current < 10) "0$current" else "$current"}/${if (all < 10) "0$all" else "$all"}"
    }

    override fun setColors(prColor: Int, secColor: Int) {
        view.setColors(prColor, secColor)
    }

}
