/*
 * Shows a title-less dialog with two cards, each of which sends its mode key ("live" or "plan") to
 * the target fragment and then closes the dialog. The key travels in an Intent extra named "mode"
 * through a direct onActivityResult call with request code 2. ModeContainerFragment reads that
 * extra to swap its child fragment.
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
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R

class ModeSwitchDialogFragment : DialogFragment() {


    private lateinit var mView: View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The no-title feature has to be requested before the dialog's content is set, so it runs
        // before the view is inflated and returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        mView = inflater.inflate( R.layout.fragment_modeswitchdialog,container,false)

        mView.findViewById<CardView>(R.id.live_cardview_modeswitchdialog).setOnClickListener {
            switchTo("live")
        }
        mView.findViewById<CardView>(R.id.plan_cardview_modeswitchdialog).setOnClickListener {
            switchTo("plan")
        }


        return mView
    }

     fun switchTo(mode:String) {
        val fragment= getTargetFragment()
        // With no target fragment set, the pick is dropped but the dialog still closes.
        if(fragment != null){
            val intent = Intent()
            intent.putExtra("mode",mode)
            fragment.onActivityResult(2, Activity.RESULT_CANCELED,intent)

        }
        dismiss()
    }

}
