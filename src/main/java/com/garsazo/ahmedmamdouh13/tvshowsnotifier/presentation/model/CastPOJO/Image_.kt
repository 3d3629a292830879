/*
 * Same two-string shape as Image, under the keys medium and original. Character uses this type for
 * its image, and init stores the constructor arguments.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Image_(medium: String?, original: String?) {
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
