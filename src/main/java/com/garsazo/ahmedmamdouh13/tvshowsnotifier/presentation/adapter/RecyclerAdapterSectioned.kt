/*
 * Shows a vertical list of titled sections, one per key of `map`, each holding a horizontal
 * single-row RecyclerView of that key's shows. `map` must be assigned before the adapter is
 * attached, because `getItemCount`, `onBindViewHolder` and every new view holder read it. Section
 * order follows the HashMap's iteration order of its keys. Each view holder keeps its own flags of
 * which positions it has already bound. The first bind of a position animates the card and builds
 * a fresh inner adapter; later binds only hand the new list to the existing inner adapter.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.model.POJO.ShowPOJO

class RecyclerAdapterSectioned : RecyclerView.Adapter<RecyclerAdapterSectioned.SectionedViewHolder>() {
    lateinit var map: HashMap<String, ArrayList<ShowPOJO>>
    var sortedBy = "NAME"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionedViewHolder {
        // Inflating with a null root drops the layout root's XML layout params, so full width and
        // wrapped height are set explicitly here.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.sectioned_item, null, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SectionedViewHolder(view)
    }

    override fun getItemCount(): Int {
        return map.size
    }

    override fun onBindViewHolder(holder: SectionedViewHolder, position: Int) {
        // Position indexes into a fresh list of the keys, so position 0 is whichever key the
        // HashMap yields first; the `!!` cannot fail while the key comes from the same map.
        val title = map.keys.toList()[position]
        val shows = map[title]!!
        holder.bind(title, shows, position)
    }

    inner class SectionedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A span of 1 with a horizontal orientation gives the inner list a single row that scrolls
         * sideways.
         */
        private val span = 1
        private val defaultItemAnimator: DefaultItemAnimator = DefaultItemAnimator()
        var initializeList: ArrayList<Boolean> = java.util.ArrayList()
        /**
         * Each holder gets its own layout manager because a RecyclerView's layout manager cannot
         * be shared.
         */
        private var gridLayoutManager: GridLayoutManager = GridLayoutManager(itemView.context, span, RecyclerView.HORIZONTAL, false)

        /**
         * Moves the card from 50px up and left of its place back to its place, which reads as a
         * diagonal slide-in; the duration is set in `init`.
         */
        private val slideAnimation: TranslateAnimation = TranslateAnimation(-50f, 0f, -50f, 0f)
        fun bind(letter: String, shows: List<ShowPOJO>, position: Int) {
            //initializeList initially is filled with false values according to
            //  the number of sections this Recyclerview has
            //each time an item binds we update its corresponding value in this initializeList
            val textView = itemView.findViewById<AppCompatTextView>(R.id.alphabet_textview_sectionitem)
            // The card colour follows the title: "Running" is green, "Ended" is red, the two
            // pending states share `killedColor`, and any other title falls back to the
            // transparent colour.
            textView.text = letter
            //set background color according to the section title
            when (letter) {
                "Running" -> itemView.findViewById<CardView>(R.id.cardview)
                        .setCardBackgroundColor(
                                ContextCompat.getColor(itemView.context,
                                        android.R.color.holo_green_light))
                "Ended"   -> itemView.findViewById<CardView>(R.id.cardview)
                        .setCardBackgroundColor(
                                ContextCompat.getColor(itemView.context,
                                        android.R.color.holo_red_light))
                "In Development",
                "To Be Determined" ->
                    itemView.findViewById<CardView>(R.id.cardview)
                            .setCardBackgroundColor(
                                    ContextCompat.getColor(itemView.context,
                                            R.color.killedColor))
                else               -> itemView.findViewById<CardView>(R.id.cardview)
                        .setCardBackgroundColor(
                                ContextCompat.getColor(itemView.context,
                                        R.color.materialBackgroundColortransparent))
            }
            // The flags are sized to `map` when this holder is created, so a position beyond that
            // size keeps its title and colour but its inner list is not touched.
            if (position < initializeList.size) {
                //animation
                if (!initializeList[position]) {
                    // The slide runs only on the first bind of this position in this holder, not
                    // on every recycle.
                    itemView.startAnimation(slideAnimation)
                    val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerview_sectioneditem)
                    val recyclerAdapterShowsFragment = RecyclerAdapterShowsFragment()
                    recyclerAdapterShowsFragment.setNewList(shows)
                    recyclerView.adapter = recyclerAdapterShowsFragment
                    // The flag becomes true only after an adapter is attached, so the cast in the
                    // else branch finds a `RecyclerAdapterShowsFragment`.
                    initializeList[position] = true
                } else {
                    val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerview_sectioneditem)
                    (recyclerView.adapter as RecyclerAdapterShowsFragment).setNewList(shows)
                }
            }
        }

        init {
            // One false flag per section, counted from `map` at construction time; this fails if
            // `map` was never assigned.
            for (i in map.values.indices) initializeList.add(false)
            //animation
            slideAnimation.duration = 500

            //attach recycler view with item animator and layoutmanager
            itemView.findViewById<RecyclerView>(R.id.recyclerview_sectioneditem)
                    .itemAnimator = defaultItemAnimator
            // The item animator and layout manager are attached once per holder, so `bind` only
            // has to swap adapters or lists.
            itemView.findViewById<RecyclerView>(R.id.recyclerview_sectioneditem)
                    .layoutManager = gridLayoutManager
        }
    }

}
