/*
 * Holds a country's name, code and timezone from JSON. Each defaults to an empty string, so reads
 * need no null checks when a key is absent.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country {

    @SerializedName("name")
    @Expose
    var name: String = ""
    @SerializedName("code")
    @Expose
    var code: String = ""
    @SerializedName("timezone")
    @Expose
    var timezone: String = ""

}
