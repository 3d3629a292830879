/*
 * A dialog lets the user step a page number up or down, starting from the "pageno" argument, and
 * reports the chosen value when it closes. onCreate reads the starting value, and onCreateView
 * copies it into the working counter and wires the plus and minus buttons. onDismiss compares the
 * counter with the start and calls searchNo on the registered PageNoInterface only if it changed.
 * setInterface must be called before the dialog is dismissed, and the arguments must hold "pageno"
 * because onCreate dereferences them with !!.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R

class PageNoFragment : DialogFragment() {
    /**
     * Working counter edited by the plus and minus buttons; onDismiss compares it with pageno.
     */
    internal var number: Int = 0
    private lateinit var mView: View
    private lateinit var pagenotextView: TextView
    lateinit var pageNoInterface: PageNoInterface
    /**
     * Starting page read from the arguments; it stays unchanged so onDismiss can tell whether the
     * user moved the counter.
     */
    private var pageno: Int = 0

    fun setInterface(pageNoInterface: PageNoInterface) {
        this.pageNoInterface = pageNoInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageno = arguments!!.getInt("pageno")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window: Window? = dialog?.window
        // The no-title feature has to be requested before the dialog content is set, so it happens
        // here, before the inflated view is returned.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)

        mView = inflater.inflate(R.layout.fragment_pageno, container, false)
        pagenotextView = mView.findViewById(R.id.pageno_edittext_pagenofragment)
        // The counter restarts from the argument value each time the view is created.
        number = pageno
        pagenotextView.text = pageno.toString()
        val minusbutton = mView.findViewById<Button>(R.id.minuscounter_button_pagenofragment)
        mView.findViewById<Button>(R.id.pluscounter_button_pagenofragment).setOnClickListener {
            number += 1
            pagenotextView.text = number.toString()
        }
        minusbutton.setOnClickListener {
            // Page numbers never go below 1
            if (number <= 1) {
                number = 1
            } else {
                number -= 1
            }
            pagenotextView.text = number.toString()
        }
        return mView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a changed value starts a search: start 3, then plus and minus, leaves 3 and sends
        // nothing; start 3, then plus twice, sends 5.
        if (number != pageno) pageNoInterface.searchNo(number)
        super.onDismiss(dialog)
    }


    interface PageNoInterface {
        fun searchNo(no: Int)
    }

}
