// Stand-in for Glide, the image loader, written for this project: with(Context) and
// with(Activity) give a RequestManager, whose load(resId) gives a RequestBuilder. Images here are
// drawable resources, so loading is done at once, in place.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {

    /**
     * The Context is ignored here, whereas Glide ties requests to its lifecycle.
     */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager();
    }
}
