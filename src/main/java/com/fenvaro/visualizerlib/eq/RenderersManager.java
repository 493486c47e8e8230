package com.fenvaro.visualizerlib.eq;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** The four renderer visualizers that follow the OpenGL ones. */
public final class RenderersManager {
    private static final int BANDS = 48;

    /** Bars rising from the bottom and, mirrored, hanging from the top. */
    public static void addBarGraphRenderers(VisualizerView view) {
        view.addRenderer(bars(Color.rgb(0, 200, 255), false));
        view.addRenderer(bars(Color.rgb(255, 64, 160), true));
    }

    /** Bars pointing outwards around a circle. */
    public static void addCircleBarRenderer(VisualizerView view) {
        Paint paint = paint(Color.rgb(255, 200, 0));
        view.addRenderer((canvas, levels, width, height) -> {
            float radius = Math.min(width, height) / 4f;
            for (int i = 0; i < BANDS; i++) {
                double angle = 2 * Math.PI * i / BANDS;
                float length = radius * level(levels, i);
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                canvas.drawLine(width / 2f + cos * radius, height / 2f + sin * radius,
                        width / 2f + cos * (radius + length), height / 2f + sin * (radius + length), paint);
            }
        });
    }

    /** One line across the view, its height the level of each band. */
    public static void addLineRenderer(VisualizerView view) {
        Paint paint = paint(Color.rgb(0, 255, 120));
        view.addRenderer((canvas, levels, width, height) -> {
            float step = (float) width / (BANDS - 1);
            for (int i = 1; i < BANDS; i++) {
                canvas.drawLine((i - 1) * step, height / 2f * (1 - level(levels, i - 1)),
                        i * step, height / 2f * (1 - level(levels, i)), paint);
            }
        });
    }

    /** A closed line around the centre, its radius the level of each band. */
    public static void addCircleRenderer(VisualizerView view) {
        Paint paint = paint(Color.rgb(180, 120, 255));
        view.addRenderer((canvas, levels, width, height) -> {
            float radius = Math.min(width, height) / 4f;
            for (int i = 0; i < BANDS; i++) {
                int next = (i + 1) % BANDS;
                float from = radius * (1 + level(levels, i));
                float to = radius * (1 + level(levels, next));
                double a = 2 * Math.PI * i / BANDS;
                double b = 2 * Math.PI * next / BANDS;
                canvas.drawLine(width / 2f + (float) Math.cos(a) * from, height / 2f + (float) Math.sin(a) * from,
                        width / 2f + (float) Math.cos(b) * to, height / 2f + (float) Math.sin(b) * to, paint);
            }
        });
    }

    private static VisualizerView.Renderer bars(int color, boolean fromTop) {
        Paint paint = paint(color);
        return (canvas, levels, width, height) -> {
            float slot = (float) width / BANDS;
            for (int i = 0; i < BANDS; i++) {
                float barHeight = height / 2f * level(levels, i);
                float top = fromTop ? 0 : height - barHeight;
                canvas.drawRect(i * slot + 1, top, (i + 1) * slot - 1, top + barHeight, paint);
            }
        };
    }

    /** The loudest level of the FFT bins that fall into one of the BANDS bands. */
    private static float level(float[] levels, int band) {
        int from = band * levels.length / BANDS;
        int to = Math.max(from + 1, (band + 1) * levels.length / BANDS);
        float peak = 0f;
        for (int i = from; i < to && i < levels.length; i++) {
            peak = Math.max(peak, levels[i]);
        }
        return peak;
    }

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(4f);
        return paint;
    }
}
