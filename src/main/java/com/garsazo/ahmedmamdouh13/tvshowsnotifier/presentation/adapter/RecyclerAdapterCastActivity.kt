/*
 * Shows a list of cast-show entries as rows with the show's name, poster and a colored status
 * bubble, and opens ShowActivity with that show's details when a row is tapped. onBindViewHolder
 * reads the name and image from the list and passes them, with the position, to the holder. The
 * holder keeps that position so its click handler can find the same entry again. setTimezone must
 * run before any row is tapped, because onClick reads the lateinit timeZone.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.castshowspojo.CastShowsPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity
import com.squareup.picasso.Picasso

/**
 * Every read of pojoList uses !!, so the list must be non-null whenever the RecyclerView counts or
 * binds rows. tag is forwarded to ShowActivity as "from_key".
 */
class RecyclerAdapterCastActivity(private var pojoList: List<CastShowsPOJO>?, private val tag: String) : RecyclerView.Adapter<RecyclerAdapterCastActivity.mViewHolder>() {


    /**
     * If a row is tapped before setTimezone is called, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timeZone: String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): mViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.castshows_item, null)

        return mViewHolder(view)
    }

    override fun onBindViewHolder(holder: mViewHolder, position: Int) {

        // Shows without an image are bound too, so a reused row keeps nothing of the previous show.
        val name = pojoList!![position].embedded.show.name
        val image = pojoList!![position].embedded.show.image?.original

        holder.setViewsData(name, image, position)


    }

    override fun getItemCount(): Int {
        return pojoList!!.size
    }

    override fun onViewRecycled(holder: mViewHolder) {
        super.onViewRecycled(holder)
        // Cancelling the pending Picasso load keeps a slow image for the old show from landing in
        // this holder after it is reused.
        Picasso.get().cancelRequest(holder.imageView)
    }

    fun setTimezone(timeZone: String) {
        this.timeZone = timeZone
    }

    inner class mViewHolder(private val mItemView: View) : RecyclerView.ViewHolder(mItemView), View.OnClickListener {
        /**
         * This is set on each bind and read by onClick to pick the entry for the tapped row.
         */
        internal var position: Int = 0
        internal var imageView: ImageView

        private var textView: TextView
        private  var cardViewContainer: CardView
        private val alphaAnimation: AlphaAnimation
        private var cardView: CardView
        private var runningText: TextView

        init {
            this.imageView = mItemView.findViewById(R.id.imageview_item)
            this.textView = mItemView.findViewById(R.id.title_item)
            cardViewContainer = mItemView.findViewById(R.id.cardview_item_container)
            // The fade goes from 0 to 1 over 500 ms and restarts on every bind, so reused rows
            // fade in again.
            alphaAnimation = AlphaAnimation(0f, 1f)
            cardViewContainer.setOnClickListener(this)
            alphaAnimation.duration = 500
            cardView = mItemView.findViewById(R.id.cardview_addshowitem_runningbubble)
            runningText = mItemView.findViewById(R.id.textview_addshowitem_runningtext)
        }

        fun setViewsData(name: String?, original: String?, position: Int) {
            this.position = position

            textView.text = name

            cardViewContainer.startAnimation(alphaAnimation)
            // A null original clears the view.
            Picasso.get().load(original).fit().centerCrop().into(imageView)
            // Status picks the bubble color: "Ended" gives red and "Running" gives green. Anything
            // else, including null, gives killedColor.
            when (pojoList!![position].embedded.show.status) {
                "Ended" -> cardView.setCardBackgroundColor(ContextCompat.getColor(mItemView.context, android.R.color.holo_red_light))
                "Running" -> cardView.setCardBackgroundColor(ContextCompat.getColor(mItemView.context, android.R.color.holo_green_light))
                else -> cardView.setCardBackgroundColor(ContextCompat.getColor(mItemView.context, R.color.killedColor))
            }
            runningText.text = pojoList!![position].embedded.show.status
        }

        override fun onClick(view: View) {
            val intent = Intent(mItemView.context, ShowActivity::class.java)
            intent.putExtra("from_key", tag)
            intent.putExtra("id", pojoList!![position].embedded.show.id)
            intent.putExtra("name", pojoList!![position].embedded.show.name)
            intent.putExtra("desc", pojoList!![position].embedded.show.summary)
            // A null rating and a rating with a null average both send 0.0.
            intent.putExtra("rate", if (pojoList!![position].embedded.show.rating != null)
                pojoList!![position].embedded.show.rating?.average ?: 0.0
            else
                0.0)
            intent.putExtra("timezone", timeZone)
            // When the show has no image, no "image" extra is put at all.
            if (pojoList!![position].embedded.show.image != null)
                intent.putExtra("image", pojoList!![position].embedded.show.image!!.original)
            // The cast needs genres to be an ArrayList at runtime. Otherwise it throws
            // ClassCastException before the activity starts.
            intent.putStringArrayListExtra("genres",pojoList!![position].embedded.show.genres as ArrayList<String>)
            mItemView.context.startActivity(intent)
        }
    }
}
