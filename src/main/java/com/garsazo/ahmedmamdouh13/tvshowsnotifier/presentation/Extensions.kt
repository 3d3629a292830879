/*
 * Kotlin extension helpers for the presentation layer that wrap values in RxJava Singles, build
 * tab, page, span-size and text-change listeners, and switch view visibility with optional fades.
 * The listener builders only create and return objects, and the caller must attach them. For
 * example, onTabSelected and onPageListener can be paired on the same TabLayout and ViewPager so
 * that each follows the other.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.reactivex.Single
import io.reactivex.SingleObserver

/**
 * Emits the whole list as one success value on each subscription. It is more specific than the
 * generic version below, so it is the one chosen for List receivers.
 */
fun <E> List<E>.toSingle(): Single<List<E>> {
    return object : Single<List<E>>() {
        override fun subscribeActual(observer: SingleObserver<in List<E>>) {
            observer.onSuccess(this@toSingle)
        }

    }
}
/**
 * Every subscriber gets the same receiver instance, which was computed before subscription rather
 * than lazily.
 */
fun <T> T.toSingle() : Single<T> {
    return object : Single<T>() {
        override fun subscribeActual(observer: SingleObserver<in T>) {
            observer.onSuccess(this@toSingle)
        }
    }
}
fun TextView.displayWarning(msg:String)
{
    visibility = View.VISIBLE
    text =msg
}
fun TabLayout.onTabSelected(viewPager: ViewPager) : TabLayout.OnTabSelectedListener
{
    return object : TabLayout.OnTabSelectedListener{
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
                
            // Tab 0 selects page 0 and any other tab selects page 1, so a tab at index 2 would
            // still show page 1.
            when(tab.position)
            {
                0 -> viewPager.currentItem = 0
                else -> viewPager.currentItem = 1
            }
        }

    }
}
fun ViewPager.onPageListener(tabLayout: TabLayout) : ViewPager.OnPageChangeListener
{
    return object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {

            when(position)
            {
                0 -> tabLayout.getTabAt(position)!!.select()
                else -> tabLayout.getTabAt(position)!!.select()
            }
        }
    }
}
fun GridLayoutManager.spanSizeLookUp() : GridLayoutManager.SpanSizeLookup
{
    return object : GridLayoutManager.SpanSizeLookup(){
        override fun getSpanSize(position: Int): Int {
            // Positions 0, 21, 42 and so on take 4 spans, and every other position takes 2. For
            // example, position 20 gets 2 and position 21 gets 4.
            return if (position%21 == 0) 4 else 2
        }

    }
}
fun EditText.onTextChangedLamda(onTextChangedListenerLamda:(msg:String)->Unit): TextWatcher
{
    return object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {}

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Empty text, such as after clearing the field, never reaches the callback, so the
            // last value reported is the last non-empty one.
            if (charSequence.isNotEmpty()) {
                onTextChangedListenerLamda(charSequence.toString())
            }
        }
    }

}

fun View.showView(animate:Boolean = true, startTransparency : Float = 0.0f, endTransparency : Float = 1.0f, duration : Long = 500)
{
    // A view that is already visible is left alone, so repeated calls do not restart the fade.
    if (this.visibility != View.VISIBLE)
    {
        this.visibility = View.VISIBLE
        // Without animation, alpha is left as it was.
        if (animate) {
            this.alpha = startTransparency
            this.animate().setDuration(duration)
                    .alpha(endTransparency)
                    .start()
        }
    }
}

fun View.hideView(animate:Boolean = true, startTransparency : Float = 1.0f, endTransparency : Float = 0.0f, duration : Long = 250)
{
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
        // Alpha is reset even without animation. With the default of 1.0, a later showView(animate
        // = false), which keeps alpha, shows the view opaque.
        this.alpha = startTransparency
        if (animate)
        {
            this.animate().setDuration(duration)
                    .alpha(endTransparency)
                    .start()
        }

    }
}

fun View.goneView(animate:Boolean = false,  startTransparency : Float = 1.0f, endTransparency : Float = 0.0f, duration : Long = 250)
{
    if (this.visibility != View.GONE)
    {
        // No fade by default, and GONE is set before any fade, so the view leaves the layout at
        // once.
        this.visibility = View.GONE
        this.alpha = startTransparency
        if (animate)
        {
            this.animate()
                    .alpha(endTransparency)
                    .setDuration(duration)
                    .start()
        }

    }
}
