/*
 * Extends the generic use case for cast credit lists, adding remote and local lookups of cast
 * members and duplicate removal on a list of cast credits.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.CastPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castshowspojo.CastShowsPOJO

import io.reactivex.Single

import java.util.ArrayList

interface CastUseCase:UseCase<ArrayList<CastShowsPOJO>> {
    fun getNetworkCastPOJO(id:String):Single<List<CastPOJO>>
    fun getLocalCastPOJO(id: Int):Single<List<CastPOJO>>
    fun removeDuplicates(castShowsPOJOS: ArrayList<CastShowsPOJO>): ArrayList<CastShowsPOJO>
}
