/*
 * Average rating held as a non-null Double. A missing average key leaves it at 0.0.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Rating{

    @Expose
    @SerializedName("average")
    var average: Double = 0.0
}
