/*
 * Gson model for a YouTube response's paging counts; both stay 0 when the JSON omits them.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.YoutubePOJO

import com.google.gson.annotations.SerializedName

class PageInfo {
    @SerializedName("resultsPerPage")
    var resultsPerPage: Int = 0

    @SerializedName("totalResults")
    var totalResults: Int = 0

    /**
     * Lists totalResults before resultsPerPage, each wrapped in single quotes.
     */
    override fun toString(): String {
        return "PageInfo{" +
                "totalResults = '" + totalResults + '\''.toString() +
                ",resultsPerPage = '" + resultsPerPage + '\''.toString() +
                "}"
    }

}
