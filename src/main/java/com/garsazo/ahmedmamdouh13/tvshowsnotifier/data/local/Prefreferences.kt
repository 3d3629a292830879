/*
 * Stores the user's status and genre filter choices in a private SharedPreferences file, exposed
 * as two string properties that fall back to "all" when unset.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

class Prefreferences @Inject constructor(context: Context) {

    private val sp: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)


    /**
     * The !! holds because getString returns the non-null default when the key is absent, and the
     * setters only ever store non-null strings.
     */
    var status: String
        get() = sp.getString(STATUS, STATUS_ALL)!!
        set(value) {
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // read right after the set already sees the new value.
            sp.edit().putString(STATUS, value).apply()
        }

    var genre: String
        get() = sp.getString(GENRE, GENRE_ALL)!!
        set(value) {
            sp.edit().putString(GENRE, value).apply()
        }

    companion object {
        val PREFERENCES_NAME = "tvtSP"

        val STATUS = "status"
        val STATUS_ALL = "all"
        val STATUS_RUNNING = "running"
        val STATUS_ENDED = "ended"
        val STATUS_OTHERS = "others"

        val GENRE = "genre"
        val GENRE_ALL = "all"
        val GENRE_COMEDY = "comedy"
        val GENRE_ANIME = "anime"
        val GENRE_DRAMA = "drama"
        val GENRE_ACTION = "action"

        val SWITCH_KEY = "switch"

    }
}
