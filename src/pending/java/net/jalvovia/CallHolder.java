/*
 * Pairs an HttpRequest with an HttpMessage in final fields. EMPTY is a single shared
 * CompositeLoader built with fixed arguments.
 */
package net.jalvovia;

import net.elvilio.HttpRequest;

import app.data2.CompositeLoader;

public final class CallHolder {
    public static final CompositeLoader EMPTY = new CompositeLoader(11, 0);
    public final HttpRequest retrofit;
    public final HttpMessage request;

    public CallHolder(HttpRequest retrofit, HttpMessage request) {
        this.retrofit = retrofit;
        this.request = request;
    }
}
