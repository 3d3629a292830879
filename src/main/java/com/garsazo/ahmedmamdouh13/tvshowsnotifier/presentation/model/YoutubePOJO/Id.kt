/*
 * Gson model for the id object of a YouTube result item, holding its resource kind and videoId.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.YoutubePOJO

import com.google.gson.annotations.SerializedName

class Id {

    @SerializedName("kind")
    var kind: String? = null

    @SerializedName("videoId")
    var videoId: String? = null

    /**
     * Prints each field in single quotes, with a null field shown as null.
     */
    override fun toString(): String {
        return "Id{" +
                "kind = '" + kind + '\''.toString() +
                ",videoId = '" + videoId + '\''.toString() +
                "}"
    }

}
