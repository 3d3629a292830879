/*
 * Holds two process-wide BehaviorSubjects, one for show entities and one for plan items, and each
 * replays its latest list to new subscribers.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO

import io.reactivex.subjects.BehaviorSubject

object RxObject {
    val SUBJECT_SHOWS_LIST = BehaviorSubject.create<List<ShowsEntity>>()
    val SUBJECT_PLAN_LIST = BehaviorSubject.create<List<ShowPOJO>>()
}
