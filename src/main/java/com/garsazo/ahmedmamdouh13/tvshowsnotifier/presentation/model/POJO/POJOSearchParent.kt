/*
 * One search hit from JSON: a numeric score alongside a ShowPOJO, each null when its key is
 * absent.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class POJOSearchParent{
    @Expose
    @SerializedName("score")
    var score: Double? = null
    @Expose
    @SerializedName("show")
    var show: ShowPOJO? = null
}
