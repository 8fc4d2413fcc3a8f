/*
 * Computes a value from an HttpMessage each time invoke runs, with kind choosing what. Kinds 0 and
 * 2 parse all headers through HeaderParser, and any other kind parses the Content-Type header
 * through ContentTypes. No result is stored in a field, so every call parses again.
 */
package net.jalvovia;

import kotlin.jvm.functions.Function0;

import httputil.ContentTypes;
import httputil.HeaderParser;

public final class LazyValueSupplier implements Function0 {
    public final int kind;
    public final HttpMessage response;

    public LazyValueSupplier(HttpMessage response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        HttpMessage response = this.response;
        switch (kind) {
            case 0:
                return HeaderParser.parse(response.headers);
            case 1: {
                String contentType = response.headers.get("Content-Type");
                // A response with no Content-Type header yields null rather than a parse attempt,
                // so callers of kinds other than 0 and 2 must handle null.
                if (contentType != null) {
                    return ContentTypes.parse(contentType);
                }
                return null;
            }
            case 2:
                return HeaderParser.parse(response.headers);
            default: {
                String contentType = response.headers.get("Content-Type");
                if (contentType != null) {
                    return ContentTypes.parse(contentType);
                }
                return null;
            }
        }
    }
}
