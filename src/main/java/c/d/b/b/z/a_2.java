package c.d.b.b.z;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class a_2 {

    /**
     * Sets fixed values on the given behavior; no reference is kept.
     */
    public a_2(SwipeDismissBehavior<?> behavior) {
        behavior.e_2 = SwipeDismissBehavior.D(0f, 0.1f, 1.0f);
        behavior.f = SwipeDismissBehavior.D(0f, 0.6f, 1.0f);
        behavior.c_4 = 0;
    }
}
