/*
 * Checks at startup whether any shows are stored and, when there are none, tells the MainView to
 * run its start-up flow.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.MainView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainPresenter @Inject constructor(syncUseCase: SyncUseCase, repository: Repository) : BasePresenter<MainView>(){
    private val useCase = syncUseCase
    var repository = repository
    //todo EXTRACT NAMING TO private const val
    fun init(){
        // The query runs on the RxJava IO scheduler and the result is handled on the Android main
        // thread, where the view may be touched; only the success path is handled.
        useCase.isThereShows().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            shows: List<ShowsEntity> ->
            if (shows.isEmpty()) view.startUpInvoke()
        }
    }
}
