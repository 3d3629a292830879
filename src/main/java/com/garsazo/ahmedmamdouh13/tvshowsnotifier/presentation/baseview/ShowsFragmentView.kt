/*
 * View contract for a shows list split into named sections. It can also refresh a shared adapter
 * and show messages.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO

interface ShowsFragmentView : BaseView {
    /**
     * Each section name maps to its shows, and sortedBy names the ordering that produced the
     * sections.
     */
    fun displaySectionedList(list: HashMap<String, ArrayList<ShowPOJO>>, sortedBy :String)
    /**
     * sectionsCount comes with the adapter so the view knows how many sections to lay out.
     */
    fun notifyRecyclerView(expandableAdapter: RecyclerAdapter, sectionsCount: Int)
    fun displayMessage(message: String)
}
