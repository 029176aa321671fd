// Short name of Volley's VolleyError. Volley delivers its own error types (NoConnectionError,
// ParseError, ...), so q.a_2 hands them on wrapped in a u that keeps the response and the cause.
package c.a.b;

import com.android.volley.VolleyError;

public class u extends VolleyError {

    public u(VolleyError error) {
        super(error.networkResponse);
        initCause(error);
    }
}
