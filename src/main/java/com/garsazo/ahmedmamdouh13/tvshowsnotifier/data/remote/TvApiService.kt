/*
 * Declares the Retrofit endpoints of the remote TV API, and each call returns an RxJava Single
 * that emits the parsed response once or an error. The id values are put into the path, and
 * because every path starts with "/", Retrofit resolves it from the host root of the base URL
 * instead of appending it to any path the base URL has.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.CastPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.POJOSearchParent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castshowspojo.CastShowsPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.schedule.ScheduleEpisode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season

import io.reactivex.Single

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TvApiService {
    @GET("/shows/{id}")
    fun getShow(@Path("id") id:String): Single<ShowPOJO>
    @GET("/shows/{id}/seasons")
    fun getSeasonsById( @Path("id") id:String): Single<List<Season>>
    @GET("/shows/{id}/episodes")
    fun getRemoteEpisodesByShowId( @Path("id") id:String): Single<List<Episode>>
    @GET("/shows/{id}/cast")
    fun getCastById( @Path("id") id:String): Single<List<CastPOJO>>
    /**
     * The id here is a season id, not a show id as in the endpoints above.
     */
    @GET("/seasons/{id}/episodes")
    fun getEpisodesById( @Path("id") id:String): Single<List<Episode>>
    /**
     * The "q" value passed in is the only query parameter.
     */
    @GET("/search/shows")
    fun searchForShow(@Query("q") q:String): Single<List<POJOSearchParent>>
    /**
     * The embed=show query is fixed in the path, so each call requests the embedded show data and
     * only the person id varies.
     */
    @GET("/people/{id}/castcredits?embed=show")
    fun getCastShowsById( @Path("id") id:String): Single<ArrayList<CastShowsPOJO>>
    /**
     * The date and country values passed in are the query parameters.
     */
    @GET("/schedule/full")
    fun getLiveScheduleByDate(@Query("date") date:String, @Query("country") country:String): Single<List<ScheduleEpisode>>
}
