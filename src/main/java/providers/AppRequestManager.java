/*
 * Glide request manager that hands out only AppRequestBuilder instances and stores its defaults as
 * AppRequestOptions. The as override builds each builder directly, and asDrawable routes through
 * it. asBitmap, load(Uri) and load(String) rely on the base methods reaching as, which their casts
 * assume.
 */
package providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle imageConfig, com.bumptech.glide.manager.RequestManagerTreeNode loadContext, Context context) {
        super(glide, imageConfig, loadContext, context);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder asDrawable() {
        // Builds through as so the Drawable builder comes from the override below.
        return (AppRequestBuilder) as(Drawable.class);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder load(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    // Wraps options of another type so that the stored defaults are always AppRequestOptions.
    @Override // com.bumptech.glide.RequestManager
    public final void setRequestOptions(RequestOptions defaultOptions) {
        if (defaultOptions instanceof AppRequestOptions) {
            super.setRequestOptions(defaultOptions);
        } else {
            // Options of any other type are merged into a fresh AppRequestOptions through
            // applyOptions, so their settings carry over while the stored type changes.
            super.setRequestOptions(new AppRequestOptions().applyOptions(defaultOptions));
        }
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder as(Class resourceClass) {
        // Passes this manager together with its glide and context, so every builder it creates is
        // tied to this manager.
        return new AppRequestBuilder(this.glide, this, resourceClass, this.context);
    }
}
