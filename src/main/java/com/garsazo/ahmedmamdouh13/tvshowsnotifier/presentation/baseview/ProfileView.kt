/*
 * View contract for a profile screen that switches between signed-in and normal layouts. It shows
 * a user id, toasts, a loading state and a list of shows.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO

interface ProfileView : BaseView {
    fun displaySignedInMode()
    fun displayNormalMode()
    fun displayToastMsg(msg: String)
    /**
     * Called after a change has succeeded so the view can update itself.
     */
    fun successViewChanges()
    fun setUid(uid: String)
    fun displayLoading()
    fun displayRecyclerView(showsList : ArrayList<ShowPOJO>)
    fun dismissLoading()
}
