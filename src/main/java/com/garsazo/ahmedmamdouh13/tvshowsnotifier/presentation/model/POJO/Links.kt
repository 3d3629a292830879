/*
 * Links object with a self entry and a previousepisode entry, each wrapping an href string.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Links{

    @Expose
    @SerializedName("self")
    var self: Self? = null

    @Expose
    @SerializedName("previousepisode")
    var previousepisode: Previousepisode? = null
}
