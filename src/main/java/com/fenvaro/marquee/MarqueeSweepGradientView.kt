/*
 * Renders an animated edge light as a custom View whose drawing state lives in one
 * SweepMarqueeRenderer. init fills that renderer with cutout layouts, paints and values read from
 * styled attributes. Each onDraw first advances the selected fill mode. It either calls a renderer
 * step method or, in modes 7 to 9, draws dashes, dots or rotating shapes along the border and
 * indicator path measures into a fresh bitmap, which a ComposeShader multiplies with the sweep
 * gradient. It then paints the renderer area with gradientPaint, turns the gradient and, while
 * enabled, calls refreshMarquee. c() reloads all settings from shared preferences and starts the
 * loop, b() clears the enabled flag, and onSizeChanged rebuilds the paths for the current display
 * rotation.
 */
package com.fenvaro.marquee

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.TypedValue
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import unnamed.ThemeConfigs
import unnamed.ColorRepository
import unnamed.CapsuleParams
import unnamed.Checks
import unnamed.CircleLayout
import unnamed.CoordinateHost
import unnamed.DisplayUtils
import unnamed.NotchParams
import unnamed.RendererCallback
import unnamed.RoundRectLayout
import unnamed.StyleableIds
import unnamed.SweepMarqueeRenderer

/**
 * The class is open, but onDraw and onSizeChanged are final. Subclasses can add members or
 * override getViewTag, but they cannot replace the frame step or the resize handling.
 * CoordinateHost is served by reporting this view's own size.
 */
open class MarqueeSweepGradientView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet), CoordinateHost {

    // 动画与绘制引擎实体
    @JvmField val sweepState = SweepMarqueeRenderer()
    /**
     * Kept as a property so that c() can open shared preferences and onSizeChanged can reach the
     * window service after construction. It is the same context that init hands to the renderer.
     */
    val appContext: Context = context

    /**
     * Reports View.width to CoordinateHost callers. It is 0 until the view has been laid out, so
     * any caller that reads it during init gets 0.
     */
    override val viewWidth: Int
        get() {
            return width
        }

    /**
     * The height counterpart of viewWidth, and likewise 0 before layout.
     */
    override val viewHeight: Int
        get() {
            return height
        }

    /**
     * Returns the View tag as set with setTag. It is open so that a subclass can report a
     * different value.
     */
    open fun getViewTag(): Any = tag

    // Configure the renderer: cutout layouts, paints and styled attributes
    init {
        // The renderer gets its context and this view as owner before anything else. From here on,
        // every drawing field this view reads lives in sweepState.
        sweepState.appContext = context
        sweepState.marqueeView = this
        // With CLEAR, any draw done with bgPaint erases pixels to transparent instead of painting
        // them. This file sets the mode but never draws with bgPaint itself.
        sweepState.bgPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // Each layout gets its own RendererCallback, and every callback wraps the same renderer.
        // The half width of 50 matches the hole_capsule_width_dp fallback read below. Height and
        // centre come from the same Checks defaults used there, so the layout already agrees with
        // what applyConfig receives when no attribute is set.
        val roundRectLayout = RoundRectLayout(context, RendererCallback(sweepState))
        sweepState.roundRectLayout = roundRectLayout
        // The Checks values are device defaults computed from the context. The same calls reappear
        // as attribute fallbacks below and as preference defaults in c().
        val capsuleHeight = Checks.defaultCapsuleHeight(context)
        val capsuleX = Checks.defaultCapsuleX(context)
        val capsuleY = Checks.defaultCapsuleY(context)
        roundRectLayout.apply {
            baseHalfWidth = toPx(50f)
            baseHalfHeight = toPx(capsuleHeight.toFloat())
            centerX = capsuleX
            centerY = capsuleY
        }

        // The circle layout uses the same Checks defaults as the hole_circle_* attribute
        // fallbacks, so with no XML attributes both paths start from the same size and position.
        val circleLayout = CircleLayout(context, RendererCallback(sweepState))
        sweepState.circleLayout = circleLayout
        val circleSize = Checks.defaultCircleSize(context)
        val circleX = Checks.defaultCircleX(context)
        val circleY = Checks.defaultCircleY(context)
        circleLayout.apply {
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so circleSize is converted as dp. toInt then
            // truncates toward zero, so a result of 10.6 px becomes 10.
            radiusOffset = TypedValue.applyDimension(1, circleSize.toFloat(), baseRadius).toInt()
            centerX = circleX
            centerY = circleY
        }

        // The four insets reuse the water_* attribute fallbacks read below, in the same order: 60,
        // the default cutout height, 10 and 4.
        val waterLayout = CapsuleParams(context)
        sweepState.pathLayout = waterLayout
        val waterHeight = Checks.defaultCutoutHeight(context)
        waterLayout.apply {
            leftInset = toPx(60f)
            topInset = toPx(waterHeight.toFloat())
            rightInset = toPx(10f)
            bottomInset = toPx(4f)
        }

        // The values 86 and 64, the cutout height, and 28 for both corners repeat the notch_*
        // attribute fallbacks read below.
        val notchLayout = NotchParams(context)
        sweepState.ringLayout = notchLayout
        val notchHeight = Checks.defaultCutoutHeight(context)
        // One radius value feeds both cornerTop and cornerBottom, so the two corners start equal.
        val notchRadius = 28f
        notchLayout.apply {
            notchWidth = toPx(86f)
            notchDepth = toPx(64f)
            notchSpacing = toPx(notchHeight.toFloat())
            cornerTop = toPx(notchRadius)
            cornerBottom = toPx(notchRadius)
        }

        // Padding is converted from dp once, here. If the density changes later, these pixel
        // values are not recomputed by this file.
        sweepState.horizontalPadding = DisplayUtils.dpToPx(sweepState.appContext, 6F)
        sweepState.verticalPadding = DisplayUtils.dpToPx(sweepState.appContext, 6F)

        // In this file, segmentCount is read only in the orientation step at the end of onDraw.
        sweepState.segmentCount = 5
        // strokeWidth sizes every dash, dot and drawable in modes 7 to 9. For example, at a
        // density of 3 the 8 dp value becomes 24 px, and the mode 7 dot spacing, four times the
        // stroke, becomes 96 px.
        sweepState.strokeWidth = DisplayUtils.dpToPx(sweepState.appContext, 8F)

        // Two equal colour stops give a flat colour. c() falls back to this array only when
        // neither ColorRepository nor ThemeConfigs returns colours.
        sweepState.gradientColors = intArrayOf(
            Color.parseColor("#10000000"),
            Color.parseColor("#10000000")
        )

        // 预先初始化画笔
        sweepState.gradientPaint = Paint().apply {
            // onDraw paints the whole renderer area with this paint every frame, using whatever
            // shader it holds at that moment. Modes 7 to 9 replace that shader on each frame they
            // draw.
            isAntiAlias = true
        }

        // This blue stroke paint is handed to the renderer. No code in this file draws with it.
        sweepState.secondaryPaint = Paint().apply {
            isAntiAlias = true
            // secondaryPaint copies strokeWidth at this moment, so later changes to strokeWidth do not
            // reach it.
            strokeWidth = sweepState.strokeWidth
            color = Color.BLUE
            style = Paint.Style.STROKE
        }
        // This white fill paint is stored for the renderer. This file never draws with it.
        sweepState.auxPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        // Both paths start empty. onDraw skips all per-mode work until these two paths, the bitmap
        // and the canvas are all non-null.
        sweepState.borderPath = Path()
        sweepState.indicatorPath = Path()
        // strokePaint already exists in the renderer and is only configured here. Its white colour
        // matters: modes 7 to 9 draw their marks with it, and the MULTIPLY compose then leaves the
        // gradient colour unchanged wherever a mark is opaque.
        sweepState.strokePaint.apply {
            isAntiAlias = true
            this.strokeWidth = sweepState.strokeWidth
            this.color = Color.WHITE
            style = Paint.Style.STROKE
        }

        // Reads the view's styled attributes. Each getter returns its second argument when the XML
        // does not set that attribute.
        context.obtainStyledAttributes(attributeSet, StyleableIds.MarqueeSweepGradientView)
            .apply {
                // --- Basics
                val initialRadius = getFloat(StyleableIds.MarqueeSweepGradientView_effectiveRadiusTopOut, 0f)
                val initialWidth = getFloat(StyleableIds.MarqueeSweepGradientView_effectiveRadiusBottomOut, 0f)
                // effectiveWidth defaults to 10 and fills the third applyConfig slot, the slot
                // that c() fills from marquee_width.
                val initialStroke = getFloat(StyleableIds.MarqueeSweepGradientView_effectiveWidth, 10f)
                // baseRotate defaults to 5 and fills the fourth slot, the slot that c() fills from
                // marquee_speed.
                val initialRotation = getInt(StyleableIds.MarqueeSweepGradientView_baseRotate, 5)
                // These three stops are built in code and always passed, so no attribute can
                // change the colours given to this applyConfig call.
                val defaultColors = intArrayOf(
                    Color.parseColor("#00FF00"),
                    Color.parseColor("#FF00ff"),
                    Color.parseColor("#00FF00")
                )

                // --- Water drop
                val waterWidth = getInt(StyleableIds.MarqueeSweepGradientView_water_width_dp, 60)
                // The Checks fallbacks repeat the device defaults used to build the layouts above.
                // A view without these attributes therefore receives identical values twice.
                val waterHeightDp = getInt(StyleableIds.MarqueeSweepGradientView_water_height_dp, Checks.defaultCutoutHeight(context))
                val waterTopRadius = getInt(StyleableIds.MarqueeSweepGradientView_water_top_radius_dp, 10)
                val waterBottomRadius = getInt(StyleableIds.MarqueeSweepGradientView_water_bottom_radius_dp, 4)

                // --- Circle cutout
                val cutSize = getInt(StyleableIds.MarqueeSweepGradientView_hole_circle_size_dp, Checks.defaultCircleSize(context))
                // Positions are read with getFloat, while sizes are read with getInt. A size
                // written in XML as a fraction would be rejected by getInt rather than rounded
                // here.
                val cutX = getFloat(StyleableIds.MarqueeSweepGradientView_hole_circle_position_x_px, Checks.defaultCircleX(context))
                val cutY = getFloat(StyleableIds.MarqueeSweepGradientView_hole_circle_position_y_px, Checks.defaultCircleY(context))

                // --- Capsule cutout
                val capsuleWidthDp = getInt(StyleableIds.MarqueeSweepGradientView_hole_capsule_width_dp, 50)
                // The capsule width fallback of 50 is the same number used for baseHalfWidth
                // above.
                val capsuleHeightDp = getInt(StyleableIds.MarqueeSweepGradientView_hole_capsule_height_dp, Checks.defaultCapsuleHeight(context))
                val capsulePositionX = getFloat(StyleableIds.MarqueeSweepGradientView_hole_capsule_position_x_px, Checks.defaultCapsuleX(context))
                val capsulePositionY = getFloat(StyleableIds.MarqueeSweepGradientView_hole_capsule_position_y_px, Checks.defaultCapsuleY(context))

                // --- Notch
                val cutTW = getInt(StyleableIds.MarqueeSweepGradientView_notch_top_width_dp, 86)
                val cutBW = getInt(StyleableIds.MarqueeSweepGradientView_notch_bottom_width_dp, 64)
                // Notch height falls back to the same Checks cutout height that the water drop
                // uses.
                val cutH = getInt(StyleableIds.MarqueeSweepGradientView_notch_height_dp, Checks.defaultCutoutHeight(context))
                val cutTR = getInt(StyleableIds.MarqueeSweepGradientView_notch_top_radius_dp, 28)
                val cutBR = getInt(StyleableIds.MarqueeSweepGradientView_notch_bottom_radius_dp, 28)

                // The argument order is the same as in c(). The last six are fixed here as 0, 1,
                // 0, 0, 1 and 6.0f, while c() reads them from marquee_screen_position,
                // marquee_hole_type_position, marquee_border_style_group, marquee_border_style,
                // marquee_run_style and marquee_run_speed.
                sweepState.applyConfig(
                    initialRadius.toInt(),
                    initialWidth.toInt(),
                    initialStroke.toInt(),
                    initialRotation,
                    defaultColors,
                    waterWidth, waterHeightDp, waterTopRadius, waterBottomRadius,
                    cutSize,
                    cutX,
                    cutY,
                    capsuleWidthDp, capsuleHeightDp,
                    capsulePositionX,
                    capsulePositionY,
                    cutTW, cutBW, cutH, cutTR, cutBR,
                    0, 1, 0, 0, 1, 6.0f
                )
                // baseSize and forward are assigned after applyConfig, so these values win over
                // anything applyConfig may write to the same fields. For example, the 42 dp
                // default becomes 126 px at density 3.
                val distanceWidth = getFloat(StyleableIds.MarqueeSweepGradientView_distanceWidth, 42f)
                sweepState.baseSize = DisplayUtils.dpToPx(sweepState.appContext, distanceWidth)
                // isInward defaults to true when the attribute is absent.
                sweepState.forward = getBoolean(StyleableIds.MarqueeSweepGradientView_isInward, true)

            }
    }


    /**
     * Applies the saved edge-lighting settings (setting_preference, as the marquee settings store
     * them) and runs the animation.
     */
    fun c() {
        // The prefs defaults mostly mirror the init fallbacks, so an empty preference file
        // reproduces the attribute defaults. One difference is marquee_hole_type_position, which
        // defaults to 0 here while init passes 1 in that slot.
        val prefs = appContext.getSharedPreferences("setting_preference", Context.MODE_PRIVATE)
        val radianTopOut = prefs.getInt("marquee_radian_top_out", 0)
        // When marquee_link_outer_radians is true or missing, marquee_radian is ignored and both
        // radius arguments get the top value. For example, a top of 12 and a radian of 30 pass 12
        // and 12.
        val radian = if (prefs.getBoolean("marquee_link_outer_radians", true)) radianTopOut else prefs.getInt("marquee_radian", 0)
        // Colours come from the first non-null of three sources: the saved gradient, the theme
        // colours, and the current gradientColors. marquee_run_speed is stored as an int and
        // converted to Float for the last argument.
        sweepState.applyConfig(
            radianTopOut, radian, prefs.getInt("marquee_width", 10), prefs.getInt("marquee_speed", 5),
            ColorRepository.getInstance(appContext).savedGradient() ?: ThemeConfigs.colors(appContext) ?: sweepState.gradientColors,
            prefs.getInt("marquee_water_width", 60), prefs.getInt("marquee_water_height", Checks.defaultCutoutHeight(appContext)),
            prefs.getInt("marquee_water_top_radius", 10), prefs.getInt("marquee_water_bottom_radius", 4),
            prefs.getInt("marquee_hole_circle_size", Checks.defaultCircleSize(appContext)),
            prefs.getFloat("marquee_hole_circle_position_x", Checks.defaultCircleX(appContext)),
            prefs.getFloat("marquee_hole_circle_position_y", Checks.defaultCircleY(appContext)),
            prefs.getInt("marquee_hole_capsule_width", 50), prefs.getInt("marquee_hole_capsule_height", Checks.defaultCapsuleHeight(appContext)),
            prefs.getFloat("marquee_hole_capsule_position_x", Checks.defaultCapsuleX(appContext)),
            prefs.getFloat("marquee_hole_capsule_position_y", Checks.defaultCapsuleY(appContext)),
            prefs.getInt("marquee_notch_top_width", 86), prefs.getInt("marquee_notch_bottom_width", 64),
            prefs.getInt("marquee_notch_height", Checks.defaultCutoutHeight(appContext)),
            prefs.getInt("marquee_notch_top_radius", 28), prefs.getInt("marquee_notch_bottom_radius", 28),
            prefs.getInt("marquee_screen_position", 0), prefs.getInt("marquee_hole_type_position", 0),
            prefs.getInt("marquee_border_style_group", 0), prefs.getInt("marquee_border_style", 0),
            prefs.getInt("marquee_run_style", 1), prefs.getInt("marquee_run_speed", 6).toFloat()
        )
        // enabled is set before invalidate so that the first frame already sees it true and calls
        // refreshMarquee at its end. invalidate itself only requests that one frame.
        sweepState.enabled = true
        // Without this call nothing starts until something else invalidates the view.
        invalidate()
    }

    /** Stops the animation: no further frame is scheduled. */
    fun b() {
        // A frame that is already drawing still runs to its end; only its final refreshMarquee
        // call is skipped. Because onSizeChanged resets offset only while enabled is false, a
        // stopped view gets its start offset back on the next resize.
        sweepState.enabled = false
    }

    /**
     * 主绘制循环：每一帧推进 Path / Bitmap / Shader 的动画状态
     */
    final override fun onDraw(canvas: Canvas) {
        // The View base draw runs first. Everything after it paints over that.
        super.onDraw(canvas)

        // This block holds only the per-mode step. Every return@run leaves just this block, so the
        // gradient paint, rotation and frame scheduling below still run on that frame.
        run {
            getWidth()
            getHeight()
            // If any of the two paths, the bitmap or its canvas is null, the mode step is skipped
            // for this frame. The rect below is still drawn with whatever shader gradientPaint
            // already holds.
            if (sweepState.borderPath == null || sweepState.indicatorPath == null
                || sweepState.bitmap == null || sweepState.canvas == null) return@run

            // fillMode selects one of ten behaviours. Values outside 0 to 9 reach the empty else
            // and only the gradient turns.
            val mode = sweepState.fillMode
            // strokePaint is the renderer's own object, so style changes made through paint in
            // this method stay in place for later frames and for renderer code.
            val paint = sweepState.strokePaint
            // getPosTan writes x into index 0 and y into index 1 of this array. Every call
            // overwrites the previous point.
            val pt = sweepState.tangentPos

            when (mode) {
                // Modes 0 to 4 and mode 6 hand the whole step to the renderer and use none of the
                // bitmap work written in this method.
                0 -> {
                    sweepState.rebuildShader()
                }
                1 -> {
                    sweepState.advanceLoop()
                }
                2 -> {
                    sweepState.stepPath(false)
                }
                3 -> {
                    sweepState.advancePingPong(false)
                }
                4 -> {
                    sweepState.advanceAlternate()
                }
                // Mode 5 alternates two effects. Ping-pong runs until advancePingPong(true)
                // returns true, then the loop runs until advanceLoop returns true, and loopEnabled
                // flips each time. The first phase is whichever one loopEnabled selects when mode
                // 5 starts.
                5 -> {
                    if (sweepState.loopEnabled) {
                        val pingPongDone = sweepState.advancePingPong(true)
                        if (pingPongDone) {
                            sweepState.loopEnabled = false
                        }
                    } else {
                        val loopDone = sweepState.advanceLoop()
                        if (loopDone) {
                            sweepState.loopEnabled = true
                        }
                    }
                }
                6 -> {
                    sweepState.updateAnimation()
                }
                // Mode 7 has three phases tracked by two flags. While not paused, a growing
                // segment runs along the border and the rest is dotted. The first wrap sets
                // paused. A wrap after loopEnabled2 (the last loop) sets finished. In the finished
                // phase the segment shrinks, and once it is gone all flags and the offset reset.
                7 -> {
                    // isDefaultShape chooses built-in dots. Otherwise the else branch draws
                    // indicatorDrawable, and it does nothing at all when that drawable is null.
                    if (sweepState.isDefaultShape) {
                        // A new transparent ARGB_8888 bitmap and canvas are made each frame, so no
                        // mark from the previous frame survives. The renderer's getWidth and
                        // getHeight set the size, not this view's.
                        sweepState.bitmap = Bitmap.createBitmap(
                            sweepState.getWidth(),
                            sweepState.getHeight(),
                            Bitmap.Config.ARGB_8888
                        )
                        sweepState.canvas = Canvas(sweepState.bitmap!!)
                        // offset grows by speed and snaps to 0 once it reaches the border length.
                        // For example, with length 1000 and speed 30, 990 becomes 1020 and then 0,
                        // not 20.
                        sweepState.offset += sweepState.speed
                        if (sweepState.offset >= sweepState.borderMeasure!!.getLength()) {
                            sweepState.offset = 0F
                        }

                        // Worked numbers for strokeWidth 8 and border length 1000: spacing is 32
                        // and span is 64. At offset 100, head is 164 and start is 100 − (5 − 2) ×
                        // 8 = 76, so before the first wrap the segment runs from 76 to 164. It
                        // lengthens by 8 each time head crosses another multiple of 32.
                        val strokeWidth = sweepState.strokeWidth
                        val spacing = 4 * strokeWidth
                        val span = spacing * 2f
                        val offset = sweepState.offset
                        val head = offset + span
                        var start = offset - ((head / spacing).toInt() - 2) * strokeWidth
                        val end: Float

                        // Example of the wrap: offset 950 gives head 1014 and overflow 14. segment
                        // is (31 − 2) × 8 + 64 = 296, so start is 718, end is 1014, and paused
                        // becomes true.
                        if (!sweepState.paused) {
                            if (head > sweepState.borderMeasure!!.getLength()) {
                                val overflow = head - sweepState.borderMeasure!!.getLength()
                                val segment = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span
                                start = sweepState.borderMeasure!!.getLength() - segment + overflow
                                end = segment + start
                                sweepState.paused = true
                            } else {
                                end = head
                            }
                        } else if (sweepState.finished) {
                            if (head > sweepState.borderMeasure!!.getLength()) {
                                val overflow = head - sweepState.borderMeasure!!.getLength()
                                val segment = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span
                                start = sweepState.borderMeasure!!.getLength() - segment + overflow
                                end = segment + start
                            } else {
                                val remaining = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span - head
                                if (!(remaining > 0f)) {
                                    sweepState.paused = false
                                    sweepState.finished = false
                                    sweepState.loopEnabled2 = false
                                    sweepState.offset = 0F
                                    return@run
                                }
                                start = sweepState.borderMeasure!!.getLength() - remaining
                                // end is set past the border length by span, so the part from
                                // start to the end of the path stays covered while it shrinks.
                                end = sweepState.borderMeasure!!.getLength() + span
                            }
                        } else {
                            if (head > sweepState.borderMeasure!!.getLength()) {
                                val overflow = head - sweepState.borderMeasure!!.getLength()
                                val segment = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span
                                start = sweepState.borderMeasure!!.getLength() - segment + overflow
                                end = segment + start
                                // finished is set only if loopEnabled2 was set on an earlier
                                // frame. So the first pass over the end after pausing only moves
                                // the segment, and the pass after that ends the loop.
                                if (sweepState.loopEnabled2) {
                                    sweepState.finished = true
                                }
                            } else {
                                // This runs on every frame of the paused phase whose head is
                                // inside the length. After the wrap that follows pausing, the flag
                                // is therefore already set by the time head passes the end again.
                                sweepState.loopEnabled2 = true
                                val segment = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span
                                val remaining = segment - head
                                // While head is below 296 in the example, the segment straddles
                                // the seam. At offset 0 it runs from 768 to 1064. Past that point
                                // the segment trails head at its full 296 length.
                                if (remaining > 0f) {
                                    start = sweepState.borderMeasure!!.getLength() - remaining
                                    end = start + segment
                                } else {
                                    start = head - segment
                                    end = head
                                }
                            }
                        }
                        // The main segment goes onto the border measure. drawSegment receives the
                        // start and end in distance along that path.
                        sweepState.drawSegment(start, end, sweepState.borderMeasure)

                        // The indicator segment grows with offset in the first half of the border
                        // and shrinks after. With length 1000, offset 300 (head 364) draws from 0
                        // to 300, while offset 600 (head 664) draws from 0 to 336.
                        if (head < sweepState.borderMeasure!!.getLength() / 2f) {
                            sweepState.drawSegment(0F, sweepState.offset, sweepState.indicatorMeasure)
                        } else {
                            sweepState.drawSegment(0F, sweepState.borderMeasure!!.getLength() - head, sweepState.indicatorMeasure)
                        }

                        // Until the first wrap, the rest of the border is filled with dots.
                        if (!sweepState.paused) {
                            sweepState.distanceCursor = 0f
                            // After this call strokePaint stays in FILL style. Nothing in this
                            // file sets it back to STROKE.
                            paint.setStyle(Paint.Style.FILL)
                            while (sweepState.distanceCursor < sweepState.borderMeasure!!.getLength()) {
                                // Dots are tested at 0, 32, 64 and so on, and drawn only past end.
                                // With end 164, the first dot lands at 192. Each dot has radius
                                // strokeWidth / 2, so neighbouring dots are separated by a gap
                                // three times their radius.
                                if (sweepState.distanceCursor > end) {
                                    sweepState.borderMeasure!!.getPosTan(
                                        sweepState.distanceCursor,
                                        pt,
                                        null
                                    )
                                    sweepState.canvas!!.save()
                                    sweepState.canvas!!.drawCircle(
                                        pt[0],
                                        pt[1],
                                        (sweepState.strokeWidth / 2f),
                                        paint
                                    )
                                    sweepState.canvas!!.restore()
                                }
                                sweepState.distanceCursor += spacing
                            }
                        }
                        // The bitmap is wrapped with CLAMP and multiplied with the sweep gradient.
                        // The result therefore has alpha only where marks were drawn and takes the
                        // gradient colour there. sweepGradient must already exist, or the !!
                        // throws.
                        sweepState.bitmapShader = BitmapShader(
                            sweepState.bitmap!!,
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP
                        )
                        sweepState.composeShader = ComposeShader(
                            sweepState.bitmapShader!!,
                            sweepState.sweepGradient!!,
                            PorterDuff.Mode.MULTIPLY
                        )
                        // Installing the compose shader here is what makes this frame's marks
                        // visible in the drawRect below.
                        sweepState.gradientPaint!!.setShader(sweepState.composeShader)
                    } else {
                        // The timing and segment maths are the same as in the dot branch. Only the
                        // marks past end differ: each one is indicatorDrawable sized to a
                        // strokeWidth square around the point. When the drawable is null, nothing
                        // here runs, so bitmap, offset and shader stay as the previous frame left
                        // them.
                        if (sweepState.indicatorDrawable != null) {
                            sweepState.bitmap = Bitmap.createBitmap(
                                sweepState.getWidth(),
                                sweepState.getHeight(),
                                Bitmap.Config.ARGB_8888
                            )
                            sweepState.canvas = Canvas(sweepState.bitmap!!)
                            sweepState.offset += sweepState.speed
                            if (sweepState.offset >= sweepState.borderMeasure!!.getLength()) {
                                sweepState.offset = 0F
                            }

                            val strokeWidth = sweepState.strokeWidth
                            val spacing = 4 * strokeWidth
                            val span = 2 * spacing
                            val offset = sweepState.offset
                            val head = offset + span
                            var start = offset - ((head / spacing).toInt() - 2) * strokeWidth
                            val end: Float

                            if (!sweepState.paused) {
                                if (head > sweepState.borderMeasure!!.getLength()) {
                                    val overflow = head - sweepState.borderMeasure!!.getLength()
                                    val segment = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span
                                    start = sweepState.borderMeasure!!.getLength() - segment + overflow
                                    end = segment + start
                                    sweepState.paused = true
                                } else {
                                    end = head
                                }
                            } else if (sweepState.finished) {
                                if (head > sweepState.borderMeasure!!.getLength()) {
                                    val overflow = head - sweepState.borderMeasure!!.getLength()
                                    val segment = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span
                                    start = sweepState.borderMeasure!!.getLength() - segment + overflow
                                    end = segment + start
                                } else {
                                    val remaining = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span - head
                                    if (!(remaining > 0f)) {
                                        sweepState.paused = false
                                        sweepState.finished = false
                                        sweepState.loopEnabled2 = false
                                        sweepState.offset = 0F
                                        return@run
                                    }
                                    start = sweepState.borderMeasure!!.getLength() - remaining
                                    end = sweepState.borderMeasure!!.getLength() + span
                                }
                            } else {
                                if (head > sweepState.borderMeasure!!.getLength()) {
                                    val overflow = head - sweepState.borderMeasure!!.getLength()
                                    val segment = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span
                                    start = sweepState.borderMeasure!!.getLength() - segment + overflow
                                    end = segment + start
                                    if (sweepState.loopEnabled2) {
                                        sweepState.finished = true
                                    }
                                } else {
                                    sweepState.loopEnabled2 = true
                                    val segment = ((sweepState.borderMeasure!!.getLength() / spacing).toInt() - 2) * sweepState.strokeWidth + span
                                    val remaining = segment - head
                                    if (remaining > 0f) {
                                        start = sweepState.borderMeasure!!.getLength() - remaining
                                        end = start + segment
                                    } else {
                                        start = head - segment
                                        end = head
                                    }
                                }
                            }
                            // The segment maths above match the dot branch line for line, so the
                            // same numbers apply. Only the marks drawn past end use the drawable.
                            sweepState.drawSegment(start, end, sweepState.borderMeasure)

                            if (head < sweepState.borderMeasure!!.getLength() / 2f) {
                                sweepState.drawSegment(0F, sweepState.offset, sweepState.indicatorMeasure)
                            } else {
                                sweepState.drawSegment(0F, sweepState.borderMeasure!!.getLength() - head, sweepState.indicatorMeasure)
                            }

                            // Until the first wrap, the rest of the border is filled with the drawable.
                            if (!sweepState.paused) {
                                sweepState.distanceCursor = 0f
                                while (sweepState.distanceCursor < sweepState.borderMeasure!!.getLength()) {
                                    if (sweepState.distanceCursor > end) {
                                        sweepState.borderMeasure!!.getPosTan(
                                            sweepState.distanceCursor,
                                            pt,
                                            null
                                        )
                                        sweepState.canvas!!.save()
                                        if (sweepState.indicatorDrawable != null) {
                                            // Bounds are truncated to ints. For example, x 100.7
                                            // with size 8 gives left 96 and right 104.
                                            val size = sweepState.strokeWidth
                                            val halfSize = size / 2.0F
                                            val left = pt[0] - halfSize
                                            val top = pt[1] - halfSize
                                            sweepState.indicatorDrawable!!.setBounds(
                                                left.toInt(),
                                                top.toInt(),
                                                (left + size).toInt(),
                                                (top + size).toInt()
                                            )
                                        }
                                        sweepState.indicatorDrawable?.draw(sweepState.canvas!!)
                                        sweepState.canvas!!.restore()
                                    }
                                    sweepState.distanceCursor += spacing
                                }
                            }
                            sweepState.bitmapShader = BitmapShader(
                                sweepState.bitmap!!,
                                Shader.TileMode.CLAMP,
                                Shader.TileMode.CLAMP
                            )
                            sweepState.composeShader = ComposeShader(
                                sweepState.bitmapShader!!,
                                sweepState.sweepGradient!!,
                                PorterDuff.Mode.MULTIPLY
                            )
                            sweepState.gradientPaint!!.setShader(sweepState.composeShader)
                        }
                    }
                }

                // Mode 8 moves offset back and forth between 0 and the border length. It draws a
                // lead dash at offset and trailing dashes that bunch up as offset nears the end of
                // the path.
                8 -> {
                    if (sweepState.isDefaultShape) {
                        sweepState.bitmap = Bitmap.createBitmap(
                            sweepState.getWidth(),
                            sweepState.getHeight(),
                            Bitmap.Config.ARGB_8888
                        )
                        sweepState.canvas = Canvas(sweepState.bitmap!!)
                        // With strokeWidth 8 and length 1000, segmentLength and dashLength are
                        // both 24, period is 48, and count is 1000 / 48 ≈ 20.83. gap = 40 / 20.83
                        // + 24 ≈ 25.92, so the 40 px left over after whole periods is shared
                        // across all of them.
                        val segmentLength = sweepState.strokeWidth * 3
                        val dashLength = 1 * segmentLength
                        val length = sweepState.borderMeasure!!.getLength()
                        val period = dashLength + segmentLength
                        val count = length / period
                        val gap = sweepState.borderMeasure!!.getLength() % period / count + segmentLength

                        // offset overshoots a little at each end before expanding flips, by at
                        // most one speed step.
                        if (sweepState.expanding) {
                            sweepState.offset += sweepState.speed
                            if (sweepState.offset >= sweepState.borderMeasure!!.getLength()) {
                                sweepState.expanding = false
                            }
                        } else {
                            sweepState.offset -= sweepState.speed
                            if (sweepState.offset < 0F) {
                                sweepState.expanding = true
                            }
                        }

                        val offset = sweepState.offset
                        sweepState.drawSegment(offset, offset + dashLength, sweepState.borderMeasure)
                        // bound starts one dash plus gap past the length, so the first pass brings
                        // it back to exactly the length.
                        var bound = sweepState.borderMeasure!!.getLength() + dashLength + gap
                        var position = sweepState.offset
                        // The loop makes at most one pass fewer than the whole periods: 19 in the
                        // example above.
                        val repeats = count.toInt() - 1
                        for (i in 0..<repeats) {
                            bound = bound - dashLength - gap
                            // A pass stops once position is at or below half of the shrinking
                            // bound. Example at offset 900: bound is 1000 and limit ≈ 950.08, so
                            // position ≈ 1000 − 100 × 1.9 ≈ 810. On the next pass, bound ≈ 950.08
                            // and position ≈ 684.6. This continues until position falls below half
                            // of bound.
                            if (!(position > bound / 2f)) {
                                break
                            }
                            val limit = bound - dashLength - gap
                            position = bound - (bound - position) * (2f * limit) / bound
                            // The clamp keeps dashes apart near the end. For example, offset 990
                            // maps to about 981, which is clamped to 950.08, so the trailing
                            // dashes sit one dash plus gap apart.
                            if (position >= limit) {
                                position = limit
                            }
                            sweepState.drawSegment(position, position + dashLength, sweepState.borderMeasure)
                        }

                        // The indicator uses the same mapping on the indicator measure. bound
                        // starts from the indicator's own length, while gap and repeats are still
                        // the border's.
                        val indicatorOffset = sweepState.offset
                        sweepState.drawSegment(indicatorOffset, indicatorOffset + dashLength, sweepState.indicatorMeasure)
                        var indicatorBound = sweepState.indicatorMeasure!!.getLength() + dashLength + gap
                        var indicatorPosition = sweepState.offset
                        for (i in 0..<repeats) {
                            indicatorBound = indicatorBound - dashLength - gap
                            if (!(indicatorPosition > indicatorBound / 2f)) {
                                break
                            }
                            val limit = indicatorBound - dashLength - gap
                            indicatorPosition = indicatorBound - (indicatorBound - indicatorPosition) * (2f * limit) / indicatorBound
                            if (indicatorPosition >= limit) {
                                indicatorPosition = limit
                            }
                            sweepState.drawSegment(indicatorPosition, indicatorPosition + dashLength, sweepState.indicatorMeasure)
                        }
                        sweepState.bitmapShader = BitmapShader(
                            sweepState.bitmap!!,
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP
                        )
                        sweepState.composeShader = ComposeShader(
                            sweepState.bitmapShader!!,
                            sweepState.sweepGradient!!,
                            PorterDuff.Mode.MULTIPLY
                        )
                        sweepState.gradientPaint!!.setShader(sweepState.composeShader)
                    } else {
                        // This branch uses one strokeWidth per mark and a period of 2 ×
                        // strokeWidth. With 8 and length 1000, count is 62.5 and gap = 8 / 62.5 +
                        // 8 = 8.128. The drawable branch runs only when indicatorDrawable is set.
                        if (sweepState.indicatorDrawable != null) {
                            sweepState.bitmap = Bitmap.createBitmap(
                                sweepState.getWidth(),
                                sweepState.getHeight(),
                                Bitmap.Config.ARGB_8888
                            )
                            sweepState.canvas = Canvas(sweepState.bitmap!!)

                            // Here offset moves before the spacing is computed, unlike the dot
                            // branch. The spacing does not depend on offset, so both orders give
                            // the same marks.
                            if (sweepState.expanding) {
                                sweepState.offset += sweepState.speed
                                if (sweepState.offset >= sweepState.borderMeasure!!.getLength()) {
                                    sweepState.expanding = false
                                }
                            } else {
                                sweepState.offset -= sweepState.speed
                                if (sweepState.offset < 0F) {
                                    sweepState.expanding = true
                                }
                            }

                            val strokeWidth = sweepState.strokeWidth
                            val length = sweepState.borderMeasure!!.getLength()
                            val period = strokeWidth + strokeWidth
                            val count = length / period
                            val gap = sweepState.borderMeasure!!.getLength() % period / count + strokeWidth

                            // The lead mark sits at offset. drawIndicatorAt places one mark at the
                            // given distance on the given measure.
                            sweepState.drawIndicatorAt(sweepState.offset, sweepState.borderMeasure)

                            // The trailing marks follow the same halving-and-clamp rule as the
                            // dashes above, with strokeWidth in place of dashLength.
                            var bound = sweepState.borderMeasure!!.getLength() + strokeWidth + gap
                            var position = sweepState.offset
                            val repeats = count.toInt() - 1
                            for (i in 0..<repeats) {
                                bound = bound - strokeWidth - gap
                                if (!(position > bound / 2f)) {
                                    break
                                }
                                val limit = bound - strokeWidth - gap
                                position = bound - (bound - position) * (2f * limit) / bound
                                if (position >= limit) {
                                    position = limit
                                }
                                sweepState.drawIndicatorAt(position, sweepState.borderMeasure)
                            }

                            // The indicator path gets its own lead mark and trail. The trail
                            // reuses the border's gap and repeats, but bound starts from the
                            // indicator length.
                            sweepState.drawIndicatorAt(sweepState.offset, sweepState.indicatorMeasure)

                            var indicatorBound = sweepState.indicatorMeasure!!.getLength() + strokeWidth + gap
                            var indicatorPosition = sweepState.offset
                            for (i in 0..<repeats) {
                                indicatorBound = indicatorBound - strokeWidth - gap
                                if (!(indicatorPosition > indicatorBound / 2f)) {
                                    break
                                }
                                val limit = indicatorBound - strokeWidth - gap
                                indicatorPosition = indicatorBound - (indicatorBound - indicatorPosition) * (2f * limit) / indicatorBound
                                if (indicatorPosition >= limit) {
                                    indicatorPosition = limit
                                }
                                sweepState.drawIndicatorAt(indicatorPosition, sweepState.indicatorMeasure)
                            }
                            sweepState.bitmapShader = BitmapShader(
                                sweepState.bitmap!!,
                                Shader.TileMode.CLAMP,
                                Shader.TileMode.CLAMP
                            )
                            sweepState.composeShader = ComposeShader(
                                sweepState.bitmapShader!!,
                                sweepState.sweepGradient!!,
                                PorterDuff.Mode.MULTIPLY
                            )
                            sweepState.gradientPaint!!.setShader(sweepState.composeShader)
                        }
                    }
                }

                // Mode 9 treats offset as an angle in degrees. It wraps at 360 instead of at the
                // border length, and every mark on both paths is turned by it about the mark's own
                // centre.
                9 -> {
                    if (sweepState.isDefaultShape) {
                        sweepState.bitmap = Bitmap.createBitmap(
                            sweepState.getWidth(),
                            sweepState.getHeight(),
                            Bitmap.Config.ARGB_8888
                        )
                        sweepState.canvas = Canvas(sweepState.bitmap!!)
                        sweepState.offset += sweepState.speed
                        if (sweepState.offset >= 360.0F) {
                            sweepState.offset = 0F
                        }
                        // step spreads marks evenly along the border. With strokeWidth 8, the
                        // period is 16, and length 1000 gives 8 / 62.5 + 16 = 16.128, so marks
                        // land about every 16 px with the leftover 8 px shared out.
                        val strokeWidth = sweepState.strokeWidth
                        val length =
                            sweepState.borderMeasure!!.getLength()
                        val period = strokeWidth + strokeWidth
                        val step = (sweepState.borderMeasure!!.getLength()
                                % period / (length / period) + strokeWidth + strokeWidth)
                        sweepState.distanceCursor = 0f
                        while (sweepState.distanceCursor < sweepState.borderMeasure!!.getLength()) {
                            sweepState.borderMeasure!!.getPosTan(
                                sweepState.distanceCursor,
                                pt,
                                null
                            )
                            sweepState.canvas!!.save()
                            // This is the strokeWidth square around the point, truncated to ints.
                            // Its centre is the pivot for the rotation.
                            val rect = Rect(
                                (pt[0] - sweepState.strokeWidth / 2).toInt(),
                                (pt[1] - sweepState.strokeWidth / 2).toInt(),
                                (pt[0] - sweepState.strokeWidth / 2 + sweepState.strokeWidth).toInt(),
                                (pt[1] - sweepState.strokeWidth / 2 + sweepState.strokeWidth).toInt()
                            )
                            // The translate, rotate, translate sequence turns about the square's
                            // centre. The save and restore around it keep the turn from reaching
                            // the next mark.
                            sweepState.canvas!!.translate(
                                rect.centerX().toFloat(),
                                rect.centerY().toFloat()
                            )
                            sweepState.canvas!!.rotate(sweepState.offset)
                            sweepState.canvas!!.translate(
                                -rect.centerX().toFloat(),
                                -rect.centerY().toFloat()
                            )
                            // This leaves strokePaint in FILL style as well, just as the mode 7
                            // dots do.
                            paint.setStyle(Paint.Style.FILL)
                            // Each mark is a pill: a rect over the middle half, plus two circles
                            // of radius width / 4 centred at the quarter points. It is as wide as
                            // the square and half as tall. With width 8, that is a 4 × 4 rect with
                            // circles of radius 2 at left + 2 and left + 6.
                            sweepState.canvas!!.drawRect(
                                rect.left + rect.width() / 4f,
                                rect.top + rect.height() / 4f,
                                rect.left + (rect.width() / 4f) * 3,
                                rect.top + (rect.height() / 4f) * 3,
                                paint
                            )
                            sweepState.canvas!!.drawCircle(
                                rect.left + rect.width() / 4f,
                                rect.centerY().toFloat(),
                                rect.width() / 4f,
                                paint
                            )
                            sweepState.canvas!!.drawCircle(
                                rect.left + (rect.width() / 4f) * 3,
                                rect.centerY().toFloat(),
                                rect.width() / 4f,
                                paint
                            )
                            sweepState.canvas!!.restore()
                            sweepState.distanceCursor += step
                        }
                        // indicatorStroke equals strokeWidth, so this step has the border's form
                        // but uses the indicator length. For example, length 600 gives 600 % 16 =
                        // 8, and 8 / 37.5 + 16 ≈ 16.21.
                        val indicatorStroke = sweepState.strokeWidth
                        val indicatorLength = sweepState.indicatorMeasure!!.getLength()
                        val indicatorPeriod = strokeWidth + indicatorStroke
                        val indicatorStep = strokeWidth + (sweepState.indicatorMeasure!!.getLength()
                                % indicatorPeriod / (indicatorLength / indicatorPeriod) + indicatorStroke)
                        // The cursor is shared with the border loop and must be reset here, or the
                        // indicator walk would start where the border walk ended.
                        sweepState.distanceCursor = 0f
                        while (sweepState.distanceCursor < sweepState.indicatorMeasure!!.getLength()) {
                            sweepState.indicatorMeasure!!.getPosTan(
                                sweepState.distanceCursor,
                                pt,
                                null
                            )
                            sweepState.canvas!!.save()
                            val rect = Rect(
                                (pt[0] - sweepState.strokeWidth / 2).toInt(),
                                (pt[1] - sweepState.strokeWidth / 2).toInt(),
                                (pt[0] - sweepState.strokeWidth / 2 + sweepState.strokeWidth).toInt(),
                                (pt[1] - sweepState.strokeWidth / 2 + sweepState.strokeWidth).toInt()
                            )
                            sweepState.canvas!!.translate(
                                rect.centerX().toFloat(),
                                rect.centerY().toFloat()
                            )
                            sweepState.canvas!!.rotate(sweepState.offset)
                            sweepState.canvas!!.translate(
                                -rect.centerX().toFloat(),
                                -rect.centerY().toFloat()
                            )
                            paint.setStyle(Paint.Style.FILL)
                            sweepState.canvas!!.drawRect(
                                rect.left + rect.width() / 4f,
                                rect.top + rect.height() / 4f,
                                rect.left + (rect.width() / 4f) * 3,
                                rect.top + (rect.height() / 4f) * 3,
                                paint
                            )
                            sweepState.canvas!!.drawCircle(
                                rect.left + rect.width() / 4f,
                                rect.centerY().toFloat(),
                                rect.width() / 4f,
                                paint
                            )
                            sweepState.canvas!!.drawCircle(
                                rect.left + (rect.width() / 4f) * 3,
                                rect.centerY().toFloat(),
                                rect.width() / 4f,
                                paint
                            )
                            sweepState.canvas!!.restore()
                            sweepState.distanceCursor += indicatorStep
                        }
                        sweepState.bitmapShader = BitmapShader(
                            sweepState.bitmap!!,
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP
                        )
                        sweepState.composeShader = ComposeShader(
                            sweepState.bitmapShader!!,
                            sweepState.sweepGradient!!,
                            PorterDuff.Mode.MULTIPLY
                        )
                        sweepState.gradientPaint!!.setShader(sweepState.composeShader)
                    } else {
                        // Rotating drawable along both paths
                        sweepState.bitmap = Bitmap.createBitmap(
                            sweepState.getWidth(),
                            sweepState.getHeight(),
                            Bitmap.Config.ARGB_8888
                        )
                        sweepState.canvas = Canvas(sweepState.bitmap!!)
                        sweepState.offset += sweepState.speed
                        if (sweepState.offset >= 360.0F) {
                            sweepState.offset = 0F
                        }
                        val strokeWidth = sweepState.strokeWidth
                        val length =
                            sweepState.borderMeasure!!.getLength()
                        val period = strokeWidth + strokeWidth
                        val step = (sweepState.borderMeasure!!.getLength()
                                % period / (length / period) + strokeWidth + strokeWidth)
                        sweepState.distanceCursor = 0f
                        while (sweepState.distanceCursor < sweepState.borderMeasure!!.getLength()) {
                            sweepState.borderMeasure!!.getPosTan(
                                sweepState.distanceCursor,
                                pt,
                                null
                            )
                            sweepState.canvas!!.save()
                            if (sweepState.indicatorDrawable != null) {
                                sweepState.indicatorDrawable!!.setBounds(
                                    (pt[0] - sweepState.strokeWidth / 2).toInt(),
                                    (pt[1] - sweepState.strokeWidth / 2).toInt(),
                                    (pt[0] - sweepState.strokeWidth / 2 + sweepState.strokeWidth).toInt(),
                                    (pt[1] - sweepState.strokeWidth / 2 + sweepState.strokeWidth).toInt()
                                )
                            }
                            // getBounds returns the bounds just set, so the pivot is the centre of
                            // the truncated square around the point.
                            val rect = sweepState.indicatorDrawable?.getBounds() ?: Rect()
                            sweepState.canvas!!.translate(
                                rect.centerX().toFloat(),
                                rect.centerY().toFloat()
                            )
                            sweepState.canvas!!.rotate(sweepState.offset)
                            sweepState.canvas!!.translate(
                                -rect.centerX().toFloat(),
                                -rect.centerY().toFloat()
                            )
                            sweepState.indicatorDrawable?.draw(sweepState.canvas!!)
                            sweepState.canvas!!.restore()
                            sweepState.distanceCursor += step
                        }
                        val indicatorStroke = sweepState.strokeWidth
                        val indicatorLength = sweepState.indicatorMeasure!!.getLength()
                        val indicatorPeriod = strokeWidth + indicatorStroke
                        // This matches the border step formula, with the indicator length in place
                        // of the border length.
                        val indicatorStep = (sweepState.indicatorMeasure!!.getLength()
                                % indicatorPeriod / (indicatorLength / indicatorPeriod) + indicatorStroke + strokeWidth)
                        sweepState.distanceCursor = 0f
                        while (sweepState.distanceCursor < sweepState.indicatorMeasure!!.getLength()) {
                            sweepState.indicatorMeasure!!.getPosTan(
                                sweepState.distanceCursor,
                                pt,
                                null
                            )
                            sweepState.canvas!!.save()
                            if (sweepState.indicatorDrawable != null) {
                                sweepState.indicatorDrawable!!.setBounds(
                                    (pt[0] - sweepState.strokeWidth / 2).toInt(),
                                    (pt[1] - sweepState.strokeWidth / 2).toInt(),
                                    (pt[0] - sweepState.strokeWidth / 2 + sweepState.strokeWidth).toInt(),
                                    (pt[1] - sweepState.strokeWidth / 2 + sweepState.strokeWidth).toInt()
                                )
                            }
                            val rect = sweepState.indicatorDrawable?.getBounds() ?: Rect()
                            sweepState.canvas!!.translate(
                                rect.centerX().toFloat(),
                                rect.centerY().toFloat()
                            )
                            sweepState.canvas!!.rotate(sweepState.offset)
                            sweepState.canvas!!.translate(
                                -rect.centerX().toFloat(),
                                -rect.centerY().toFloat()
                            )
                            sweepState.indicatorDrawable?.draw(sweepState.canvas!!)
                            sweepState.canvas!!.restore()
                            sweepState.distanceCursor += indicatorStep
                        }
                        // The compose step is the same as in the other branches. The new bitmap
                        // only reaches the screen through gradientPaint.
                        sweepState.bitmapShader = BitmapShader(
                            sweepState.bitmap!!,
                            Shader.TileMode.CLAMP,
                            Shader.TileMode.CLAMP
                        )
                        sweepState.composeShader = ComposeShader(
                            sweepState.bitmapShader!!,
                            sweepState.sweepGradient!!,
                            PorterDuff.Mode.MULTIPLY
                        )
                        sweepState.gradientPaint!!.setShader(sweepState.composeShader)
                    }
                }

                else -> {
                }
            }
        }

        // Rotate the sweep gradient around the centre and paint the composed shader
        run {
            // orientation is the sweep rotation in degrees about the render centre.
            val matrix = sweepState.matrix
            // The new angle is set on sweepGradient only after drawRect below. Each frame
            // therefore draws with the angle computed on the frame before.
            matrix.setRotate(
                sweepState.orientation.toFloat(),
                sweepState.getWidth() / 2f,
                sweepState.getHeight() / 2f
            )
            // The rect size comes from the renderer's getWidth and getHeight, not from this view's
            // width and height.
            val right = sweepState.getWidth().toFloat()
            val bottom = sweepState.getHeight().toFloat()
            canvas.drawRect(0f, 0f, right, bottom, sweepState.gradientPaint!!)
            // This null check guards only setLocalMatrix. Modes 7 to 9 above already need
            // sweepGradient to be non-null.
            if (sweepState.sweepGradient != null) {
                sweepState.sweepGradient!!.setLocalMatrix(matrix)
            }
            // With segmentCount 5, the gradient turns 5 degrees per frame when fixedFlag is set
            // and 10 otherwise.
            val speedFactor = if (sweepState.fixedFlag) 1f else 2f
            sweepState.orientation += (sweepState.segmentCount * speedFactor).toInt()

            // The reset drops any excess instead of wrapping around. With a step of 10 starting
            // from 5, 355 becomes 365 and then 0, not 5.
            if (sweepState.orientation >= 360) {
                sweepState.orientation = 0
            }

            // refreshMarquee schedules the next frame while enabled.
            if (sweepState.enabled) {
                sweepState.refreshMarquee()
            }
        }
    }

    final override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // defaultDisplay.rotation is one of the Surface rotation constants, 0 to 3. It is stored
        // in direction and passed to rebuildPaths, and borderMeasure is read only after that call.
        val rotation = (appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        sweepState.direction = rotation
        sweepState.rebuildPaths(rotation)
        // The starting offset along the border depends on the fill mode.
        if (!sweepState.enabled && sweepState.borderMeasure != null) {
            val lap = sweepState.borderMeasure!!.getLength()
            sweepState.offset = lap * 0.8f
            // With border length 1000: modes 0, 1, 2 and 9 start at 0, mode 7 at 500, mode 8 at
            // 940, and every other mode at 800. For mode 9 the 0 is an angle rather than a
            // distance.
            when (sweepState.fillMode) {
                0, 1, 2, 9 -> sweepState.offset = 0f
                7 -> sweepState.offset = lap * 0.5f
                8 -> sweepState.offset = lap * 0.94f
                else -> sweepState.offset = lap * 0.8f
            }
        }
    }
}
