// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The SDK's flag reader (j.f).
package c.d.b.a.e.a;

public class mk2 {

    public static final mk2 j = new mk2();

    public final Reader f = new Reader();

    public static final class Reader {

        public <T> T a(k0.Flag<T> flag) {
            return flag.value;
        }
    }
}
