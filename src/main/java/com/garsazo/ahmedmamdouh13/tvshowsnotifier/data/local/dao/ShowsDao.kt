/*
 * Stores tracked shows in SHOWS_DATA_BASE and answers lookups by row id, by show_id and by the
 * planned flag.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import io.reactivex.Single

@Dao
interface ShowsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertShow(showsEntity: ShowsEntity): Long

    /**
     * Only the listed columns are read, so properties such as summary, runtime and status keep
     * their field defaults in the returned entities.
     */
    @Query("SELECT id, original, name, average, pr_color, sec_color, genre1, genre2, genre3, show_id, is_planned, is_watched, is_universe, universe_id FROM SHOWS_DATA_BASE " + "WHERE id = :value")
    fun findWhere(value: String): Single<List<ShowsEntity>>

    @Query("SELECT * FROM SHOWS_DATA_BASE WHERE show_id= :showId")
    fun find(showId: String): Single<List<ShowsEntity>>

    /**
     * The default binary collation sorts upper case before lower case, so "Zoo" lists before
     * "alpha".
     */
    @Query("SELECT id, original, name, average, pr_color, sec_color, genre1, genre2, genre3, show_id, is_planned, is_watched, is_universe, universe_id FROM SHOWS_DATA_BASE ORDER BY name ASC")
    fun getAllShows(): Single<List<ShowsEntity>>

    @Query("DELETE FROM SHOWS_DATA_BASE WHERE id = :id")
    fun deleteAllWhere(id: String)

    @Query("SELECT * FROM SHOWS_DATA_BASE WHERE is_planned = :id")
    fun findIsShowPlanned(id: String): Single<List<ShowsEntity>>

    @Query("SELECT * FROM SHOWS_DATA_BASE WHERE is_planned = 1")
    fun findPlannedShows(): Single<List<ShowsEntity>>

    /**
     * Unlike the other reads, this is a blocking call that runs on the calling thread and returns
     * the original column directly.
     */
    @Query("SELECT original FROM SHOWS_DATA_BASE WHERE show_id = :showId")
    fun getPicPathByShowId(showId: String): String
}
