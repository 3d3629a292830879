/*
 * Turns ViewPager into a vertically paging view. Each touch event is mirrored across the diagonal
 * before the base class sees it, so a vertical drag drives the pager's built-in horizontal paging
 * logic. A page transformer cancels the horizontal slide, moves each page vertically instead and
 * moves its child views at different speeds. The scroll checks are swapped to match, and both
 * touch overrides restore the event's coordinates after the base call.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R

import timber.log.Timber

class VerticalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    init {
        init()
    }

    /**
     * Reports vertical scrollability through the horizontal check, because the pager still scrolls
     * horizontally internally.
     */
    override fun canScrollVertically(direction: Int)=  super.canScrollHorizontally(direction)

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    private fun init() {
        // Passing true reverses the order in which pages are drawn.
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    private class VerticalPageTransformer : ViewPager.PageTransformer {

        override fun transformPage(view: View, position: Float) {

            val pageWidth = view.width
            val pageHeight = view.height
            // Every page handed to this transformer must contain all six ids looked up here; a
            // missing id yields null, and the assignment to a non-null type then throws.
            val image: ImageView = view.findViewById(R.id.image_imageview_episodepagerfragment)
            val timelineHeightBack: StraightLineView = view.findViewById(R.id.timeline_episodepagerfragment)
            val episodeNameView: TextView = view.findViewById(R.id.textview_showname_nextepfragment)
            val channelnameView: TextView = view.findViewById(R.id.textview_channel_nextepfragment)
            val scrollViewEpisodePager: NestedScrollView = view.findViewById(R.id.nestedscrollview)
            val artview: ArtView = view.findViewById(R.id.artview_epitem)

            if (position < -1) { // [-Infinity,-1)

                view.alpha = 0f

            } else if (position <= 1) { // [-1,1]
                view.alpha = 1f

                // Example with width 1080, height 1000 and position 0.5: translationX = -540
                // cancels the default slide and view.translationY = 500. Since pageHeight / 2 is
                // integer division (500), the image moves -250, the name 1500, the channel 1000
                // and the scroll view 500, the art view gets 0.5 and the timeline scale -1.
                val invertedPosition = -position

                // Counteract the default swipe
                view.translationX = pageWidth * invertedPosition
                Timber.e("$position something to think about")

                // Set Y position to swipe in from top
                val yPosition = invertedPosition * (pageHeight / 2)
                image.translationY = yPosition
                episodeNameView.translationY = 6 * (position * (pageHeight / 2))
                channelnameView.translationY = 4 * (position * (pageHeight / 2))
                scrollViewEpisodePager.translationY = (position * (pageHeight / 2)) * 2
                artview.setTranslationOfYAxix(1 + invertedPosition)
                timelineHeightBack.setScaleY2( invertedPosition * 2)
                view.translationY = pageHeight * position
            } else { // (1,+Infinity]
                // This page is off-screen.
                view.alpha = 0f
            }




        }

    }

    /**
     * flipXY changes ev in place, so the second call swaps the coordinates back before the caller
     * sees the event again.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(flipXY(ev))
        flipXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(flipXY(ev))
        flipXY(ev)
        return handled
    }


    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private fun flipXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()

        val x = ev.x
        val y = ev.y
        // For a 1080 x 1920 view, a touch at (108, 1728) becomes (972, 192): each coordinate keeps
        // its fraction of the other axis.
        val swappedX = y / height * width
        val swappedY = x / width * height
        ev.setLocation(swappedX, swappedY)

        return ev
    }
}
