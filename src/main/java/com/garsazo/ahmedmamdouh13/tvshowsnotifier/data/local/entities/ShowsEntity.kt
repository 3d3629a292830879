/*
 * Room entity for a tracked show in SHOWS_DATA_BASE. It holds the show's display data, two
 * colours, network details and the planned, watched and universe flags that ShowsDao filters on.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SHOWS_DATA_BASE")
class ShowsEntity {

    @PrimaryKey(autoGenerate = true)
    var id: Int? = null

    @ColumnInfo(name = "NEW_ORIGINAL")
    var newOriginal: String? = null

    /**
     * New objects start with the text "Needs Update" here rather than null. findWhere and
     * getAllShows do not select STATUS, so their results always carry this default.
     */
    @ColumnInfo(name = "STATUS")
    var status: String? = "Needs Update"

    @ColumnInfo(name = "NAME")
    var name: String? = null

    @ColumnInfo(name = "AVERAGE")
    var average: Double? = null

    @ColumnInfo(name = "ORIGINAL")
    var original: String? = null

    @ColumnInfo(name = "SUMMARY")
    var summary: String? = null

    @ColumnInfo(name = "RUNTIME")
    var runtime: Int? = null

    @ColumnInfo(name = "GENRE1")
    var genre1: String? = null

    @ColumnInfo(name = "GENRE2")
    var genre2: String? = null

    @ColumnInfo(name = "GENRE3")
    var genre3: String? = null

    @ColumnInfo(name = "PR_COLOR")
    var prColor: Int? = 0

    @ColumnInfo(name = "SEC_COLOR")
    var secColor: Int? = 0

    @ColumnInfo(name = "SHOW_ID")
    var showId: String? = null

    @ColumnInfo(name = "NETWORK_NAME")
    var networkName: String? = null

    @ColumnInfo(name = "COUNTRY_NAME")
    var countryName: String? = null

    @ColumnInfo(name = "TIME_ZONE")
    var timeZone: String? = null

    /**
     * Stored as INTEGER 0 or 1, which is why findPlannedShows compares is_planned with 1.
     */
    @ColumnInfo(name = "IS_PLANNED")
    var isPlanned: Boolean? = false

    @ColumnInfo(name = "IS_WATCHED")
    var isWatched: Boolean? = false

    @ColumnInfo(name = "IS_UNIVERSE")
    var isUniverse: Boolean? = false

    @ColumnInfo(name = "UNIVERSE_ID")
    var universeId: String? = null
}
