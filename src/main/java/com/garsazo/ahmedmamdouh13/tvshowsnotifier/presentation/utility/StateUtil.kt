/*
 * Freezes and releases an activity's screen orientation through its requested orientation. Freeze
 * pins the orientation the screen is in now, and release undoes it by handing the choice back to
 * the system.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.utility

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build

object StateUtil {
    fun orientationReleaseState(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    fun orientationFreezeState(activity: Activity) {
        // From API 18 the LOCKED constant keeps whatever orientation is current. Older levels take
        // the manual branch below instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        } else {
            // Keeps the orientation the screen is in now; anything but landscape becomes portrait.
            val currentOrientation = activity.resources.configuration.orientation

            activity.requestedOrientation =
                    if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
        }
    }
}
