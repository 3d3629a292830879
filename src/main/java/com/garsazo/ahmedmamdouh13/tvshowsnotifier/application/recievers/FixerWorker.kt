package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerApplicationComponents
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.FixerUseCaseImpl
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

/**
 * Worker that runs the shows and seasons fixing process once a day
 */
class FixerWorker(
    ctx: Context,
    workerParameters: WorkerParameters
) : Worker(
    ctx,
    workerParameters
) {
    /**
     * Filled by initDagger at the start of doWork, not in the constructor.
     */
    @Inject
    internal lateinit var fixerUseCase: FixerUseCaseImpl
    private val context = ctx
    private val params = workerParameters
    /**
     * Main work method to trigger the fixing process
     */
    override fun doWork(): Result {
        initDagger(context)
        // Day of month as text, e.g. "14". When it equals the stored "date", the fix for that day
        // is skipped and the work succeeds.
        val day = Calendar.getInstance().get(Calendar.DATE).toString()
        val pref = context.getSharedPreferences("fixer", Context.MODE_PRIVATE)
        val date = pref.getString("date", "")
        // Offsets saved by an earlier partial run, so a retry resumes where it stopped. Both go
        // back to 0 only after both fixes report.
        val offset = pref.getInt("index", 0)
        var numberOfShowsFixed: Int? = null
        var fixSeasons: Int? = null
        val fixSeasonsOffset = pref.getInt("fixSeasons", 0)
        if (date != day) {
            val displayDensity = context.resources.displayMetrics.density
            // True when density is 2.0 or more.
            val isHighRes = displayDensity >= 2.0
            // The callbacks set the counters read below, so only values delivered before subscribe
            // returns count toward success; an error leaves its counter null.
            fixerUseCase.fixShows(
                isHighRes,
                offset
            ).subscribe({ offsetIndex ->
                pref.edit().putInt(
                    "index",
                    offsetIndex
                ).apply()
                numberOfShowsFixed = offsetIndex
            }, { error -> Timber.e(error) })

            fixerUseCase.fixSeasons(
                fixSeasonsOffset
            ).subscribe({ offset ->
                pref.edit().putInt(
                    "fixSeasons",
                    offset
                ).apply()
                fixSeasons =offset
            }, { error -> Timber.e(error) })
            println("fixerworker  $fixSeasons")
        } else {
            // Already fixed today.
            return Result.success()
        }
        // Both fixes must have emitted. Otherwise the date stays unrecorded and WorkManager
        // retries from the saved offsets.
        return if (numberOfShowsFixed != null && fixSeasons != null) {
            fixerUseCase.updateShowsFragmentUi()
            Timber.d("shows fixed $numberOfShowsFixed")
            // Offsets are reset and the date is stored only on this path.
            pref.edit().putInt(
                "index",
                0
            ).apply()
            pref.edit().putInt(
                "fixSeasons",
                0
            ).apply()
            pref.edit().putString(
                "date",
                day
            ).apply()
            Result.success()
        } else {
            Timber.e("nothing fixed")
            Result.retry()
        }
    }
    /**
     * Dependency injection initializing method using daggerComponents using [ApplicationModule]
     *
     * @param context
     */
    private fun initDagger(context: Context) {
        DaggerApplicationComponents
            .builder()
            .applicationModule(ApplicationModule(context))
            .build()
            .inject(this)
    }
}
