// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Short name of the SDK's OnInitializationCompleteListener.
package c.d.b.a.a.w;

public interface c_2 {

    void a(b_2 status);
}
