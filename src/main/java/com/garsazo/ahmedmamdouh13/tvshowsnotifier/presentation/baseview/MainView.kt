/*
 * View contract for the main screen covering startup, a loading dialog and error messages.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView

interface MainView : BaseView {

    fun startUpInvoke()

    fun dismissLoadingDialog()

    fun displayLoadingDialog()

    fun displayErrorMessage(message: String)
}
