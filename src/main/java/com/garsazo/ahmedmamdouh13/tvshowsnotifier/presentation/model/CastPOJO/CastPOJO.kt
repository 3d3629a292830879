/*
 * Model for one cast entry that pairs a Person with a Character. Gson fills it from JSON keys, and
 * it can be passed between Android components as a Parcelable. Each nested object is parceled by
 * its own code.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CastPOJO() : Parcelable {

    @Expose
    @SerializedName("person")
    var person: Person? = null

    @Expose
    @SerializedName("character")
    var character: Character? = null

    constructor(parcel: Parcel) : this() {
        person = parcel.readParcelable(Person::class.java.classLoader)
        character = parcel.readParcelable(Character::class.java.classLoader)

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here is person, then character, the same order the Parcel constructor reads
        // them in. writeParcelable accepts null for either one.
        parcel.writeParcelable(person, flags)
        parcel.writeParcelable(character, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CastPOJO> {
        override fun createFromParcel(parcel: Parcel): CastPOJO {
            return CastPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CastPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
