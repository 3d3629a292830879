/*
 * Binds the generic use case to season lists and adds no members.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season

interface SeasonsUseCase:UseCase<List<Season>> {

}
