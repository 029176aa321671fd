// Stand-in for c.b.a.i, the image loader's request manager (Glide RequestManager) under its short
// renamed name; j(resId) starts a request for a drawable resource.
package c.b.a;

public class i {

    public h j(int resId) {
        return new h(resId);
    }
}
