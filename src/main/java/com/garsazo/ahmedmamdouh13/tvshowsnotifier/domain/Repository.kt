/*
 * Defines the data-access contract the domain layer calls for shows, seasons, episodes, cast,
 * schedules, images and cloud backup. Reads come back as RxJava Single or Observable values that
 * callers subscribe to. Several writes return Unit and give the caller no completion signal.
 * Remote lookups take String ids and local ones take Int ids, so callers convert between the two.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain

import android.graphics.Bitmap

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.CastPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.POJOSearchParent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castshowspojo.CastShowsPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.schedule.ScheduleEpisode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList

interface Repository {
    fun getSeasonsById(id: String): Single<List<Season>>
    fun getEpisodesById(id: String): Single<List<Episode>>
    fun getCastByShowId(id: String): Single<ArrayList<CastShowsPOJO>>
    /**
     * Unlike most reads this returns an Observable, so subscribers should expect it may emit more
     * than once.
     */
    fun getPlannedShows(isUniverse: Boolean): Observable<List<ShowPOJO>>
    fun getCastPOJOById(id: String): Single<List<CastPOJO>>
    fun getShowById(id: String): Single<ShowPOJO>
    fun getEpisodesInMonth(month: Int): Single<List<Episode>>
    fun getLiveSchedule(date:String,country:String): Single<List<ScheduleEpisode>>
    fun getRemoteEpisodesByShowId (id:String): Single<List<Episode>>
    /**
     * The sync methods return Unit, so callers have nothing to wait on or observe for their
     * outcome.
     */
    fun syncSeasons(showId: String)
    fun syncShows()
    fun syncEpisodes(season_id: Int, episodes: List<Episode>, show_id: String)
    fun findEpisodeByDate(date:String):Single<List<Episode>>
    fun searchForShowByName (name:String): Single<List<POJOSearchParent>>
    /**
     * Both update methods take remote lists already fetched for the given show and report the
     * outcome as a Single of Boolean.
     */
    fun updateEpisode(id:Int,epRemote: List<Episode>, showId:String):Single<Boolean>
    fun updateSeason(showId:String,seasonsRemote: List<Season>):Single<Boolean>
    fun getLocalShowsById(id: Int) : Single<List<ShowPOJO>>
    fun getColorsFromBitmap(bitmap: Bitmap):Single<ArrayList<Int>>
    /**
     * A BehaviorSubject replays its latest list to each new subscriber, so a screen that
     * subscribes late still gets the current shows.
     */
    fun getStreamLocalShows(): BehaviorSubject<List<ShowsEntity>>
    fun downloadShowImage (showImageUri: String,highRes:Boolean): Single<Bitmap>
    /**
     * Colors are passed as Int and up to three genres as separate strings; the Single of Boolean
     * reports the outcome.
     */
    fun saveFromNetworkToDataBase(id: String,path: String, prColor: Int, secColor: Int, genre1: String, genre2: String, genre3: String):Single<Boolean>
    fun updateShowIsWatched(showId: Int, watched: Boolean)
    fun updateShowStatus(showsEntity: ShowsEntity)
    fun updateShow(showsEntity: ShowsEntity):Single<Boolean>
    fun updateEpisodeIsWatched(epId: Int,showId:Int,watched: Boolean)
    fun getColorsFromDatabase(id:Int): Single<IntArray>
    fun getLocalShows(): Single<List<ShowsEntity>>
    fun getLocalSeasonsById(id: Int): Single<List<Season>>
    fun getLocalEpisodesWithShowId(id: Int): Single<List<Episode>>

    /**
     * This check, like isThisShowSubbed and isShowPlanned below, returns the matching rows rather
     * than a Boolean, so callers test the list for emptiness.
     */
    fun isThereShowsInDB(): Single<List<ShowsEntity>>
    fun saveBitmapToStorage(bitmap: Bitmap, id: String): Single<String>
    fun getLocalEpisodes(id: Int): Single<List<Episode>>
    fun isThisShowSubbed (id:String): Single<List<ShowsEntity>>
    fun isShowPlanned (showId:Int): Single<List<ShowsEntity>>
    fun updateShowsFragmentUi()
    fun deleteShowFromDatabase(id: String)
    /**
     * The cloud methods are keyed by a user id; restore yields only the stored show ids as
     * strings, not full shows.
     */
    fun firstBackup(uid: String)
    fun backUpShowsIntoCloudInUserId(uid: String, id: String)
    fun deleteShowFromCloud(id: String, uid: String)
    fun restoreShowsIdsFromCloudById (userId: String): Single<List<String>>
    fun getLocalCastPOJO(id: Int): Single<List<CastPOJO>>
    fun updateShowsIsPlanned(list: List<ShowPOJO>, isPlanned: Boolean )
}
