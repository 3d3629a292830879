/*
 * Holds one show's plan data for the presentation layer and passes it between Android components
 * as a Parcelable. writeToParcel writes the scalar fields in a fixed order, and the parcel
 * constructor reads them back in that same order. The episodes and seasons collections are never
 * written, so a Plan rebuilt through CREATOR starts with an empty episodes list and no seasons.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model

import android.os.Parcel
import android.os.Parcelable

class Plan(): Parcelable {

    var status : String= ""
    var isTracked : Boolean= false
    var showId : Int= -1
    var universeId : String= ""
    var showName: String= ""
    var imageUri: String= ""
    var prColor: Int= 0
    var secColor: Int= 0
    var timeZone: String= ""

    var episodes= ArrayList<PlanEpisode>()
    var seasons= listOf<PlanSeason>()
    var isWatched: Boolean= false

    constructor(parcel: Parcel) : this() {
        // Reads must follow writeToParcel's order exactly; toString turns a null string read from
        // the parcel into the text "null".
        this.status = parcel.readString().toString()
        isTracked = parcel.readByte()!=0.toByte()
        this.showId = parcel.readInt()
        this.universeId = parcel.readString().toString()
        this.showName= parcel.readString().toString()
        this.imageUri= parcel.readString().toString()
        this.prColor= parcel.readInt()
        this.secColor= parcel.readInt()
        this.timeZone= parcel.readString().toString()
        this.isWatched= parcel.readByte()!=0.toByte()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.writeString(status)
       // Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
       parcel.writeByte(if (isTracked) 1 else 0)
       parcel.writeInt(showId)
       parcel.writeString(universeId)
       parcel.writeString(showName)
       parcel.writeString(imageUri)
       parcel.writeInt(prColor)
       parcel.writeInt(secColor)
       parcel.writeString(timeZone)
       parcel.writeByte(if (isWatched) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Plan> {
        override fun createFromParcel(parcel: Parcel): Plan {
            return Plan(parcel)
        }

        override fun newArray(size: Int): Array<Plan?> {
            return arrayOfNulls(size)
        }
    }


}
