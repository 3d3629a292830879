/*
 * Character entry of the cast JSON, mapped by Gson through its serialized names and parcelable so
 * that a CastPOJO can carry it. Only id, url and name travel through a parcel, written and read in
 * that order. Image and links stay null on the reading side.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Character() : Parcelable {

    @Expose
    @SerializedName("image")
    var image: Image_? = null

    @Expose
    @SerializedName("_links")
    var links: Links_? = null

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        url = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id must be set before writing, because the !! throws when it is null.
        parcel.writeInt(id!!)
        parcel.writeString(url)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Character> {
        override fun createFromParcel(parcel: Parcel): Character {
            return Character(parcel)
        }

        override fun newArray(size: Int): Array<Character?> {
            return arrayOfNulls(size)
        }
    }
}
