package providers;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override narrows the superclass result to AppRequestOptions so chained calls keep this
 * type. Every cast assumes the superclass returned an AppRequestOptions, usually this one.
 */
public final class AppRequestOptions extends RequestOptions {
    @Override // yb.a_2
    public final AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override // yb.a_2
    public final AppRequestOptions transform(Transformation transformation) {
        // Goes through the base transform, which marks the transformation required.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override // yb.a_2
    public final AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    public final AppRequestOptions applyOptions(BaseRequestOptions other) {
        // Same as apply, but typed to return AppRequestOptions. AppRequestManager uses it to merge
        // options of another type into a new instance.
        return (AppRequestOptions) super.apply(other);
    }

    @Override // yb.a_2
    public final AppRequestOptions apply(BaseRequestOptions other) {
        return (AppRequestOptions) super.apply(other);
    }

    @Override // yb.a_2
    public final AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override // yb.a_2
    public final AppRequestOptions clone() {
        // clone and e_3 share one path through super.clone.
        return (AppRequestOptions) super.clone();
    }

    public final AppRequestOptions e_3() {
        return (AppRequestOptions) super.clone();
    }

    @Override // yb.a_2
    public final AppRequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override // yb.a_2
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override // yb.a_2
    public final AppRequestOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy as an option under DownsampleStrategy.OPTION, so the result comes back
        // typed through the set override below.
        return (AppRequestOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override // yb.a_2
    public final AppRequestOptions error(int i) {
        return (AppRequestOptions) super.error(i);
    }

    @Override // yb.a_2
    public final AppRequestOptions lock() {
        // Locks through the superclass and returns this.
        super.lock();
        return this;
    }

    @Override // yb.a_2
    public final AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override // yb.a_2
    public final AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override // yb.a_2
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override // yb.a_2
    public final AppRequestOptions override(int i, int i2) {
        return (AppRequestOptions) super.override(i, i2);
    }

    @Override // yb.a_2
    public final AppRequestOptions placeholder(int i) {
        return (AppRequestOptions) super.placeholder(i);
    }

    @Override // yb.a_2
    public final AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    public final AppRequestOptions B() {
        throw null;
    }

    @Override // yb.a_2
    public final AppRequestOptions set(Option key, Object obj) {
        return (AppRequestOptions) super.set(key, obj);
    }

    @Override // yb.a_2
    public final AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override // yb.a_2
    public final AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.skipMemoryCache(skip);
    }
}
