package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castcrew

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unwraps the "show" embedded in a cast credit or a scheduled episode.
 */
class Embedded {
    @Expose
    @SerializedName("show")
    var show: ShowPOJO = ShowPOJO()
}
