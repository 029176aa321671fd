// Stand-in for Glide's RequestBuilder: dontAnimate() is a display option kept as is (the image
// shows at once anyway), into(ImageView) shows the drawable in the view.
package com.bumptech.glide;

import android.widget.ImageView;

public class RequestBuilder {

    private final int resId;

    RequestBuilder(int resId) {
        this.resId = resId;
    }

    public RequestBuilder dontAnimate() {
        return this;
    }

    /**
     * The image is shown at once here, whereas Glide loads it asynchronously.
     */
    public void into(ImageView view) {
        view.setImageResource(resId);
    }
}
