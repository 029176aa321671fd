// Stand-in for AndroidX AppCompat's DrawerArrowDrawable: three
// bars in the theme's control colour that turn half a turn as the drawer opens.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int size;
    public float progress;

    public DrawerArrowDrawable(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, 0xFF000000));
        a.recycle();
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    /**
     * Only rotates three bars by 180 times progress degrees; the AppCompat drawable also morphs
     * them into an arrow.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float unit = b.height() / 8f;
        canvas.save();
        canvas.rotate(180 * progress, b.exactCenterX(), b.exactCenterY());
        for (int i = 0; i < 3; i++) {
            float top = b.top + unit * (2 + 1.75f * i);
            canvas.drawRect(b.left + unit * 1.5f, top, b.right - unit * 1.5f, top + unit * 0.75f, paint);
        }
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
