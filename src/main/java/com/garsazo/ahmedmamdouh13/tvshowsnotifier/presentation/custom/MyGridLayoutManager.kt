/*
 * Wraps GridLayoutManager's layout pass in a try/catch. Any exception thrown while laying out
 * children has its stack trace printed and an error logged through Timber, and the call then
 * returns normally instead of propagating out of the RecyclerView's layout. The three constructors
 * only forward their arguments to the matching GridLayoutManager constructors.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

class MyGridLayoutManager : GridLayoutManager {


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean)
            : super(context, spanCount, orientation, reverseLayout)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("hey 'sup  , Caught the viewholder exception ;) !")
        }

    }

}
