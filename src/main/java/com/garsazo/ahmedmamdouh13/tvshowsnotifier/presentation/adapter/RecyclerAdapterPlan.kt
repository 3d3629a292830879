/*
 * Shows a list of plans, each row holding a horizontal, snapping list of episodes served by its
 * own RecyclerAdapterPlanEp. setNewList must run before any binding: it stores the two save
 * callbacks and the plans, and appends one -1 per plan to lastMovedEp, which bind reads by
 * position. Each row's episode adapter gets the holder's move lambda, which writes the chosen
 * episode index into lastMovedEp and lastNotWatchedPos. The two track buttons flip the plan's
 * isTracked flag in place and broadcast start or stop intents to TrackerListenerReceiver.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers.TrackerListenerReceiver
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.goneView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.showView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.Plan
import kotlinx.android.synthetic.main.item_plan.view.*

class RecyclerAdapterPlan : RecyclerView.Adapter<RecyclerAdapterPlan.PlanViewHolder>() {
    // Replaced as a whole by setNewList; the click listeners change isTracked on its elements in
    // place, and bind reads that flag back.
    var list = ArrayList<Plan>()
    // Both callbacks are lateinit and set only by setNewList, so binding before that call throws
    // UninitializedPropertyAccessException.
    lateinit var savePlanFunc: (Int, Int, Boolean) -> Unit
    lateinit var savePlanWatchedFunc: (Int, Boolean, Int) -> Unit
    // Gets one false per plan in setNewList.
    private val initializeList = ArrayList<Boolean>()

    // Indexed by adapter position; -1 means no episode move has been recorded for that row yet.
    var lastMovedEp = ArrayList<Int>()

    inner class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Adds the row's adapter position as the third argument, so the episode adapter only needs
        // to supply showId and the watched flag.
        private val invokeSaveWatched = { showId: Int, isWatched: Boolean -> savePlanWatchedFunc(showId, isWatched, bindingAdapterPosition) }
        // Read by the track click to choose which episode id to broadcast. For example, after
        // move(3, false) a plan with five episodes sends episodes[3].episodeId, while one with two
        // episodes sends -1.
        var lastNotWatchedPos = 0
        val mItemView = itemView
        private val linearLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        var isFirstScroll = true
        // Remembers the episode index and scrolls the episode list to it (jumps only on the first non-smooth move)
        private var move = { epIndex: Int, isUserInitiated: Boolean ->
            lastMovedEp[bindingAdapterPosition] = epIndex
            lastNotWatchedPos = epIndex
            if (isUserInitiated)
                mItemView.eplist_recyclerview_itemplan.smoothScrollToPosition(epIndex)
            else if (!isUserInitiated && isFirstScroll) {
                // Jumps without animation to the starting episode; because isFirstScroll is then
                // cleared, later moves on this holder not started by the user do not scroll.
                mItemView.eplist_recyclerview_itemplan.scrollToPosition(epIndex)
                isFirstScroll = false
            }

        }

        // Runs once per holder. Because onBindViewHolder marks holders non-recyclable, each new
        // row view gets this setup once.
        init {
            mItemView.eplist_recyclerview_itemplan.layoutManager = linearLayoutManager
            mItemView.eplist_recyclerview_itemplan.isNestedScrollingEnabled = false
            mItemView.eplist_recyclerview_itemplan.setHasFixedSize(true)
            mItemView.eplist_recyclerview_itemplan.itemAnimator = DefaultItemAnimator()
            // Mirrors bind's tracked branch. It tints the clicked button with the plan's prColor,
            // swaps which button is visible and sets isTracked, so a later bind shows the same
            // state.
            mItemView.track_framelayout_itemplan.setOnClickListener {
                // Only showId is taken from the plan, which may have no episodes.
                val show = list[bindingAdapterPosition]
                val episodes = list[bindingAdapterPosition].episodes
                val untrackedButton = mItemView.track_framelayout_itemplan_clicked
                val drawable = DrawableCompat.wrap(untrackedButton.background)
                DrawableCompat.setTint(drawable, list[bindingAdapterPosition].prColor)
                mItemView.track_framelayout_itemplan_clicked.background = drawable
                mItemView.track_framelayout_itemplan_clicked.showView(endTransparency = 0.7f)
                mItemView.track_framelayout_itemplan.goneView()
                list[bindingAdapterPosition].isTracked = true

                val trackerIntent = Intent(mItemView.context, TrackerListenerReceiver::class.java)
                trackerIntent.putExtra("showId", show.showId)
                // The episode the row last moved to; a plan with no episodes sends none.
                trackerIntent.putExtra("epId", episodes.getOrNull(lastNotWatchedPos)?.episodeId ?: -1)
                mItemView.context.sendBroadcast(trackerIntent)

            }
            // Undoes the track click and broadcasts only showId to the OnClickStop receiver.
            mItemView.track_framelayout_itemplan_clicked.setOnClickListener {
                val show = list[bindingAdapterPosition]
                mItemView.track_framelayout_itemplan_clicked.goneView()
                mItemView.track_framelayout_itemplan.showView(endTransparency = 0.7f)

                list[bindingAdapterPosition].isTracked = false

                val trackerIntent = Intent(mItemView.context, TrackerListenerReceiver.OnClickStop::class.java)
                trackerIntent.putExtra("showId", show.showId)
                mItemView.context.sendBroadcast(trackerIntent)

            }
            // Snaps the episode item nearest the center into place when scrolling stops.
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(mItemView.eplist_recyclerview_itemplan)
            mItemView.eplist_recyclerview_itemplan.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Direction 1 checks rightward. The wait-to-next badge appears only when the
                    // list cannot scroll further right, meaning the last episode is in view.
                    if (!recyclerView.canScrollHorizontally(1))
                        mItemView.waittonext_framelayout_itemplan.showView(endTransparency = 0.7f)
                    else
                        mItemView.waittonext_framelayout_itemplan.goneView()
                }
            })
        }

        // Rebuilds the whole row from the model: status badge, track button state and a fresh
        // episode adapter.
        fun bind(model: Plan, pos: Int) {
            val untrackedButton = mItemView.track_framelayout_itemplan_clicked


            val drawable = DrawableCompat.wrap(untrackedButton.background)
            DrawableCompat.setTint(drawable, model.prColor)
            mItemView.track_framelayout_itemplan_clicked.background = drawable
            val waitToNextButton = mItemView.findViewById<TextView>(R.id.waittonext_textview_itemplan)

            waitToNextButton.text = model.status
            // Only these four status strings recolor the badge. Any other status keeps whatever
            // tint the background already has, and its text is still shown.
            when (model.status) {
                "Running" -> {
                    val color = ContextCompat.getColor(mItemView.context, android.R.color.holo_green_light)
                    DrawableCompat.setTint(mItemView.waittonext_framelayout_itemplan.background, color)
                }

                "Ended" -> {
                    val color = ContextCompat.getColor(mItemView.context, android.R.color.holo_red_dark)
                    DrawableCompat.setTint(mItemView.waittonext_framelayout_itemplan.background, color)
                }
                "In Development" -> {
                    val color = ContextCompat.getColor(mItemView.context, R.color.killedColor)
                    DrawableCompat.setTint(mItemView.waittonext_framelayout_itemplan.background, color)
                }
                "To Be Determined" -> {
                    val color = ContextCompat.getColor(mItemView.context, R.color.killedColor)
                    DrawableCompat.setTint(mItemView.waittonext_framelayout_itemplan.background, color)
                }
            }
            // The visibility follows the plan's stored isTracked, so a row bound again after a
            // track click keeps the tracked button.
            if (!list[pos].isTracked) {
                mItemView.track_framelayout_itemplan.showView(endTransparency = 0.7f)
                mItemView.track_framelayout_itemplan_clicked.goneView()

            } else {
                mItemView.track_framelayout_itemplan.goneView()
                mItemView.track_framelayout_itemplan_clicked.showView(endTransparency = 0.7f)
            }

            // A new episode adapter is created on every bind. It starts from lastMovedEp[pos],
            // which is -1 until move has run for this row.
            val adapter = RecyclerAdapterPlanEp()
            adapter.setNewList(model, move, savePlanFunc, invokeSaveWatched, lastMovedEp[pos])
            mItemView.eplist_recyclerview_itemplan.adapter = adapter

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        return PlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_plan, null, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        // A non-recyclable holder is discarded instead of being reused from the pool, so a new row
        // never inherits another plan's lastNotWatchedPos or a cleared isFirstScroll.
        holder.setIsRecyclable(false)
        holder.bind(list[position], position)
    }

    // The callbacks are assigned before the list so that no bind can see them uninitialized. With
    // three plans, lastMovedEp gains [-1, -1, -1] and rows 0 to 2 are reported as inserted.
    fun setNewList(list: ArrayList<Plan>, savePlan: (Int, Int, Boolean) -> Unit, savePlanWatched: (Int, Boolean, Int) -> Unit) {
        savePlanFunc = savePlan
        savePlanWatchedFunc = savePlanWatched
        this.list = list
        for (i in list)
            // Entries are appended, never cleared, so position i reads the i-th entry added since
            // the adapter was created.
            lastMovedEp.add(-1)
        for (i in list)
            initializeList.add(false)
        notifyItemRangeInserted(0, list.size)
    }
}
