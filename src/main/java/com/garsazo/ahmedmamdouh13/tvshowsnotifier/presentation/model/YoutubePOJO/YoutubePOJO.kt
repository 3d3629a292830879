/*
 * Top-level Gson model of a YouTube list response. Here items holds the results, pageInfo gives
 * the counts, and nextPageToken is the value for requesting the following page. Every field is
 * nullable and stays null when its key is missing.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.YoutubePOJO

import com.google.gson.annotations.SerializedName

class YoutubePOJO {
    @SerializedName("etag")
    var etag: String? = null

    @SerializedName("items")
    var items: List<ItemsItem>? = null

    @SerializedName("kind")
    var kind: String? = null

    @SerializedName("nextPageToken")
    var nextPageToken: String? = null

    @SerializedName("pageInfo")
    var pageInfo: PageInfo? = null

    @SerializedName("regionCode")
    var regionCode: String? = null
    /**
     * Nested pageInfo and items print through their own toString, so PageInfo{...} appears inside
     * the quotes, and null fields show as null.
     */
    override fun toString(): String {
        return "YoutubePOJO{" +
                "regionCode = '" + regionCode + '\''.toString() +
                ",kind = '" + kind + '\''.toString() +
                ",nextPageToken = '" + nextPageToken + '\''.toString() +
                ",pageInfo = '" + pageInfo + '\''.toString() +
                ",etag = '" + etag + '\''.toString() +
                ",items = '" + items + '\''.toString() +
                "}"
    }
}
