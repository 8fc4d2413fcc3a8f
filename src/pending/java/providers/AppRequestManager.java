package providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Makes sure every builder it hands out is an AppRequestBuilder.
 */
public final class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle imageConfig, com.bumptech.glide.manager.RequestManagerTreeNode loadContext, Context context) {
        super(glide, imageConfig, loadContext, context);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder j() {
        return (AppRequestBuilder) super.j();
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder k() {
        // Builds through i so the Drawable builder comes from the override below.
        return (AppRequestBuilder) i(Drawable.class);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder n(Uri uri) {
        return (AppRequestBuilder) super.n(uri);
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder o(String str) {
        return (AppRequestBuilder) super.o(str);
    }

    // Wraps options of another type so that the stored defaults are always AppRequestOptions.
    @Override // com.bumptech.glide.RequestManager
    public final void r(yb.f_2 defaultOptions) {
        if (defaultOptions instanceof AppRequestOptions) {
            super.r(defaultOptions);
        } else {
            super.r(new AppRequestOptions().applyOptions(defaultOptions));
        }
    }

    @Override // com.bumptech.glide.RequestManager
    public final RequestBuilder i(Class resourceClass) {
        // Every builder made here is an AppRequestBuilder, which the casts in the other overrides
        // and in AppRequestBuilder rely on.
        return new AppRequestBuilder(this.d, this, resourceClass, this.e);
    }
}
