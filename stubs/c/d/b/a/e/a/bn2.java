// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The interstitial's ad loader: e is its ad manager, which exists only once an ad is loaded, so
// it stays null.
package c.d.b.a.e.a;

public class bn2 {

    public dl2 e;
}
