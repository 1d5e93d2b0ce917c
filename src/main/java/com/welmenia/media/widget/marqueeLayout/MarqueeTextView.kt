/*
 * A single-line text view that draws its text shifted left by an animated pixel offset, giving a
 * scrolling effect. Callers set the text and style, then call start with a distance and duration;
 * the animator's update listener stores the offset and redraws each frame. onDraw can cut the text
 * to the view width with an ellipsis and centers it vertically.
 */
package com.welmenia.media.widget.marqueeLayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator

class MarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0): View(context, attrs, defStyleAttr) {

    private val paint= TextPaint()
    /**
     * Drives dx from 0 to the distance given to start, with a linear interpolator so the speed
     * stays constant.
     */
    private val animator= ValueAnimator()
    private var textSize=16.0f
    private var textColor=Color.BLACK
    private val rect=Rect()
    private var dx=0
    private var text: String?=""
    private var needBreakText=false
    private var tag: String?=null

    init {
        paint.isAntiAlias=true
        paint.isDither=true
        paint.textSize=
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize,
                resources.displayMetrics
            )
        paint.color=textColor
        animator.interpolator=LinearInterpolator()
        animator.addUpdateListener {
            // Negated so the text moves left: start(200, d) takes the drawing x from 0 to -200.
            dx=-(it.animatedValue as Int)
            invalidate()
        }
    }

    fun getTag_2():String?{
        return tag
    }

    fun setTag(_tag:String?){
        tag=_tag
    }

    fun setTextColor(color: Int){
        this.textColor=color
        paint.color=color
        invalidate()
    }

    fun setTypeface(typeface:Typeface?){
        paint.typeface=typeface
        invalidate()
    }

    fun setTextSize(size:Float){
        textSize=size
        // The size is in sp, so it is converted to pixels using the current display metrics.
        paint.textSize=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)
        invalidate()
    }

    fun setText(str: String){
        this.text=str
        invalidate()
    }

    fun start(x: Int, duration: Long){
        animator.duration=duration
        animator.setIntValues(0, x)
        animator.start()
    }

    fun needBreakText(need: Boolean){
        this.needBreakText=need
    }

    /**
     * Only zeroes the offset, without stopping the animator or redrawing, so the text shows at x =
     * 0 on the next draw.
     */
    fun reset(){
        dx=0
    }

    fun textWidth():Int{
        return paint.measureText(text?:"").toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        text?.let {txt->
            var text=txt
            try {
                // Cut the text to the view width and append an ellipsis
                if(textWidth()>width&&needBreakText){
                    // breakText counts how many characters fit in the width left after the
                    // ellipsis, so the cut text plus "..." stays within the view.
                    text=text.substring(0, paint.breakText(text.toCharArray(), 0, text.length, width-paint.measureText("..."), null))+"..."
                }
            } catch (e:Exception){
                e.printStackTrace()
            }
            paint.getTextBounds(txt, 0, txt.length, rect)
            val fontMetrics=paint.fontMetrics
            // Baseline that centers the text vertically
            val baseLine=(height-fontMetrics.bottom-fontMetrics.top)/2
            canvas?.drawText(text, dx.toFloat(), baseLine, paint)
        }
    }

}
