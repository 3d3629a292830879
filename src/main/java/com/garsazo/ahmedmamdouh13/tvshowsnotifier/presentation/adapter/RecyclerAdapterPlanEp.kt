/*
 * Shows one plan's episodes as cards and lets the user mark each episode watched or unwatched, or
 * open it or its season in another screen. setNewList must run first: it supplies the plan and the
 * callbacks for scrolling and saving, refreshes the list, and scrolls to a starting episode. Each
 * view holder sets its click listeners once, when it is created. At click time the listeners read
 * the current episode through bindingAdapterPosition. A check toggle changes the episode's
 * isWatched in the shared plan, saves the change through the callback, and then asks the host to
 * scroll.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.goneView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.Plan
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.PlanEpisode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.showView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.SeasonsActivity
import com.squareup.picasso.Picasso

class RecyclerAdapterPlanEp: RecyclerView.Adapter<RecyclerAdapterPlanEp.PlanEpViewHolder>() {

    /**
     * The only data source. getItemCount and bind read it, and the check listeners write isWatched
     * back into its episodes so rebinding shows the toggled state.
     */
    var plan: Plan = Plan()
    var index: Int = 0
    var isInitialized=false
    private var saveWatchedShowFunc: (( showId: Int, isWatched: Boolean)->Unit)? = null
    /**
     * This is lateinit, so a check click before setNewList has run would throw when the listener
     * calls it.
     */
    private lateinit var savePlanFunc: ( epId: Int, showId: Int, isWatched: Boolean)->Unit
    var isMoved=false
    private lateinit var moveFunc: (place:Int, isUserInitiated:Boolean)->Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanEpViewHolder {
        // Inflating with a null parent drops the root's layout params from the XML, so the next
        // line sets a full width and a content-sized height.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_plan_ep, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PlanEpViewHolder(view)
    }

    override fun getItemCount()=plan.episodes.size

    override fun onBindViewHolder(holder: PlanEpViewHolder, position: Int) { holder.bind(plan.episodes[position])}

    /**
     * lastPlaceEp set to -1 means "pick a start position"; any other value is passed straight to
     * move as the place to scroll to.
     */
    fun setNewList(
        plan: Plan,
        move:(place:Int, isUserInitiated:Boolean)->Unit,
        savePlan:( epId: Int, showId: Int, isWatched: Boolean)->Unit,
        savePlanWatched:( showId: Int, isWatched: Boolean)->Unit,
        lastPlaceEp:Int) {
        this.plan=plan
        this.moveFunc=move
        this.savePlanFunc=savePlan
        this.saveWatchedShowFunc=savePlanWatched
        // The list is refreshed before the scroll callback runs, so the host scrolls over the new
        // data.
        notifyDataSetChanged()
        if(lastPlaceEp==-1){
            // Scrolls to the first unwatched episode. For example, isWatched values [true, true,
            // false, true] give moveFunc(2, false). An empty list does nothing.
            for(i in plan.episodes.indices){if(!plan.episodes[i].isWatched){moveFunc(i,false);isMoved=true;break}}
            // Runs only if no unwatched episode was found: when every episode is watched, it
            // scrolls to the last one. For example, [true, true] gives moveFunc(1, false). isMoved
            // keeps this from running after the loop has already scrolled.
            if(plan.episodes.isNotEmpty()){if(plan.episodes.last().isWatched && !isMoved){moveFunc(plan.episodes.lastIndex,false);isMoved=true;}} }
        else moveFunc(lastPlaceEp,false)
    }

    /**
     * Inner, so the listeners can reach the adapter's current plan and callbacks.
     */
    inner class PlanEpViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val mItemView: View =itemView
        var seasonNumber=1
        var helper=0

        /**
         * Listeners are attached once per holder, not per bind. They find their episode through
         * bindingAdapterPosition when clicked, so a recycled holder acts on whatever episode it
         * now shows.
         */
        init {
            setCheckUncheckListeners()
            setSeasonListener()
            setEpisodeListener()
        }

        private fun setEpisodeListener() {
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<CardView>(R.id.cardview_episodesItem_textholder)
                .setOnClickListener {
                    val intent = Intent(mItemView.context,EpisodeActivity::class.java)
                    // Inside with, unqualified names such as episodeId and seasonNumber resolve to
                    // the clicked PlanEpisode first, so "season" carries the episode's season
                    // rather than the holder's seasonNumber field.
                    with(plan.episodes[bindingAdapterPosition]){
                        intent.putExtra("id",episodeId)
                        intent.putExtra("image",episodeImageUri)
                        intent.putExtra("name",showName)
                        intent.putExtra("airtime",airTime)
                        intent.putExtra("airdate",aireDate)
                        intent.putExtra("summary",summary)
                        intent.putExtra("epname",episodeName)
                        intent.putExtra("runtime",runtime)
                        intent.putExtra("season",seasonNumber)
                        intent.putExtra("number",epNumber)
                        intent.putExtra("primaryColor",plan.prColor)
                        intent.putExtra("secondaryColor",plan.secColor)
                        intent.putExtra("timezone",plan.timeZone)
                    }
                    mItemView.context.startActivity(intent)
                }
        }

        private fun setSeasonListener() {
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<CardView>(R.id.season_cardview_itemplan)
                .setOnClickListener {
                    val intent = Intent(mItemView.context,SeasonsActivity::class.java)
                    // The season screen gets the tapped episode's season id and number, and the
                    // colours, name and timezone of the whole plan.
                    intent.putExtra("id",plan.episodes[bindingAdapterPosition].seasonId)
                    intent.putExtra("show_id",plan.showId)
                    intent.putExtra("primaryColor",plan.prColor)
                    intent.putExtra("secondaryColor",plan.secColor)
                    intent.putExtra("name",plan.showName)
                    intent.putExtra("season",plan.episodes[bindingAdapterPosition].seasonNumber)
                    intent.putExtra("timezone",plan.timeZone)
                    mItemView.context.startActivity(intent)
                }
        }

        private fun setCheckUncheckListeners() {
            val layout=mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan_clicked)
            // The wrapped drawable is tinted with plan.prColor. This runs in init, so it takes the
            // colour of the plan held when the holder is created, not the one held at a later
            // bind.
            val wrappedDrawable = DrawableCompat.wrap(layout.background)
            DrawableCompat.setTint(wrappedDrawable, plan.prColor)
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan_clicked).background = wrappedDrawable
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan)
                .setOnClickListener {
                    val episode=plan.episodes[bindingAdapterPosition]
                    // The two frames act as one toggle: exactly one is visible, the plain one for
                    // unwatched and the tinted "clicked" one for watched.
                    mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan).goneView()
                    mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan_clicked).showView(endTransparency = 0.7f)
                    // The change is saved first, then the in-memory episode is updated so that the
                    // search below already counts it as watched.
                    savePlanFunc(episode.episodeId, episode.showId, true)
                    plan.episodes[bindingAdapterPosition].isWatched=true
                    // Scrolls to the earliest remaining unwatched episode, marked as
                    // user-initiated. For example, tapping index 1 in [true, false, false] leaves
                    // [true, true, false] and calls moveFunc(2, true). If no unwatched episode
                    // remains, no scroll happens.
                    for( i in plan.episodes.indices){
                        if(!plan.episodes[i].isWatched){
                            moveFunc(i,true)
                            break
                        }
                    }
                }
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan_clicked)
                .setOnClickListener {
                    val episode=plan.episodes[bindingAdapterPosition]
                    // Unchecking scrolls to the tapped episode itself, before the frames swap back
                    // and the unwatched state is saved.
                    moveFunc(bindingAdapterPosition,true)
                    mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan).showView(endTransparency = 0.7f)
                    mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan_clicked).goneView()
                    savePlanFunc(episode.episodeId,episode.showId,false)
                    plan.episodes[bindingAdapterPosition].isWatched=false
                }
        }

        /**
         * Every visual field is reset on each bind, including both check frames, so a recycled
         * holder never keeps the previous episode's watched state or colours.
         */
        fun bind(planEpisode: PlanEpisode){
            DrawableCompat.setTint(mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<View>(R.id.view_fade_left_to_center).background, planEpisode.prColor)
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<TextView>(R.id.showname_textview_itemplan).text=planEpisode.showName
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<CardView>(R.id.season_cardview_itemplan).setCardBackgroundColor(plan.secColor)
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<TextView>(R.id.season_textview_itemplan).text="Season ${planEpisode.seasonNumber}"
            mItemView.findViewById<CardView>(R.id.episode_item_layout_itemplanep).setCardBackgroundColor(plan.secColor)
            if(planEpisode.isWatched){
                mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan).goneView()
                mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan_clicked).showView(endTransparency = 0.7f)
            }
            else{
                mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan).showView(endTransparency = 0.7f)
                mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<FrameLayout>(R.id.check_framelayout_episodesitemplan_clicked).goneView()
            }
            // A missing number leaves just the name, while epNumber 3 gives a title like
            // "3.Pilot".
            val epNumberPrefix = if(planEpisode.epNumber==null) "" else "${planEpisode.epNumber}."
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<TextView>(R.id.title_Epitem).text=epNumberPrefix+planEpisode.episodeName
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<CardView>(R.id.cardview_episodesItem_textholder).setCardBackgroundColor(planEpisode.prColor)
            // The image is kept at half opacity behind the text card.
            mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<ImageView>(R.id.imageview_Epitem).alpha=0.5f
            // Falls back to the plan's image when the episode's URI is null or empty.
            if(!planEpisode.episodeImageUri.isNullOrEmpty())
                Picasso.get().load(planEpisode.episodeImageUri).fit().centerCrop().into(mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<ImageView>(R.id.imageview_Epitem))
            else
                Picasso.get().load(plan.imageUri).fit().centerCrop().into(mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<ImageView>(R.id.imageview_Epitem))
        }
    }

    override fun onViewRecycled(holder: PlanEpViewHolder) {
        // Cancelling the Picasso load for this ImageView stops a slow request for the old episode
        // from landing in a holder that has been reused for another.
        super.onViewRecycled(holder)
        Picasso.get().cancelRequest(holder.mItemView.findViewById<View>(R.id.episode_item_layout_itemplanep).findViewById<ImageView>(R.id.imageview_Epitem))
    }
}
