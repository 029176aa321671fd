// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Short name of the SDK's AdListener; every callback does nothing unless a subclass overrides it.
package c.d.b.a.a;

public abstract class c_2 {

    /** Ad loaded. The stand-in never calls it. */
    public void y() {
    }

    public void B() {
    }

    public void h() {
    }

    public void m() {
    }

    /** Ad failed to load. */
    public void s(l error) {
    }

    public void v() {
    }
}
