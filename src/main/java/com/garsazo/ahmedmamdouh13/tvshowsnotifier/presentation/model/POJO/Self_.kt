/*
 * Holds the href string of a Links_ self entry.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Self_{

    @Expose
    @SerializedName("href")
    var href: String? = null
}
