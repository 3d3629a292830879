/*
 * Shows a full-screen dialog in which the user marks shows on a four-column grid and confirms with
 * Done. Dagger injects the presenter with a ShowModule bound to this view, and onCreateView asks
 * the presenter for shows. displayShowsList, the view callback, then wires a new adapter into the
 * RecyclerView. On Done the adapter's list goes back to presenter.update, the target fragment, if
 * any, is notified through onActivityResult, and the dialog closes.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterShowsMarker
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowToPlanView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.AddShowToPlanPresenter
import javax.inject.Inject

class AddShowToPlanDialogFragment : DialogFragment(), AddShowToPlanView {

    @Inject
    lateinit var presenter: AddShowToPlanPresenter
    lateinit var adapter :RecyclerAdapterShowsMarker
    private lateinit var mView :View

    override fun onStart() {
        super.onStart()
        if (dialog == null)
            return
        // The window only exists once the dialog is started, so the full-screen size is set here;
        // with no dialog, as when the fragment is embedded, nothing is resized.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must come before the click listener and initGetShows, which both read the
        // lateinit presenter.
        initDagger()
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        mView = inflater.inflate(R.layout.fragment_addshowtoplan, container, false)

        mView.findViewById<Button>(R.id.done_button_addshowtoplanfragment).setOnClickListener{
            // adapter is only assigned in displayShowsList; Done before the list arrived only
            // closes the dialog, as nothing could be marked.
            if (::adapter.isInitialized) {
                presenter.update(adapter.showsList)
                done()
            } else this.dismiss()
        }
        // This request is made after the Done listener is set, and the shows come back through
        // displayShowsList.
        presenter.initGetShows()
        return mView
    }

    override fun displayShowsList(shows: List<ShowPOJO>) {
        // Each call creates a fresh adapter that replaces any earlier one, so marks made on a
        // previous list are not kept.
        adapter = RecyclerAdapterShowsMarker()
        adapter.setNewShowsList(shows)
        mView.findViewById<RecyclerView>(R.id.showslist_recyclerview_addshowfragment).itemAnimator = DefaultItemAnimator()
        mView.findViewById<RecyclerView>(R.id.showslist_recyclerview_addshowfragment).layoutManager =
                GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        mView.findViewById<RecyclerView>(R.id.showslist_recyclerview_addshowfragment).adapter = adapter
    }

    private fun done() {
        val target = targetFragment
        if (target != null) {
            val intent = Intent()
            intent.putExtra("done", "done")
            // The target receives request code 2 with RESULT_CANCELED and the extra "done" set to
            // "done"; with no target, the dialog is only dismissed.
            target.onActivityResult(2, Activity.RESULT_CANCELED, intent)
        }
        this.dismiss()
    }

    private fun initDagger() {
        (DaggerShowComponent
                .builder()
                .showModule(ShowModule(this))
                .applicationComponents((this.activity!!.application as TvApplication).components)).build()
                .inject(this)
    }

}
