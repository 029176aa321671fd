// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Short name of the SDK's LoadAdError.
package c.d.b.a.a;

public class l {
}
