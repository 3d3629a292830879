/*
 * Maps one JSON search result that pairs a numeric score with a Person object; both fields stay
 * null when their keys are missing.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.peoplepojo

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.Person
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PersonPOJO {

    @SerializedName("score")
    @Expose
    var score: Double? = null
    @SerializedName("person")
    @Expose
    var person: Person? = null

}
