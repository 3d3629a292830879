/*
 * Loads the locally stored shows, maps them to ShowPOJO and hands them to the view on the main
 * thread. update passes an edited list back to updateShowsIsPlanned.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper.ShowsMapper
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowToPlanView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddShowToPlanPresenter @Inject constructor(showsUseCase: ShowsUseCase, showsMapper: ShowsMapper) : BasePresenter<AddShowToPlanView>() {
    private val useCase = showsUseCase
    private val mapper = showsMapper

    fun initGetShows() {
        useCase.getAllShowsLocal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { show: List<ShowsEntity>?, _: Throwable? ->
                    show?.let {
                        view.displayShowsList(mapper.mapShowsDBToShowsPOJO(it))
                    }
                            ?: view.displayShowsList(mapper.mapShowsDBToShowsPOJO(emptyList()))

                }
    }

    fun update(list: List<ShowPOJO>) {
        useCase.updateShowsIsPlanned(list)
    }


}
