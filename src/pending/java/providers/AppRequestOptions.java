package providers;

import android.content.res.Resources;

import app.util2.o_2;

/**
 * Each override narrows the superclass result to AppRequestOptions so chained calls keep this
 * type. Every cast assumes the superclass returned an AppRequestOptions, usually this one.
 */
public final class AppRequestOptions extends yb.f_2 {
    @Override // yb.a_2
    public final yb.a_2 A(Resources.Theme theme) {
        return (AppRequestOptions) super.A(theme);
    }

    @Override // yb.a_2
    public final yb.a_2 E(sb.e_2 transformation) {
        // Goes through D with true rather than super.E.
        return (AppRequestOptions) D(transformation, true);
    }

    @Override // yb.a_2
    public final yb.a_2 G() {
        return (AppRequestOptions) super.G();
    }

    public final AppRequestOptions applyOptions(yb.a_2 other) {
        // Same as a, but typed to return AppRequestOptions. AppRequestManager uses it to merge
        // options of another type into a new instance.
        return (AppRequestOptions) super.a(other);
    }

    @Override // yb.a_2
    public final yb.a_2 a(yb.a_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override // yb.a_2
    public final yb.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override // yb.a_2
    public final Object clone() {
        // clone and e_3 share one path through super.e_3.
        return (AppRequestOptions) super.e_3();
    }

    @Override // yb.a_2
    public final yb.a_2 e_3() {
        return (AppRequestOptions) super.e_3();
    }

    @Override // yb.a_2
    public final yb.a_2 f(Class cls) {
        return (AppRequestOptions) super.f(cls);
    }

    @Override // yb.a_2
    public final yb.a_2 g(o_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override // yb.a_2
    public final yb.a_2 h(sb.m_2 strategy) {
        // Stores the strategy as an option under sb.n_2.f, so the result comes back typed through
        // the x override below.
        return (AppRequestOptions) x(sb.n_2.f, strategy);
    }

    @Override // yb.a_2
    public final yb.a_2 i(int i) {
        return (AppRequestOptions) super.i(i);
    }

    @Override // yb.a_2
    public final yb.a_2 m() {
        // Sets h0 and returns this without calling the superclass.
        this.h0 = true;
        return this;
    }

    @Override // yb.a_2
    public final yb.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override // yb.a_2
    public final yb.a_2 o() {
        return (AppRequestOptions) super.o();
    }

    @Override // yb.a_2
    public final yb.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override // yb.a_2
    public final yb.a_2 r(int i, int i2) {
        return (AppRequestOptions) super.r(i, i2);
    }

    @Override // yb.a_2
    public final yb.a_2 s(int i) {
        return (AppRequestOptions) super.s(i);
    }

    @Override // yb.a_2
    public final yb.a_2 t() {
        return (AppRequestOptions) super.t();
    }

    @Override // yb.a_2
    public final yb.a_2 B() {
        throw null;
    }

    @Override // yb.a_2
    public final yb.a_2 x(jb.k_2 key, Object obj) {
        return (AppRequestOptions) super.x(key, obj);
    }

    @Override // yb.a_2
    public final yb.a_2 y(jb.i_2 key) {
        return (AppRequestOptions) super.y(key);
    }

    @Override // yb.a_2
    public final yb.a_2 z() {
        return (AppRequestOptions) super.z();
    }
}
