/*
 * Draws a rotating ring of kite shapes. onDraw derives the rotation from the uptime clock modulo
 * duration, draws numberOfAngles kites evenly spaced around the centre and, while the view is
 * visible, requests the next animation frame, so the view keeps animating by redrawing itself. The
 * setters change shape count, colour and padding and trigger a redraw; setDuration changes only
 * the speed seen from the next frame on.
 */
package com.quaradex.stefano.lapse.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading figure: a ring of shapes of one type that turns once per duration while it is visible.
 */
public class GeometricProgressView extends View {

    public enum Type { KITE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Type type = Type.KITE;
    private int numberOfAngles = 6;
    private int duration = 1000;
    private int figurePadding;

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(Type type) {
        this.type = type;
        invalidate();
    }

    public void setNumberOfAngles(int numberOfAngles) {
        this.numberOfAngles = numberOfAngles;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFigurePadding(int figurePadding) {
        this.figurePadding = figurePadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The ring fits within the smaller half-side minus the padding; for example, a 200 by 100
        // view with padding 10 gives a radius of 50 - 10 = 40.
        float radius = Math.min(cx, cy) - figurePadding;
        // Example: with duration 1000 and uptime 2250, the turn is 250 / 1000 of a circle, which
        // is pi / 2.
        double turn = 2 * Math.PI * (SystemClock.uptimeMillis() % duration) / duration;
        // half is half the angle between neighbouring kites: six kites sit 60 degrees apart, so
        // half is 30 degrees and each wing spreads 0.8 * 30 = 24 degrees to either side.
        double half = Math.PI / numberOfAngles;
        for (int i = 0; i < numberOfAngles; i++) {
            double angle = turn + 2 * half * i;
            // A kite: its tip on the rim, its wings halfway out and its tail near the centre.
            path.reset();
            path.moveTo(x(cx, radius, angle), y(cy, radius, angle));
            path.lineTo(x(cx, radius / 2, angle - half * 0.8), y(cy, radius / 2, angle - half * 0.8));
            path.lineTo(x(cx, figurePadding, angle), y(cy, figurePadding, angle));
            path.lineTo(x(cx, radius / 2, angle + half * 0.8), y(cy, radius / 2, angle + half * 0.8));
            path.close();
            canvas.drawPath(path, paint);
        }
        // Frames are requested only while the view is visible, so a hidden view stops animating
        // until something invalidates it again.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Converts polar to screen coordinates around the centre. Angle 0 points right, and angles
     * grow clockwise because screen y runs downward.
     */
    private static float x(float cx, float r, double angle) {
        return cx + r * (float) Math.cos(angle);
    }

    private static float y(float cy, float r, double angle) {
        return cy + r * (float) Math.sin(angle);
    }
}
