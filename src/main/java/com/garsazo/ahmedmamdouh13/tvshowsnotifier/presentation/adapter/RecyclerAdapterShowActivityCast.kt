/*
 * Shows a show's cast as cards, each with the actor's name, the character's name and the
 * character's picture, and opens CastActivity for the tapped actor. onBindViewHolder reads one
 * CastPOJO and hands plain strings to mViewHolder.setViewsData. That call fades the card in, fills
 * the views and stores the row index. onClick later uses the stored index to build the intent. The
 * intent also carries the colours, the name and the time zone passed to the adapter, so
 * setTimezone must be called before any card is tapped.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.CastPOJO.CastPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.CastActivity
import com.squareup.picasso.Picasso

/**
 * The colours and the name are not used for drawing here; onClick copies them unchanged into every
 * CastActivity intent.
 */
class RecyclerAdapterShowActivityCast(val casts: List<CastPOJO>
                                      , private val mContext: Context, internal var prColor: Int
                                      , internal var secColor: Int, private val name: String) : RecyclerView.Adapter<RecyclerAdapterShowActivityCast.mViewHolder>() {

    /**
     * Stays unset until setTimezone runs, and onClick reads it on every tap, so a tap before that
     * call throws UninitializedPropertyAccessException.
     */
    private lateinit var timezone: String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): mViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.cast_item, null)
        return mViewHolder(view)
    }

    override fun onBindViewHolder(holder: mViewHolder, position: Int) {
        // Every cast needs a non-null person, character, person name and character name, or these
        // !! calls throw. Only the character's image decides whether a URL or null is passed.
        if (casts[position].character!!.image != null)
            holder.setViewsData(casts[position].person!!.name!!,casts[position].character!!.name!!, casts[position].character!!.image!!.original,position)
        else holder.setViewsData(casts[position].person!!.name!!,casts[position].character!!.name!!, null,position)
    }

    override fun getItemCount(): Int {
        return casts.size
    }

    fun setTimezone(timezone: String) {
        this.timezone = timezone
    }

    inner class mViewHolder(mItemView: View) : RecyclerView.ViewHolder(mItemView),View.OnClickListener {
        /**
         * Overwritten on each bind, so onClick uses the row this holder currently shows rather
         * than the row it was created for.
         */
        internal var position:Int = 0
        private val mItemView:View=mItemView
        internal var imageView: ImageView = mItemView.findViewById(R.id.imageview_castitem)
        internal var titletextView: TextView = mItemView.findViewById(R.id.title_castitem)
        internal var subtitletextView: TextView = mItemView.findViewById(R.id.subtitle_castitem)
        private val cardView: CardView = mItemView.findViewById(R.id.cast_item_cardview_holder)
        /**
         * Runs from transparent to fully opaque, and setViewsData restarts it on the card at every
         * bind.
         */
        private val alphaAnimation = AlphaAnimation(0f, 1f)

        init {
            alphaAnimation.duration = 500L
            cardView.setOnClickListener(this)
        }

        fun setViewsData(name:String,chname:String,original: String?,position: Int){
            cardView.startAnimation(alphaAnimation)
            this.position=position
            titletextView.text = name
            subtitletextView.text = chname

            // Both null and "" skip the URL branch.
            if (!original.isNullOrEmpty()) {
                // Only a CENTER scale type is changed to CENTER_CROP; any other type set in the
                // layout is left as it is.
                if (imageView.scaleType == ImageView.ScaleType.CENTER) {
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                // On API 21 and above the person icon shows while the image loads and if it fails;
                // below that the URL is loaded with no placeholder or error image.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) Picasso.get()
                    .load(original).fit().error(R.drawable.ic_person_black_24dp).placeholder(R.drawable.ic_person_black_24dp).centerInside().into(imageView)
                else Picasso.get().load(original).fit().centerInside().into(imageView)

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) Picasso.get().load(R.drawable.ic_person_black_24dp).error(R.drawable.ic_person_black_24dp).into(imageView)
        }

        override fun onClick(view: View) {
            val intent = Intent(mContext, CastActivity::class.java)
            // The person's image is sent, not the character image shown in the row, and "image" is
            // left out when the person has none.
            intent.putExtra("id", casts[position].person!!.id)
            intent.putExtra("name", this@RecyclerAdapterShowActivityCast.name)
            intent.putExtra("personname", casts[position].person!!.name)
            intent.putExtra("charactername", casts[position].character!!.name)
            intent.putExtra("timezone", timezone)
            if (casts[position].person!!.image != null)
                intent.putExtra("image", casts[position].person!!.image!!.original)
            intent.putExtra("primaryColor", prColor)
            intent.putExtra("secondaryColor", secColor)
            mContext.startActivity(intent)
        }
    }
}
