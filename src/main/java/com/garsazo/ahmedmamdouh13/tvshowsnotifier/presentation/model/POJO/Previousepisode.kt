/*
 * Holds the href string found under the previousepisode key of a Links object.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Previousepisode{

    @Expose
    @SerializedName("href")
    var href: String? = null
}
