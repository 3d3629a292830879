package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A show's "network" or "webChannel"; each field stays null when its key is missing.
 */
class Network {

    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("country")
    var country: Country? = null

}
