// Stand-in for AndroidX Core's ContextCompat under its short name b.i.c.a_2; a = getColor.
package b.i.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 extends ContextCompat {

    public static int a(Context context, int id) {
        return getColor(context, id);
    }
}
