/*
 * Maps an episodes JSON array to a list of Episode, and stays null when the key is absent.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Embedded {
    @Expose
    @SerializedName("episodes")
    var episodes: List<Episode>? = null
}
