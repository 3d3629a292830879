/*
 * Lists shows as poster cards and opens ShowActivity for the tapped show. setNewList replaces the
 * backing list and rebinds every row. Each bind slides the card in, sets the title, loads the
 * poster through Picasso and stores the row index. onClick reads the stored index to build the
 * intent. onViewRecycled cancels the holder's pending image load before the holder is reused.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity
import com.squareup.picasso.Picasso

import java.util.ArrayList

class RecyclerAdapterShowsFragment : RecyclerView.Adapter<RecyclerAdapterShowsFragment.MViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setNewList is called.
     */
    private var pojoList: List<ShowPOJO> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.showsfragment_item, null)
        return MViewHolder(view)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        // A show without an image passes null, which clears the poster in setViewsData.
        if (pojoList[position].image != null) holder.setViewsData(pojoList[position].name, pojoList[position].image!!.original, position)
        else holder.setViewsData(pojoList[position].name, null, position)
    }

    override fun getItemCount(): Int {
        return pojoList.size
    }

    inner class MViewHolder(mItemView: View) : RecyclerView.ViewHolder(mItemView), View.OnClickListener {

        internal var imageView: ImageView = mItemView.findViewById(R.id.imageview_item)
        private var textView: TextView = mItemView.findViewById(R.id.title_item)
        /**
         * Set on each bind and read in onClick to find the tapped show.
         */
        private var pos: Int = 0
        private var cardView: CardView = mItemView.findViewById(R.id.cardview_item_container)
        /**
         * A slide, not a fade. It moves the item from 50 px above its place down to 0 over 500 ms
         * on each bind.
         */
        private var slideAnimation = TranslateAnimation(0f, 0f, -50f, 0f)

        init {
            cardView.setOnClickListener(this)
            slideAnimation.duration = 500L

        }

        fun setViewsData(name: String, original: String?, position: Int) {
            itemView.startAnimation(slideAnimation)
            pos = position
            textView.text = name
            // When original is null, the view is cleared of an earlier row's poster.
            Picasso.get().load(original).fit().centerCrop().into(imageView)
        }

        override fun onClick(view: View) {
            val context = itemView.context
            val intent = Intent(context, ShowActivity::class.java)
            // Uses the index from the last bind, which stays correct because setNewList rebinds
            // all rows.
            val pojo = pojoList[pos]
            intent.putExtra("id", pojo.id)
            intent.putExtra("name", pojo.name)
            intent.putExtra("desc", pojo.summary)
            intent.putExtra("rate", pojo.rating.average)
            // A show without a network or country sends no time zone.
            intent.putExtra("timezone", pojo.network?.country?.timezone)
            if (pojo.image != null) intent.putExtra("image", pojo.image!!.original)
            // At runtime genres must be a non-null ArrayList, or this cast throws.
            intent.putStringArrayListExtra("genres", pojo.genres as ArrayList<String>)

            // Shared-element transition on the poster image where supported
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity,imageView, imageView.transitionName).toBundle())
            else itemView.context.startActivity(intent)
        }
    }
    /**
     * Keeps the given list itself rather than a copy.
     */
    fun setNewList(newList:List<ShowPOJO>)
    {
        pojoList=newList
        // Rebinds every visible row, so each stored pos refers to the new list.
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: MViewHolder) {
        super.onViewRecycled(holder)
        // Cancels a slow load for the old row, so its poster cannot land in the view once the
        // holder shows another show.
        Picasso.get().cancelRequest(holder.imageView)
    }
}
