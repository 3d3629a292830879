/*
 * Declares an empty interface; implementers have nothing to provide.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

interface YoutubeUseCase {
}
