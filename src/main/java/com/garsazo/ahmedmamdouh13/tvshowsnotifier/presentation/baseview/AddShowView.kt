package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView

interface AddShowView : BaseView {

    /**
     * The adapter comes with its grid state: span count, scroll state, current page and the item
     * count before this load.
     */
    fun displayRecyclerView(recyclerAdapter: RecyclerAdapter, leftoffx: Int, lefttoffy: Int, appendLengthTo: Int, loadedCnt: Int)

    fun showLoading()

    fun dismissLoading()

    fun setCntValue(cntValue : Int)

    /**
     * The error path also carries scroll state and span count.
     */
    fun displayErrorMsg(errorMsg: String, scrollState: Int, spanCount: Int)

    fun displayPageNumber(pageNumberString: String)
}
