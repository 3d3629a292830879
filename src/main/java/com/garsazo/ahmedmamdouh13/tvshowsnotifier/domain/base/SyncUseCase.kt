/*
 * Declares cloud backup and restore keyed by user id, a first upload of offline shows, and a local
 * check that returns stored show rows.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity

import io.reactivex.Single

interface SyncUseCase {
    fun isThereShows(): Single<List<ShowsEntity>>
    fun backUpShowsIntoCloud(uid: String, id: String)
    fun firstofflineToCloudSync(userId: String)
    fun deleteShowFromCloud(id: String, uid: String)
    fun restoreShowsFromCloud(userId: String): Single<List<String>>
}
