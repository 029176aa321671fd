// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The SDK's feature flags. R2 is its initialization feature, which the stand-in lacks.
package c.d.b.a.e.a;

import android.content.Context;

public class k0 {

    public static final Flag<Boolean> R2 = new Flag<>(Boolean.FALSE);

    /** Loads the flags; they keep their defaults here. */
    public static void a(Context context) {
    }

    public static final class Flag<T> {

        final T value;

        Flag(T value) {
            this.value = value;
        }
    }
}
