/*
 * Handles sync between the local show list and the cloud backup by passing each call straight to
 * Repository with its arguments unchanged. No method here adds logic, threading or checks of its
 * own.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.entities.ShowsEntity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase

import io.reactivex.Single

import javax.inject.Inject

class SyncUseCaseImpl @Inject constructor(repository: Repository):SyncUseCase {
    private val repo = repository

    override fun isThereShows(): Single<List<ShowsEntity>> {
        return repo.isThereShowsInDB()
    }

    /**
     * Takes uid then id, while deleteShowFromCloud takes id then uid; each keeps its order when
     * calling the repository.
     */
    override fun backUpShowsIntoCloud(uid: String, id: String) {
        repo.backUpShowsIntoCloudInUserId(uid, id)
    }

    override fun restoreShowsFromCloud(userId: String): Single<List<String>> {
        return repo.restoreShowsIdsFromCloudById(userId)
    }

    override fun firstofflineToCloudSync(userId: String) {
        repo.firstBackup(userId)
    }

    override fun deleteShowFromCloud(id: String, uid: String) {
        repo.deleteShowFromCloud(id, uid)
    }
}
