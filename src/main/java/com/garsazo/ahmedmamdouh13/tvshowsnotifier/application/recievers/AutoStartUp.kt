/*
 * Resets background scheduling whenever a broadcast reaches this receiver. Every existing
 * WorkManager job is cancelled and finished records are pruned. Then two unique periodic jobs are
 * queued: a daily SyncWorker that waits for a network connection, and a NotifyWorker every 12
 * hours.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class AutoStartUp : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        println("autostartup workmanager babyyyy !")
        val workManager = WorkManager.getInstance(context)
        // Cancels every unfinished job this app has queued, not only the two scheduled below.
        workManager.cancelAllWork()
        workManager.pruneWork()
        val syncRequest = PeriodicWorkRequest.Builder(
            SyncWorker::class.java,
            1,
            TimeUnit.DAYS
        ).setConstraints(
            Constraints.Builder().setRequiredNetworkType(
                NetworkType.CONNECTED
            ).build()
        ).addTag("WorkSync").build()

        val notifyRequest = PeriodicWorkRequest.Builder(
            NotifyWorker::class.java,
            12,
            TimeUnit.HOURS
        ).addTag("WorkNotify").build()

        // With REPLACE, an existing job of the same name is cancelled and the schedule restarts
        // from now.
        workManager.enqueueUniquePeriodicWork(
            "WorkSync",
            ExistingPeriodicWorkPolicy.REPLACE,
            syncRequest
        )
        workManager.enqueueUniquePeriodicWork(
            "WorkNotify",
            ExistingPeriodicWorkPolicy.REPLACE,
            notifyRequest
        )
    }

}
