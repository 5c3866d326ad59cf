/*
 * Plays a GIF from a raw resource with android.graphics.Movie, sizing the view to the movie and
 * redrawing on every animation frame.
 */
package com.sdk.tysdk.ui.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 播放raw里的gif
 */
public class GifView extends View {

    private Movie mMovie;
    private long mStart;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Software layer, since Movie does not draw on a hardware-accelerated canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int rawId) {
        // An undecodable resource gives null, and the view then measures normally and draws
        // nothing.
        mMovie = Movie.decodeStream(getResources().openRawResource(rawId));
        mStart = SystemClock.uptimeMillis();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Uses the movie's pixel size and ignores the parent's measure specs.
            setMeasuredDimension(mMovie.width(), mMovie.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null) {
            return;
        }
        // A duration of 0 would make the modulo below divide by zero, so 1000 ms is used instead.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        // Elapsed time wraps around the duration, e.g. 2500 ms into a 1000 ms GIF shows the frame
        // at 500.
        mMovie.setTime((int) ((SystemClock.uptimeMillis() - mStart) % duration));
        mMovie.draw(canvas, 0, 0);
        // Asks for the next frame at once, so drawing never stops while the view is shown.
        postInvalidateOnAnimation();
    }
}
