/*
 * Models one season of a show, filled from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same eight fields in the
 * same order: id, url, number, name, episodeOrder, premiereDate, endDate and showId. Network,
 * webChannel, image, summary and links are not parceled, so a copy rebuilt from a Parcel has them
 * null.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo

import android.os.Parcel
import android.os.Parcelable
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Season() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Int = -1
    @SerializedName("url")
    @Expose
    var url: String = ""
    @SerializedName("number")
    @Expose
    var number: Int = -1
    @SerializedName("name")
    @Expose
    var name: String = ""
    @SerializedName("episodeOrder")
    @Expose
    private var episodeOrder: Int = -1
    @SerializedName("premiereDate")
    @Expose
    var premiereDate: String? = null
    @SerializedName("endDate")
    @Expose
    private var endDate: String? = null
    @SerializedName("network")
    @Expose
    var network: Network? = null
    @SerializedName("webChannel")
    @Expose
    var webChannel: Any? = null
    @SerializedName("image")
    @Expose
    var image: Image? = null
    @SerializedName("summary")
    @Expose
    var summary: Any? = null
    @SerializedName("_links")
    @Expose
    var links: Links? = null

    /**
     * Not annotated for JSON like the fields above; it travels through the Parcel as the final
     * string.
     */
    var showId: String = ""

    /**
     * Reads values back in exactly the order writeToParcel wrote them; reordering any read would
     * put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        url = parcel.readString().toString()
        number = parcel.readInt()
        name = parcel.readString().toString()
        episodeOrder = parcel.readInt()
        premiereDate = parcel.readString()
        endDate = parcel.readString()
        // The !! relies on writeToParcel writing the non-null showId, which holds for parcels
        // produced by this class.
        showId = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeInt(number)
        parcel.writeString(name)
        parcel.writeInt(episodeOrder)
        parcel.writeString(premiereDate)
        parcel.writeString(endDate)
        parcel.writeString(showId)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild single Season objects, and arrays of them, from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Season> {
        override fun createFromParcel(parcel: Parcel): Season {
            return Season(parcel)
        }

        override fun newArray(size: Int): Array<Season?> {
            return arrayOfNulls(size)
        }
    }

}
