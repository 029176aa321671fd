// Stand-in for Glide's RequestManager: load(resId) starts a request for a drawable resource.
package com.bumptech.glide;

public class RequestManager {

    public RequestBuilder load(Integer resId) {
        return new RequestBuilder(resId);
    }
}
