// Stand-in for SmartCamera (me.pqpo.smartcameralib, with its bundled com.google.android.cameraview), which the registry doesn't serve.
// Here: the scan frame drawn over the preview: a centred rectangle of the set size and offset,
// with the outside dimmed, a border, and (when enabled) a gradient scan line moving down it.
package me.pqpo.smartcameralib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scanPaint = new Paint();
    private int maskWidth;
    private int maskHeight;
    private int offsetX;
    private int offsetY;
    private int radius;
    private boolean showScanLine;
    private int scanStartColor;
    private int scanEndColor;
    private int scanSpeed = 1;
    private int scanSpread;
    private int scanPos;

    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x80000000);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setMaskLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setShowScanLine(boolean show) {
        showScanLine = show;
        invalidate();
    }

    public void setScanLineGradient(int startColor, int endColor) {
        scanStartColor = startColor;
        scanEndColor = endColor;
    }

    public void setMaskLineWidth(int width) {
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setMaskRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setScanSpeed(int speed) {
        scanSpeed = Math.max(1, speed);
    }

    public void setScanGradientSpread(int spread) {
        scanSpread = spread;
    }

    public void setMaskSize(int width, int height) {
        maskWidth = width;
        maskHeight = height;
        invalidate();
    }

    public void setMaskOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        invalidate();
    }

    /** The frame inside a w x h area: the set size (the whole area if unset), centred, then offset. */
    public Rect getMaskRect(int w, int h) {
        int mw = maskWidth > 0 ? Math.min(maskWidth, w) : w;
        int mh = maskHeight > 0 ? Math.min(maskHeight, h) : h;
        int left = (w - mw) / 2 + offsetX;
        int top = (h - mh) / 2 + offsetY;
        return new Rect(left, top, left + mw, top + mh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        Rect r = getMaskRect(w, h);
        canvas.drawRect(0, 0, w, r.top, dimPaint);
        canvas.drawRect(0, r.bottom, w, h, dimPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, dimPaint);
        canvas.drawRoundRect(new RectF(r), radius, radius, linePaint);
        if (showScanLine && r.height() > 0) {
            scanPos = (scanPos + scanSpeed) % r.height();
            int y = r.top + scanPos;
            int spread = Math.max(1, Math.min(scanSpread, scanPos));
            scanPaint.setShader(new LinearGradient(0, y - spread, 0, y, scanEndColor, scanStartColor, Shader.TileMode.CLAMP));
            canvas.drawRect(r.left, y - spread, r.right, y, scanPaint);
            postInvalidateOnAnimation();
        }
    }
}
