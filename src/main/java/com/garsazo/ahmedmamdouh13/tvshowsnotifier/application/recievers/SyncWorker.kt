/*
 * Once a day, this background job asks the repository to refresh the seasons of every locally
 * stored show whose status is not "Ended", then schedules a FixerWorker that needs a network
 * connection. Progress lives in the private preferences file "sync". The "date" key holds the
 * day-of-month of the last completed pass, and "index" holds the loop position, so an interrupted
 * pass resumes where it stopped. Dagger injection must run before either injected field is read.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers

import android.annotation.SuppressLint
import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerApplicationComponents
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil

import java.util.Calendar

import javax.inject.Inject

import timber.log.Timber

class SyncWorker(private val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    /**
     * Set only by initDagger; reading it earlier throws UninitializedPropertyAccessException
     * because it is lateinit.
     */
    @Inject
    internal lateinit var repo: Repository

    @Inject
    internal lateinit var dateUtil: DateUtil

    @SuppressLint("CheckResult")
    override fun doWork(): Result {
        initDagger(context)

        // Starts as retry and becomes success only if the subscribe callback reaches its end
        // without throwing.
        var result = Result.retry()
        val sharedPrefernces = context.getSharedPreferences("sync", Context.MODE_PRIVATE)
        // An empty default never equals a day number, so a first run always syncs. The index
        // default of 0 starts at the first show.
        val date = sharedPrefernces.getString("date", "")
        val index = sharedPrefernces.getInt("index", 0)
        repo.getLocalShows().subscribe { shows, error ->
            error?.printStackTrace()
            try {
                val calendar = Calendar.getInstance()
                // Only the day number is compared, as a string: on the 14th this is "14".
                val today = calendar.get(Calendar.DAY_OF_MONTH).toString()
                if (date != today) {
                    println("How Much Shows: ${shows.size}")
                    // Resumes from the saved index. If the list is now shorter than that index,
                    // the range is empty and nothing is synced.
                    for (i in index until shows.size) {
                        println("${shows[i].showId} it's $i ${shows[i].name}")
                        if (shows[i].status != "Ended")
                            // A null showId makes !! throw, which the catch below turns into a
                            // retry.
                            repo.syncSeasons(shows[i].showId!!)
                        // Written after each show, so a retry that throws mid-loop starts again
                        // from this position.
                        sharedPrefernces.edit().putInt("index", i).apply()
                    }
                }
                // Resetting the index and stamping today means a second run on the same day skips
                // the loop entirely.
                sharedPrefernces.edit().putInt("index", 0).apply()
                sharedPrefernces.edit().putString("date", today).apply()
                enqeueFixerWorker()
                Timber.d("here and okay !!!!!!!!")
                result = Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                result = Result.retry()
            }
        }
        return result
    }

    /**
     * REPLACE cancels any still-pending "FixerWork" and enqueues a fresh one, so only one of them
     * is ever queued.
     */
    private fun enqeueFixerWorker() {
        val constrains = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build()
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(FixerWorker::class.java)
                .setConstraints(constrains)
                .addTag("FixerWork")
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork("FixerWork", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest.build())
    }

    /**
     * Each call builds a new component instance rather than sharing one.
     */
    private fun initDagger(context: Context) {
        DaggerApplicationComponents.builder().applicationModule(ApplicationModule(context)).build().inject(this)
    }
}
