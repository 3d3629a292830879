/*
 * Holds a single href string from a JSON link entry, left null when the key is absent.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.peoplepojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Self {

    @SerializedName("href")
    @Expose
    var href: String? = null

}
