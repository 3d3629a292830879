/*
 * Declares a show-fixing pass that yields an Int count, plus a UI refresh trigger.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

import io.reactivex.Single

interface FixerUseCase {
    fun fixShows(isHighRes: Boolean, until: Int): Single<Int>
    fun updateShowsFragmentUi()
}
