/*
 * Fetches a month's episodes off the main thread and passes each non-empty result to the calendar
 * view. init cancels the previous month's request before starting a new one, so only the latest
 * month's result reaches the view. Loading is dismissed when the request finishes or fails.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CalendarFragmentView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class CalendarFragmentPresenter @Inject constructor(useCaseEps: EpisodesUseCase) : BasePresenter<CalendarFragmentView>() {
    private var disposable: Disposable? = null
    val useCase = useCaseEps
    /**
     * Each non-empty batch is appended and nothing here clears the list, so it keeps episodes from
     * every month requested.
     */
    var mutableList = mutableListOf<Episode>()
    fun init(month: Int) {
        Timber.d("i am here man wtf !! first")
        // Disposing the earlier request stops a late result for a previous month from reaching the
        // view after a new month is asked for.
        disposeSingle()
        disposable = useCase.getAllEpisodes(month)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { episodes: List<Episode> ->
                    if(episodes.isNotEmpty()){
                        mutableList.addAll(episodes)
                        // The view receives only this batch, not the accumulated mutableList.
                        view.changeDataSet(episodes)
                        Timber.d("i am here man wtf !! "+episodes[0].airdate)
                    }
                    // Loading is dismissed on any success, empty included, and on error.
                    view.dismissLoading()
                }, Consumer { e: Throwable ->
                    Timber.e(e)
                    view.dismissLoading()
                })


    }

    fun disposeSingle() {
        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    fun dismiss() {
        view.dismissCalendar()
    }


}
