/*
 * Shows a list of TV shows as animated poster cards and swaps a native ad card into every 21st row
 * after the first. getItemViewType returns layout ids, which onCreateViewHolder and
 * onBindViewHolder switch on to pick the holder and fill it. Show cards fill themselves from the
 * shared pojoList by position, and a click opens ShowActivity with that show's details. The ad is
 * bound only after setUnifiedNativeAd has supplied one.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.ShowActivity
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.squareup.picasso.Picasso

/**
 * pojoList is read by position from both inner holders, so replacing it through setNewList changes
 * what every later bind and click sees.
 */
class RecyclerAdapter(private var pojoList: List<ShowPOJO>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var unifiedNativeAd: UnifiedNativeAd? = null
    /**
     * Assigned again on each card click, just before it is used.
     */
    private lateinit var intent: Intent


    internal var lastPosition = -1
    var adSize = 1
        get() {
            return field
        }
        set(value) {
            field = value
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both layouts are inflated on every call. Only the one matching viewType is wrapped in a
        // holder, and any unknown type falls back to a show card.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.addshows_item, null, false)
        val adView = LayoutInflater.from(parent?.context).inflate(R.layout.my_ad_layout, null, false)

        return when (viewType) {
            R.layout.addshows_item -> MViewHolder(view)
            R.layout.my_ad_layout -> AdViewHolder(adView)
            else -> MViewHolder(view)
        }
    }

    /**
     * The item count equals pojoList.size, so an ad row takes the slot of the show at that index.
     * For example, index 21 shows the ad, and pojoList[21] is not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.addshows_item -> {
                val mHolder = holder as MViewHolder
                mHolder.setViewsData(pojoList[position].name!!, pojoList[position].image?.original, position)

            }

            R.layout.my_ad_layout -> {
                // Until an ad is set, an ad row keeps its unfilled layout.
                if (unifiedNativeAd != null) {
                    val nativeHolder = holder as AdViewHolder
                    nativeHolder.displayUnifiedNativeAd(unifiedNativeAd!!)
                }
            }
        }
    }

    // Every 21st position (except the first) is used for a native ad.
    override fun getItemViewType(position: Int): Int {
        if (position == 0 || position % 21 != 0) {
            return R.layout.addshows_item
        } else {
            return R.layout.my_ad_layout
        }
    }

    override fun getItemCount(): Int {
        return pojoList.size
    }

    fun setNewList(newList: List<ShowPOJO>) {
        this.pojoList = newList

    }

    /**
     * Cancelling the pending poster load stops a late image from landing in a holder already
     * reused for another row. Ad holders are skipped because their icon is loaded into a different
     * view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if(holder.itemViewType == R.layout.addshows_item){
            val vh = holder as MViewHolder
            Picasso.get().cancelRequest(vh.imageView)
        }

    }

    /**
     * position links the holder to pojoList for onClick. It is refreshed on every bind, so a
     * reused holder opens the show it currently displays.
     */
    inner class MViewHolder(private val mItemView: View) : RecyclerView.ViewHolder(mItemView), View.OnClickListener {
        internal var imageView: ImageView
        private val translateAnimation: TranslateAnimation
        private val alphaAnimation: AlphaAnimation
        private val animSet: AnimationSet

        private var textView: TextView
        private var cardView: CardView

        private var runningText:TextView
        internal var position: Int = 0

        init {
            imageView = mItemView.findViewById<View>(R.id.imageview_item) as ImageView
            textView = mItemView.findViewById<View>(R.id.title_item) as TextView
            cardView = mItemView.findViewById<View>(R.id.cardview_item_container) as CardView
            // The listener goes on the container card, so it stays there after the field is
            // pointed at the bubble below.
            cardView.setOnClickListener(this)

            // From here on cardView refers to the status bubble
            cardView = mItemView.findViewById<View>(R.id.cardview_addshowitem_runningbubble) as CardView
            runningText=mItemView.findViewById<View>(R.id.textview_addshowitem_runningtext) as TextView


            // On each bind the card slides up from 100 px below over 500 ms while it fades in over
            // 1000 ms. AnimationSet(true) makes both parts share one interpolator.
            translateAnimation = TranslateAnimation(0f, 0f, 100f, 0f)
            alphaAnimation = AlphaAnimation(0f, 1f)
            translateAnimation.duration = 500
            alphaAnimation.duration = 1000
            animSet = AnimationSet(true)
            animSet.addAnimation(translateAnimation)
            animSet.addAnimation(alphaAnimation)



        }

        fun setViewsData(name: String, original: String?, position: Int) {
            this.position = position
            println(pojoList[0].name + "the reveal 2")
            mItemView.startAnimation(animSet)

            textView.text = name
            // Images larger than 964x1350 are shrunk to fit; smaller ones keep their size. A show
            // without an image clears the view, so a reused holder keeps no earlier poster.
            Picasso.get().load(original).resize(964,1350).onlyScaleDown().into(imageView)


            // Only the exact strings "Running" and "Ended" get green and red. Any other status,
            // including null, gets killedColor.
            when (pojoList[position].status) {
                "Running" -> cardView.setCardBackgroundColor(ContextCompat.getColor(mItemView.context, android.R.color.holo_green_light))
                "Ended" -> cardView.setCardBackgroundColor(ContextCompat.getColor(mItemView.context, android.R.color.holo_red_light))
                else -> cardView.setCardBackgroundColor(ContextCompat.getColor(mItemView.context, R.color.killedColor))
            }
            runningText.text=pojoList[position].status
        }

        override fun onClick(view: View) {

            // rating must be non-null here. When network is present, its country must be too,
            // otherwise the !! calls throw.
            intent = Intent(mItemView.context, ShowActivity::class.java)
            intent.putExtra("id", pojoList[position].id)
            intent.putExtra("name", pojoList[position].name)
            intent.putExtra("desc", pojoList[position].summary)
            intent.putExtra("rate", pojoList[position].rating!!.average)
            if (pojoList[position].network != null)
                intent.putExtra("timezone", pojoList[position].network!!.country!!.timezone)
            if (pojoList[position].image != null)
                intent.putExtra("image", pojoList[position].image?.original)
           // Genres are passed only when the stored list really is an ArrayList at runtime.
           // Otherwise the cast throws, and a missing list sends an empty one.
           var list: ArrayList<String> = ArrayList()
            if(pojoList[position].genres!=null)
                 list = pojoList[position].genres as ArrayList<String>
            intent.putStringArrayListExtra("genres", list)

            // On Lollipop and later the poster becomes a shared element for the transition,
            // matched by its transitionName. This path requires the item's context to be an
            // Activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mItemView.context.startActivity(intent, ActivityOptions
                        .makeSceneTransitionAnimation(mItemView.context as Activity, imageView, imageView.transitionName).toBundle())
            } else mItemView.context.startActivity(intent)

        }
    }

    /**
     * Ad rows already on screen show the new ad only when they are next bound.
     */
    fun setUnifiedNativeAd(unifiedNativeAd: UnifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd
    }


    inner class AdViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){
        fun displayUnifiedNativeAd(ad: UnifiedNativeAd) {
            // The root of my_ad_layout must be a UnifiedNativeAdView for this cast to succeed.
            val unifiedView: UnifiedNativeAdView = itemView as UnifiedNativeAdView

            itemView.findViewById<TextView>(R.id.body).text = ad.body
            // Each asset view is filled and then registered with the ad view, so the ad SDK can
            // attribute clicks on it.
            unifiedView.bodyView = itemView.findViewById<TextView>(R.id.body)

            itemView.findViewById<TextView>(R.id.headline).text = ad.headline
            unifiedView.headlineView = itemView.findViewById<TextView>(R.id.headline)

            // The icon view is registered only when the ad provides an icon.
            if (ad.icon != null) {
                Picasso.get().load(ad.icon?.uri).into(itemView.findViewById<ImageView>(R.id.small_image))
                unifiedView.imageView = itemView.findViewById(R.id.small_image)
            }

            itemView.findViewById<Button>(R.id.call_to_action).text = ad.callToAction
            unifiedView.callToActionView = itemView.findViewById(R.id.call_to_action)

            itemView.findViewById<MediaView>(R.id.mediacontent).setMediaContent(ad.mediaContent)
            unifiedView.mediaView = itemView.findViewById(R.id.mediacontent)

            // setNativeAd is called last, after every asset view has been registered.
            unifiedView.setNativeAd(ad)

        }
    }

    /**
     * The cast succeeds only when the current list is an ArrayList at runtime, otherwise it throws
     * ClassCastException.
     */
    fun getCurrentList():ArrayList<ShowPOJO>{
        return pojoList as ArrayList<ShowPOJO>
    }



}
