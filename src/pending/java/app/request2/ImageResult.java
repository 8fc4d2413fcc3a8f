/*
 * Base type exposing a result's drawable and its ForYouViewModel request.
 */
package app.request2;

import android.graphics.drawable.Drawable;

public abstract class ImageResult {
    public abstract Drawable getDrawable();

    public abstract ForYouViewModel getRequest();
}
