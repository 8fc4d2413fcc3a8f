/*
 * Collects the options of one image request in fields and turns them into a ForYouViewModel in
 * build. Most options may be left null, and build then takes them from defaults or derives them
 * from the target image view or context, so null means unset rather than empty. The copying
 * constructor restores explicit options from a request's DefinedRequestOptions and, for the same
 * Context, its resolved lifecycle, size resolver and scale as fallbacks. setSize and setImageView
 * drop those fallbacks. Call setters before build, which reads the fields at call time.
 */
package app.request2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

import network.NetworkHeaders;

import app.collections.AvatarSet;
import app.collections.MapUtils;

import sizing.SizeResolver;
import sizing.ViewScale;
import sizing.ViewSizeResolver;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * Source for every option left null when build runs: a new builder starts from
     * RequestDefaults.DEFAULTS, and a copy starts from the request's own defaults.
     */
    public ForYouCarouselListener defaults;
    /**
     * The request data; build passes NullRequestData.INSTANCE when this is null, so a built
     * request never carries null data.
     */
    public Object tag;
    public targets.Target target;
    public RequestListener listener;
    public caching.Cache memoryCache;
    public String memoryCacheKey;
    /**
     * Final options such as this are set only by the constructors; null means build uses the
     * matching value from defaults.
     */
    public final Bitmap.Config bitmapConfig;
    public ColorSpace colorSpace;
    public sizing.PrecisionPolicy precision;
    public final Pair size;
    public final imagedata.Extras extras;
    public List transformations;
    public scaling.ScaleResolver scale;
    public final httpheaders.HeadersBuilder headersSource;
    public final LinkedHashMap parameters;
    /**
     * Plain booleans are used as they stand; a new builder sets this and crossfadeEnabled to true.
     */
    public final boolean allowInexactSize;
    /**
     * Boxed overrides: null defers to defaults, and a set value wins over it.
     */
    public final Boolean allowHardwareOverride;
    public final Boolean allowRgb565Override;
    public final boolean crossfadeEnabled;
    public final Navigator memoryCachePolicy;
    public final Navigator diskCachePolicy;
    public final Navigator networkCachePolicy;
    public final jobs.CoroutineDispatcher interceptorDispatcher;
    public jobs.CoroutineDispatcher fetcherDispatcher;
    public jobs.CoroutineDispatcher decoderDispatcher;
    public jobs.CoroutineDispatcher transformationDispatcher;
    public Headers headers;
    public final caching.Cache diskCache;
    public Integer placeholderResId;
    public Drawable placeholder;
    public Integer errorResId;
    public Drawable error;
    public final Integer fallbackResId;
    public final Drawable fallback;
    public final androidx.lifecycle.Lifecycle lifecycle;
    public SizeResolver sizeResolver;
    public ViewScale viewScale;
    /**
     * Fallbacks taken from an earlier request: build uses them only when the explicit lifecycle,
     * sizeResolver or viewScale is null, and before deriving anything from the target.
     */
    public androidx.lifecycle.Lifecycle fallbackLifecycle;
    public SizeResolver fallbackSizeResolver;
    public ViewScale fallbackScale;

    /**
     * Starts with every option unset except transformations (AvatarSet.EMPTY), allowInexactSize
     * and crossfadeEnabled (both true).
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = imageutil.RequestDefaults.DEFAULTS;
        this.tag = null;
        this.target = null;
        this.listener = null;
        this.memoryCache = null;
        this.memoryCacheKey = null;
        this.bitmapConfig = null;
        // ColorSpace exists only from API 26, so on older devices the field is never touched.
        if (Build.VERSION.SDK_INT >= 26) {
            this.colorSpace = null;
        }
        this.precision = null;
        this.size = null;
        this.extras = null;
        this.transformations = AvatarSet.EMPTY;
        this.scale = null;
        this.headersSource = null;
        this.parameters = null;
        this.allowInexactSize = true;
        this.allowHardwareOverride = null;
        this.allowRgb565Override = null;
        this.crossfadeEnabled = true;
        this.memoryCachePolicy = null;
        this.diskCachePolicy = null;
        this.networkCachePolicy = null;
        this.interceptorDispatcher = null;
        this.fetcherDispatcher = null;
        this.decoderDispatcher = null;
        this.transformationDispatcher = null;
        this.headers = null;
        this.diskCache = null;
        this.placeholderResId = null;
        this.placeholder = null;
        this.errorResId = null;
        this.error = null;
        this.fallbackResId = null;
        this.fallback = null;
        this.lifecycle = null;
        this.sizeResolver = null;
        this.viewScale = null;
        this.fallbackLifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }

    /**
     * Resolves each option by a fixed precedence and returns the new request. It only reads
     * builder fields and never assigns them, so build can be called again after more setters.
     */
    public final ForYouViewModel build() {
        SizeResolver resolvedSizeResolver;
        Context context = this.context;
        Object tag = this.tag;
        if (tag == null) {
            tag = NullRequestData.INSTANCE;
        }
        Object data = tag;
        targets.Target target = this.target;
        RequestListener requestListener = this.listener;
        caching.Cache memoryCache = this.memoryCache;
        String memoryCacheKey = this.memoryCacheKey;
        Bitmap.Config config = this.bitmapConfig;
        // Each null option falls back to defaults in the same way; for example, a null
        // bitmapConfig becomes defaults.bitmapConfig. Precision, scale, the three cache policies
        // and the four dispatchers follow this pattern below.
        if (config == null) {
            config = this.defaults.bitmapConfig;
        }
        Bitmap.Config bitmapConfig = config;
        ColorSpace colorSpace = this.colorSpace;
        sizing.PrecisionPolicy precisionPolicy = this.precision;
        if (precisionPolicy == null) {
            precisionPolicy = this.defaults.precision;
        }
        sizing.PrecisionPolicy precision = precisionPolicy;
        Pair size = this.size;
        imagedata.Extras extras = this.extras;
        List transformations = this.transformations;
        scaling.ScaleResolver scaleResolver = this.scale;
        if (scaleResolver == null) {
            scaleResolver = this.defaults.scale;
        }
        scaling.ScaleResolver scale = scaleResolver;
        httpheaders.HeadersBuilder builder = this.headersSource;
        // With no headersSource, or one whose build returns null, EMPTY_HEADERS is used.
        NetworkHeaders builtHeaders = builder != null ? builder.build() : null;
        if (builtHeaders == null) {
            builtHeaders = imageutil.Utils.EMPTY_HEADERS;
        } else {
            final Bitmap.Config[] bitmapConfigs = imageutil.Utils.BITMAP_CONFIGS;
        }
        NetworkHeaders networkHeaders = builtHeaders;
        LinkedHashMap parameterValues = this.parameters;
        // A null parameters map gives the shared Parameters.EMPTY rather than a new empty
        // Parameters.
        Parameters requestParameters = parameterValues != null ? new Parameters(maps.Maps.toMap(parameterValues)) : null;
        if (requestParameters == null) {
            requestParameters = Parameters.EMPTY;
        }
        Boolean hardwareOverride = this.allowHardwareOverride;
        // Example: a null override with defaults.allowHardwareOverride true gives true, while
        // Boolean.FALSE gives false whatever the default.
        boolean allowHardware = hardwareOverride != null ? hardwareOverride.booleanValue() : this.defaults.allowHardwareOverride;
        Boolean rgb565Override = this.allowRgb565Override;
        boolean allowRgb565 = rgb565Override != null ? rgb565Override.booleanValue() : this.defaults.allowRgb565Override;
        boolean allowInexactSize = this.allowInexactSize;
        boolean crossfade = this.crossfadeEnabled;
        Navigator memoryPolicy = this.memoryCachePolicy;
        if (memoryPolicy == null) {
            memoryPolicy = this.defaults.memoryCachePolicy;
        }
        Navigator memoryCachePolicy = memoryPolicy;
        Navigator diskPolicy = this.diskCachePolicy;
        if (diskPolicy == null) {
            diskPolicy = this.defaults.diskCachePolicy;
        }
        Navigator diskCachePolicy = diskPolicy;
        Navigator networkPolicy = this.networkCachePolicy;
        if (networkPolicy == null) {
            networkPolicy = this.defaults.networkCachePolicy;
        }
        Navigator networkCachePolicy = networkPolicy;
        jobs.CoroutineDispatcher interceptor = this.interceptorDispatcher;
        if (interceptor == null) {
            interceptor = this.defaults.interceptorDispatcher;
        }
        jobs.CoroutineDispatcher interceptorDispatcher = interceptor;
        jobs.CoroutineDispatcher fetcher = this.fetcherDispatcher;
        if (fetcher == null) {
            fetcher = this.defaults.fetcherDispatcher;
        }
        jobs.CoroutineDispatcher fetcherDispatcher = fetcher;
        jobs.CoroutineDispatcher decoder = this.decoderDispatcher;
        if (decoder == null) {
            decoder = this.defaults.decoderDispatcher;
        }
        jobs.CoroutineDispatcher decoderDispatcher = decoder;
        jobs.CoroutineDispatcher transformer = this.transformationDispatcher;
        if (transformer == null) {
            transformer = this.defaults.transformationDispatcher;
        }
        jobs.CoroutineDispatcher transformationDispatcher = transformer;
        // Lifecycle precedence is the explicit lifecycle, then the fallback, then one found from a
        // context. That context is the target image view's when the target is a ViewTarget,
        // otherwise the builder's.
        androidx.lifecycle.Lifecycle resolvedLifecycle = this.lifecycle;
        if (resolvedLifecycle == null) {
            resolvedLifecycle = this.fallbackLifecycle;
            if (resolvedLifecycle == null) {
                Object lifecycleContext = this.context;
                targets.Target lifecycleTarget = this.target;
                if (lifecycleTarget instanceof targets.ViewTarget) {
                    lifecycleContext = ((app.imageview.ImageViewDrawableTarget) ((targets.ViewTarget) lifecycleTarget)).imageView.getContext();
                }
                // Unwrap context wrappers until a lifecycle owner is found.
                while (true) {
                    // Example: a ContextWrapper around a LifecycleOwner takes two passes, first
                    // unwrapping to the base context and then returning its lifecycle. A context
                    // that is neither, including a null base context, ends with
                    // GlobalLifecycle.INSTANCE, as does an owner whose getLifecycle returns null.
                    androidx.lifecycle.Lifecycle lifecycle = null;
                    if (lifecycleContext instanceof LifecycleOwner) {
                        lifecycle = ((LifecycleOwner) lifecycleContext).getLifecycle();
                    } else if (lifecycleContext instanceof ContextWrapper) {
                        lifecycleContext = ((ContextWrapper) lifecycleContext).getBaseContext();
                        continue;
                    }
                    if (lifecycle == null) {
                        lifecycle = GlobalLifecycle.INSTANCE;
                    }
                    resolvedLifecycle = lifecycle;
                    break;
                }
            }
        }
        // Size precedence is explicit, then fallback, then derived from the target. An image view
        // with scale type CENTER or MATRIX gets a fixed ORIGINAL size, since those types do not
        // fit the image to the view; other views get a ViewSizeResolver, and non-view targets get
        // a ContextSizeResolver on the builder's context.
        SizeResolver explicitSizeResolver = this.sizeResolver;
        if (explicitSizeResolver == null && (explicitSizeResolver = this.fallbackSizeResolver) == null) {
            targets.Target sizeTarget = this.target;
            if (sizeTarget instanceof targets.ViewTarget) {
                ImageView imageView = ((app.imageview.ImageViewDrawableTarget) ((targets.ViewTarget) sizeTarget)).imageView;
                resolvedSizeResolver = imageView instanceof ImageView ? (imageView.getScaleType() == ImageView.ScaleType.CENTER || imageView.getScaleType() == ImageView.ScaleType.MATRIX) ? new sizing.FixedSizeResolver(sizing.SizeResolverPair.ORIGINAL) : new ViewSizeResolver(imageView, true) : new ViewSizeResolver(imageView, true);
            } else {
                resolvedSizeResolver = new sizing.ContextSizeResolver(this.context);
            }
        } else {
            resolvedSizeResolver = explicitSizeResolver;
        }
        ViewScale viewScale = this.viewScale;
        // Scale precedence is explicit, then fallback, then the scale type of an image view. The
        // view comes from this.sizeResolver when that is a ViewSizeResolver, otherwise from the
        // target's image view.
        if (viewScale == null && (viewScale = this.fallbackScale) == null) {
            SizeResolver currentSizeResolver = this.sizeResolver;
            ViewSizeResolver viewSizeResolver = currentSizeResolver instanceof ViewSizeResolver ? (ViewSizeResolver) currentSizeResolver : null;
            View view = viewSizeResolver != null ? viewSizeResolver.view : null;
            if (view == null) {
                targets.Target scaleTarget = this.target;
                targets.ViewTarget viewTarget = scaleTarget instanceof targets.ViewTarget ? (targets.ViewTarget) scaleTarget : null;
                ImageView targetImageView = viewTarget != null ? ((app.imageview.ImageViewDrawableTarget) viewTarget).imageView : null;
                view = targetImageView;
            }
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                final Bitmap.Config[] bitmapConfigs = imageutil.Utils.BITMAP_CONFIGS;
                ImageView.ScaleType scaleType = imageView.getScaleType();
                // A null scale type maps to -1. The CASES entry for the type's ordinal gives FIT
                // for 1 to 4 and FILL for anything else, and with no image view at all the scale
                // is FIT.
                int scaleCase = scaleType == null ? -1 : imageutil.ScaleTypeMappings.CASES[scaleType.ordinal()];
                viewScale = (scaleCase != 1 && scaleCase != 2 && scaleCase != 3 && scaleCase != 4) ? ViewScale.FILL : ViewScale.FIT;
            } else {
                viewScale = ViewScale.FIT;
            }
        }
        ViewScale resolvedScale = viewScale;
        Headers headerValues = this.headers;
        // Headers set on the builder become a new StateObserverAction; with none, the shared
        // StateObserverAction.EMPTY is used.
        StateObserverAction requestHeaders = headerValues != null ? new StateObserverAction(maps.Maps.toMap(headerValues.values)) : null;
        if (requestHeaders == null) {
            requestHeaders = StateObserverAction.EMPTY;
        }
        caching.Cache diskCache = this.diskCache;
        Integer placeholderResId = this.placeholderResId;
        Drawable placeholder = this.placeholder;
        Integer errorResId = this.errorResId;
        Drawable error = this.error;
        Integer fallbackResId = this.fallbackResId;
        Drawable fallback = this.fallback;
        // Built from the raw fields, not the resolved values, so it records only what was set
        // explicitly and holds null for anything unset. The copying constructor reads these back,
        // so unset options keep following defaults.
        DefinedRequestOptions definedOptions = new DefinedRequestOptions(this.lifecycle, this.sizeResolver, this.viewScale, this.interceptorDispatcher, this.fetcherDispatcher, this.decoderDispatcher, this.transformationDispatcher, this.scale, this.precision, this.bitmapConfig, this.allowHardwareOverride, this.allowRgb565Override, this.memoryCachePolicy, this.diskCachePolicy, this.networkCachePolicy);
        ForYouCarouselListener defaults = this.defaults;
        // The request receives the resolved values together with the record of explicit options
        // and the defaults, which is everything the copying constructor needs.
        return new ForYouViewModel(context, data, target, requestListener, memoryCache, memoryCacheKey, bitmapConfig, colorSpace, precision, size, extras, transformations, scale, networkHeaders, requestParameters, allowInexactSize, allowHardware,
                allowRgb565, crossfade, memoryCachePolicy, diskCachePolicy, networkCachePolicy, interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, resolvedLifecycle, resolvedSizeResolver, resolvedScale, requestHeaders, diskCache,
                placeholderResId, placeholder, errorResId, error, fallbackResId, fallback, definedOptions, defaults);
    }

    /**
     * Replaces any scale resolver with a FullScaleResolver of 100, so defaults.scale is no longer
     * used by build.
     */
    public final void setFullScale() {
        this.scale = new scaling.FullScaleResolver(100);
    }

    /**
     * Sets the error resource and clears any error drawable, leaving the resource as the builder's
     * only error source.
     */
    public final void setErrorResource(int i) {
        this.errorResId = Integer.valueOf(i);
        this.error = null;
    }

    /**
     * Drops the fallbacks from a copied request. Otherwise build would keep the old lifecycle,
     * size resolver or scale instead of deriving new ones after the target or size changes.
     */
    public final void clearFallbackTargets() {
        this.fallbackLifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }

    /**
     * Fixes the size; for example, 200 and 100 give a FixedSizeResolver over Dimension(200) by
     * Dimension(100). Fallbacks are cleared, and because this resolver is not a ViewSizeResolver,
     * scale is taken from the target view.
     */
    public final void setSize(int width, int height) {
        sizing.SizeResolverPair size = new sizing.SizeResolverPair(new sizing.Dimension(width), new sizing.Dimension(height));
        SizeResolver sizeResolver = new sizing.FixedSizeResolver(size);
        this.sizeResolver = sizeResolver;
        clearFallbackTargets();
    }

    /**
     * Targets the given image view and clears fallbacks, so build takes lifecycle, size and scale
     * from this view unless they were set explicitly.
     */
    public final void setImageView(ImageView imageView) {
        targets.Target target = new app.imageview.ImageViewDrawableTarget(imageView);
        this.target = target;
        clearFallbackTargets();
    }

    /**
     * Copies a built request. Options tracked in DefinedRequestOptions come from there, so options
     * that were unset stay null and still follow defaults; everything else comes from the request
     * as built.
     */
    public ImageRequestBuilder(Context context, ForYouViewModel forYouViewModel) {
        this.context = context;
        this.defaults = forYouViewModel.defaults;
        this.tag = forYouViewModel.tag;
        this.target = forYouViewModel.target;
        this.listener = forYouViewModel.listener;
        this.memoryCache = forYouViewModel.memoryCache;
        this.memoryCacheKey = forYouViewModel.memoryCacheKey;
        DefinedRequestOptions defined = forYouViewModel.defined;
        this.bitmapConfig = defined.bitmapConfig;
        if (Build.VERSION.SDK_INT >= 26) {
            this.colorSpace = forYouViewModel.colorSpace;
        }
        this.precision = defined.precision;
        this.size = forYouViewModel.size;
        this.extras = forYouViewModel.extras;
        this.transformations = forYouViewModel.transformations;
        this.scale = defined.scale;
        // Network headers go back to builder form through newBuilder, and build turns them back
        // into headers with build().
        this.headersSource = forYouViewModel.networkHeaders.newBuilder();
        this.parameters = MapUtils.copyOf(forYouViewModel.parameters.values);
        this.allowInexactSize = forYouViewModel.allowInexactSize;
        this.allowHardwareOverride = defined.allowHardwareOverride;
        this.allowRgb565Override = defined.allowRgb565Override;
        this.crossfadeEnabled = forYouViewModel.crossfadeEnabled;
        this.memoryCachePolicy = defined.memoryCachePolicy;
        this.diskCachePolicy = defined.diskCachePolicy;
        this.networkCachePolicy = defined.networkCachePolicy;
        this.interceptorDispatcher = defined.interceptorDispatcher;
        this.fetcherDispatcher = defined.fetcherDispatcher;
        this.decoderDispatcher = defined.decoderDispatcher;
        this.transformationDispatcher = defined.transformationDispatcher;
        this.headers = new Headers(forYouViewModel.headers);
        this.diskCache = forYouViewModel.diskCache;
        this.placeholderResId = forYouViewModel.placeholderResId;
        this.placeholder = forYouViewModel.placeholder;
        this.errorResId = forYouViewModel.errorResId;
        this.error = forYouViewModel.error;
        this.fallbackResId = forYouViewModel.fallbackResId;
        this.fallback = forYouViewModel.fallback;
        this.lifecycle = defined.lifecycle;
        this.sizeResolver = defined.sizeResolver;
        this.viewScale = defined.viewScale;
        // Resolved lifecycle, size resolver and scale are kept as fallbacks only for the very same
        // Context object, compared by reference. For any other context they are null, so build
        // derives them again.
        if (forYouViewModel.context == context) {
            this.fallbackLifecycle = forYouViewModel.lifecycle;
            this.fallbackSizeResolver = forYouViewModel.sizeResolver;
            this.fallbackScale = forYouViewModel.viewScale;
            return;
        }
        this.fallbackLifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }
}
