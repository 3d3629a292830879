/*
 * Holds one TV show as decoded from JSON by Gson, plus app-side fields (universeId, the two colors
 * and the planned, watched and universe flags) that have no @Expose and so are skipped when Gson
 * is built to require that annotation. The Parcelable part lets a show pass between Android
 * components: writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, and CREATOR joins the two.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShowPOJO() : Parcelable {

    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded? = null

    @Expose
    @SerializedName("externals")
    var externals: Externals? = null

    @Expose
    @SerializedName("image")
    var image: Image? = null

    @Expose
    @SerializedName("_links")
    var links: Links? = null

    @Expose
    @SerializedName("network")
    var network: Network? = null

    @Expose
    @SerializedName("schedule")
    var schedule: Schedule? = null

    @Expose
    @SerializedName("webChannel")
    var webChannel: Network? = null

    @Expose
    @SerializedName("url")
    var url: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("type")
    var type: String = ""

    @Expose
    @SerializedName("language")
    var language: String = ""

    @Expose
    @SerializedName("genres")
    var genres: List<String> = emptyList()

    @Expose
    @SerializedName("status")
    var status: String = "Needs Update"

    @Expose
    @SerializedName("runtime")
    var runtime: Int = -1

    @Expose
    @SerializedName("officialSite")
    var officialSite: String = ""

    /**
     * Starts as a Rating whose average is 0.0 rather than as null.
     */
    @Expose
    @SerializedName("rating")
    var rating: Rating = Rating().apply { this.average = 0.0 }

    @Expose
    @SerializedName("weight")
    var weight: Int = -1

    /**
     * Has no JSON name, so it is filled outside Gson; in the Parcel layout it is the last value.
     */
    var universeId: String = ""

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("premiered")
    var premiered: String? = null

    @Expose
    @SerializedName("summary")
    var summary: String? = null

    @Expose
    @SerializedName("updated")
    var updated: Int? = null

    var prColor:Int=0
    var secColor:Int=0


    var isPlanned = false
    var isWatched = false
    var isUniverse = false


    /**
     * Reads values in exactly the order writeToParcel wrote them, so adding or moving a field in
     * one method but not the other shifts every later read. readString().toString() only turns the
     * nullable result into String, since these String fields are never written as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        url = parcel.readString().toString()
        name = parcel.readString().toString()
        type = parcel.readString().toString()
        language = parcel.readString().toString()
        genres = parcel.createStringArrayList() as List<String>
        status = parcel.readString().toString()
        // runtime and weight were stored with writeValue, which puts a type tag before the number,
        // so they must come back through readValue; the casts throw if that slot holds no Int.
        runtime = (parcel.readValue(Int::class.java.classLoader) as? Int)!!
        premiered = parcel.readString()
        officialSite = parcel.readString().toString()
        weight = parcel.readValue(Int::class.java.classLoader) as? Int as Int
        summary = parcel.readString()
        // updated may be null: writeValue records null and readValue returns it, and the safe cast
        // keeps it null.
        updated = parcel.readValue(Int::class.java.classLoader) as? Int
        prColor=parcel.readInt()
        secColor=parcel.readInt()
        // Each flag takes one byte, 1 for true and 0 for false, so any nonzero byte reads as true.
        isPlanned = parcel.readByte() != 0.toByte()
        isWatched = parcel.readByte() != 0.toByte()
        isUniverse = parcel.readByte() != 0.toByte()
        universeId = parcel.readString().toString()
    }

    /**
     * Defines the Parcel layout. embedded, externals, image, links, network, schedule, webChannel
     * and rating are not written, so a copy rebuilt by CREATOR has them null, and its rating
     * average is 0.0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(language)
        parcel.writeStringList(genres)
        parcel.writeString(status)
        parcel.writeValue(runtime)
        parcel.writeString(premiered)
        parcel.writeString(officialSite)
        parcel.writeValue(weight)
        parcel.writeString(summary)
        parcel.writeValue(updated)
        parcel.writeInt(prColor)
        parcel.writeInt(secColor)
        parcel.writeByte((if (isPlanned) 1 else 0).toByte())
        parcel.writeByte((if (isWatched) 1 else 0).toByte())
        parcel.writeByte((if (isUniverse) 1 else 0).toByte())
        parcel.writeString(universeId)
    }

    /**
     * 0 means none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's factory through a static field named CREATOR, which this named
     * companion object supplies.
     */
    companion object CREATOR : Parcelable.Creator<ShowPOJO> {
        override fun createFromParcel(parcel: Parcel): ShowPOJO {
            return ShowPOJO(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ShowPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
