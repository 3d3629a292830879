/*
 * Checks connectivity through the system ConnectivityManager.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation

import android.content.Context
import android.net.ConnectivityManager

object InternetConnection {

    /**
     * True when the device has a connected network.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network this is null, and null == true is false, so the answer is then
        // false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
