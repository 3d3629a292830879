/*
 * Shows either NextEpFragment ("live") or PlanFragment ("plan") in one container frame, and lets
 * the user swap between them through ModeSwitchDialogFragment. The current key is kept in
 * statekey. It is restored when the view is created, from the saved instance bundle or else from
 * shared preferences with "live" as the default. It is written to the bundle on save and to
 * preferences on stop. Tapping the mode card opens the dialog, which passes the picked key back
 * through onActivityResult into switchFragments.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences

class ModeContainerFragment : Fragment(R.layout.fragment_modecontainer){

    /**
     * Key of the mode now shown, "live" or "plan"; it stays empty until switchFragments matches
     * one of those keys, and it is the value that gets saved and persisted.
     */
    private var statekey:String = ""
    lateinit var mView:View
    var sharedPreferences: SharedPreferences? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mView = view
        sharedPreferences = activity?.getSharedPreferences(Prefreferences.PREFERENCES_NAME,
            Context.MODE_PRIVATE);
        if (savedInstanceState != null) {
            val switchstate = savedInstanceState.getString("switch")!!
            switchFragments(switchstate)
        }else{
            val switchstate = sharedPreferences?.getString(Prefreferences.SWITCH_KEY, "live")!!
            switchFragments(switchstate)
        }

        val pickMode = ModeSwitchDialogFragment()
        // Request code 2 matches the one the dialog passes when it calls onActivityResult on this
        // target.
        pickMode.setTargetFragment(this, 2)
        view.findViewById<CardView>(R.id.mode_cardview_modecontainerfragment).setOnClickListener{
            pickMode.show(fragmentManager!!, "switchmode")
        }

    }

    private fun switchFragments(fragkey:String) {

        // Any key other than "live" or "plan" falls through with no change, so statekey and the
        // switch rows stay as they were.
        when (fragkey) {
            "live" -> {
                replaceFragment(NextEpFragment(), fragkey)
                statekey= "live"
                // The row for the active mode is hidden, so only the option to switch to the other
                // mode shows.
                mView.findViewById<LinearLayout>(R.id.liveswitch_linearlayout_modecontainerfragment).visibility = View.GONE
                mView.findViewById<LinearLayout>(R.id.planswitch_linearlayout_modecontainerfragment).visibility = View.VISIBLE
            }
            "plan" -> {
                replaceFragment(PlanFragment(), fragkey)
                statekey= "plan"
                mView.findViewById<LinearLayout>(R.id.liveswitch_linearlayout_modecontainerfragment).visibility = View.VISIBLE
                mView.findViewById<LinearLayout>(R.id.planswitch_linearlayout_modecontainerfragment).visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request and result codes are not checked, so every call here is treated as a mode pick
        // from the dialog.
        val result = data?.getStringExtra("mode")!!
        switchFragments(result)
    }

    private fun replaceFragment(newFragment: Fragment, fragkey: String) {
        // The fragment tag equals the mode key, so an instance already registered for that mode is
        // reused in place of the freshly built newFragment.
        val fragment = getFragmentManager()?.findFragmentByTag(fragkey)

            if (fragment == null) {
                getFragmentManager()?.beginTransaction()
                    ?.replace(R.id.container_framelayout_modecontainerfragment, newFragment, fragkey)
                    ?.commit()
            } else {
                getFragmentManager()?.beginTransaction()
                    ?.replace(R.id.container_framelayout_modecontainerfragment, fragment, fragkey)
                    ?.commit()
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("switch", statekey)
        System.out.println("$statekey fragment state key")
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // The key stored here as SWITCH_KEY is read back the next time the view is created without
        // a saved bundle; apply writes it in the background.
        val editor = sharedPreferences?.edit();
        editor?.putString(Prefreferences.SWITCH_KEY,statekey);
        editor?.apply();
        super.onStop()
    }

}
