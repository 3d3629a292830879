/*
 * Wraps one Self link object parsed from a season's _links JSON block.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Links {

    @SerializedName("self")
    @Expose
    var self: Self? = null

}
