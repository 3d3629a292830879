/*
 * Holds a season's ids, number and watched flag and passes them between Android components as a
 * Parcelable. The episodes list is not parcelled, so a PlanSeason rebuilt through CREATOR starts
 * with no episodes.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model

import android.os.Parcel
import android.os.Parcelable

class PlanSeason() : Parcelable {
    var showId: Int = -1
    var seasonId: Int = -1
    var seasonNumber: Int = -1

    var episodes = listOf<PlanEpisode>()
    var isWatched: Boolean = false


    constructor(parcel: Parcel) : this() {
        // The read order seasonId, showId, seasonNumber, isWatched mirrors writeToParcel, even
        // though showId is declared first.
        seasonId = parcel.readInt()
        showId = parcel.readInt()
        seasonNumber = parcel.readInt()
        isWatched = parcel.readByte()!=0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seasonId)
        parcel.writeInt(showId)
        parcel.writeInt(seasonNumber)
        parcel.writeByte(if (isWatched) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanSeason> {
        override fun createFromParcel(parcel: Parcel): PlanSeason {
            return PlanSeason(parcel)
        }

        override fun newArray(size: Int): Array<PlanSeason?> {
            return arrayOfNulls(size)
        }
    }


}
