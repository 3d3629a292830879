/*
 * Renders a group of episodes of one show as a card: show name, network, start and end airtime, a
 * row of clickable episode bubbles, the show image and theme colours. The list arrives through
 * setEpisode before the view is built, or comes back from the saved-state bundle under the key
 * "episodes". Dagger injects the presenter in onAttach, and onCreateView later uses it to compute
 * the end time. The Parcelable side carries only the two colours and number, never the episodes.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.TvApplication
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.components.DaggerShowComponent
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules.ShowModule
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodePagerView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.ArtView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.StraightLineView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.EpisodePagerPresenter
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity
import com.squareup.picasso.Picasso

import javax.inject.Inject

import timber.log.Timber

/**
 * Parcel layout is three ints in the order colorPr, colorSec, number; writeToParcel and the Parcel
 * constructor must keep the same order.
 */
class EpisodePagerFragment() : Fragment(), EpisodePagerView, Parcelable {
    /**
     * Filled in onAttach, so it is ready by the time onCreateView calls getEndTime.
     */
    @Inject
    lateinit var presenter: EpisodePagerPresenter
    private lateinit var nextEpInterface: NextEpFragment.NextEpInterface
    @BindView(R.id.timeLinecontainer_episodepagerfragment)
    internal lateinit var timelineContainerLinearLayout: LinearLayout
    @BindView(R.id.timeline_episodepagerfragment)
    internal lateinit var timeLineView: StraightLineView
    /**
     * Lateinit, so reading it before setInterface throws UninitializedPropertyAccessException.
     */
    lateinit var episodeInterface: EpisodePagerInterface
    /**
     * The first element drives the header fields, colours and image; the bubbles are drawn in id
     * order regardless of list order.
     */
    var episodes = ArrayList<Episode>()
    private var colorPr = 0
    private var colorSec = 0
    @BindView(R.id.image_imageview_episodepagerfragment)
    internal lateinit var imageView: ImageView
    private lateinit var mView: View
    private lateinit var pagenotextView: TextView
    /**
     * Compared with -1 in onCreateView to decide whether bubble titles get an episode-number
     * prefix; it travels through the parcel.
     */
    internal var number = 0

    /**
     * Reads in the same order as writeToParcel writes, so the values land in the matching fields.
     */
    constructor(parcel: Parcel) : this() {
        colorPr = parcel.readInt()
        colorSec = parcel.readInt()
        number = parcel.readInt()
    }

    fun setInterface(episodePagerInterface: EpisodePagerInterface) {
        this.episodeInterface = episodePagerInterface
    }

    /**
     * Stores the caller's list reference, and must run before onCreateView for the card to be
     * populated.
     */
    fun setEpisode(episodes: ArrayList<Episode>) {
        this.episodes = episodes
    }
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_episodepager_layout, container, false)

        ButterKnife.bind(this, mView)
        // Restores the saved list only when episodes is empty, so a list given through setEpisode
        // takes precedence over saved state.
        if (savedInstanceState != null) {
            if (savedInstanceState.getSerializable("episodes") != null) {
                if (episodes.isEmpty()) {
                    episodes = savedInstanceState.getSerializable("episodes") as ArrayList<Episode>
                }
            }
        }

        // With an empty list, the inflated layout is returned without any content.
        if (episodes.isNotEmpty()) {
            var time : String?=null
            var runtime = 0
            var networkName : String?=null
            val image =episodes[0].showImage
            val animation = AlphaAnimation(0.5f, 1.0f)
            animation.duration = 500
            mView.findViewById<CardView>(R.id.cardview_nextepfragment_item).startAnimation(animation)
            time = episodes[0].airtime

            // Total runtime of all episodes, e.g. 30 and 30 give 60, passed to getEndTime; a null
            // runtime throws NullPointerException here.
            episodes.forEach {
                runtime+= it.runtime!!
            }
            networkName= episodes[0].networkName
            val timeZone=episodes[0].timeZone
            val name=episodes[0].name
            val showName=episodes[0].showName
            // With no user airtime, the timeline and both time labels are hidden rather than left
            // empty.
            if (episodes[0].userAirtime==DateUtil.NOT_AVAILABLE) {
                timelineContainerLinearLayout.visibility=View.INVISIBLE
                val startTimeTextView = this.mView.findViewById<TextView>(R.id.textview_airtime_nextepfragment)

                startTimeTextView.visibility=View.INVISIBLE
                val endTimeTextView = this.mView.findViewById<AppCompatTextView>(R.id.textview_airtime2_nextepfragment)
                endTimeTextView.visibility=View.INVISIBLE
            } else {
                Timber.d(episodes[0].airtime)
                // Takes the text after the first comma as the start time, e.g. "a,b" shows "b"; a
                // value without a comma throws IndexOutOfBoundsException at starttime[1].
                val starttime = episodes[0].userAirtime!!.split(",")
                val endTimeTextView = this.mView.findViewById<AppCompatTextView>(R.id.textview_airtime2_nextepfragment)
                endTimeTextView.text =presenter.getEndTime(episodes[0].userAirtime!!,runtime)
                val startTimeTextView = this.mView.findViewById<TextView>(R.id.textview_airtime_nextepfragment)
                startTimeTextView.setText(starttime[1])
            }
            // Staggered fade-ins: the show name appears over 1000 ms and the channel over 1500 ms.
            val animationFadein = AlphaAnimation(0f, 1f)
            animationFadein.duration = 1000
            val animationFadein2 = AlphaAnimation(0f, 1f)
            animationFadein2.duration = 1500
            val animationFadein3 = AlphaAnimation(0f, 1f)
            animationFadein3.duration = 2000
            mView.findViewById<TextView>(R.id.textview_showname_nextepfragment).startAnimation(animationFadein)
            mView.findViewById<TextView>(R.id.textview_channel_nextepfragment).startAnimation(animationFadein2)
            this.mView.findViewById<TextView>(R.id.textview_showname_nextepfragment).setText(showName)

                this.mView.findViewById<TextView>(R.id.textview_channel_nextepfragment).setText(networkName.toString())

                // Each bubble is inflated without a parent, so its root layout params come from
                // defaults, and is appended to the container in ascending id order.
                episodes.sortedBy { it.id }.forEach {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.item_episodebubble, null, false)
                    // The title becomes "number.name" only when the field number is not -1 and the
                    // episode has a number, e.g. 3 and "Pilot" give "3.Pilot"; otherwise it is
                    // just the name.
                    if (number != -1&&it.number!=null ) {
                        itemView.findViewById<TextView>(R.id.title_Epitem).setText("${it.number}.${it.name}")
                    } else {
                        itemView.findViewById<TextView>(R.id.title_Epitem).setText(it.name)
                    }
                    itemView.findViewById<CardView>(R.id.cardview_episodesItem_textholder).setCardBackgroundColor(it.prColor)
                    // The click handler reads the episode back from the tag instead of capturing
                    // the loop variable.
                    itemView.tag=it
                    // Opens EpisodeActivity with the episode's fields as extras; the image extra
                    // is added only when the episode has an image.
                    itemView.findViewById<CardView>(R.id.cardview_episodesItem_textholder).setOnClickListener {
                        val intent = Intent(context,EpisodeActivity::class.java)
                        val episodeObj = itemView.tag as Episode

                        intent.putExtra("id",episodeObj.id)
                        episodeObj.image?.let {
                            intent.putExtra("image",it.original)
                        }
                        intent.putExtra("name",episodeObj.showName)
                        intent.putExtra("epname",episodeObj.name)
                        intent.putExtra("airtime",episodeObj.airtime)
                        intent.putExtra("airtime2",episodeObj.userAirtime)
                        intent.putExtra("airdate",episodeObj.airdate)
                        intent.putExtra("summary",episodeObj.summary)
                        intent.putExtra("runtime",episodeObj.runtime)
                        intent.putExtra("season",episodeObj.seasonNumber)
                        intent.putExtra("number",episodeObj.number)
                        intent.putExtra("timezone",episodeObj.timeZone)
                        intent.putExtra("primaryColor",episodeObj.prColor)
                        intent.putExtra("secondaryColor",episodeObj.secColor)
                        startActivity(intent)
                    }
                    this.mView.findViewById<LinearLayout>(R.id.linearlayout_episodesItem_container).addView(itemView)
                }
                // Uses the first episode's show image; on LOLLIPOP and later, placeholder and
                // error drawables are added, while older versions load without them.
                if (image != null) {
                    Timber.d(image)
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        Picasso.get().load(image)
                                .error(R.drawable.ic_broken_image_black_24dp)
                                .placeholder(R.drawable.ic_image_black_24dp)
                                .fit()
                                .centerInside()
                                .into(imageView)
                    } else {
                        Picasso.get().load(image)
                                .fit()
                                .centerInside()
                                .into(imageView)
                    }
                }
            // Both the art view and the timeline take their colours from the first episode.
            mView.findViewById<ArtView>(R.id.artview_epitem).setColors(episodes[0].prColor, episodes[0].secColor)
            timeLineView.setProgressColor(episodes[0].prColor)
        }
        return mView
    }

    /**
     * Injection runs before super.onAttach so the presenter exists before any view creation.
     */
    override fun onAttach(context: Context) {
        DaggerShowComponent.builder()
                .showModule(ShowModule(this))
                .applicationComponents((context.applicationContext as TvApplication).components)
                .build()
                .inject(this)
        super.onAttach(context)
    }

    /**
     * Only logs the scroll position; the view itself does not change.
     */
    fun animateOnPagerScroll(position: Float) {
        Timber.d("$position plll")
    }
    /**
     * Saves the list as Serializable under "episodes", the key onCreateView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("episodes", episodes)
        super.onSaveInstanceState(outState)
    }

    /**
     * Writes only the three ints; episodes, presenter and interfaces are not parceled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(colorPr)
        parcel.writeInt(colorSec)
        parcel.writeInt(number)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Callback contract for the host, which is registered through setInterface.
     */
    interface EpisodePagerInterface {
        fun getEpisode(): Episode
        fun setColors(prcolor: Int, seccolor: Int)
        fun setYoutimeZoneAirtime(timeZoneAirtime: String)
    }

    /**
     * Named CREATOR, as Parcelable requires, and builds instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<EpisodePagerFragment> {
        override fun createFromParcel(parcel: Parcel): EpisodePagerFragment {
            return EpisodePagerFragment(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<EpisodePagerFragment?> {
            return arrayOfNulls(size)
        }
    }

}
