/*
 * Generic base contract: fetch a T remotely by String id or locally by Int id, and decide per show
 * whether to censor it.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO

import io.reactivex.Single

interface UseCase<T> {

    fun getNetwork(id:String): Single<T>
    fun getLocal(id:Int): Single<T>
    fun censorShow(show: ShowPOJO):Boolean
}
