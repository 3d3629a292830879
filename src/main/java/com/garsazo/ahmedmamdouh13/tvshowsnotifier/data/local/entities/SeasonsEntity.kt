package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One season per row, keyed by the season id. FOREIGN_KEY ties the row to its show.
 */
@Entity(tableName = "SEASONS_DATA_BASE")
class SeasonsEntity {

    @PrimaryKey
    @ColumnInfo(name = "ID")
    var id: Int? = 0

    @ColumnInfo(name = "UNIVERSE_ID")
    var universeId: String? = null

    @ColumnInfo(name = "FOREIGN_KEY")
    var foreignKey: String? = null

    @ColumnInfo(name = "SEASON_ID")
    var seasonId: Int? = 0

    @ColumnInfo(name = "NAME")
    var name: String? = null

    @ColumnInfo(name = "ORIGINAL")
    var original: String? = null

    @ColumnInfo(name = "NUMBER")
    var number: Int? = 0

    @ColumnInfo(name = "IS_WATCHED")
    var isWatched: Boolean? = false

}
