/*
 * Holds a network's country as Gson reads it; timezone is a zone name such as "Europe/London", and
 * missing keys stay null.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country {

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("code")
    var code: String? = null

    @Expose
    @SerializedName("timezone")
    var timezone: String? = null

}
