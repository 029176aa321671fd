// Stand-in for AndroidX Core's ContextCompat: hands on to the framework Context.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
