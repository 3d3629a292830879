/*
 * Room entity for one row of EPISODES_DATABASE. Its column names must match the table built by
 * episodesMigration37_45 and the queries in EpisodesDao.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EPISODES_DATABASE")
class EpisodesEntity {

    /**
     * Null means a new row; a set value makes the REPLACE insert overwrite the row with that id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    @ColumnInfo(name = "SHOW_FOREIGN_KEY")
    var showForeignKey: String? = null

    @ColumnInfo(name = "FOREIGN_KEY")
    var foreignKey: String? = null

    @ColumnInfo(name = "EPISODES_ID")
    var episodesId: Int? = null

    @ColumnInfo(name = "ORIGINAL")
    var original: String? = null

    @ColumnInfo(name = "AIRDATE")
    var airdate: String? = null

    @ColumnInfo(name = "AIRSTAMP")
    var airstamp: String? = null

    @ColumnInfo(name = "AIRTIME")
    var airtime: String? = null

    @ColumnInfo(name = "RUNTIME")
    var runtime: Int? = null

    @ColumnInfo(name = "SUMMARY")
    var summary: String? = null

    @ColumnInfo(name = "NUMBER")
    var number: Int? = null

    @ColumnInfo(name = "NAME")
    var name: String? = null

    /**
     * Room stores the Boolean as INTEGER 0 or 1, which matches the IS_WATCHED INTEGER column
     * created by the migration.
     */
    @ColumnInfo(name = "IS_WATCHED")
    var isWatched: Boolean? = false

    @ColumnInfo(name = "UNIVERSE_ID")
    var universeId: String? = ""

}
