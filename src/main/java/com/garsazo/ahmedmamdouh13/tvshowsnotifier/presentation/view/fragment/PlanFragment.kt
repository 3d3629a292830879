/*
 * Shows a list of Plan items in a RecyclerView, loading them through an injected PlanPresenter and
 * receiving them back through displayPlanList as the PlanView. onViewCreated freezes orientation,
 * injects dependencies, sets up the list and the add button, shows the progress bar, and then
 * either asks the presenter for plans or restores the list saved under "list". displayPlanList
 * builds a fresh adapter, switches the empty and progress views, and releases orientation. Row
 * callbacks forward episode and watched changes to the presenter, and marking a show watched also
 * removes its row. initDagger must run before the presenter is used.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.goneView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.hideView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.showView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterPlan
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BaseView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.PlanView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.Plan
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.PlanPresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.utility.StateUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import timber.log.Timber
import javax.inject.Inject

class PlanFragment : Fragment(R.layout.fragment_plan), PlanView {
    @Inject
    lateinit var presenter: PlanPresenter
    /**
     * The last list displayed, which is saved into the bundle so a recreated fragment can skip
     * reloading.
     */
    private var planList: ArrayList<Plan>? = null
    lateinit var adapter: RecyclerAdapterPlan
    /**
     * Handed to the adapter; forwards each episode checkbox change to the presenter with the show
     * id and the episode position.
     */
    private val savePlanFunction: (showId: Int, position: Int, isChecked: Boolean) -> Unit = { showId, position, isChecked ->
        presenter.updateEpisode(showId, position, isChecked)
        Timber.d(" so what is now $position $isChecked")
    }
    /**
     * After the presenter records the show as watched, the row at position is dropped from
     * adapter.list and the removal is announced so the item animator runs. This depends on
     * displayPlanList having assigned adapter first.
     */
    private val saveShowWatchedFunc: (showId: Int, isChecked: Boolean, position: Int) -> Unit =
        { showId, isChecked, position ->
            presenter.updateShowIsWatched(showId, isChecked)
            adapter.list.removeAt(position)
            adapter.notifyItemRemoved(position)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Orientation stays frozen until displayPlanList releases it, so a rotation cannot
        // recreate the fragment while plans are loading.
        activity?.let { StateUtil.orientationFreezeState(it) }
        initDagger()
        val addShowToPlanDialogFragment = AddShowToPlanDialogFragment()
        // Request code 2 makes this fragment the dialog's target, so its result arrives in
        // onActivityResult.
        addShowToPlanDialogFragment.setTargetFragment(this, 2)
        view.findViewById<FloatingActionButton>(R.id.add_fab_planfragment).setOnClickListener {
            addShowToPlanDialogFragment.show(
                fragmentManager!!,
                "addshows"
            )
        }
        view.findViewById<RecyclerView>(R.id.planlist_recyclerview_planfragment).itemAnimator =
            DefaultItemAnimator()
        view.findViewById<RecyclerView>(R.id.planlist_recyclerview_planfragment).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.planlist_recyclerview_planfragment).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the bottom of the list hide the controls, otherwise show them
                if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
                    view.findViewById<FloatingActionButton>(R.id.add_fab_planfragment).hide()
                    view.rootView.findViewById<CardView>(R.id.mode_cardview_modecontainerfragment).hideView()
                } else {
                    view.findViewById<FloatingActionButton>(R.id.add_fab_planfragment).show()
                    view.rootView.findViewById<CardView>(R.id.mode_cardview_modecontainerfragment)
                        .showView(endTransparency = 0.65f)
                }
            }
        }
        )
        // The list stays hidden and the progress bar stays visible until displayPlanList runs.
        view.findViewById<RecyclerView>(R.id.planlist_recyclerview_planfragment).visibility =
            View.INVISIBLE
        view.findViewById<ProgressBar>(R.id.progressbar_planfragment).showView()
        view.findViewById<RecyclerView>(R.id.planlist_recyclerview_planfragment).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.planlist_recyclerview_planfragment).isNestedScrollingEnabled =
            false
        // A fresh start loads from the presenter. A recreated fragment reuses the saved list, and
        // falls back to loading when nothing was stored under "list".
        if (savedInstanceState == null) presenter.initPlans()
        else savedInstanceState.getSerializable("list")?.let {
            displayPlanList(it as ArrayList<Plan>)
        } ?: run {
            presenter.initPlans()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result from the add dialog, whatever its codes, puts the screen back into its
        // loading state; the list returns the next time displayPlanList is called.
        requireView().findViewById<ProgressBar>(R.id.progressbar_planfragment).showView()
        requireView().findViewById<RecyclerView>(R.id.planlist_recyclerview_planfragment).hideView()
    }

    private fun initDagger() {
        DaggerShowComponent.builder().applicationComponents(((activity!!.application) as TvApplication).components)
            .showModule(ShowModule(this))
            .build().inject(this)
    }

    override fun displayPlanList(list: List<Plan>) {
        // The cast expects the presenter to pass an ArrayList; that same object is what
        // onSaveInstanceState serializes.
        planList = list as ArrayList<Plan>
        view?.findViewById<ProgressBar>(R.id.progressbar_planfragment)?.goneView()
        if (list.isEmpty()) view?.findViewById<LinearLayout>(R.id.emptylist_container_planfragment)
            ?.showView()
        else view?.findViewById<LinearLayout>(R.id.emptylist_container_planfragment)
            ?.goneView()
        // A new adapter is made on each call, so saveShowWatchedFunc always removes rows from the
        // most recently shown list.
        adapter = RecyclerAdapterPlan().apply {
            setNewList(list, savePlanFunction, saveShowWatchedFunc)
        }
        view?.findViewById<RecyclerView>(R.id.planlist_recyclerview_planfragment)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.planlist_recyclerview_planfragment)?.showView()
        // Pairs with the freeze in onViewCreated and ends the loading phase.
        activity?.let { StateUtil.orientationReleaseState(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under "list", the key that onViewCreated reads back.
        outState.putSerializable("list", planList)
        super.onSaveInstanceState(outState)
    }
}
