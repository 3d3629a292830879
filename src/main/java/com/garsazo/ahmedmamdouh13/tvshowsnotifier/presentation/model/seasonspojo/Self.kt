package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * href defaults to an empty string, so a missing key never leaves it null.
 */
class Self {

    @SerializedName("href")
    @Expose
    var href: String = ""

}
