/*
 * Shows a season's episodes as cards in a RecyclerView: each card gets a numbered title, an image
 * loaded with Picasso, and the show's two colours. Tapping the text card opens EpisodeActivity
 * with that episode's details. Tapping the check control flips the episode's watched flag in the
 * list and reports it through the saveCheckUncheckEp callback. setIsShowPlanned should be called
 * before holders are created, because it is read when a holder is built. setTimeZone and
 * setSeasonNumber are read only when a card is tapped.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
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
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.goneView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.hideView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.showView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.Episode
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.EpisodeActivity
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.episodes_item.view.*

class RecyclerAdapterSeasons(
    private val episodes: List<Episode>,
    private val mContext: Context,
    private val prColor: Int,
    private val secColor: Int,
    private val showName: String
) :
    RecyclerView.Adapter<RecyclerAdapterSeasons.mViewHolder>() {

    // Stays -1 unless setSeasonNumber is called, and that value is then sent as the "season"
    // extra.
    private var seasonNumber: Int = -1
    private var timeZone: String? = ""
    private var isPlanned = false

    // Takes the new watched state, the show id and the episode id. It must be assigned before any
    // check tap, because a lateinit read before assignment throws.
    lateinit var saveCheckUncheckEp: (Boolean, String, Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): mViewHolder {
        // With a null root, layout_* attributes on the item's root element are not resolved
        // against the RecyclerView.
        val view = LayoutInflater.from(mContext).inflate(R.layout.episodes_item, null)
        return mViewHolder(view)
    }

    override fun onBindViewHolder(holder: mViewHolder, position: Int) {
        // Throws if the episode name is null. When there is no image object, null is passed, and
        // setViewsData shows the broken-image drawable for it.
        if (episodes[position].image!=null)
           holder.setViewsData(episodes[position].name!!,episodes[position].image!!.original,position)
        else holder.setViewsData(episodes[position].name!!,null,position)
    }

    override fun getItemCount(): Int = episodes.size

    inner class mViewHolder(val mItemView: View) : RecyclerView.ViewHolder(mItemView),
        View.OnClickListener {
        /**
         * Every lookup below runs once per holder, so later binds reuse these views.
         */
        internal var imageView: ImageView = mItemView.findViewById(R.id.imageview_Epitem)
        internal var textView: TextView = mItemView.findViewById(R.id.title_Epitem)
        private val cardView: CardView = mItemView.findViewById(R.id.cardview_episodesItem_textholder)
        private val cardView_holder: CardView = mItemView.findViewById(R.id.cardview_episodesItem)
        /**
         * Set on each bind and read by onClick to pick the episode for the Intent.
         */
        internal var position = 0
        private val alphaAnimation = AlphaAnimation(0f, 1f)

        init {
            alphaAnimation.duration = 500
            cardView.setOnClickListener(this)
            setCheckUncheckListener()
            // Checked only once, when the holder is built. Holders built while isPlanned is false
            // keep the check controls gone, even if it is set to true later.
            if (!isPlanned) {
                mItemView.fab_check_epitem.goneView()
                mItemView.check_placeholder_epitem.goneView()
                mItemView.fab_check_epitem.hide()
            }
        }

        private fun setCheckUncheckListener() {
            mItemView.fab_check_epitem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Reports the change first, then updates the in-memory episode so that a later
                    // rebind shows the new state.
                    saveCheckUncheckEp(false,episodes[bindingAdapterPosition].showId,
                        episodes[bindingAdapterPosition].id!!)
                    episodes[bindingAdapterPosition].isWatched = false
                    mItemView.fab_check_epitem.hideView(startTransparency = 0.8f)
                }
            })
            // The placeholder stays visible under the check. Tapping it marks the episode watched
            // and fades the check in.
            mItemView.check_placeholder_epitem.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    saveCheckUncheckEp(true,episodes[bindingAdapterPosition].showId,
                        episodes[bindingAdapterPosition].id!!)
                    episodes[bindingAdapterPosition].isWatched = true
                    mItemView.fab_check_epitem.showView(endTransparency = 0.8f)
                }
            })
        }

        fun setViewsData(name: String,original: String?,position_: Int) {
            // Fades the whole card in from transparent over 500 ms on every bind.
            cardView_holder.startAnimation(alphaAnimation)
            position = position_

            // For example, number 3 and name "Pilot" give "3.Pilot".
            if(episodes[position].number!=null) textView.text = "${episodes[position_].number}.${name}"
            else textView.text = name
            // Both branches run so that a recycled holder does not keep the check state of the
            // episode it last showed.
            if (episodes[position].isWatched && isPlanned) {
                mItemView.fab_check_epitem.showView(endTransparency = 0.8f)
            } else {
                mItemView.fab_check_epitem.hideView(startTransparency = 0.8f)
            }

            if (!original.isNullOrEmpty()) {
                // The error and placeholder drawables are used only on Lollipop and newer. Older
                // versions load the URL without them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Picasso.get().load(original).error(R.drawable.ic_broken_image_black_24dp)
                        .placeholder(R.drawable.ic_image_black_24dp).fit().centerInside().into(imageView)
                } else {
                    Picasso.get().load(original).fit().centerInside().into(imageView)
                }
            }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Picasso.get().load(R.drawable.ic_broken_image_black_24dp)
                    .placeholder(R.drawable.ic_broken_image_black_24dp).fit().centerInside().into(imageView)
            }
            cardView.setCardBackgroundColor(secColor)
            mItemView.fab_check_epitem.backgroundTintList = ColorStateList.valueOf(prColor)
        }

        override fun onClick(view: View) {
            val intent = Intent(mContext, EpisodeActivity::class.java)
            // "image" is added only when the episode has one, so the receiver may find it absent.
            // "name" carries the show name, not the episode name.
            intent.putExtra("id", episodes[position].id)
            if (episodes[position].image != null)
                intent.putExtra("image", episodes[position].image!!.original)
            intent.putExtra("name", showName)
            intent.putExtra("epname", episodes[position].name)
            intent.putExtra("airtime", episodes[position].airtime)
            intent.putExtra("airdate", episodes[position].airdate)
            intent.putExtra("summary", episodes[position].summary)
            intent.putExtra("runtime", episodes[position].runtime)
            // These extras come from adapter-wide state, not from the episode.
            intent.putExtra("season", seasonNumber)
            intent.putExtra("number", episodes[position].number)
            intent.putExtra("timezone", timeZone)
            intent.putExtra("primaryColor", prColor)
            intent.putExtra("secondaryColor", secColor)
            mContext.startActivity(intent)

        }
    }
    fun setTimeZone(timeZone: String?){
        this.timeZone = timeZone
    }
    fun setIsShowPlanned(showPlanned: Boolean){
        this.isPlanned = showPlanned
    }
    fun setSeasonNumber(seasonNumber: Int){
        this.seasonNumber = seasonNumber
    }
}
