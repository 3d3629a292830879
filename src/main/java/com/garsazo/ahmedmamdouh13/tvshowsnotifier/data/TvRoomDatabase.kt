package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data

import androidx.room.RoomDatabase

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.CastsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.EpisodesDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.SeasonsDao
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.dao.ShowsDao

/**
 * Room generates the concrete subclass and the DAO implementations behind these abstract
 * accessors.
 */
abstract class TvRoomDatabase : RoomDatabase() {
    abstract fun showsDao(): ShowsDao
    abstract fun seasonsDao(): SeasonsDao
    abstract fun episodesDao(): EpisodesDao
    abstract fun castsDao(): CastsDao
}
