/*
 * Holds the tvrage, thetvdb and imdb JSON keys. The protected constructor leaves creation to
 * reflection, such as Gson's.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Externals protected constructor() {

    @Expose
    @SerializedName("tvrage")
    var tvrage: Int? = null

    @Expose
    @SerializedName("thetvdb")
    var thetvdb: Int? = null

    @Expose
    @SerializedName("imdb")
    var imdb: String? = null

}
