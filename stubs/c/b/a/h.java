// Stand-in for c.b.a.h, the image loader's request (Glide RequestBuilder) under its short renamed
// name: f() is a display option kept as is, y(ImageView) shows the drawable in the view.
package c.b.a;

import android.widget.ImageView;

public class h {

    private final int resId;

    h(int resId) {
        this.resId = resId;
    }

    public h f() {
        return this;
    }

    public void y(ImageView view) {
        view.setImageResource(resId);
    }
}
