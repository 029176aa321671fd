// Stand-in for AndroidX CardView: a FrameLayout on a rounded, raised card background (white
// unless the layout gives one); setCardBackgroundColor recolours it.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Card attributes such as cardBackgroundColor and cardCornerRadius are not read; white and
        // 2dp are fixed here.
        if (getBackground() == null) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(0xFFFFFFFF);
            card.setCornerRadius(2 * density);
            setBackground(card);
        }
        if (getElevation() == 0) {
            setElevation(2 * density);
        }
    }

    public void setCardBackgroundColor(int color) {
        if (getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) getBackground().mutate()).setColor(color);
        } else {
            setBackgroundColor(color);
        }
    }
}
