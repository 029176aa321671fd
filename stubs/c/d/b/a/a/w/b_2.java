// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Short name of the SDK's InitializationStatus.
package c.d.b.a.a.w;

public interface b_2 {
}
