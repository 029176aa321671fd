// Stand-in for AndroidX Core's ViewCompat under its short name b.i.j.p: F = setElevation,
// l = getElevation.
package b.i.j;

import android.view.View;

import androidx.core.view.ViewCompat;

public class p extends ViewCompat {

    public static void F(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static float l(View view) {
        return view.getElevation();
    }
}
