// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The SDK's mediation adapter creator.
package c.d.b.a.e.a;

public class ya {
}
