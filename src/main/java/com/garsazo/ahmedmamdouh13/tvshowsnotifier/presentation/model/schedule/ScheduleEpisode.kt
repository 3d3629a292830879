/*
 * Maps one scheduled episode from JSON through Gson, with each field bound to its key by
 * SerializedName. The scalar fields and the image and link objects stay null when their keys are
 * missing. The embedded block instead starts as an empty Embedded, so callers can reach it without
 * a null check.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.schedule

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image_
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Links_
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castcrew.Embedded
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScheduleEpisode {

    @SerializedName("id")
    @Expose
    var id: Int? = null
    @SerializedName("url")
    @Expose
    var url: String? = null
    @SerializedName("name")
    @Expose
    var name: String? = null
    @SerializedName("season")
    @Expose
    var season: Int? = null
    @SerializedName("number")
    @Expose
    var number: Int? = null
    @SerializedName("airdate")
    @Expose
    var airdate: String? = null
    @SerializedName("airtime")
    @Expose
    var airtime: String? = null
    /**
     * Airdate, airtime and airstamp are kept as the raw strings from the JSON, with no parsing
     * here.
     */
    @SerializedName("airstamp")
    @Expose
    var airstamp: String? = null
    @SerializedName("runtime")
    @Expose
    var runtime: Int? = null
    @SerializedName("image")
    @Expose
    var image: Image_? = null
    @SerializedName("summary")
    @Expose
    var summary: String? = null
    @SerializedName("_links")
    @Expose
    var links: Links_? = null
    /**
     * Unlike the other fields, this one is non-null and already built, so an entry with no
     * _embedded key still yields an Embedded instance.
     */
    @SerializedName("_embedded")
    @Expose
    var embedded : Embedded = Embedded()

}
