// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Short name of the SDK's AdRequest and its Builder (a_2).
package c.d.b.a.a;

public class e {

    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
