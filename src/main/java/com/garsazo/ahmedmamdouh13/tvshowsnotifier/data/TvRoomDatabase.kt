/*
 * Declares the Room database over the shows, seasons, episodes and cast tables and gives one DAO
 * accessor per table; Room generates the implementation behind these abstract methods.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data

import androidx.room.Database
import androidx.room.RoomDatabase

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.CastEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.EpisodesEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.SeasonsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity

/**
 * The version must be raised whenever an entity's columns change, because Room checks the stored
 * schema against these entities when the database opens.
 */
@Database(entities = [ShowsEntity::class, SeasonsEntity::class, EpisodesEntity::class, CastEntity::class], version = 46)
abstract class TvRoomDatabase : RoomDatabase() {
    abstract fun showsDao(): ShowsDao
    abstract fun seasonsDao(): SeasonsDao
    abstract fun episodesDao(): EpisodesDao
    abstract fun castsDao(): CastsDao
}
