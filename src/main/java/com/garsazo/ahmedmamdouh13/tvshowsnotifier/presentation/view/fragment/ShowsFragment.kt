/*
 * Shows the user's TV shows as a sectioned list, grouped by a sort field that is kept in
 * SharedPreferences under "sortedBy". On view creation it locks the screen orientation and injects
 * the presenter with Dagger. It then either asks the presenter for a fresh grouping or rebuilds
 * the section map from the keys and lists saved in the instance state. The presenter answers
 * through displaySectionedList, which creates, replaces or refreshes a RecyclerAdapterSectioned
 * depending on whether the sort field changed, and then releases the orientation lock. A sort
 * dialog's choice comes back through onActivityResult and re-runs getContentGroupedBy.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Explode

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.goneView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.hideView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.showView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.RecyclerAdapterSectioned
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowsFragmentView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.ShowsFragmentPresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.utility.StateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.AddShowActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ProfileActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import timber.log.Timber

class ShowsFragment : Fragment(), ShowsFragmentView {

    /**
     * Sort field the current adapter was built for; empty until the first display, and compared in
     * displaySectionedList to choose between a new adapter and a refresh of the existing one.
     */
    private var sortedByFlag = ""

    @Inject
    lateinit var presenter: ShowsFragmentPresenter

    private var recyclerView : RecyclerView? = null
    private var recyclerviewShowsfragment : RecyclerView? = null
    /**
     * Last map handed to displaySectionedList; read by onSaveInstanceState and null until the
     * first display.
     */
    private var hashList: HashMap<String, ArrayList<ShowPOJO>>? = null
    /**
     * Assigned in onCreateView before anything else reads it, so every method that looks up child
     * views through it must run after that.
     */
    internal lateinit var view: View // parent view of the fragment
    internal var position: Int = 0
    private var gridLayoutManager: GridLayoutManager? = null
    private lateinit var preferences: SharedPreferences
    private lateinit var emptyshowsContainer: LinearLayout


    /**
     * The "tvtSP" preferences read here are the same ones getContentGroupedBy writes "sortedBy"
     * into, so the chosen sort outlives the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Obtain the shared Preference object.
        preferences = this.context?.getSharedPreferences("tvtSP", Context.MODE_PRIVATE)!!
        enterTransition = Explode()
        exitTransition = Explode()


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //for the duration of the called operation, lock the orientation
        if (this.activity != null) StateUtil.orientationFreezeState(this.activity!!)

        // Must come before both branches below, since each of them calls the presenter.
        this.initDagger()

        // Inflated before getContentGroupedBy runs, because that method finds the progress bar and
        // list through this view.
        this.view = inflater.inflate(R.layout.fragment_shows, container, false)

        emptyshowsContainer = view.findViewById(R.id.emptyshows_container_linearlayout)


        // No saved state: load using the stored sort, or "Name" if none was stored.
        if (savedInstanceState==null){
            //initialize the content of the fragment with the saved sorting, Name by default
            preferences.getString("sortedBy","Name")?.let { this.getContentGroupedBy(it) }
        }else{
            //restore saved instance state...
            val sectionedList = savedInstanceState.getSerializable("list") as ArrayList<ArrayList<ShowPOJO>>?
            val sectionedKeys = savedInstanceState.getStringArrayList("keys")
            if (sectionedList!=null && !sectionedList.isEmpty()){
                val sortedBy : String?
                val map = LinkedHashMap<String, ArrayList<ShowPOJO>>()
                // Pairs keys[i] with lists[i], relying on onSaveInstanceState writing both in the
                // same map order; LinkedHashMap keeps that section order. For example, keys
                // ["A","B"] and lists [[a1],[b1,b2]] give {A=[a1], B=[b1,b2]}, and for a repeated
                // key the first list wins.
                sectionedKeys?.forEachIndexed{i, key->
                    if (map[key]==null) map[key] = sectionedList[i] // only update with new item if key is not used yet.
                    println(key)
                    // Indexes [0], so every saved section must hold at least one show.
                    println(sectionedList[i][0].name)

                }
                sortedBy = preferences.getString("sortedBy","Name")
                // This path sets the presenter's isOnlyConnect flag before initList;
                // getContentGroupedBy does not touch it.
                presenter.isOnlyConnect = true
                // The !! holds because getString is given a non-null default.
                presenter.initList(sortedBy!!)
                view.findViewById<TextView>(R.id.sort_textview_showsfragment).text = sortedBy //display the current sorting field...
                //pass the saved hash map that represents the index and the list of items within
                this.displaySectionedList(map,sortedBy)
            }else{
                // Saved list missing or empty: fall back to a fresh load, as when there is no
                // saved state.
                preferences.getString("sortedBy","Name")?.let { this.getContentGroupedBy(it) }
            }
        }

        view.findViewById<FloatingActionButton>(R.id.floatingActionButton)
                .setOnClickListener{
                    startActivity(Intent(this.context,AddShowActivity::class.java))

                }

        // Despite its id, this button opens ProfileActivity.
        view.findViewById<FloatingActionButton>(R.id.fab_sort_showsfragment)
                .setOnClickListener{
                    startActivity(Intent(this.context,ProfileActivity::class.java))
                }

        view.findViewById<CardView>(R.id.sort_cardview_showsfragmentt)
                .setOnClickListener {
                    val showsSortDialogFragment = SortDialogFragment()
                    // Setting this fragment as the target is what routes the dialog's result to
                    // onActivityResult below.
                    showsSortDialogFragment.setTargetFragment(this,1) //request code for showing the dialog...
                    // The !! throws if the fragment has no fragment manager at the time of the
                    // click.
                    showsSortDialogFragment.show(fragmentManager!!, "sort")
                }




        return view

    }

    /**
     * Neither requestCode nor resultCode is checked: any result carrying a "sort" extra re-groups
     * the list, while a null intent or a missing extra throws at the !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("Sorting activityResult ${data?.getStringExtra("sort")!!}")
        val sortSelection = data.getStringExtra("sort")!!
        this.getContentGroupedBy(sortSelection)
    }


    /**
     * Builds the component from a ShowModule bound to this fragment and the application's
     * components; the activity must be attached, or the !! throws.
     */
    private fun initDagger(){
        DaggerShowComponent.builder()
                .showModule(ShowModule(this))
                .applicationComponents((this.activity!!.application as TvApplication).components)
                .build()
                .inject(this)
    }


    override fun displaySectionedList(list: HashMap<String, ArrayList<ShowPOJO>>, sortedBy: String) {
        //presenter passes data to be displayed as a sectioned list.

        view.findViewById<ProgressBar>(R.id.progressbar_showsfragment).goneView()

        this.hashList = list


        // First display only: looks up the list and installs the scroll listener, layout manager
        // and adapter. Later calls take the else branch.
        if (this.recyclerviewShowsfragment ==null){
            recyclerviewShowsfragment = view.findViewById(R.id.recyclerview_showsfragment)

        val adapter = RecyclerAdapterSectioned()
        adapter.map = list
        adapter.notifyDataSetChanged()

        view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment)
                ?.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                        // Hides the buttons only at the bottom of a list that can still scroll up.
                        // For a list that fits on screen both checks are false, so the buttons
                        // stay visible.
                        if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
                            //reached bottom
                            view.findViewById<FloatingActionButton>(R.id.floatingActionButton).hide()
                            view.findViewById<FloatingActionButton>(R.id.fab_sort_showsfragment).hide()
                            view.findViewById<CardView>(R.id.sort_cardview_showsfragmentt).hideView()
                        }else{
                            //not at the bottom
                            view.findViewById<FloatingActionButton>(R.id.fab_sort_showsfragment).show()
                            view.findViewById<FloatingActionButton>(R.id.floatingActionButton).show()
                            view.findViewById<CardView>(R.id.sort_cardview_showsfragmentt).showView(false,0f,.65f,0L)
                        }
                    }

                })

            //setting the layout as linear layout for vertical orientation.
            view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment)?.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
            view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment)?.itemAnimator = DefaultItemAnimator()
            //setting adapter to recyclerview
            view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment)?.adapter = adapter
            sortedByFlag = sortedBy // to know that the recyclerview has initialized before and will be only notified instead of being recreated next time.
            view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment).showView()
            view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment).invalidate()
        }else{
            //first check if the sorting
            if (sortedByFlag != sortedBy){
                //if the sorting is changed from the last view create a new adapter
                val adapter = RecyclerAdapterSectioned()
                adapter.map = list
                view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment)?.adapter = adapter
                sortedByFlag = sortedBy
                view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment).showView()
            }else{
                //if the sorting is not changed from the last view, reuse the original adapter.
                val adapter: RecyclerAdapterSectioned = view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment)?.adapter as RecyclerAdapterSectioned
                adapter.map = list
                adapter.notifyDataSetChanged()
                view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment).showView()
            }
        }

        // An empty map shows the placeholder container in place of the list.
        if (list.isEmpty()) emptyshowsContainer.showView() else emptyshowsContainer.hideView()
        //the task which has required locking the orientation state has been completed. So reset it back
        if (activity != null) StateUtil.orientationReleaseState(activity!!)
    }


    //callback that sets the given adapter on the recyclerview.
    override fun notifyRecyclerView(adapter: RecyclerAdapter, cnt: Int) {
        this.recyclerView!!.adapter = adapter
    }

    override fun displayMessage(message : String) {
        // The Snackbar is anchored to the fragment's coordinator layout.
        Snackbar.make(view.findViewById<CoordinatorLayout>(R.id.parent_showsFragment), message, Snackbar.LENGTH_LONG).show()
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.addshow_menu_actionmode,menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Shows the progress bar and hides the list until the presenter calls displaySectionedList,
     * which reverses both. The choice is then saved so the next creation starts with it.
     */
    private fun getContentGroupedBy(sortSelection:String){
        view.findViewById<ProgressBar>(R.id.progressbar_showsfragment).showView()
        view.findViewById<RecyclerView>(R.id.recyclerview_showsfragment).hideView()
        view.findViewById<TextView>(R.id.sort_textview_showsfragment).text = sortSelection
        presenter.initList(sortSelection)
        //save sortedBy field shown to SharedPreferences
        preferences.edit().putString("sortedBy",sortSelection).apply()
    }

    override fun onDestroyView() {
        // Disposed before the view goes away, since displaySectionedList reaches child views
        // through the fragment's view.
        presenter.dispose()
        super.onDestroyView()
    }

    /**
     * Flattens the map into two parallel arrays in its iteration order; onCreateView pairs them
     * back by index.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val sectionKeys = ArrayList<String>()

        hashList?.keys?.forEach { sectionKeys.add(it) }
        outState.putStringArrayList("keys",sectionKeys)

        val sectionedList = ArrayList<ArrayList<ShowPOJO>>()
        hashList?.values?.toList()?.forEach { value -> sectionedList.add(value) }
        // The list is stored as a Serializable, so ShowPOJO must be serializable for this to
        // succeed.
        outState.putSerializable("list",sectionedList)
        super.onSaveInstanceState(outState)
    }

}
