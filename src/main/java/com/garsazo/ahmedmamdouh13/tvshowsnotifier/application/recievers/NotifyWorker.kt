/*
 * Posts a notification for each episode airing today. doWork builds a fresh Dagger graph to fill
 * the injected use case and asks it for the current day's episodes. In the event callback, each
 * episode becomes an Intent for EpisodeActivity that carries the episode's fields as extras.
 * startNotification wraps that Intent in a PendingIntent, makes sure a channel named after the
 * show exists on Android O and later, and posts the notification. blockingGet keeps the worker
 * thread waiting until every notification is posted, so the returned Result reflects completion.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerApplicationComponents
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.GetEpisodesByDateUseCaseImpl
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity
import io.reactivex.functions.BiConsumer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

/**
 * Worker to check for airing episodes on the current date and set notification for the user
 */
class NotifyWorker(
    ctx: Context,
    workerParameters: WorkerParameters
) : Worker(
    ctx,
    workerParameters
) {
    /**
     * Held so the anonymous callback and startNotification can use the worker's Context.
     */
    val context = ctx

    /**
     * Main work method to trigger notification
     */
    override fun doWork(): Result {
        // Must run first: it fills getEpisodesByDateUseCaseImpl and dateUtil, which throw if read
        // while still uninitialized.
        initDagger(context)
        Timber.d("Received !")
        val today = Date()
        // The format and parse round trip turns the current time into today at 00:00 local time;
        // the result only goes to the log, and a ParseException is printed and ignored.
        val format = SimpleDateFormat("yyyy-MM-dd")
        try {
            val date: Date = format.parse(format.format(today))
            Timber.d("now is the time : $date")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Calendar.MONTH is zero-based, so in March the use case receives 2, while DAY_OF_MONTH
        // starts at 1.
        getEpisodesByDateUseCaseImpl.getEpisodesByDate(
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        ).doOnEvent(object : BiConsumer<List<Episode>, Throwable> {
            // Called once, either with the emitted list and a null throwable or with the error and
            // a null list, before blockingGet receives the outcome.
            override fun accept(
                episodes: List<Episode>?,
                throwable: Throwable?
            ) {
                // One notification is posted per episode airing on the requested date. On an error
                // there is no list, and blockingGet below rethrows the error, failing the work.
                for (episode: Episode in episodes ?: return) {
                    // Each extra key carries one field of the episode; image holds the
                    // original-size URL and is null when the episode's image is null.
                    val episodeIntent = Intent(
                        context,
                        EpisodeActivity::class.java
                    ).apply {
                        putExtra(
                            "image",
                            episode.image?.original
                        )
                        putExtra(
                            "name",
                            episode.showName
                        )
                        putExtra(
                            "epname",
                            episode.name
                        )
                        putExtra(
                            "airtime",
                            episode.airtime
                        )
                        putExtra(
                            "airtime2",
                            episode.userAirtime
                        )
                        putExtra(
                            "airdate",
                            episode.airdate
                        )
                        putExtra(
                            "summary",
                            episode.summary
                        )
                        putExtra(
                            "runtime",
                            episode.runtime
                        )
                        putExtra(
                            "season",
                            episode.seasonNumber
                        )
                        putExtra(
                            "number",
                            episode.number
                        )
                        putExtra(
                            "id",
                            episode.id
                        )
                        putExtra(
                            "primaryColor",
                            episode.prColor
                        )
                        putExtra(
                            "secondaryColor",
                            episode.secColor
                        )
                    }
                    // A null or empty summary becomes a single space, so the description still has
                    // text after the blank line.
                    val summary = when {
                        episode.summary.isNullOrEmpty() -> " "
                        else -> episode.summary
                    }
                    // The show name doubles as channel id and title, so each show gets its own
                    // channel. The episode id is both the PendingIntent request code and the
                    // notification id.
                    startNotification(
                        context = context,
                        channelName = episode.showName!!,
                        channelDescription = "TODAY : " + episode.name + "\n\n" + summary,
                        notificationColor = episode.prColor,
                        notificationId = episode.id!!,
                        intentNotif = episodeIntent
                    )
                }
            }
        }).blockingGet()
        // Returns once the notifications above are posted; an error from the use case was rethrown
        // above.
        return Result.success()
    }
    /**
     * Starting-notification method to notify the user with today releases
     *
     * @param context
     * @param channelName
     * @param channelDescription
     * @param notificationColor
     * @param notificationId
     * @param intentNotif
     */
    private fun startNotification(
        context: Context,
        channelName: String,
        channelDescription: String,
        notificationColor: Int,
        notificationId: Int,
        intentNotif: Intent
    ) {
        // Using the episode id as request code keeps the PendingIntents of different episodes
        // apart; for the same id, FLAG_UPDATE_CURRENT replaces the stored Intent's extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            intentNotif,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = notificationManager.getNotificationChannel(channelName)
            // Created once per show. The second argument is the channel's user-visible name, the
            // show name; later episodes reuse that channel unchanged.
            if (notificationChannel == null) {
                val channel = NotificationChannel(
                    channelName,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                // Light colour and vibration apply only when the channel is first created; after
                // that, the user's channel settings take effect.
                channel.lightColor = Color.GREEN
                channel.enableVibration(true)
                notificationManager.createNotificationChannel(channel)
            }
        }
        val notificationBuilder =
            NotificationCompat.Builder(
                context,
                channelName
            )
        notificationBuilder.setContentTitle(channelName)
        notificationBuilder.setContentText(channelDescription)
        // The light blinks 500 ms on and 500 ms off in the show's primary colour; on API 26 and
        // later the channel's light settings take precedence.
        notificationBuilder.setLights(
            notificationColor,
            500,
            500
        )
        notificationBuilder.setColor(notificationColor)
        notificationBuilder.setChannelId(channelName)
        // Tapping opens EpisodeActivity and removes the notification.
        notificationBuilder.setAutoCancel(true)
        // The expanded view shows the full description, which can run past one line because of the
        // episode summary.
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(channelDescription))
        notificationBuilder.setSmallIcon(R.mipmap.tvt_icon)
        notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
        notificationBuilder.setContentIntent(pendingIntent)
        // Posting again with the same episode id replaces the earlier notification instead of
        // adding a new one.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
    /**
     * Dependency injection initializing method using daggerComponents using [ApplicationModule]
     *
     * @param context
     */
    private fun initDagger(context: Context) {
        // Each run builds its own component from the worker's Context rather than using the one
        // held by TvApplication.
        DaggerApplicationComponents.builder()
            .applicationModule(ApplicationModule(context))
            .build().inject(this)
    }

    /**
     * Source of episodes for a year, month and day; doWork waits on it with blockingGet.
     */
    @Inject
    lateinit var getEpisodesByDateUseCaseImpl: GetEpisodesByDateUseCaseImpl

    /**
     * Injected alongside the use case by initDagger.
     */
    @Inject
    internal lateinit var dateUtil: DateUtil
}
