/*
 * Shows the episodes for one date as a vertical pager of episode pages, with a "current out of
 * all" counter, an empty-state panel and a calendar button for picking another date. Dagger
 * injects the presenter in onAttach. onCreateView then builds the pager adapter and either asks
 * the presenter to load or restores the episode list from the saved bundle. Results arrive through
 * the NextEpView callbacks displayEpisodePager and displayDate, and a date picked in
 * CalendarFragment comes back through dateCallBack to start a new load. Screen orientation is
 * frozen while a load is pending and released when a list is displayed.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter.EpisodesPagerAdapter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.NextEpView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.VerticalViewPager
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.goneView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.NextEpPresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.showView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.utility.StateUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements CalendarFragment.CalendarInterface itself, so the calendar it opens reports the
 * picked date straight back to this fragment.
 */
class NextEpFragment : Fragment(), NextEpView, CalendarFragment.CalendarInterface {
    @BindView(R.id.episodeviewpager_viewpager_nextepfragment)
    internal lateinit var viewPagerEps: VerticalViewPager

    @BindView(R.id.calendar_icon_nextpsfragment)
    internal lateinit var calendarImageView: FloatingActionButton

    @BindView(R.id.today_date_nextpsfragment)
    internal lateinit var todayTextView: TextView

    @BindView(R.id.recyclerview_fragment_nextepisodes)
    internal lateinit var recyclerView: RecyclerView

    @BindView(R.id.nothingtowatch_container)
    internal lateinit var linearLayoutNothingToWatch: LinearLayout

    @BindView(R.id.progressbar_nextepfragment)
    internal lateinit var progressBar: ProgressBar

    @BindView(R.id.coordinatorLayout_parent_nextepfragment)
    internal lateinit var parentCoordinatorLayout: CoordinatorLayout
    /**
     * Root of the inflated layout, kept so displayEpisodePager and the page listener can look up
     * views that are not bound by ButterKnife.
     */
    internal lateinit var mView: View

    @Inject
    internal lateinit var presenter: NextEpPresenter
    private lateinit var nextEpInterface: NextEpInterface
    private lateinit var calendarInterface: CalendarFragment.CalendarInterface
    var pagerAdapter: EpisodesPagerAdapter? = null
    /**
     * Set on the first displayEpisodePager call so the page change listener is added to the pager
     * only once.
     */
    private var isInit: Boolean = false
    /**
     * The first displayEpisodePager call only sets this flag and leaves the progress bar visible;
     * every later call hides the bar.
     */
    var isInitEmpty: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here, before onCreateView builds the calendar click listener that hands it to
        // CalendarFragment.
        calendarInterface = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        orientationFreezeState()
        mView = inflater.inflate(R.layout.fragment_next_episodes, container, false)
        ButterKnife.bind(this, mView)

        progressBar.showView()
        savedInstanceState?.getString("today")?.let { todayTextView.setText(it) }
        // Throws if the fragment has no fragment manager, so this needs an attached fragment.
        pagerAdapter = EpisodesPagerAdapter(fragmentManager!!)
        pagerAdapter?.episodesList = arrayListOf()
        presenter.setContext(context!!)
        val state = savedInstanceState?.getSerializable("nextEpState")
        // With no saved state, an empty list is shown first, which uses up isInitEmpty, and then
        // the presenter loads the real episodes.
        if (state == null) {
            displayEpisodePager(arrayListOf())

            presenter.init()
            orientationFreezeState()
        } else {
            // On restore, the first empty call uses up isInitEmpty so that the second call, with
            // the saved pages, hides the progress bar. Without it the bar would stay visible.
            displayEpisodePager(arrayListOf())
            displayEpisodePager(state as ArrayList<EpisodePagerFragment>)
        }

        calendarImageView.setOnClickListener { view: View ->
            val calendarFragment = CalendarFragment().apply { setCalendarInterface(this@NextEpFragment.calendarInterface) }
            // The calendar fragment is added by tag only, with no container view.
            fragmentManager!!.beginTransaction().add(calendarFragment, "calendar").commit()
        }
        return mView
    }

    /**
     * Does nothing while the fragment has no activity.
     */
    private fun orientationFreezeState() {
        if (activity != null)
            StateUtil.orientationFreezeState(activity!!)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter is ready before any view
        // callback.
        DaggerShowComponent.builder()
                .showModule(ShowModule(this)).applicationComponents((context.applicationContext as TvApplication).components).build().inject(this)
        // The host context must implement NextEpInterface, or this cast throws ClassCastException.
        nextEpInterface = context as NextEpInterface

        super.onAttach(context)
    }

    override fun displayDate(visibleDate: String) {
        todayTextView.setText(visibleDate)
    }

    override fun dateCallBack(year: Int, month: Int, dayOfMonth: Int) {

        // The picked date goes to the presenter unchanged, and the progress bar shows until the
        // next displayEpisodePager call hides it.
        presenter.init(year, month, dayOfMonth)
        orientationFreezeState()
        progressBar.showView()
    }


    override fun displayEpisodePager(listFragment: ArrayList<EpisodePagerFragment>) {
        orientationReleaseState()

        if (isInitEmpty) progressBar.visibility = View.GONE
        else isInitEmpty = true
        // An empty list hides the counter card, shows the nothing-to-watch panel and resets the
        // calendar button tint to the background colour.
        if (listFragment.isEmpty()) {
            mView.findViewById<CardView>(R.id.cardview_episodesItem_howmanyepstext).goneView()
            linearLayoutNothingToWatch.showView()
            if (context != null) calendarImageView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.materialBackgroundColor))
        } else {
            mView.findViewById<CardView>(R.id.cardview_episodesItem_howmanyepstext).showView()
            linearLayoutNothingToWatch.goneView()
        }
        // The counter starts at page 1, so three pages give
        // presenter.getTextNumberCurrentOutOfAll(1, 3). An empty list passes (1, 0).
        mView.findViewById<TextView>(R.id.howmanyeps_nextpsfragment).text = presenter.getTextNumberCurrentOutOfAll(1, listFragment.size)
        fragmentManager?.beginTransaction()?.setMaxLifecycle(this, Lifecycle.State.CREATED)
        // Old pages are removed before the new list is set. The adapter is then assigned again so
        // the pager rebuilds from it.
        pagerAdapter?.removeFragments()
        pagerAdapter?.setEpisodeList(listFragment)
        viewPagerEps.adapter = pagerAdapter
        // The page change listener is registered only once
        if (isInit) return
        isInit = true
        viewPagerEps.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var lastPos = 0
            override fun onPageScrollStateChanged(state: Int) {
                Timber.d("first $state")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                val epPagerAdapter = pagerAdapter
                // Page colours come from the first episode of the selected page.
                val episode = epPagerAdapter?.episodesList?.get(position)?.episodes!![0]
                // The counter is 1-based, so selecting position 2 of 5 pages passes (3, 5).
                mView.findViewById<TextView>(R.id.howmanyeps_nextpsfragment).text = presenter.getTextNumberCurrentOutOfAll(position + 1, epPagerAdapter?.episodesList!!.size)
                nextEpInterface.setBackgroundColors(episode.prColor, episode.secColor)
                calendarImageView.backgroundTintList = ColorStateList.valueOf(episode.prColor)
            }
        })
    }


    override fun setYourTimeZoneAirtime(timeZoneAirtime: String) {

    }

    /**
     * The activity that creates an instance of this fragment must
     * implement this interface in order to receive event callbacks.
     */
    interface NextEpInterface {
        fun setBackgroundColors(prColor: Int, secColor: Int)
        fun animateOnPagerScroll(positionOffset: Float)
    }

    private fun orientationReleaseState() {
        if (activity != null)
            StateUtil.orientationReleaseState(activity!!)
    }


    /**
     * Pages are removed only when state was not saved, so a list written to the bundle can still
     * be restored.
     */
    override fun onDestroy() {
        if (pagerAdapter != null && !isStateSaved)
            pagerAdapter?.removeFragmentsLazy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The adapter's page list is saved as a Serializable and cast back to
        // ArrayList<EpisodePagerFragment> in onCreateView.
        outState.putSerializable("nextEpState", pagerAdapter?.episodesList)
        outState.putString("today", todayTextView.text.toString())
        super.onSaveInstanceState(outState)
    }


    override fun setColors(prColor: Int, secColor: Int) {

    }

}
