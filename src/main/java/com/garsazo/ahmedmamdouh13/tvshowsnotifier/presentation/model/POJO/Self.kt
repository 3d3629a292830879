/*
 * Holds the href string of a Links self entry.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Self{

    @Expose
    @SerializedName("href")
    var href: String? = null
}
