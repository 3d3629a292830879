/*
 * Episode record that Gson fills from JSON keys, extended with fields that carry no @Expose, such
 * as networkName, showId and isWatched. The Parcel constructor rebuilds an episode by reading
 * values one after another, so its sequence is the layout of any parcel handed to
 * createFromParcel. Image and links are never read from a parcel.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Episode() : Parcelable{
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("season")
    var season: Int? = null

    @Expose
    @SerializedName("number")
    var number: Int? = null

    @Expose
    @SerializedName("airdate")
    var airdate: String? = null

    @Expose
    @SerializedName("airtime")
    var airtime: String? = null

    @Expose
    @SerializedName("airstamp")
    var airstamp: String? = null

    @Expose
    @SerializedName("runtime")
    var runtime: Int? = null

    @Expose
    @SerializedName("image")
    var image: Image_? = null

    @Expose
    @SerializedName("summary")
    var summary: String? = null

    var networkName: String? = null
    var countryName: String? = null
    var showImage: String? = null
    var timeZone: String? = null
    var prColor: Int = 0
    var secColor: Int = 0
    var showId: String = ""
    var showName: String? = null
    var userAirtime: String? = null
    var isWatched: Boolean = false
    @Expose
    @SerializedName("_links")
    var links: Links_? = null
    var universeId:String = ""
    /**
     * Defaults to -1 and is separate from season, which stays null until it is set.
     */
    var seasonNumber:Int = -1


    constructor(parcel: Parcel) : this() {
        // readInt returns a plain Int, so id, season, number and runtime are never null after this
        // constructor.
        id = parcel.readInt()
        url = parcel.readString()
        // Calling toString on a null read gives the text "null", whereas showId and universeId
        // below fall back to an empty string.
        name = parcel.readString().toString()
        season = parcel.readInt()
        number = parcel.readInt()
        airdate = parcel.readString()
        airtime = parcel.readString()
        airstamp = parcel.readString()
        runtime = parcel.readInt()
        summary = parcel.readString()
        networkName = parcel.readString()
        countryName = parcel.readString()
        showImage = parcel.readString()
        timeZone = parcel.readString()
        prColor = parcel.readInt()
        // showId is read between prColor and secColor, out of declaration order.
        showId = parcel.readString() ?: ""
        secColor = parcel.readInt()
        showName = parcel.readString()
        userAirtime = parcel.readString()
        // Any nonzero byte means watched: for example, 1 gives true and 0 gives false.
        isWatched = parcel.readByte() != 0.toByte()
        universeId = parcel.readString() ?: ""
        seasonNumber = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    companion object CREATOR : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            return Episode(parcel)
        }

        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }
}
