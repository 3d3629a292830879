package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView

interface AddShowView : BaseView {

    /**
     * The adapter comes with the range of show ids it was loaded from (-1 when none), the adapter
     * mode (1 installs it anew) and the count of shows loaded.
     */
    fun displayRecyclerView(recyclerAdapter: RecyclerAdapter, firstShowId: Int, lastShowId: Int, adapterMode: Int, loadedCnt: Int)

    fun showLoading()

    fun dismissLoading()

    fun setCntValue(cntValue : Int)

    /**
     * The error path also carries the range of show ids, so the load can be tried again.
     */
    fun displayErrorMsg(errorMsg: String, firstShowId: Int, lastShowId: Int)

    fun displayPageNumber(pageNumberString: String)
}
