package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castshowspojo

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castcrew.Embedded
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One cast credit of a person, asked for with embed=show, so the credit's show comes under
 * "_embedded".
 */
class CastShowsPOJO {
    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded = Embedded()
}
