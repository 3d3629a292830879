/*
 * Shows a title-less dialog with four cards, each passing its own localized label string to sortBy
 * as the sort key. sortBy hands that key to the target fragment's onActivityResult in an Intent
 * extra named "sort", with request code 1, and then closes the dialog.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R

class SortDialogFragment : DialogFragment() {
    private lateinit var mView:View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The title feature has to be requested before the dialog's content is set, which is why
        // it happens here before the layout is returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        mView = inflater.inflate(R.layout.fragment_sort, container, false)
        mView.findViewById<CardView>(R.id.status_sortfragment).setOnClickListener {
            // The key is the displayed text, not a fixed code, so the receiver must compare it
            // against the same string resources.
            sortBy(context?.getString(R.string.status)!!)
        }
        mView.findViewById<CardView>(R.id.name_sortfragment).setOnClickListener {
            sortBy(context?.getString(R.string.name)!!)
        }
        mView.findViewById<CardView>(R.id.genre_sortfragment).setOnClickListener {
            sortBy(context?.getString(R.string.genre)!!)
        }
        mView.findViewById<CardView>(R.id.network_sortfragment).setOnClickListener {
            sortBy(context?.getString(R.string.network)!!)
        }
        return mView
    }

    // Sends the chosen sort key back to the target fragment and closes the dialog
    fun sortBy(sortKey:String){
        val targetFragment: Fragment? = getTargetFragment()
        if (targetFragment != null) {
            val intent = Intent()
            intent.putExtra("sort", sortKey)
            // The result code is RESULT_CANCELED even when a key was picked, so a receiver that
            // accepts only RESULT_OK would ignore it.
            targetFragment.onActivityResult(1, Activity.RESULT_CANCELED, intent)
        }
        // The dialog closes even with no target fragment set, and in that case the choice goes
        // nowhere.
        dismiss()
    }
}
