/*
 * Wraps the injected FilterUtil to report whether a genre or status filter is active and whether a
 * show passes the current filter. setStatus and setGenre lower-case their values with the default
 * locale. isShowAsFiltered lower-cases the show's values the same way, so both sides compare in
 * one case.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences.Companion.GENRE_ALL
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences.Companion.STATUS_ALL
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.FilterUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import java.util.Locale
import javax.inject.Inject

class FilterUseCase @Inject constructor() {
    /**
     * This is field-injected, so it must be populated before any method runs. Otherwise accessing
     * it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var filterUtil: FilterUtil

    fun isGenreFilterSet() = !(filterUtil.checkGenre(GENRE_ALL))

    fun isStatusFilterSet() = !(filterUtil.checkStatus(STATUS_ALL))

    fun getCurrentFilter() = filterUtil.currentFilter

    fun isShowAsFiltered(showPOJO: ShowPOJO): Boolean {
        var genreMatched = 0
        for (genre in showPOJO.genres!!) {
            if (filterUtil.checkGenre(genre.toLowerCase(Locale.getDefault()))) {
                genreMatched++
            }
        }
        // A show passes only if its status matches and at least one genre matches. For example,
        // genres Drama and Comedy with only comedy accepted give genreMatched 1. A show with an
        // empty genre list never passes.
        return filterUtil.checkStatus(showPOJO.status!!.toLowerCase(Locale.getDefault())) && genreMatched > 0
    }

    fun setStatus(status: String) {
        filterUtil.setStatus(status.toLowerCase(Locale.getDefault()))
    }

    fun setGenre(genre: String) {
        filterUtil.setGenre(genre.toLowerCase(Locale.getDefault()))
    }
}
