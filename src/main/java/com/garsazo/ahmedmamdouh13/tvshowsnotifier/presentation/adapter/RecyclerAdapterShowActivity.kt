/*
 * Lists a show's seasons as cards, each labelled "S" plus the season number and filled with the
 * season poster through Picasso, falling back to a broken-image icon when no URL exists. Each
 * holder is its own click listener. A tap opens `SeasonsActivity` with the season id and number,
 * the show name and id, the time zone and both theme colours. `setTimeZone` must be called before
 * any card is tapped, because `timeZone` is read only in `onClick`.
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
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.seasonspojo.Season
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.SeasonsActivity
import com.squareup.picasso.Picasso
import timber.log.Timber

/**
 * The adapter for the recyclerview in the ShowActivity which contains information about the seasons of the show.
 */
class RecyclerAdapterShowActivity(
        val seasons: List<Season>,
        private val mContext: Context,
        internal var prColor: Int,
        internal var secColor: Int,
        private val name: String,
        private val show_id: Int) : RecyclerView.Adapter<RecyclerAdapterShowActivity.MViewHolder>() {
    /**
     * It stays unset until `setTimeZone` runs; reading it earlier in `onClick` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var timeZone: String

    inner class MViewHolder(mItemView: View) : RecyclerView.ViewHolder(mItemView), View.OnClickListener {
        private val cardView: CardView = mItemView.findViewById(R.id.season_item_cardview_holder)
        internal var imageView: ImageView = mItemView.findViewById(R.id.imageview_Epitem)
        private var textView: TextView = mItemView.findViewById(R.id.title_Epitem)
        /**
         * Stored on every bind so that `onClick` opens the season this holder currently shows, not
         * the one it was created for.
         */
        internal var position: Int = 0
        /**
         * Property initializers run in order, so `cardView` already exists when the `apply` block
         * registers this holder as its click listener.
         */
        private val alphaAnimation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f).apply { cardView.setOnClickListener(this@MViewHolder) }

        init {
            alphaAnimation.duration = 500
        }

        fun setViewsData(name: String, original: String?, position: Int) {
            // Every bind fades the card from fully transparent to opaque over the 500 ms set in
            // `init`.
            cardView.startAnimation(alphaAnimation)
            this.position = position
            // For example, a season numbered 3 is labelled "S3".
            textView.text = ("S" + seasons[position].number)
            try {
                if (original != null) {
                    // Recycled holders may still carry the CENTER scale type from a season without
                    // an image, so it is switched back before a real poster loads.
                    if (imageView.scaleType == ImageView.ScaleType.CENTER)
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // From API 21 on, the load shows a placeholder while loading and a
                    // broken-image icon on failure; below that, neither drawable is used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Picasso.get()
                                .load(original)
                                .fit()
                                .error(R.drawable.ic_broken_image_black_24dp)
                                .placeholder(R.drawable.ic_image_black_24dp)
                                .centerInside()
                                .into(imageView)
                    } else Picasso.get()
                            .load(original)
                            .fit()
                            .centerInside()
                            .into(imageView)
                } else {
                    // Without a URL, the broken-image icon is centred unscaled; below API 21 the
                    // image is cleared instead.
                    imageView.scaleType = ImageView.ScaleType.CENTER
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) Picasso.get()
                            .load(R.drawable.ic_broken_image_black_24dp)
                            .error(R.drawable.ic_broken_image_black_24dp)
                            .fit()
                            .centerInside()
                            .into(imageView)
                    else imageView.setImageDrawable(null)
                }
            } catch (e: Exception) {
                // Any exception while loading is logged and dropped, so the card keeps whatever
                // image it already had.
                Timber.e(e)
            }

        }

        /**
         * The extras are read by `SeasonsActivity` under these keys; renaming one here breaks the
         * lookup there.
         */
        override fun onClick(view: View) {
            val intent = Intent(mContext, SeasonsActivity::class.java).apply {
                putExtra("id", seasons[position].id)
                putExtra("name", name)
                putExtra("show_id", show_id)
                putExtra("season", seasons[position].number)
                putExtra("timezone", timeZone)
                putExtra("primaryColor", prColor)
                putExtra("secondaryColor", secColor)

            }
            mContext.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MViewHolder {
        // Inflated without a parent, so the XML layout params of the item's root are not applied.
        val view = LayoutInflater.from(mContext).inflate(R.layout.season_item, null)
        return MViewHolder(view)
    }

    override fun onBindViewHolder(holder: MViewHolder, position: Int) {
        // A season without an image passes null so the holder shows the fallback icon; a null
        // season name throws here.
        if (seasons[position].image != null) holder.setViewsData(seasons[position].name!!, seasons[position].image!!.original, position) else {
            holder.setViewsData(seasons[position].name!!, null, position)
        }
    }

    override fun getItemCount(): Int {
        return seasons.size
    }

    fun setTimeZone(timezone: String) {
        timeZone = timezone
    }

}
