// Stand-in for c.b.a.b_2, the image loader (Glide) under its short renamed name, written for this
// project: d(Context) and e(Activity) give the request manager c.b.a.i, whose j(resId) gives the
// request c.b.a.h. Images here are drawable resources, so loading is done at once, in place.
package c.b.a;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    public static i d(Context context) {
        return new i();
    }

    public static i e(Activity activity) {
        return new i();
    }
}
