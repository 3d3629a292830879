/*
 * Groups plans, plan seasons and plan episodes under one universeId string. All three lists start
 * empty.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model

class PlanUniverse {
    var universeId: String ="";
    var plans:List<Plan> = emptyList()
    var planSeasons:List<PlanSeason> = emptyList()
    var planEpisodes:List<PlanEpisode> = emptyList()
}
