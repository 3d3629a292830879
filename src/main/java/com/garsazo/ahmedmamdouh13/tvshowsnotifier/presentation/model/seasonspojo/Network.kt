/*
 * Maps a network from JSON with non-null defaults: id is -1 when absent, and name and country
 * start empty.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Network {

    @SerializedName("id")
    @Expose
    var id: Int = -1
    @SerializedName("name")
    @Expose
    var name: String = ""
    @SerializedName("country")
    @Expose
    var country: Country = Country().apply {
        code = ""
        name = ""
        timezone = ""
    }

}
