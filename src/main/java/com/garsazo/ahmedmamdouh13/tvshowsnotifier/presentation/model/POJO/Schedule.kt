package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Air time and week days of a show, in its network's time zone.
 */
class Schedule {

    @Expose
    @SerializedName("time")
    var time: String? = null

    @Expose
    @SerializedName("days")
    var days: List<String>? = null

}
