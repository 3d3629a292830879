/*
 * A title-less dialog inflates the same fragment_pageno layout as the page-number dialog and
 * returns it as is, without wiring buttons or reading arguments.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R

class ScheduleFragment : DialogFragment() {
    private lateinit var mView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window: Window? = dialog?.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        mView = inflater.inflate(R.layout.fragment_pageno, container, false)
        return mView
    }

    interface PageNoInterface {
        fun searchNo(no: Int)
    }

}
