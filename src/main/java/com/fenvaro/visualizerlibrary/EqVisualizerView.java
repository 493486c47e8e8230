/*
 * Draws an audio spectrum as curves, bars or random dots, fed either by FFT captures from an
 * Android Visualizer or by a silent buffer that lets the bars fall to zero. resetSession disables
 * capture and cancels pending decay, then either starts a thread that runs setSessionId (which
 * registers a listener that feeds updateLevels) or calls tick. updateLevels turns FFT bytes into
 * per-bar magnitudes and falling peak heights, then requests a redraw. onDraw paints the chosen
 * style and, while not idle, also paints into an offscreen bitmap that fades each frame to leave a
 * trail. tick reposts decayTask every 100 ms until every peak is zero, then sets idle.
 */
package com.fenvaro.visualizerlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.media.audiofx.Visualizer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class EqVisualizerView extends View {

    /**
     * Bound to the main looper, so decayTask always runs on the UI thread; only posted Runnables
     * are used, not messages.
     */
    public SpectrumHandler handler;

    /**
     * onDraw draws nothing for values other than 0, 1 and 2.
     */
    public int style = 0; //0 曲线 1 长条 2 粒子

    /**
     * Shared by all styles: setColors gives it the gradient shader, and each draw method changes
     * its stroke width before use.
     */
    public Paint barPaint;

    /**
     * Uses DST_IN with a 70% alpha gradient, so painting it over the bitmap multiplies the
     * bitmap's existing alpha by about 0.7.
     */
    public Paint reflectPaint;

    /**
     * Peak heights in pixels, already multiplied by scale; they fall toward the current level
     * instead of dropping at once.
     */
    public int[] barHeights;

    /**
     * Per-bar fall step, reset to 1 on a rise and doubled on each falling update: 1, 2, 4, 8.
     */
    public int[] fallAccel;

    /**
     * Consecutive falling updates per bar; the curve style widens its peak dots with it.
     */
    public int[] dropFrames;

    public Bitmap bitmap;

    public Canvas bitmapCanvas;

    public Matrix matrix;

    /**
     * Set by decayTask once all peaks reach zero and by onSizeChanged; cleared by each FFT
     * capture. While true, the trail bitmap is neither updated nor drawn.
     */
    public boolean idle;

    /**
     * updateLevels lowers this to the number of usable FFT bins and never raises it.
     */
    public int spectrumCount = 64;

    public float[] levels;

    /**
     * Multiplier from FFT magnitude to pixels, used both for drawn levels and for barHeights.
     */
    public int scale = 1;

    public int[] colors = new int[]{Color.parseColor("#f30b2c"), Color.parseColor("#f903f3"), Color.parseColor("#3d01e1"), Color.parseColor("#0bd8fc"),
            Color.parseColor("#1ceb40"), Color.parseColor("#fbea10"), Color.parseColor("#ed3106")};

    /**
     * Horizontal inset on both sides; also the start and end of the gradient shaders.
     */
    public float margin;

    public int width, height;

    /**
     * Worker that runs setSessionId so the Visualizer is built off the calling thread.
     */
    public Thread thread;

    //******************************* Visualizer***********************************
    public byte[] silentBuffer;

    public Visualizer visualizer;

    public int sessionId;
    //******************************* Visualizer***********************************

    public EqVisualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqVisualizerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Handler, paints, matrix and margin must exist before onSizeChanged calls setColors on
        // barPaint.
        initPaints();
    }

    /**
     * Holds the view weakly so a pending decayTask does not keep a detached view alive.
     */
    public static class SpectrumHandler extends Handler {

        public WeakReference viewRef;

        public SpectrumHandler(EqVisualizerView owner) {
            super(Looper.getMainLooper());
            this.viewRef = new WeakReference(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EqVisualizerView ref = (EqVisualizerView) viewRef.get();
            if (ref == null) {
                return;
            }
        }
    }

    /**
     * Forms a loop with tick: tick posts this after 100 ms, and if any peak is still nonzero this
     * calls tick again. Does nothing if no data has arrived yet.
     */
    public Runnable decayTask = new Runnable() {
        @Override
        public void run() {
            if (barHeights != null) {
                for (int i = 0; i < barHeights.length; i++) {
                    if (barHeights[i] != 0f * scale) {
                        tick();
                        return;
                    }
                }
                // All peaks are zero, so the loop ends and one last redraw runs without the trail.
                idle = true;
                postInvalidate();
            }
        }
    };

    /**
     * Runs on the worker thread. A new Visualizer is built only when there is none or the session
     * changed; if construction fails and none exists, the bars are let fall through tick instead.
     */
    private void setSessionId(int sessionId) {
        try {
            if (visualizer == null) {
                visualizer = new Visualizer(sessionId);
            } else if (this.sessionId != sessionId) {
                releaseVisualizer();
                visualizer = new Visualizer(sessionId);
            }
            this.sessionId = sessionId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (visualizer == null) {
            tick();
            return;
        }
        try {
            // setCaptureSize throws while the Visualizer is enabled, so the size is raised to the
            // maximum only after disabling it; a fresh instance keeps its default size.
            if (visualizer.getEnabled()) {
                visualizer.setEnabled(false);
                visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            }
            // Requests only FFT data, at half the maximum capture rate.
            visualizer.setDataCaptureListener(
                    new Visualizer.OnDataCaptureListener() {
                        public void onWaveFormDataCapture(Visualizer viz,
                                                          byte[] bytes, int samplingRate) {
                        }

                        public void onFftDataCapture(Visualizer viz, byte[] bytes,
                                                     int samplingRate) {
                            // New audio data: turn the trail bitmap back on.
                            idle = false;
                            //bytes:通过傅里叶计算的数据 samplingRate：采样率
                            updateLevels(bytes);
                        }
                    }, Visualizer.getMaxCaptureRate() / 2, false, true);
            if (!visualizer.getEnabled()) {
                visualizer.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 用静音数据刷新频谱，并在稍后检查是否已全部落下
    public void tick() {
        // A 1024-byte zero buffer yields 511 zero levels in updateLevels, so every peak takes one
        // more falling step.
        if (silentBuffer == null) {
            silentBuffer = new byte[1024];
            Arrays.fill(silentBuffer, (byte) 0);
        }
        try {
            updateLevels(silentBuffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handler != null) {
            // Removing first keeps at most one decayTask pending, however often tick is called.
            handler.removeCallbacks(decayTask);
            handler.postDelayed(decayTask, 100);
        }
    }

    /**
     * Stops capture but keeps the Visualizer, unlike releaseVisualizer.
     */
    public void disableVisualizer() {
        try {
            if (visualizer != null && visualizer.getEnabled()) {
                visualizer.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The 0.5f is added but the result stays a float, so density 2 gives dpToPx(15) = 30.5, not
     * 30.
     */
    public final float dpToPx(float value) {
        // 1、得到一个 屏幕密度
        float density = getContext().getResources().getDisplayMetrics().density;
        // 2、根据这个屏幕密度来进行密度单位之间的装换
        return density * value + 0.5f;
    }

    public final void drawBarStyle(Canvas canvas) {

        float border = dpToPx(1);
        //计算每一条频谱的宽度
        float mRadius = (width - margin - margin - (spectrumCount - 1) * border) * 1.0f / spectrumCount;
        float mRadiusCenter = height * .5f;
        // 设置当前画笔的笔刷类型
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        // 设置笔刷的粗细度
        barPaint.setStrokeWidth(mRadius);
        //开始绘制频谱
        if (levels != null) {
            //计算需要绘制多少条线
            int count = levels.length > spectrumCount ? spectrumCount : levels.length;
            for (int i = 0; i < count; i++) {
                //计算每一条频谱绘制的位置。
                float cx = margin + (mRadius + border) * i + mRadius / 2.0f;
                if (!idle) {
                    // The same line also goes into the trail bitmap, which onDraw fades and
                    // composites afterward.
                    bitmapCanvas.drawLine(cx, mRadiusCenter
                                    - levels[i] * scale, cx,
                            mRadiusCenter + levels[i] * scale,
                            barPaint);
                }
                //绘制竖着的那条线
                canvas.drawLine(cx, mRadiusCenter
                                - levels[i] * scale, cx,
                        mRadiusCenter + levels[i] * scale,
                        barPaint);
                // 在频谱的上方和下方绘制下落的顶点
                canvas.drawPoint(cx, mRadiusCenter
                        - barHeights[i] - border / 2f, barPaint);
                canvas.drawPoint(cx, mRadiusCenter
                        + barHeights[i] + border / 2f, barPaint);
            }
        }
        // The wide stroke from the bars would otherwise be used for the thin center line.
        barPaint.setStrokeWidth(border);
        //最终 再绘制画布中央的那条线
        canvas.drawLine(margin, 0.5f * height, width - margin,
                0.5f * height, barPaint);
    }

    /**
     * Each bar becomes a hump built from two quadratic curves from (lineS, center) to the peak at
     * (cx, cy) and back to (lineE, center), with a mirrored hump below. The paint style is never
     * set, so the paths are filled under Paint's default fill style.
     */
    public final void drawCurveStyle(Canvas canvas) {
        float border = dpToPx(1);
        //计算每一条频谱的宽度
        float mRadius = (width - margin - margin - (spectrumCount - 1) * border) * 1.0f / spectrumCount;
        float mRadiusCenter = height * .5f;
        // 设置当前画笔的笔刷类型
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        // 设置笔刷的粗细度
        barPaint.setStrokeWidth(mRadius / 2.0f);
        Path path = new Path();
        Path invertPath = new Path();
        //开始绘制频谱
        if (levels != null) {
            //计算需要绘制多少条线
            int count = levels.length > spectrumCount ? spectrumCount : levels.length;
            for (int i = 0; i < count; i++) {
                //计算每一条频谱绘制的位置。
                float start = margin + (mRadius + border) * i;
                float lineS = start;
                float lineE = start + mRadius;
                float cy = mRadiusCenter - levels[i] * scale;
                float cyn = mRadiusCenter + levels[i] * scale;
                float cx = (lineS + lineE) / 2.0f;
                if (!idle) {
                    // Peak dots widen as the bar keeps falling: with a 12 px bar, 3 drop frames
                    // give 9 px and 6 or more cap at 12 px. They go only into the trail bitmap.
                    float w = Math.min(dropFrames[i] + mRadius / 2.0f, mRadius);
                    barPaint.setStrokeWidth(w);
                    bitmapCanvas.drawPoint(cx, mRadiusCenter - barHeights[i], barPaint);
                    bitmapCanvas.drawPoint(cx, mRadiusCenter + barHeights[i], barPaint);
                }
                path.moveTo(lineS, mRadiusCenter);
                path.quadTo(lineS, cy, cx, cy);
                path.quadTo(lineE, cy, lineE, mRadiusCenter);
                invertPath.moveTo(lineS, mRadiusCenter);
                invertPath.quadTo(lineS, cyn, cx, cyn);
                invertPath.quadTo(lineE, cyn, lineE, mRadiusCenter);

            }
            // Both paths are added to the trail bitmap as well as drawn directly.
            if (!idle) {
                bitmapCanvas.drawPath(path, barPaint);
                bitmapCanvas.drawPath(invertPath, barPaint);
            }
            canvas.drawPath(path, barPaint);
            canvas.drawPath(invertPath, barPaint);
        }
        barPaint.setStrokeWidth(border);
        //最终 再绘制画布中央的那条线
        canvas.drawLine(margin, 0.5f * height, width - margin,
                0.5f * height, barPaint);
    }

    public final void drawDotStyle(Canvas canvas) {
        float border = dpToPx(1);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        if (levels != null) {
            int count = levels.length > spectrumCount ? spectrumCount : levels.length;
            for (int i = 0; i < count; i++) {
                // (int)(random*5 + 1) is 1 to 5, so radii are one to five border widths; positions
                // are re-rolled each frame.
                float radius = (int) (Math.random() * 5 + 1) * border;
                float cx = (float) (radius + Math.random() * (this.getWidth() - radius));
                if (!idle) {
                    // Height is taken from the bottom edge, so higher peaks place dots higher.
                    // Nothing is drawn in this style while idle.
                    bitmapCanvas.drawCircle(cx, this.getHeight() - barHeights[i], radius, barPaint);
                    canvas.drawCircle(cx, this.getHeight() - barHeights[i], radius, barPaint);
                }
            }
        }
    }

    public final int withAlpha(float factor, int color) {
        // Clamps the factor to 0–255 and replaces only the alpha byte: 0.7 gives (int)178.5 = 178.
        int alpha = Math.min(255, Math.max(0, (int) (255 * factor)));
        return (alpha << 24) | (color & 0x00ffffff);
    }

    public final void initPaints() {
        handler = new SpectrumHandler(this);
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setDither(true);
        reflectPaint = new Paint();
        reflectPaint.setAntiAlias(true);
        reflectPaint.setDither(true);
        reflectPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        matrix = new Matrix();
        margin = dpToPx(15);
    }

    // ============================================================================================
    // Public Method Modifiers
    // ============================================================================================
    public void resetSession(final int sessionId, boolean hasPermission) {
        disableVisualizer();
        if (handler != null) {
            handler.removeCallbacks(decayTask);
        }
        if (hasPermission) {
            if (thread != null) {
                if (!thread.isInterrupted()) {
                    thread.interrupt();
                }
            }
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    setSessionId(sessionId);
                }
            });
            thread.start();
        } else {
            tick();
        }
    }

    public void releaseVisualizer() {
        try {
            if (visualizer != null) {
                if (visualizer.getEnabled()) {
                    visualizer.setEnabled(false);
                }
                visualizer.release();
                visualizer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateLevels(byte[] mFFTBytes) {
        if (mFFTBytes == null) {
            return;
        }
        // Visualizer FFT layout: byte 0 is the DC real part, byte 1 the Nyquist real part, then
        // real/imaginary pairs. For 1024 bytes, model has 513 entries: DC, 511 magnitudes via
        // hypot, Nyquist.
        int[] model = new int[mFFTBytes.length / 2 + 1];
        model[0] = (byte) Math.abs(mFFTBytes[0]);
        for (int i = 2, j = 1; j < model.length - 1; ) {
            model[j] = (int) Math.hypot(mFFTBytes[i], mFFTBytes[i + 1]);
            i += 2;
            j++;
        }
        model[model.length - 1] = (byte) Math.abs(mFFTBytes[1]);
        // 由实部和虚部计算每个频点的幅值
        int newCount = model.length - 2;
        if (spectrumCount > newCount) {
            spectrumCount = newCount;
        }
        // Arrays are reallocated only when too short, so peak state survives while spectrumCount
        // stays the same or shrinks.
        if ((levels == null) || (levels.length < spectrumCount)) {
            levels = new float[spectrumCount];
        }
        if ((barHeights == null) || (barHeights.length < spectrumCount)) {
            barHeights = new int[spectrumCount];
        }
        if ((fallAccel == null) || (fallAccel.length < spectrumCount)) {
            fallAccel = new int[spectrumCount];
            Arrays.fill(fallAccel, 1);
        }
        if ((dropFrames == null) || (dropFrames.length < spectrumCount)) {
            dropFrames = new int[spectrumCount];
            Arrays.fill(dropFrames, 0);
        }
        for (int i = 0; i < spectrumCount; i++) {
            // Offset by one to skip the DC bin.
            levels[i] = (float) model[i + 1];
            // Anything that comes out negative is clamped to zero.
            if (levels[i] <= 0) levels[i] = 0;
            //这一条线的高度
            int bh = (int) levels[i] * scale;
            // Falling peak: the step doubles each update and the result is clamped to the new
            // level. Example: a peak of 40 with level 0 goes 39, 37, 33, 25, 9, 0.
            if (barHeights[i] > bh) {
                barHeights[i] -= this.fallAccel[i];
                if (barHeights[i] < bh) {
                    barHeights[i] = bh;
                }
                fallAccel[i] *= 2;
                dropFrames[i]++;
            } else {
                barHeights[i] = bh;
                fallAccel[i] = 1;
                dropFrames[i] = 0;
            }
        }
        // postInvalidate because this runs on the capture or worker thread, not only the UI
        // thread.
        postInvalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Release first so no further captures call updateLevels; then clear the handler to end
        // the decay loop.
        releaseVisualizer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (thread != null && !thread.isInterrupted()) {
            thread.interrupt();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height stay zero until onSizeChanged runs.
        if (width <= 0 || height <= 0) return;
        // 频谱数量为0的时候 就强制退出
        if (spectrumCount == 0) return;
        // Created once with the size at the first draw.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        if (bitmapCanvas == null) {
            //用于画笔倒影和画笔频谱
            bitmapCanvas = new Canvas(bitmap);
        }
        switch (style) {
            case 0:
                drawCurveStyle(canvas);
                break;
            case 1:
                drawBarStyle(canvas);
                break;
            case 2:
                drawDotStyle(canvas);
                break;
        }
        if (!idle) {
            // DST_IN scales the bitmap's alpha by about 0.7 each frame, so older frames fade:
            // after three frames about 0.34 remains. The bitmap is never cleared otherwise.
            bitmapCanvas.drawPaint(reflectPaint);
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //记录当前View的高度
        height = h - 0;
        width = w;
        //每次宽度的变化导致 着色器的变化
        if (w != oldw) {
            // The gradient spans margin to width minus margin, so it is rebuilt only when the
            // width changes.
            setColors(colors);
        }
        //每次宽度和高度变化之后 都应该做如下的事情 如果停止播放那么就不需要绘制
        idle = true;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        //倒影使用的半透明颜色值
        int[] reflectColors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            reflectColors[i] = withAlpha(0.7f, colors[i]);
        }
        //Shader.TileMode.CLAMP 用边缘颜色
        //Shader.TileMode.REPEAT 重复
        //Shader.TileMode.MIRROR 镜向
        //着色器从左到右横向渐变
        Shader mShader = new LinearGradient(
                margin, 0.f, width - margin, 0.f,
                colors, null,
                Shader.TileMode.MIRROR);
        barPaint.setShader(mShader);
        //同样的 倒影的画笔也设定着色器 颜色透明度是百分之七十
        Shader mReflectShader = new LinearGradient(
                margin, 0.f,
                width - margin, 0.f,
                reflectColors, null, Shader.TileMode.MIRROR);
        reflectPaint.setShader(mReflectShader);
        //强制刷新UI
        invalidate();
    }

    public void setSpectrumCount(int spectrumCount) {
        // Arrays are not resized here; updateLevels grows them, or lowers the count to the bin
        // count, on the next capture.
        this.spectrumCount = spectrumCount;
        invalidate();
    }
}
