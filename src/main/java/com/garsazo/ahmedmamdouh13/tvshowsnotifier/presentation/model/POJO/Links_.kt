/*
 * Links object with only a self entry, typed as Self_. Episode's _links field uses it.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Links_{


    @Expose
    @SerializedName("self")
    var self: Self_? = null
}
