/*
 * View contract for a seasons screen that gets a ready adapter and can show or hide a placeholder.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterSeasons
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView

interface SeasonsView : BaseView {
    fun displayRecyclerView(recyclerAdapter: RecyclerAdapterSeasons)
    /**
     * Used in place of the list, paired with hidePlaceHolder.
     */
    fun displayPlaceHolder()
    fun hidePlaceHolder()
}
