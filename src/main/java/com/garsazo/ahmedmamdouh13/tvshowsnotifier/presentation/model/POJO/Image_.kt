/*
 * Image shape used by Episode's image field, with the same medium and original keys and the same
 * init copy.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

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
