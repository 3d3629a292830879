/*
 * Paints a decorative pattern of concentric rings over a solid background inside a FrameLayout.
 * onDraw fills the canvas with color2, then circlesShape places ring groups at fixed fractions of
 * the view's width and height. drawStrippedCircle builds each group from four nested circles that
 * alternate a stroked color1 outline with a filled color2 disc. Radii scale with screen density
 * and a per-call size multiplier, and both radii and vertical centres are multiplied by
 * mYTranslation. setColors and setTranslationOfYAxix change this shared state and call invalidate
 * to redraw.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R

import timber.log.Timber

class ArtView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Multiplier for every circle's Y centre and radius; 1.0 leaves the pattern unchanged.
     */
    private var mYTranslation = 1.0f

    // Painter object for drawing in onDraw()
    private val paint: Paint = Paint()
    private val paintNegative: Paint = Paint()
    private var color1: Int = ContextCompat.getColor(context, R.color.colorPrimary)
    private var color2: Int = ContextCompat.getColor(context, android.R.color.black)

    private val path = Path()

    // Scale factor of the screen density relative to 240 dpi
    private var density: Float = 0.toFloat()

    init {
        // ViewGroups skip onDraw by default, so without this call nothing would be painted.
        setWillNotDraw(false)

        // A 480 dpi screen gives 2.0 here, so a size-1 group has an outer radius of 40 px.
        density = resources.displayMetrics.densityDpi / 240f
        Timber.d("this is my Density ! " + density)
        Timber.d("this is my Density ! " + resources.getInteger(R.integer.CUSTOM_SIZE))
        Timber.d("this is my Density dpi ! " + context.resources.displayMetrics.densityDpi)
        paint.color = color1
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        // Sets the stroke to 2 dp, converted to pixels.
        paint.strokeWidth = resources.displayMetrics.density * 2
        paintNegative.color = color2
        paintNegative.isAntiAlias = true

        //circles shape
        path.fillType = Path.FillType.INVERSE_EVEN_ODD

        path.addArc(RectF(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                (width / 2).toFloat(),
                (height / 2).toFloat()
        ), 180f, -180f)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        circlesShape(canvas)
        canvas.restore()
    }

    private fun circlesShape(canvas: Canvas) {
        // The background is filled first so that the color2 discs drawn later blend into it.
        canvas.drawColor(color2)
        // Larger groups are drawn before smaller ones at the same centre, so the smaller group
        // covers the inner area. For example, size 3 reaches radius 60 × density, and size 1 then
        // repaints everything inside radius 20 × density.
        drawStrippedCircle(3, canvas, (width / 2).toFloat(), (height / 2).toFloat(), color1, color2)
        drawStrippedCircle(1, canvas, (width / 2).toFloat(), (height / 2).toFloat(), color1, color2)


        drawStrippedCircle(2, canvas, (width / 4).toFloat(), (height / 3).toFloat(), color1, color2)
        drawStrippedCircle(1, canvas, (width / 4).toFloat(), (height / 3).toFloat(), color1, color2)

        drawStrippedCircle(3, canvas, (width / 4).toFloat(), height.toFloat(), color1, color2)
        drawStrippedCircle(3, canvas, (width / 4).toFloat(), height.toFloat(), color1, color2)
        drawStrippedCircle(2, canvas, (width / 2).toFloat(), height.toFloat(), color1, color2)

        // Centres on the view's edges or corners are clipped, so only part of those rings shows.
        drawStrippedCircle(3, canvas, width.toFloat(), (height.toFloat()), color1, color2)
        drawStrippedCircle(2, canvas, width.toFloat(), height.toFloat(), color1, color2)


        drawStrippedCircle(3, canvas, (width - width / 4.toFloat()), (height - height / 4.toFloat()), color1, color2)
        drawStrippedCircle(2, canvas, (width - width / 4.toFloat()), (height - height / 4.toFloat()), color1, color2)
        drawStrippedCircle(1, canvas, (width - width / 4.toFloat()), (height - height / 4.toFloat()), color1, color2)
        drawStrippedCircle(3, canvas, 0f, (height - height / 4.toFloat()), color1, color2)
        drawStrippedCircle(2, canvas, 0f, (height - height / 4.toFloat()), color1, color2)
        drawStrippedCircle(4, canvas, (width - width / 4.toFloat()), 0f, color1, color2)
        drawStrippedCircle(3, canvas, (width - width / 4.toFloat()), 0f, color1, color2)
        drawStrippedCircle(2, canvas, (width - width / 4.toFloat()), 0f, color1, color2)
        drawStrippedCircle(3, canvas, 0f, 0f, color1, color2)
        drawStrippedCircle(2, canvas, 0f, 0f, color1, color2)
        drawStrippedCircle(1, canvas, 0f, 0f, color1, color2)


        //vertical
        drawStrippedCircle(2, canvas, (width / 2 * 2).toFloat(), (height / 2 / 2f), color1, color2)
        drawStrippedCircle(1, canvas, (width / 2 * 2).toFloat(), (height / 2 / 2f), color1, color2)
        drawStrippedCircle(1, canvas, (width).toFloat(), (height / 2 / 2f), color1, color2)


    }

    /**
     * Draws from the outside in: a stroke at 20, a fill at 15, a stroke at 10 and a fill at 5,
     * each times density × mSize. Each fill hides everything inside its radius, leaving two
     * visible color1 rings. With density 1 and mSize 2 the radii are 40, 30, 20 and 10.
     */
    private fun drawStrippedCircle(mSize: Int = 1, canvas: Canvas, posX: Float, posY: Float, color1: Int, color2: Int) {

        paint.color = color1
        paintNegative.color = color2
        val size = density * mSize
        // With mYTranslation 0.5, a centre at y = 200 moves to y = 100 and every radius is halved.
        canvas.drawCircle(posX, posY * mYTranslation, 20 * size * mYTranslation, paint)
        canvas.drawCircle(posX, posY * mYTranslation, 15 * size * mYTranslation, paintNegative)
        canvas.drawCircle(posX, posY * mYTranslation, 10 * size * mYTranslation, paint)
        canvas.drawCircle(posX, posY * mYTranslation, 5 * size * mYTranslation, paintNegative)
    }

    /**
     * The new colors are only read in drawStrippedCircle, so invalidate is needed for them to
     * appear.
     */
    fun setColors(color1: Int, color2: Int) {
        this.color1 = color1
        this.color2 = color2
        invalidate()
    }
    /**
     * Scales the whole pattern vertically toward the top edge; invalidate redraws it with the new
     * factor.
     */
    fun setTranslationOfYAxix(mYTranslation:Float){
        this.mYTranslation = mYTranslation
        invalidate()
    }
}
