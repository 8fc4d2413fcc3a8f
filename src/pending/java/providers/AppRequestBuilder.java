package providers;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.imageload.WidgetImageTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import app.util2.o_2;

/**
 * Glide builder whose overrides narrow each result to AppRequestBuilder so chained calls keep this
 * type. Every cast assumes the superclass returned an AppRequestBuilder. AppRequestManager.i is
 * what creates these builders.
 */
public final class AppRequestBuilder extends RequestBuilder {
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override // yb.a_2
    public final yb.a_2 B() {
        return (AppRequestBuilder) super.B();
    }

    @Override // yb.a_2
    public final yb.a_2 E(sb.e_2 transformation) {
        // Goes through D with true rather than super.E, as AppRequestOptions does.
        return (AppRequestBuilder) D(transformation, true);
    }

    @Override // yb.a_2
    public final yb.a_2 G() {
        return (AppRequestBuilder) super.G();
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder H(yb.e_2 listener) {
        return (AppRequestBuilder) super.H(listener);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder I_2(yb.a_2 options) {
        return (AppRequestBuilder) super.I_2(options);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder K_2() {
        return (AppRequestBuilder) super.K_2();
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder M(WidgetImageTarget widgetImageTarget) {
        return (AppRequestBuilder) super.M(widgetImageTarget);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder N(Uri uri) {
        return (AppRequestBuilder) super.N(uri);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder O(ib.a_2 model) {
        // O and P hand the model to Q instead of their superclass versions, so both end up on the
        // same path.
        return (AppRequestBuilder) Q(model);
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final RequestBuilder P(String str) {
        return (AppRequestBuilder) Q(str);
    }

    @Override // yb.a_2
    public final yb.a_2 a(yb.a_2 options) {
        // Options are applied through I_2, the RequestBuilder entry point, not through the base a.
        return (AppRequestBuilder) super.I_2(options);
    }

    @Override // yb.a_2
    public final yb.a_2 c() {
        return (AppRequestBuilder) super.c();
    }

    @Override // yb.a_2
    public final yb.a_2 d() {
        return (AppRequestBuilder) super.d();
    }

    @Override // yb.a_2
    public final yb.a_2 e_3() {
        // e_3 and clone both copy through K_2, so a copy taken either way is built the same.
        return (AppRequestBuilder) super.K_2();
    }

    @Override // yb.a_2
    public final yb.a_2 f(Class cls) {
        return (AppRequestBuilder) super.f(cls);
    }

    @Override // yb.a_2
    public final yb.a_2 g(o_2 strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override // yb.a_2
    public final yb.a_2 h(sb.m_2 strategy) {
        // Stores the strategy under sb.n_2.f through the x override, keeping the AppRequestBuilder
        // type.
        return (AppRequestBuilder) x(sb.n_2.f, strategy);
    }

    @Override // yb.a_2
    public final yb.a_2 i(int i) {
        return (AppRequestBuilder) super.i(i);
    }

    @Override // yb.a_2
    public final yb.a_2 j() {
        return (AppRequestBuilder) super.j();
    }

    @Override // yb.a_2
    public final yb.a_2 m() {
        // Sets h0 and returns this without calling the superclass.
        this.h0 = true;
        return this;
    }

    @Override // yb.a_2
    public final yb.a_2 n() {
        return (AppRequestBuilder) super.n();
    }

    @Override // yb.a_2
    public final yb.a_2 o() {
        return (AppRequestBuilder) super.o();
    }

    @Override // yb.a_2
    public final yb.a_2 p() {
        return (AppRequestBuilder) super.p();
    }

    @Override // yb.a_2
    public final yb.a_2 r(int i, int i2) {
        return (AppRequestBuilder) super.r(i, i2);
    }

    @Override // yb.a_2
    public final yb.a_2 s(int i) {
        return (AppRequestBuilder) super.s(i);
    }

    @Override // yb.a_2
    public final yb.a_2 t() {
        return (AppRequestBuilder) super.t();
    }

    @Override // com.bumptech.glide.RequestBuilder
    public final Object clone() {
        return (AppRequestBuilder) super.K_2();
    }

    @Override // yb.a_2
    public final yb.a_2 x(jb.k_2 key, Object obj) {
        return (AppRequestBuilder) super.x(key, obj);
    }

    @Override // yb.a_2
    public final yb.a_2 y(jb.i_2 key) {
        return (AppRequestBuilder) super.y(key);
    }

    @Override // yb.a_2
    public final yb.a_2 z() {
        return (AppRequestBuilder) super.z();
    }

    @Override // yb.a_2
    public final yb.a_2 A(Resources.Theme theme) {
        return (AppRequestBuilder) super.A(theme);
    }
}
