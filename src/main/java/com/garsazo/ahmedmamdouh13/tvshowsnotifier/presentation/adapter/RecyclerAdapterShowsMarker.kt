/*
 * Lists shows as cards with a title and a downscaled poster, and lets the user tap a card to
 * toggle its planned state. The planned flag lives on each ShowPOJO in showsList, so rebinding a
 * scrolled row redraws the same state. markedList collects every toggle, keyed by show id, for a
 * caller to read back. Each holder wires its click listener once, when it is created, and finds
 * its row from the binding position at tap time.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Image
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso

class RecyclerAdapterShowsMarker : RecyclerView.Adapter<RecyclerAdapterShowsMarker.MarkerViewHolder>() {
    /**
     * Rows map to this list by index, and taps change the isPlanned flag of its elements in place.
     */
    var showsList: List<ShowPOJO>

    /**
     * Maps a show id to its latest toggled state: true after marking, false after unmarking. A
     * show tapped twice keeps a false entry and is not removed, and setNewShowsList does not clear
     * the map.
     */
    var markedList: HashMap<Int, Boolean>

    init {
        showsList = emptyList()
        markedList = HashMap()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shows_marker, null, false)
        return MarkerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return showsList.size
    }

    override fun onBindViewHolder(holder: MarkerViewHolder, position: Int) {
        holder.bind(showsList[position].name, showsList[position].image, showsList[position].isPlanned)
    }

    /**
     * Keeps the given list itself, so later taps change that caller's elements, and redraws every
     * row.
     */
    fun setNewShowsList(list: List<ShowPOJO>) {
        showsList = list
        notifyDataSetChanged()
    }

    inner class MarkerViewHolder(val mitemView: View) : RecyclerView.ViewHolder(mitemView) {

        /**
         * Both branches set the dimmed alpha and the check button on every bind, because a
         * recycled view still shows the look of the row it last held.
         */
        fun bind(name: String?, image: Image?, isPlanned: Boolean) {

            if (isPlanned) {
                mitemView.findViewById<CardView>(R.id.cardview_item_container).alpha = 0.5f
                mitemView.findViewById<FloatingActionButton>(R.id.check_fab_showsfragmentitem).show()
            } else {
                mitemView.findViewById<CardView>(R.id.cardview_item_container).alpha = 1f
                mitemView.findViewById<FloatingActionButton>(R.id.check_fab_showsfragmentitem).hide()
            }

            mitemView.findViewById<AppCompatTextView>(R.id.title_item).text = name
            // With onlyScaleDown, only images larger than 400x560 are shrunk, and smaller ones
            // keep their size.
            Picasso.get()
                    .load(image?.original)
                    .resize(400, 560).onlyScaleDown()
                    .centerCrop(48)
                    .into(mitemView.findViewById<ImageView>(R.id.imageview_item))
        }

        init {
            // The listener is set once per holder, so it reads the current binding position on
            // each tap rather than capturing the position it was created for.
            mitemView.findViewById<CardView>(R.id.cardview_item_container).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!showsList[getBindingAdapterPosition()].isPlanned) {
                        // The views are updated directly instead of notifying the adapter, and the
                        // flag is flipped on the model so that a later bind agrees with what is on
                        // screen.
                        markedList.put(showsList[getBindingAdapterPosition()].id, true)
                        mitemView.findViewById<FloatingActionButton>(R.id.check_fab_showsfragmentitem).show()
                        mitemView.findViewById<CardView>(R.id.cardview_item_container).alpha = 0.5f
                        showsList[getBindingAdapterPosition()].isPlanned = true
                    } else {
                        markedList.put(showsList[getBindingAdapterPosition()].id, false)
                        mitemView.findViewById<FloatingActionButton>(R.id.check_fab_showsfragmentitem).hide()
                        mitemView.findViewById<CardView>(R.id.cardview_item_container).alpha = 1f
                        showsList[getBindingAdapterPosition()].isPlanned = false
                    }

                }
            })
        }
    }
}
