// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: no ad is ever served.
// The SDK's object wrapper handed to its remote interfaces.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {

    private final T wrapped;

    public ObjectWrapper(T object) {
        this.wrapped = object;
    }
}
