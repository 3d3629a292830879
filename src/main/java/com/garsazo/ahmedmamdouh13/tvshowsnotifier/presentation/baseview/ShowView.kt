/*
 * View contract for a show details screen. It takes an episode adapter and a cast adapter, a
 * loaded bitmap, toolbar colours, a status text with its colour, channel details and a release
 * date.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import android.graphics.Bitmap
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterShowActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterShowActivityCast
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView

interface ShowView : BaseView {
    fun displayRecyclerView(recyclerAdapter: RecyclerAdapterShowActivity)
    fun displayNewImage(bitmap: Bitmap)
    fun setToolBarColor(prColor: Int, secColor: Int)
    /**
     * The color is an Int colour value used with the status text.
     */
    fun setStatus(status: String, color: Int)
    /**
     * Only channelName is nullable, so a service type is always passed.
     */
    fun setChannel(channelName: String?, serviceType: String)
    fun displayCastRecyclerView(castAdapter: RecyclerAdapterShowActivityCast)
    /**
     * Nullable, so the view must cope with a missing date.
     */
    fun displayReleaseDate(date: String?)
}
