/*
 * Reads and writes episode rows in EPISODES_DATABASE, selecting them by air date, month pattern,
 * show, season or episode number and returning each result as an RxJava Single of a list. Episodes
 * link to a show through SHOW_FOREIGN_KEY and to a season through FOREIGN_KEY, and the deletes
 * clear one episode of a show or all of its episodes.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity
import io.reactivex.Single

@Dao
interface EpisodesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEpisode(episodeBatabase: EpisodesEntity): Long

    @Query("SELECT * FROM EPISODES_DATABASE " + "WHERE AIRDATE = :date ORDER BY SHOW_FOREIGN_KEY ASC")
    fun findEpisodeByDate(date: String): Single<List<EpisodesEntity>>

    /**
     * The schema does not make the episode and show pair unique, so the list can hold several rows
     * or none.
     */
    @Query("SELECT * FROM EPISODES_DATABASE " + "WHERE EPISODES_ID = :episodeId AND SHOW_FOREIGN_KEY = :showId ORDER BY EPISODES_ID ASC")
    fun findEpisodeByIdAndShowId(episodeId:String, showId:String): Single<List<EpisodesEntity>>

    /**
     * The argument is a LIKE pattern, so a caller passing a date prefix followed by % gets every
     * AIRDATE that starts with that prefix.
     */
    @Query("SELECT * FROM EPISODES_DATABASE WHERE AIRDATE LIKE :dateMonthRegix ORDER BY SHOW_FOREIGN_KEY ASC")
    fun findEpisodesInMonth(dateMonthRegix:String): Single<List<EpisodesEntity>>

    @Query("SELECT * FROM EPISODES_DATABASE "+"WHERE SHOW_FOREIGN_KEY = :showId ORDER BY EPISODES_ID ASC")
    fun findEpisodesWhereShowId(showId:String): Single<List<EpisodesEntity>>

    @Query("SELECT * FROM EPISODES_DATABASE " +"WHERE FOREIGN_KEY = :seasonId ORDER BY EPISODES_ID ASC")
    fun findEpisodesBySeasonId(seasonId:String): Single<List<EpisodesEntity>>

    @Query("SELECT * FROM EPISODES_DATABASE ORDER BY SHOW_FOREIGN_KEY ASC")
    fun getAllEpisodes(): Single<List<EpisodesEntity>>

    @Query("DELETE FROM EPISODES_DATABASE WHERE SHOW_FOREIGN_KEY = :showId AND EPISODES_ID = :episodeId")
    fun deleteEpisodeWhere(episodeId: String, showId: String)

    @Query("DELETE FROM EPISODES_DATABASE WHERE SHOW_FOREIGN_KEY = :showId")
    fun deleteAllWhere(showId: String)
}
