package providers;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.imageload.WidgetImageTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Glide builder whose overrides narrow each result to AppRequestBuilder so chained calls keep this
 * type. Every cast assumes the superclass returned an AppRequestBuilder. AppRequestManager.as is
 * what creates these builders.
 */
public final class AppRequestBuilder extends RequestBuilder {
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override // yb.a_2
    public final AppRequestBuilder timeout(int timeoutMs) {
        return (AppRequestBuilder) super.timeout(timeoutMs);
    }

    @Override // yb.a_2
    public final AppRequestBuilder transform(Transformation transformation) {
        // Goes through the base transform, which marks it required, as AppRequestOptions does.
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override // yb.a_2
    public final AppRequestBuilder useAnimationPool(boolean flag) {
        return (AppRequestBuilder) super.useAnimationPool(flag);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder addListener(RequestListener listener) {
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    public final RequestBuilder K_2() {
        return (AppRequestBuilder) super.clone();
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder listener(RequestListener widgetImageTarget) {
        return (AppRequestBuilder) super.listener(widgetImageTarget);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder load(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder load(Object model) {
        // load(Object) and load(String) both reach the base loadGeneric, so both end up on the
        // same path.
        return (AppRequestBuilder) super.load(model);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder load(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    public final AppRequestBuilder a(BaseRequestOptions options) {
        // Options are applied through apply, the RequestBuilder entry point.
        return (AppRequestBuilder) super.apply(options);
    }

    @Override // yb.a_2
    public final AppRequestBuilder centerCrop() {
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override // yb.a_2
    public final AppRequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    public final AppRequestBuilder e_3() {
        // e_3 and clone both copy through super.clone, so a copy taken either way is built the same.
        return (AppRequestBuilder) super.clone();
    }

    @Override // yb.a_2
    public final AppRequestBuilder decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override // yb.a_2
    public final AppRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override // yb.a_2
    public final AppRequestBuilder downsample(DownsampleStrategy strategy) {
        // Stores the strategy under DownsampleStrategy.OPTION through the set override, keeping the
        // AppRequestBuilder type.
        return (AppRequestBuilder) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override // yb.a_2
    public final AppRequestBuilder error(int i) {
        return (AppRequestBuilder) super.error(i);
    }

    @Override // yb.a_2
    public final AppRequestBuilder fitCenter() {
        return (AppRequestBuilder) super.fitCenter();
    }

    @Override // yb.a_2
    public final AppRequestBuilder lock() {
        // Locks through the superclass and returns this.
        super.lock();
        return this;
    }

    @Override // yb.a_2
    public final AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override // yb.a_2
    public final AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override // yb.a_2
    public final AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override // yb.a_2
    public final AppRequestBuilder override(int i, int i2) {
        return (AppRequestBuilder) super.override(i, i2);
    }

    @Override // yb.a_2
    public final AppRequestBuilder placeholder(int i) {
        return (AppRequestBuilder) super.placeholder(i);
    }

    @Override // yb.a_2
    public final AppRequestBuilder priority(Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override // yb.a_2
    public final AppRequestBuilder set(Option key, Object obj) {
        return (AppRequestBuilder) super.set(key, obj);
    }

    @Override // yb.a_2
    public final AppRequestBuilder signature(Key key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override // yb.a_2
    public final AppRequestBuilder skipMemoryCache(boolean skip) {
        return (AppRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override // yb.a_2
    public final AppRequestBuilder theme(Resources.Theme theme) {
        return (AppRequestBuilder) super.theme(theme);
    }
}
