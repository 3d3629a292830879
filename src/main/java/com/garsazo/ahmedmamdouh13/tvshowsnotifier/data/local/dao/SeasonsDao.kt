/*
 * Maintains season rows in SEASONS_DATA_BASE, linked to a show through FOREIGN_KEY and identified
 * on their own by SEASON_ID. The reads return RxJava Singles of lists, and the deletes clear
 * either one season or all seasons of a show.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.SeasonsEntity
import io.reactivex.Single

@Dao
interface SeasonsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSeason(seasonsEntity: SeasonsEntity): Long

    /**
     * Each element is inserted with REPLACE, so rows whose ids already exist are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSeasonsList(seasonsEntity: List<SeasonsEntity>): Unit

    @Query("SELECT * FROM SEASONS_DATA_BASE " +
            "WHERE FOREIGN_KEY = :showId ORDER BY number ASC")
    fun find(showId: String): Single<List<SeasonsEntity>>

    /**
     * Matches the season number across every show, so asking for 1 returns season 1 of all stored
     * shows together.
     */
    @Query("SELECT * FROM SEASONS_DATA_BASE " + "WHERE NUMBER = :value ")
    fun findWhere(value: Int): Single<List<SeasonsEntity>>

    @Query("SELECT * FROM SEASONS_DATA_BASE ORDER BY FOREIGN_KEY ASC")
    fun getAllSeasons(): Single<List<SeasonsEntity>>

    @Query("DELETE FROM SEASONS_DATA_BASE WHERE FOREIGN_KEY = :id")
    fun deleteAllWhere(id: String)

    @Query("DELETE FROM SEASONS_DATA_BASE WHERE SEASON_ID = :seasonId")
    fun deleteSeasonWhere(seasonId: String)
}
