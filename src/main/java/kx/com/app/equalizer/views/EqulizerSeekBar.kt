/*
 * Draws one vertical equalizer band slider covering -15 to +15 dB, with a frequency label on top,
 * the current dB value below, a background image clipped so only the part below the thumb shows,
 * and a thumb centred at clipRect.top. Touch moves, direct sets and eased animations all work by
 * changing clipRect.top and invalidating. onDraw then clamps that position, turns it back into a
 * whole dB value and reports changes to the SeekBarChangeListener. onSizeChanged must run before
 * values are placed, since it fixes trackHeight, pixelsPerDb and the scaled bitmaps that every
 * position depends on. While state is stateAnimate, each onDraw advances one precomputed animation
 * step.
 */
package kx.com.app.equalizer.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import kx.com.app.equalizer.EQActivity

import music.bassbooster.equalizer.pay.R.styleable
import music.bassbooster.equalizer.pay.R

import unnamed.DisplayUtils
import unnamed.FrequencyUtils

class EqulizerSeekBar(context: Context, attr: AttributeSet) : View(context, attr) {

    /**
     * For each animation step, the clip top is animStartTop plus animDelta scaled by an eased
     * fraction; the value setters fill both fields before an animation starts.
     */
    private var animDelta: Float = 0.toFloat()
    private var animIndex: Int = 0
    /**
     * Holds fifty eased fractions filled in init; the last is the interpolation of 1.0, so the
     * animation ends exactly on the target.
     */
    private val animSteps = FloatArray(50)
    private var animStartTop: Float = 0.toFloat()
    private var bgBitmap: Bitmap? = null
    private var bgOffRes: Int = 0
    private var bgOffsetX: Int = 0
    private var bgOnRes: Int = 0
    private var bgRes = R.drawable.seekbar_bg_on
    private var barBitmap: Bitmap? = null
    private var barOffsetX = 0
    private var barRes: Int = 0
    private val clipRect = RectF()
    /**
     * Holds the last value accepted from a setter or reported to the listener; onSizeChanged
     * re-applies it after a resize.
     */
    private var currentDbValue: Int = 0
    private var dbValue = 0

    private var dbTextHalfHeight = 0f
    private var dbTextOffset = 0f
    private lateinit var dbTvPaint: Paint
    private var dirty = true
    private var drawReady = true
    private var enabled = true
    private var eqChanging = false
    private var hasDbValue = false
    private lateinit var hzTvPaint: Paint
    private var hzTextOffset = 0f
    /**
     * Starts at -16, outside the clamped range, so the first value computed in onDraw always
     * counts as a change.
     */
    private var lastDbValueD = -16.0
    private var lastTouchY = 0f
    private var listener: SeekBarChangeListener? = null
    private var notifyEnabled = true
    private lateinit var mPaint: Paint
    /**
     * Gives the height of one dB step; the track spans 30 dB, so a 300 px track gives 10 px per
     * dB.
     */
    private var pixelsPerDb = 1f
    /**
     * Starts as stateIdle; touch and setDBValue switch it to stateManual, and the animating
     * setters switch it to stateAnimate until animateStep runs out of steps.
     */
    private var state = 1
    private val stateAnimate = 2

    private val stateIdle = 1
    private val stateManual = 3
    private var thumbBitmap: Bitmap? = null
    private var thumbOffRes = 0
    private var thumbOnRes = 0
    private var thumbRes = 0

    private var touchDeltaY = 0f
    private var touched = false

    private var trackHeight = 0

    init {
        init(context, attr)

    }

    /**
     * Draws the first step now; onDraw drives the later steps, one per frame.
     */
    fun beginAnimation() {
        state = stateAnimate
        animateStep()
    }

    fun init(context: Context, attr: AttributeSet) {
        dirty = true
        // Attribute index 0 picks between the two drawable sets and defaults to true when unset.
        val ta = context.obtainStyledAttributes(attr, styleable.EqulizerSeekBar)
        val combined = ta.getBoolean(0, true)
        ta.recycle()
        if (combined) {
            thumbRes = R.drawable.thumb
            thumbOffRes = R.drawable.thumb_off
            thumbOnRes = R.drawable.thumb_on
            barRes = R.drawable.eq_bar_layout_bg
            bgOnRes = R.drawable.seekbar_bg_on
            bgOffRes = R.drawable.seekbar_bg_off
        } else {
            thumbRes = R.drawable.full_thumb
            thumbOffRes = R.drawable.full_thumb_off
            thumbOnRes = R.drawable.full_thumb_on
            barRes = R.drawable.full_eq_bar_layout_bg
            bgOnRes = R.drawable.full_seekbar_bg_on
            bgOffRes = R.drawable.full_seekbar_bg_off
        }

        bgRes = bgOnRes
        val font = Typeface.createFromAsset(context.assets, "font/fenvaro01.ttf")
        val txtPaint = Paint()
        txtPaint.isAntiAlias = true
        txtPaint.color = Color.rgb(209, 209, 209)
        txtPaint.textSize = DisplayUtils.dpToPx(context, 12f)
        txtPaint.textAlign = Paint.Align.CENTER
        txtPaint.typeface = font
        this.dbTvPaint = txtPaint
        val dbMetrics = this.dbTvPaint.fontMetrics
        // dbTextHalfHeight is half the full font height, and dbTextOffset shifts a vertical centre
        // to a baseline, so onDraw can centre the dB label half a text height above the bottom
        // edge.
        this.dbTextHalfHeight = (dbMetrics.bottom - dbMetrics.top) / 2f
        this.dbTextOffset = this.dbTextHalfHeight - dbMetrics.bottom

        val hzPaint = Paint()
        hzPaint.isAntiAlias = true
        hzPaint.color = Color.parseColor("#646464")
        hzPaint.textSize = DisplayUtils.dpToPx(context, 12f)
        hzPaint.textAlign = Paint.Align.CENTER
        hzPaint.typeface = font
        this.hzTvPaint = hzPaint
        // Negating the negative top metric gives a baseline that puts the top of the frequency
        // label at y = 0.
        this.hzTextOffset = -this.hzTvPaint.fontMetrics.top

        val bitPaint = Paint()
        bitPaint.isAntiAlias = true
        bitPaint.style = Paint.Style.FILL_AND_STROKE
        bitPaint.color = -1
        this.mPaint = bitPaint

        this.thumbBitmap = BitmapFactory.decodeResource(this.resources, if (this.enabled) this.thumbRes else this.thumbOffRes)

        // Precomputed eased progress values for the thumb animation
        val ip = DecelerateInterpolator()
        val span = 1.0f / this.animSteps.size
        for (stepIndex in this.animSteps.indices) {
            this.animSteps[stepIndex] = ip.getInterpolation((stepIndex + 1) * span)
        }

        val tempBitmap = BitmapFactory.decodeResource(this.resources, this.thumbRes)
        // The vertical padding leaves room for half the thumb beyond each end of the track plus
        // one line of text, so the thumb at ±15 dB and the labels are not cut off.
        val pad = (tempBitmap.height / 2.0f + dbMetrics.bottom - dbMetrics.top).toInt()
        this.setPadding(0, pad, 0, pad)
        tempBitmap.recycle()
    }

    fun reloadBitmaps() {
        // Needs a laid-out size because the scale depends on trackHeight and the centring depends
        // on width.
        if (width <= 0 || height <= 0) return

        try {
            thumbBitmap = BitmapFactory.decodeResource(resources, if (enabled) thumbRes else thumbOffRes)
            bgBitmap = BitmapFactory.decodeResource(resources, bgRes)

            barBitmap = BitmapFactory.decodeResource(resources, barRes)
            val matrix = Matrix()
            val tempBg = bgBitmap
            if (tempBg != null) {
                // Scale both bitmaps so the background fits the track height
                val scale = trackHeight.toFloat() * 1f / tempBg.height.toFloat()
                matrix.postScale(if (!EQActivity.isTablet(context)) scale else 1f, scale)
                bgBitmap = Bitmap.createBitmap(tempBg, 0, 0, tempBg.width, tempBg.height, matrix, false)
                val tempBar = barBitmap
                if (tempBar != null) {
                    barBitmap = Bitmap.createBitmap(tempBar, 0, 0, tempBar.width, tempBar.height, matrix, false)
                }
            }
            val bar = barBitmap
            if (bar != null) {
                barOffsetX = (width - bar.width) / 2
            }


            val bg = bgBitmap
            if (bg != null) {
                bgOffsetX = (width - bg.width) / 2
            }
        } catch (error: OutOfMemoryError) {
            error.printStackTrace()
        } catch (error: IllegalArgumentException) {
            error.printStackTrace()
        }

    }

    /**
     * Moves the clip top to the next eased position and clears any pending drag delta so onDraw
     * does not add it. After the last step it switches to manual state, rewinds the index and
     * turns listener notification back on, which setInitDbValue had turned off.
     */
    fun animateStep() {
        if (animIndex < animSteps.size) {
            clipRect.top = animStartTop + animDelta * animSteps[animIndex]
            touchDeltaY = 0f
            animIndex++
            dirty = true
            invalidate()
        } else {
            state = stateManual
            animIndex = 0
            notifyEnabled = true
        }
    }

    fun getDbValue(): Int {
        return this.dbValue
    }

    public override fun onDraw(c: Canvas) {
        super.onDraw(c)
        if (barBitmap != null) {
            // The bar is drawn six pixels above the track top.
            c.drawBitmap(barBitmap!!, this.barOffsetX.toFloat(), paddingTop.toFloat() - 6, this.mPaint)
        }
        // setEqEnable sets eqChanging, so the redraw that follows an on/off switch neither moves
        // the value nor notifies the listener.
        if (!this.eqChanging) {
            if (this.dirty) {
                // The pending drag delta is applied once, then cleared, and clamped so the clip
                // top stays between paddingTop (+15 dB) and the track bottom (-15 dB).
                this.clipRect.top = if (this.clipRect.top + this.touchDeltaY < this.paddingTop) {
                    this.paddingTop.toFloat()
                } else {
                    if (this.clipRect.top + this.touchDeltaY > this.trackHeight + this.paddingTop) this.trackHeight + this.paddingTop.toFloat() else this.clipRect.top + this.touchDeltaY
                }
                this.touchDeltaY = 0f

            }
            // The pixels from the clip top down to the track bottom, divided by pixelsPerDb, give
            // the dB above -15. For example, with trackHeight 300, pixelsPerDb 10 and the clip top
            // 100 px below paddingTop: (300-100)/10 = 20, minus 15 gives +5.
            val v = (this.trackHeight - (this.clipRect.top - this.paddingTop)).toDouble() / this.pixelsPerDb
            this.dbValue = (Math.rint(v) - 15.0).toInt()
            if (this.lastDbValueD != this.dbValue.toDouble()) {
                this.lastDbValueD = this.dbValue.toDouble()
                // Values are reported only once a setter has marked the bar as holding a value,
                // and the clamp keeps the reported value within -15..15.
                if (this.hasDbValue) {
                    this.dbValue = if (this.dbValue <= 15) this.dbValue.coerceAtLeast(-15) else 15
                    if (this.notifyEnabled) {
                        this.currentDbValue = this.dbValue
                        if (this.listener != null) {
                            // The third argument tells whether the change comes from an animation
                            // step. The fourth is true for touch-driven changes, or when no
                            // measure or enable switch has happened since the last draw.
                            this.listener!!.onValueChanged(this.currentDbValue
                                    , this.touched, if (this.state == this.stateAnimate) true else false
                                    , if (this.touched || this.drawReady) true else false)
                        }
                    }
                }
            }
        }
        // The view's tag must be an Int; FrequencyUtils.formatFrequency formats it and it is drawn
        // as the top label.
        c.drawText(FrequencyUtils.formatFrequency(tag as Int), (this.width / 2.toFloat()), this.hzTextOffset, this.hzTvPaint)
        val str = dbValue.toString()
        c.drawText(str, width / 2.0f, (height.toFloat() - dbTextHalfHeight).toFloat() + dbTextOffset, dbTvPaint)
        // touched marks only the first draw after a touch event, so it is cleared here.
        this.touched = false
        if (this.bgBitmap != null) {
            c.save()
            // The clip spans from the thumb centre to the bottom of the view, so only the
            // background below the thumb is painted, showing the filled part of the band.
            c.clipRect(this.clipRect)


            c.drawBitmap(this.bgBitmap!!, bgOffsetX.toFloat(), this.paddingTop.toFloat(), this.mPaint)
            c.restore()
        }
        if (this.thumbBitmap != null) {
            c.drawBitmap(this.thumbBitmap!!, (this.width - this.thumbBitmap!!.width) / 2.0f
                    , this.clipRect.top - this.thumbBitmap!!.height / 2.0f, this.mPaint)
        }
        this.eqChanging = false
        this.drawReady = true
        // Each finished frame calls animateStep, whose invalidate schedules the next frame.
        if (this.state == this.stateAnimate) {
            this.animateStep()
        }
        this.dirty = false
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // After a measure, the next draw reports the fourth listener argument as false unless that
        // draw follows a touch.
        this.drawReady = false
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.clipRect.left = 0.0f
        // The clip starts at the view bottom, below the track, and the next dirty draw clamps it
        // to the track bottom, which is -15 dB. This non-zero top also tells setInitDbValue that
        // the size is known.
        this.clipRect.top = h.toFloat()
        this.clipRect.right = w.toFloat()
        this.clipRect.bottom = h.toFloat()
        this.trackHeight = this.height - this.paddingTop - this.paddingBottom
        this.pixelsPerDb = 1.0f * this.trackHeight.toFloat() / 30.0f
        reloadBitmaps()
        // After a real resize, a stored value is put back at its new pixel position unless an
        // animation is moving the bar.
        if (h != oldh || w != oldw) {
            if (this.state != this.stateAnimate) {
                if (this.hasDbValue) {
                    setDBValue(this.currentDbValue)
                }
            }
        }
    }

    public override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!this.enabled) {
            return false
        }
        this.state = this.stateManual
        this.touched = true
        val y = event.y
        this.notifyEnabled = true
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A press more than two thirds of the thumb height above or below its centre is
                // not taken, and the parent may intercept it.
                if (this.thumbBitmap != null && (y < this.clipRect.top - this.thumbBitmap!!.height * 2 / 3f || y > this.clipRect.top + this.thumbBitmap!!.height * 2 / 3f)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
                parent.requestDisallowInterceptTouchEvent(true)
                // The pressed thumb image stays until ACTION_UP or ACTION_CANCEL restores the
                // normal one.
                this.thumbBitmap = BitmapFactory.decodeResource(this.resources, this.thumbOnRes)
                this.lastTouchY = y
                this.dirty = true
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Only the delta is stored here; onDraw adds it to the clip top with clamping and
                // then clears it.
                this.touchDeltaY = y - this.lastTouchY
                this.lastTouchY = y
                this.dirty = true
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.thumbBitmap = BitmapFactory.decodeResource(this.resources, this.thumbRes)
                this.dirty = true
                invalidate()
                listener?.onTouchReleased()
                return true
            }
            else -> return true
        }
    }

    fun setCurrentDBValue(dbValue: Int) {
        this.hasDbValue = true
        if (tag != null) {
            if (tag as Int == 0) {
                Log.d("TAGF", "setCurrentDBValue_dbValue=" + dbValue)
            }
        }
        this.notifyEnabled = true
        this.currentDbValue = dbValue
        // Higher values sit nearer the top: +15 dB maps to paddingTop and -15 dB to paddingTop
        // plus 30 times pixelsPerDb.
        val targetTop = this.paddingTop + (15 - dbValue) * this.pixelsPerDb
        this.animDelta = targetTop - this.clipRect.top
        this.animStartTop = this.clipRect.top
        // Animates with notification on, so each dB step crossed is reported with the animation
        // flag set.
        beginAnimation()
    }

    /**
     * Places the thumb at once without animating. dbValue is also set here so the label is correct
     * before the next draw recomputes it.
     */
    fun setDBValue(dbValue: Int) {
        this.hasDbValue = true
        if (tag != null) {
            if (tag as Int == 0) {
                Log.d("TAGF", "setDBValue_dbValue=" + dbValue)
            }
        }
        this.notifyEnabled = true
        this.state = stateManual
        invalidate()
        this.currentDbValue = dbValue
        val targetTop = this.paddingTop + (15 - dbValue) * this.pixelsPerDb
        this.animDelta = targetTop - this.clipRect.top
        this.animStartTop = this.clipRect.top
        this.currentDbValue = dbValue
        this.dbValue = this.currentDbValue
        this.clipRect.top = this.paddingTop + (15 - this.currentDbValue) * this.pixelsPerDb
        this.touchDeltaY = 0f
        this.dirty = true
        invalidate()

    }

    interface SeekBarChangeListener {
        fun onValueChanged(dbValue: Int, touched: Boolean, needToViewAnimation: Boolean, disableAnimationQueued: Boolean)

        fun onTouchReleased()
    }

    /**
     * Affects only touch handling and which thumb image reloadBitmaps decodes next; the thumb
     * already shown is not changed here.
     */
    fun setEnable(enable: Boolean) {
        this.enabled = enable
    }

    /**
     * Swaps the background between its on and off images, dims the dB label from gray 209 to 82,
     * and redraws without recomputing the value.
     */
    fun setEqEnable(enable: Boolean) {
        this.eqChanging = true
        this.bgRes = if (enable) this.bgOnRes else this.bgOffRes
        val alpha = if (enable) 209 else 82
        this.dbTvPaint.color = Color.rgb(alpha, alpha, alpha)
        this.reloadBitmaps()
        this.drawReady = false
        this.dirty = true
        invalidate()
    }

    fun setInitDbValue(dbValue: Int) {
        // clipRect.top stays 0 until onSizeChanged first runs, so before layout this call does
        // nothing and marks no value.
        this.hasDbValue = if (this.clipRect.top != 0.0f) true else false
        if (this.hasDbValue) {
            // Notification stays off while this animation runs; animateStep turns it back on when
            // the animation ends.
            this.notifyEnabled = false
            this.currentDbValue = dbValue
            val targetTop = this.paddingTop + (15 - dbValue) * this.pixelsPerDb
            this.animDelta = targetTop - this.clipRect.top
            this.animStartTop = this.clipRect.top
            if (tag != null) {
                if (tag as Int == 0) {
                    Log.e("TAGF", "setInitDbValue__dbValue=" + dbValue + "_" + animStartTop)
                }
            }
            beginAnimation()
        }
    }

    fun setOnSeekBarChangeListener(seekBarChangeListener: SeekBarChangeListener) {
        this.listener = seekBarChangeListener
    }
}
