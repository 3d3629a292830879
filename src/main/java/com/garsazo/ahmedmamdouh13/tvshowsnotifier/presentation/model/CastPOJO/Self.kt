/*
 * Holds the href string found under a self link in the JSON.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Self{

    @Expose
    @SerializedName("href")
    var href: String? = null
}
