/*
 * Keeps one ongoing notification per show that points to its next unwatched episode. A broadcast
 * can first mark an episode watched (when isStart is set). It then loads the show's plan on an IO
 * thread and takes the first unwatched episode. If one exists, it posts a custom notification with
 * check and stop buttons; otherwise it cancels that show's notification. The check button
 * re-targets this receiver with isStart and the episode's id, so each tap advances by one episode.
 * The stop button goes to OnClickStop. Both the notification id and the PendingIntent request code
 * are the showId.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerApplicationComponents
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ApplicationModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.PlansUseCaseImpl

import com.squareup.picasso.Picasso

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class TrackerListenerReceiver : BroadcastReceiver() {
    @Inject
    lateinit var planUseCase: PlansUseCaseImpl
    private lateinit var notificationManager: NotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        initDagger(context)
        val showId = intent.getIntExtra("showId", -1)
        val epId = intent.getIntExtra("epId", -1)
        val isStart = intent.getBooleanExtra("isStart", false)
        // When isStart is false the callable only returns Unit, so the chain just reloads the
        // plan. Both steps run on Schedulers.io().
        Single.fromCallable { if (isStart) planUseCase.repo.updateEpisodeIsWatched(epId, showId, true) }
                .flatMap { planUseCase.getNextEpisode(showId) }.subscribeOn(Schedulers.io()).subscribe { plan, error ->
            // A failed lookup (e.g. the show is no longer stored) leaves the notification as it is.
            if (error != null) {
                Timber.e(error)
                return@subscribe
            }

            val remoteView = RemoteViews("com.garsazo.ahmedmamdouh13.tvshowsnotifier", R.layout.track_layout)
            val remoteViewCollpased = RemoteViews("com.garsazo.ahmedmamdouh13.tvshowsnotifier", R.layout.track_layout_collapsed)
            // This intent is what the check button fires. Its epId is filled in below from the
            // chosen episode.
            val checkIntent = Intent(context, TrackerListenerReceiver::class.java)
            checkIntent.putExtra("showId", showId)
            checkIntent.putExtra("isStart", true)
            checkIntent.putExtra("isStop", false)

            // These blanks stand for "no unwatched episode". An empty epTitle after the loop
            // routes to the cancel branch.
            var epTitle = ""
            var epPos: String? = ""
            var snumber = 0
            var epurl = ""
            // Takes the first unwatched episode in the plan's list order.
            for (item in plan.episodes) {
                if (!item.isWatched) {
                    Timber.d(item.episodeName)
                    checkIntent.putExtra("epId", item.episodeId)
                    epTitle = item.episodeName
                    epurl = item.episodeImageUri
                    snumber = item.seasonNumber
                    if (item.epNumber != null)
                        // With epNumber 3 and title "Pilot", the line shown is "3.Pilot". A null
                        // number leaves just the title.
                        epPos = "${item.epNumber}."
                    break
                }
            }
            if (epTitle.isNotEmpty()) {

                // FLAG_UPDATE_CURRENT reuses the PendingIntent for this showId and replaces its
                // extras, so the button always carries the newest epId. The stop intent targets a
                // different component, so the two PendingIntents stay distinct despite sharing a
                // request code.
                val checkPedingIntent = PendingIntent.getBroadcast(context, showId, checkIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                val stopIntent = Intent(context, OnClickStop::class.java)
                stopIntent.putExtra("isStop", true)
                stopIntent.putExtra("showId", showId)
                val stopPedingIntent = PendingIntent.getBroadcast(context, showId, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT)


                notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The show name serves as both channel id and channel label, so each show gets
                    // its own channel, created once on API 26 and up.
                    if (notificationManager.getNotificationChannel(plan.showName) == null) {
                        val notificationChannel = NotificationChannel(plan.showName, plan.showName, NotificationManager.IMPORTANCE_HIGH)
                        notificationChannel.lightColor = Color.GREEN
                        notificationChannel.enableVibration(true)
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                }
                remoteView.setOnClickPendingIntent(R.id.check_framelayout_tracklayout, checkPedingIntent)
                // The collapsed layout gets only the check action; stop exists only in the
                // expanded view.
                remoteViewCollpased.setOnClickPendingIntent(R.id.check_framelayout_tracklayout, checkPedingIntent)
                remoteView.setOnClickPendingIntent(R.id.stop_framelayout_tracklayout, stopPedingIntent)

                val checkSrc = ContextCompat.getDrawable(context, R.drawable.fade_left_to_center);
                DrawableCompat.setTint(checkSrc!!, plan.prColor)

                remoteView.setImageViewResource(R.id.check_imageview_tracklayout, R.drawable.fade_left_to_center)
                var textsize = 30f
                // The size drops from 30 to 20 when the name is over 20 characters or any single
                // word is over 10. For example, a name with an 11-letter word uses 20 even if the
                // whole name is short.
                if (plan.showName.length > 20) {
                    textsize = 20f
                }
                val names = plan.showName.split(" ")
                for (name in names) {
                    if (name.length > 10) {
                        textsize = 20f
                        break
                    }
                }

                remoteView.setFloat(R.id.showname_textview_tracklayout, "setTextSize", textsize)
                // Small solid swatches in the show's two colours. secC fills the artwork slot
                // until the episode image arrives.
                val priC = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                Canvas(priC).drawColor(plan.prColor)
                val secC = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                Canvas(secC).drawColor(plan.secColor)
                val checkBit = BitmapFactory.decodeResource(context.resources, R.drawable.ic_check_black_24dp)

                remoteView.setImageViewBitmap(R.id.image_imageview_tracklayout, secC)
                remoteView.setImageViewBitmap(R.id.check_imageview_tracklayout, priC)

                remoteView.setTextViewText(R.id.showname_textview_tracklayout, plan.showName)
                remoteView.setTextViewText(R.id.title_Epitem_tracklayout, "$epPos$epTitle")
                remoteView.setTextViewText(R.id.season_textview_tracklayout, "Season $snumber")

                remoteViewCollpased.setImageViewBitmap(R.id.image_imageview_tracklayout, secC)
                remoteViewCollpased.setImageViewBitmap(R.id.check_imageview_tracklayout, priC)
                remoteViewCollpased.setTextViewText(R.id.showname_textview_tracklayout, plan.showName)
                remoteViewCollpased.setTextViewText(R.id.title_Epitem_tracklayout, "$epPos$epTitle")
                remoteViewCollpased.setTextViewText(R.id.season_textview_tracklayout, "Season $snumber")

                // The channel id must match the channel created above.
                val notification = NotificationCompat.Builder(context, plan.showName)
                        .setSmallIcon(R.drawable.tvt_app_logo)
                        .setCustomContentView(remoteViewCollpased)
                        .setCustomBigContentView(remoteView)
                        .setColorized(true)
                        .setColor(plan.prColor)
                        .setSubText(epTitle)
                        .setContentTitle(plan.showName)
                        .setOnlyAlertOnce(true)
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .build()

                // Emits only when the URL is non-empty and Picasso returns a bitmap. On failure
                // nothing is emitted, so the subscriber never runs and the swatch stays. Picasso's
                // get() is synchronous, which is why the work is put on io.
                object : Single<Bitmap>() {
                    override fun subscribeActual(observer: SingleObserver<in Bitmap>) {
                        if (epurl.isNotEmpty()) {
                            try {
                                val bit = Picasso.get().load(epurl).get()
                                if (bit != null) {
                                    observer.onSuccess(bit)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }.subscribeOn(Schedulers.io()).subscribe { bitmap, _ ->
                    remoteView.setImageViewBitmap(R.id.image_imageview_tracklayout, bitmap)
                    remoteViewCollpased.setImageViewBitmap(R.id.image_imageview_tracklayout, bitmap)
                    // Re-posting under the same showId replaces the earlier notification instead
                    // of adding a second one.
                    notificationManager.notify(showId, notification)
                }

                // Posted at once with the colour swatch; the artwork callback above may post again
                // later.
                notificationManager.notify(showId, notification)
            } else {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // No unwatched episode remains, so the show's notification is removed.
                manager.cancel(showId)
            }
        }
    }

    /**
     * Only cancels the notification for the given showId; the repository is not touched here.
     */
    class OnClickStop : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val showId = intent.getIntExtra("showId", -1)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(showId)
            Timber.d("$showId should be stopped by now")
        }
    }

    /**
     * A new component is built and injected on every broadcast.
     */
    private fun initDagger(context: Context) {
        DaggerApplicationComponents.builder().applicationModule(ApplicationModule(context)).build().inject(this)
    }
}
