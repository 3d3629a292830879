/*
 * Reads and writes the injected genre and status preferences, and matches a show's values against
 * them, where a saved ALL value matches anything.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences.Companion.GENRE_ALL
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences.Companion.STATUS_ALL
import javax.inject.Inject

/**
 * non-static class to be injected and used in calculations
 */

class FilterUtil @Inject constructor() {

    /**
     * Must be injected before any member is used, or the lateinit access throws.
     */
    @Inject
    lateinit var settings: Prefreferences

    /**
     * Genre takes priority: genre GENRE_ALL with a specific status yields that status, and both
     * ALL yields GENRE_ALL.
     */
    val currentFilter: String
        get() {
            val genre = settings.genre
            val status = settings.status

            if (genre == GENRE_ALL) {
                if (status != STATUS_ALL) {
                    return status
                } else {
                    return GENRE_ALL
                }
            } else {
                return genre
            }
        }

    /**
     * Also true whenever the saved status is STATUS_ALL.
     */
    fun checkStatus(status: String): Boolean {
        return status == settings.status
                || settings.status == STATUS_ALL
    }

    fun checkGenre(genre: String): Boolean {
        return genre == settings.genre
                || settings.genre == GENRE_ALL
    }

    fun setStatus(status: String) {
        settings.status = status
    }

    fun setGenre(genre: String) {
        settings.genre = genre
    }

}
