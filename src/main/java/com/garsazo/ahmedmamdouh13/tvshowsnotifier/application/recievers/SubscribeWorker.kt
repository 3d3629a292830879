package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerApplicationComponents
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import javax.inject.Inject
import timber.log.Timber

/**
 * Worker for subscriptions Task that use the network
 */
class SubscribeWorker(
    ctx: Context,
    workerParameters: WorkerParameters
) : Worker(
    ctx,
    workerParameters
) {
    @Inject
    internal lateinit var repo: Repository

    private val context = ctx

    private val params = workerParameters

    /**
     * Method to trigger subscription process and network fetching in background, retrying when it fails
     */
    override fun doWork(): Result {
        initDagger(context)
        // Every string input is required. A missing key makes the !! below throw, and WorkManager
        // then marks the work failed instead of retrying.
        val genre1 = params.inputData.getString("genre1")
        val genre2 = params.inputData.getString("genre2")
        val genre3 = params.inputData.getString("genre3")
        val imageUrl = params.inputData.getString("path")
        val showId = params.inputData.getString("id")
        // -1 is the value used when the colour key is absent.
        val primaryColor = params.inputData.getInt(
            "prColor",
            -1
        )
        val secondaryColor = params.inputData.getInt(
            "secColor",
            -1
        )
        // blockingGet holds this background thread until the save completes. An error from the
        // source counts as a failed save, so the work is retried.
        val result: Boolean? =
            repo.saveFromNetworkToDataBase(
                showId!!,
                imageUrl!!,
                primaryColor,
                secondaryColor,
                genre1!!,
                genre2!!,
                genre3!!
            ).onErrorReturnItem(false).blockingGet()
        Timber.d("$result what now")
        // false leads to a retry with WorkManager's backoff. A null result would throw instead.
        return if (result!!) {
            Result.success()
        } else {
            Result.retry()
        }
    }
    /**
     * Dependency injection initializing method using daggerComponents using [ApplicationModule]
     *
     * @param context
     */
    private fun initDagger(context: Context) {
        DaggerApplicationComponents.builder()
            .applicationModule(ApplicationModule(context))
            .build()
            .inject(this)
    }
}
