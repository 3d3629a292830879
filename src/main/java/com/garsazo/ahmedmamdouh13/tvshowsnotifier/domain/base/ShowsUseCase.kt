/*
 * Extends the generic use case for single shows with local reads, a replaying stream of stored
 * shows, search, color and image handling, subscription and planned-state queries, and saving a
 * fetched show. Most reads return RxJava Single values; the status, color, delete, planned and
 * save operations return Unit, so callers cannot observe their completion.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

import android.graphics.Bitmap

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.POJOSearchParent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList

interface ShowsUseCase:UseCase<ShowPOJO> {
    fun getAllShowsLocal(): Single<List<ShowsEntity>>
    fun getStreamLocalShowList(): BehaviorSubject<List<ShowsEntity>>
    fun modifyListForSpanUse(pojoList: List<ShowPOJO>): List<ShowPOJO>
    fun searchForShow(name: String): Single<List<POJOSearchParent>>
    fun updateShowStatus(showsEntity: ShowsEntity)
    fun updateShowColors(prColor: Int, secColor: Int, id:Int)
    fun getColorsFromDatabase(id:Int): Single<IntArray>
    fun downloadShowImage (showImageUri: String,isHighRes:Boolean): Single<Bitmap>
    fun deleteShowFromDatabase(id: String)
    fun isSubscribed(show_id: Int): Single<List<ShowsEntity>>
    fun removeDuplicates(showsList: ArrayList<ShowPOJO>): ArrayList<ShowPOJO>
    /**
     * This overload takes an extra Int and returns a read-only List, while the one above returns
     * an ArrayList.
     */
    fun removeDuplicates(showsList: ArrayList<ShowPOJO>,profile :Int): List<ShowPOJO>
    fun getAllPlannedShows(): Observable<List<ShowPOJO>>
    fun updateShowsIsPlanned(list: List<ShowPOJO>)
    /**
     * Unlike the repository method it forwards to by name, this save returns Unit, so callers
     * cannot see whether it succeeded.
     */
    fun saveFromNetworkToDatabase(id: String, path: String, prColor: Int, secColor: Int, genre1: String, genre2: String, genre3: String):Unit
    fun downloadShowImageToStorage(bitmap: Bitmap, id: String): Single<String>
}
