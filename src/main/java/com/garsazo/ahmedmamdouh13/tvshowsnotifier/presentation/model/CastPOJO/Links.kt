/*
 * Gson target for a links object whose self entry maps to Self.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Links{

    @Expose
    @SerializedName("self")
    var self: Self? = null
}
