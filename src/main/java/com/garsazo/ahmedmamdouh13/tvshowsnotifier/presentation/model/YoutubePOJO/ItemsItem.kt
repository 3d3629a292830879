/*
 * Gson maps one entry of a YouTube list response onto kind, etag and id; keys with no field here
 * are ignored.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.YoutubePOJO

import com.google.gson.annotations.SerializedName

class ItemsItem {

    @SerializedName("kind")
    var kind: String? = null

    @SerializedName("etag")
    var etag: String? = null

    @SerializedName("id")
    var id: Id? = null

    override fun toString(): String {
        // Null fields print as the word null, e.g. ItemsItem{kind = 'null',etag = 'null',id =
        // 'null'}.
        return "ItemsItem{" +
                "kind = '" + kind + '\''.toString() +
                ",etag = '" + etag + '\''.toString() +
                ",id = '" + id + '\''.toString() +
                "}"
    }
}
