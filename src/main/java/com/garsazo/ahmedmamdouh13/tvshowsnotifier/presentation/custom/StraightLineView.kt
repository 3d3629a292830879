package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R

import kotlin.math.abs

/**
 * The vertical timeline between an episode's start and end time. It is drawn whole on the centred
 * page and shrinks as the page slides away.
 */
class StraightLineView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint: Paint = Paint()
    private var lineScale = 1f

    init {
        paint.color = ContextCompat.getColor(context, R.color.colorAccent)
        paint.strokeWidth = resources.displayMetrics.density * 4
    }

    fun setProgressColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * 0 draws the whole line; 2 or -2, a page away, draws none of it.
     */
    fun setScaleY2(scale: Float) {
        lineScale = (1 - abs(scale) / 2).coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawLine(width / 2f, 0f, width / 2f, height * lineScale, paint)
    }
}
