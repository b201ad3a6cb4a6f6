/*
 * Stand-in for the maker's seek bar (upink commonlib): base line, line from base to value, thumb.
 */
package upink.camera.com.commonlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TwoLineSeekBar extends View {
    public interface OnSeekChangeListener {
        void onSeekStarted(TwoLineSeekBar bar);

        void onSeekChanged(TwoLineSeekBar bar, float value, float progress);

        void onSeekStopped(TwoLineSeekBar bar, float value, float progress);
    }

    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min, max = 1, base, step = 0.01f, value, thumbSize;
    private Bitmap thumbBmp;
    private OnSeekChangeListener listener;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public void setThumbSize(float size) {
        thumbSize = size;
    }

    public void setLineWidth(float width) {
        basePaint.setStrokeWidth(width);
        linePaint.setStrokeWidth(width);
    }

    public void setThumbBmp(Bitmap bmp) {
        thumbBmp = bmp;
    }

    public void setBaseLineColor(String color) {
        basePaint.setColor(Color.parseColor(color));
    }

    public void setLineColor(String color) {
        linePaint.setColor(Color.parseColor(color));
    }

    public void setOnSeekChangeListenerNew(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max, float base, float step) {
        this.min = min;
        this.max = max;
        this.base = base;
        this.step = step;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void reset() {
        setValue(base);
    }

    private float progress(float v) {
        return max > min ? (v - min) / (max - min) : 0;
    }

    /** Half a thumb is kept free at both ends. */
    private float xOf(float progress) {
        return thumbSize / 2 + progress * (getWidth() - thumbSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = xOf(progress(value));
        canvas.drawLine(xOf(0), y, xOf(1), y, basePaint);
        canvas.drawLine(xOf(progress(base)), y, x, y, linePaint);
        float r = thumbSize / 2;
        canvas.drawBitmap(thumbBmp, null, new RectF(x - r, y - r, x + r, y + r), null);
    }

    /** Down and move snap x to a step; up ends where the last move left it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || max <= min) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onSeekStopped(this, value, progress(value));
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            listener.onSeekStarted(this);
        }
        float p = Math.max(0, Math.min(1, (event.getX() - thumbSize / 2) / (getWidth() - thumbSize)));
        long steps = Math.round((max - min) / step);
        value = (float) (min + (double) (max - min) * Math.round(p * steps) / steps);
        invalidate();
        listener.onSeekChanged(this, value, progress(value));
        return true;
    }
}
