// A sticker over the photo: draws its bitmap, moves with a one-finger drag, framed while in edit
package com.meldalia.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Fills the layout it is added to and draws its bitmap centred there, moved by the drags so far.
 * A touch that starts outside the bitmap is left to the views below, so a sticker under another
 * can still be dragged.
 */
public class StickerView extends View implements SelectableItem {

    Bitmap bitmap;
    private float offsetX, offsetY;
    private float lastX, lastY;
    // A new sticker starts in edit, showing its frame
    private boolean inEdit = true;
    private Paint framePaint = new Paint();
    private RectF bounds = new RectF();

    public StickerView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.rgb(0, 150, 255));
    }

    // The frame is drawn only while in edit, so a capture after setInEdit(false) shows none.
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (!selected) {
            setInEdit(false);
        }
    }

    // Fills the space the parent offers; only where it offers no bound, the bitmap's own size.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = bitmap == null ? 0 : bitmap.getWidth();
        int height = bitmap == null ? 0 : bitmap.getHeight();
        setMeasuredDimension(getDefaultSize(width, widthMeasureSpec), getDefaultSize(height, heightMeasureSpec));
    }

    private RectF bitmapBounds() {
        float left = (getWidth() - bitmap.getWidth()) / 2f + offsetX;
        float top = (getHeight() - bitmap.getHeight()) / 2f + offsetY;
        bounds.set(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF frame = bitmapBounds();
        canvas.drawBitmap(bitmap, frame.left, frame.top, null);
        if (inEdit) {
            canvas.drawRect(frame, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bitmap == null || !bitmapBounds().contains(event.getX(), event.getY())) {
                    return false;
                }
                setInEdit(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a one-finger drag moves the sticker
                if (event.getPointerCount() == 1) {
                    offsetX += event.getX() - lastX;
                    offsetY += event.getY() - lastY;
                    invalidate();
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
