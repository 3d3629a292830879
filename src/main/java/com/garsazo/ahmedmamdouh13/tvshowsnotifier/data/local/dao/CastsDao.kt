/*
 * Stores and reads the cast members of shows in the CAST_DATABASE table, where each row is tied to
 * a show through FOREIGN_SHOW_KEY.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.CastEntity
import io.reactivex.Single

@Dao
interface CastsDao {

    /**
     * REPLACE overwrites any row with the same primary key; an entity whose id is null gets a new
     * id, and that row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCast(castEntity: CastEntity): Long

    /**
     * Emits an empty list when the show has no cast rows.
     */
    @Query("SELECT * FROM CAST_DATABASE WHERE FOREIGN_SHOW_KEY = :showId ORDER BY ID ASC")
    fun findCastsByShowId(showId: String): Single<List<CastEntity>>

    @Query("DELETE FROM CAST_DATABASE WHERE FOREIGN_SHOW_KEY = :showId")
    fun deleteAllCastsWhere(showId: String)
}
