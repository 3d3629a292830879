/*
 * Pair of medium and original image strings under their JSON keys. init copies the constructor
 * arguments into the properties.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image(medium: String?, original: String?) {
    @Expose
    @SerializedName("medium")
    var medium: String? = null

    @Expose
    @SerializedName("original")
    var original: String? = null


    init {
        this.medium = medium
        this.original = original
    }
}
