// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// Short name of the SDK's object wrapper handed to its remote interfaces.
package c.d.b.a.c;

public class b_2<T> {

    private final T a;

    public b_2(T object) {
        this.a = object;
    }
}
