/*
 * Draws a horizontally scrolling strip of bitmaps. The constructor reads styled attributes to load
 * either one drawable or an array of drawables. Each array entry is repeated by its weight, and a
 * scene of random indices into that list is built. onDraw tiles frames across the clip width,
 * starting at sceneIndex and scrollOffset. While animating, each draw moves scrollOffset left by
 * the absolute speed and posts the next frame. The measured height is the tallest bitmap's height.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import app.media.ScreenSizeKt.getScreenWidth
import java.util.Random
import kotlin.math.abs

@SuppressLint("NewApi")
class MyParallaxView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Frames repeated by weight, so a frame with a heavier weight is picked more often when the
     * scene is built.
     */
    lateinit var bitmaps: List<Bitmap>
    /**
     * Order in which frames are drawn, as indices into bitmaps; reading wraps modulo its size.
     */
    lateinit var scene: IntArray
    var rect = RectF()
    var animating = false
    private val clipBounds: Rect = Rect()
    var height1 = 0
    var width1 = 0
    private var sceneIndex = 0
    /**
     * Left x of the first visible frame; it stays at or below 0 and only decreases.
     */
    private var scrollOffset = 0f
    var w = 0
    var h = 0
    private var bitmapHeight = 0

    var speed : Float = 0f
        set(speed) {
            field = speed
            // A new speed triggers a redraw only while the animation is running.
            if (animating) {
                postInvalidateOnAnimation()
            }
        }

    private fun autoStartFlag(stuffArray: TypedArray): Boolean {
        // parallaxAutoStart 0, which is also its value when absent, means the animation starts by
        // itself.
        return stuffArray.getInt(R.styleable.ParallaxView_parallaxAutoStart, 0) == 0
    }

    override fun onDraw(canvas: Canvas) {
        if (isInEditMode) {
            return
        }
        super.onDraw(canvas)
        if (bitmaps.isEmpty()) {
            // nothing to draw
            return
        }
        canvas.getClipBounds(clipBounds)
        // Drops frames that have scrolled fully past the left edge. For example, with a frame 200
        // wide and an offset of -210, the offset becomes -10 and the next scene entry becomes
        // first.
        while (scrollOffset <= -frameAt(sceneIndex).width) {
            scrollOffset += frameAt(sceneIndex).width.toFloat()
            sceneIndex = (sceneIndex + 1) % scene.size
        }
        var offset = scrollOffset
        var i = 0
        // Tiles frames until the clip width is covered. With a 500 clip, 200-wide frames and an
        // offset of -10, frames are drawn at -10, 190 and 390.
        while (offset < clipBounds.width()) {
            val scenePtr: Int = sceneIndex + i
            val bitmap: Bitmap = frameAt(scenePtr % scene.size)
            val width = bitmap.width.toFloat()
            // A negative speed mirrors the placement from the right edge, so the strip appears to
            // move right.
            val left = if (speed < 0f) clipBounds.width() - width - offset else offset
            val top = 0f
            // Each bitmap is stretched to the view height, not drawn at its own height.
            rect[left, top, left + width] = height1.toFloat()
            canvas.drawBitmap(bitmap, null, rect, null)
            offset += width
            i++
        }
        // postInvalidateOnAnimation schedules the next frame, so the scroll keeps running for as
        // long as this condition holds.
        if (animating && speed != 0f) {
            scrollOffset -= abs(speed)
            postInvalidateOnAnimation()
        }
    }

    private fun frameAt(i: Int): Bitmap {
        return bitmaps[scene[i]]
    }

    fun startAnimation() {
        // The guard stops repeated calls from posting extra redraws.
        if (!animating) {
            animating = true
            postInvalidateOnAnimation()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored, and the view is as tall as the tallest loaded bitmap.
        setMeasuredDimension(w, bitmapHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height1 = h
        width1 = w
    }

    init {
        val stuffArray = context.obtainStyledAttributes(attrs, R.styleable.ParallaxView, 0, 0)
        try {
            // The context is cast to Activity, which throws for any other context.
            w = getScreenWidth(context as Activity)
            h = getScreenWidth(context)
            // Defaults to 10, read as a dimension.
            speed = stuffArray.getDimension(R.styleable.ParallaxView_parallaxSpeed, 10.0f)
            val numOfSceneFrames: Int =stuffArray.getInt(R.styleable.ParallaxView_parallaxSceneLength, 1000)
            val frameLengthsArrayID: Int = stuffArray.getResourceId(R.styleable.ParallaxView_parallaxFrameWeights, 0)
            var frameLengths = IntArray(0)
            // A resource id of 0 means no weights were given, so every frame gets weight 1.
            if (frameLengthsArrayID > 0) {
                frameLengths = resources.getIntArray(frameLengthsArrayID)
            }
            // a single drawable resolves to its file path string, an array stays a reference
            val sourceValueType = if (isInEditMode) {
                TypedValue.TYPE_STRING
            } else {
                stuffArray.peekValue(R.styleable.ParallaxView_parallaxSrc).type
            }
            when (sourceValueType) {
                TypedValue.TYPE_STRING -> {
                    val sourceID: Int = stuffArray.getResourceId(R.styleable.ParallaxView_parallaxSrc, 0)
                    val bitmap: Bitmap? = BitmapFactory.decodeResource(context.resources, sourceID)
                    // If decoding fails, bitmaps is empty and onDraw returns early; bitmapHeight
                    // stays 0.
                    if (bitmap != null) {
                        bitmaps = listOf(bitmap)
                        scene = intArrayOf(0)
                        bitmapHeight = bitmaps[0].height
                    } else {
                        bitmaps = emptyList()
                    }
                }
                TypedValue.TYPE_REFERENCE -> {
                    val sourceTypedArrayID: Int = stuffArray.getResourceId(R.styleable.ParallaxView_parallaxSrc, 0)
                    val sourceTypedArray = resources.obtainTypedArray(sourceTypedArrayID)
                    try {
                        var approxFramesCount = 0
                        for (n in frameLengths) {
                            approxFramesCount += n
                        }
                        // Capacity is the larger of the source count and the sum of the weights.
                        bitmaps = ArrayList(Math.max(sourceTypedArray.length(), approxFramesCount))
                        val len: Int = sourceTypedArray.length()
                        for (i in 0 until len) {
                            // Weights below 1 become 1, and sources past the end of the weights
                            // array get 1. With weights [3,1] and three sources A, B and C,
                            // bitmaps becomes A, A, A, B, C.
                            val resLen =
                                if (frameLengths.size > 0 && i < frameLengths.size
                                )
                                    Math.max(
                                        1,
                                        frameLengths[i]
                                    )
                                else
                                    1
                            val bitmap: Bitmap = BitmapFactory.decodeResource(
                                context.resources,
                                sourceTypedArray.getResourceId(i, 0)
                            )
                            for (k in 0 until resLen) {
                                (bitmaps as ArrayList<Bitmap>).add(bitmap)
                            }
                            // Tracks the tallest frame for onMeasure.
                            bitmapHeight = Math.max(bitmap.height, bitmapHeight)
                        }
                        val r = Random()
                        scene = IntArray(numOfSceneFrames)
                        for (i in scene.indices) {
                            // Picks uniformly from the weighted list, so in the example above A
                            // comes up with probability 3/5.
                            scene[i] = r.nextInt(bitmaps.size)
                        }
                    } finally {
                        // The typed array is recycled even if decoding throws.
                        sourceTypedArray.recycle()
                    }
                }
            }
            // Starts the animation unless parallaxAutoStart is set to a value other than 0.
            if (autoStartFlag(stuffArray)) {
                startAnimation()
            }
        } finally {
            // The styled attributes are recycled on every path out of the constructor.
            stuffArray.recycle()
        }
    }
}
