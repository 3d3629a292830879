/*
 * Same as Links, but typed with Self_. Character's _links uses this one.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Links_{

    @Expose
    @SerializedName("self")
    var self: Self_? = null
}
