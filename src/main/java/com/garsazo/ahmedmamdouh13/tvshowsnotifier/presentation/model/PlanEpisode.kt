/*
 * Holds one episode's data, along with its show name and colours, for the presentation layer, and
 * passes it between Android components as a Parcelable. writeToParcel writes every field in an
 * order that differs from the declaration order, and the parcel constructor reads them back in
 * that same order. The two must therefore always be changed together.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model

import android.os.Parcel
import android.os.Parcelable

class PlanEpisode() : Parcelable {


    /**
     * This is the only nullable field; it is written with writeValue rather than writeInt so that
     * a null survives the trip through a parcel.
     */
    var epNumber: Int? = -1
    var seasonId: Int= -1
    var showId: Int= -1
    var episodeId : Int= -1
    var universeId : String= ""
    var episodeImageUri : String= ""
    var episodeName: String= ""
    var aireDate: String= ""
    var summary: String= ""
    var runtime: Int= -1
    var airTime: String= ""
    var seasonNumber: Int= -1
    var isWatched: Boolean= false
    var isTracked: Boolean= false
    var showName: String= ""
    var prColor: Int= 0
    var secColor: Int= 0

    constructor(parcel: Parcel) : this() {
        runtime = parcel.readInt()
        summary = parcel.readString().toString()
        airTime = parcel.readString().toString()
        aireDate = parcel.readString().toString()
        seasonNumber = parcel.readInt()
        // Byte 0 reads back as false and any other byte as true.
        isWatched = parcel.readByte()!=0.toByte()
        seasonId= parcel.readInt()
        showId= parcel.readInt()
        episodeId= parcel.readInt()
        // readValue returns whatever writeValue stored: an Int is kept, while null or any other
        // type leaves epNumber null.
        var number= parcel.readValue(Int::class.java.classLoader)
        epNumber= if (number is Int){number} else {null}
        episodeName= parcel.readString().toString()
        episodeImageUri= parcel.readString().toString()
        isTracked= parcel.readByte()!=0.toByte()
        universeId = parcel.readString().toString()
        showName = parcel.readString().toString()
        prColor = parcel.readInt()
        secColor = parcel.readInt()

    }




    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Adding, removing or moving a write here shifts every later read in the parcel
        // constructor, which would then fill the wrong fields.
        parcel.writeInt(runtime)
        parcel.writeString(summary)
        parcel.writeString(airTime)
        parcel.writeString(aireDate)
        parcel.writeInt(seasonNumber)
        parcel.writeByte(if (isWatched) 1 else 0)
        parcel.writeInt(seasonId)
        parcel.writeInt(showId)
        parcel.writeInt(episodeId)
        parcel.writeValue(epNumber)
        parcel.writeString(episodeName)
        parcel.writeString(episodeImageUri)
        parcel.writeByte(if (isTracked) 1 else 0)
        parcel.writeString(universeId)
        parcel.writeString(showName)
        parcel.writeInt(prColor)
        parcel.writeInt(secColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanEpisode> {
        override fun createFromParcel(parcel: Parcel): PlanEpisode {
            return PlanEpisode(parcel)
        }

        override fun newArray(size: Int): Array<PlanEpisode?> {
            return arrayOfNulls(size)
        }
    }


}
