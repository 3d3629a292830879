/*
 * View contract for a cast screen: it receives a ready adapter, or the error to report when there
 * is no connection.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterCastActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView

interface CastView : BaseView {
    /**
     * The presenter builds the adapter and the view only attaches it.
     */
    fun displayRecyclerView(recyclerAdapter: RecyclerAdapterCastActivity)
    fun displayErrorNoConnection(e: Throwable?)
}
