// Short names of Volley's Response listeners (com.android.volley.Response.Listener and
// ErrorListener). They are the real Volley interfaces: Volley's callbacks forward to a(...).
package c.a.b;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class q {

    private q() {
    }

    /** Response listener. */
    public interface b_2<T> extends Response.Listener<T> {

        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }

    /** Error listener. */
    public interface a_2 extends Response.ErrorListener {

        void a(u error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error instanceof u ? (u) error : new u(error));
        }
    }
}
