/*
 * Holds the medium and original image strings under their JSON keys. The init block copies the
 * constructor arguments into the mutable properties.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image(medium: String?, original: String?) {
    @Expose
    @SerializedName("medium")
    var medium: String? = null

    @Expose
    @SerializedName("original")
    var original: String? = null

    init{
        this.medium = medium
        this.original = original
    }
}
