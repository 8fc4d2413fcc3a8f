/*
 * Static wrappers around Android framework APIs: frame timing metrics, animated progress, locale
 * lists, audio routing listeners and media crypto patterns. Each method does one direct call or
 * cast, so callers reach these APIs through this class instead of referencing the framework types
 * inline. The class is abstract and has only static members, so it is never instantiated.
 */
package app.compat;

import android.media.AudioRouting.OnRoutingChangedListener;
import android.media.MediaCodec;
import android.os.LocaleList;
import android.view.FrameMetrics;
import android.widget.ProgressBar;

import java.util.Locale;

public abstract class AndroidApiCompat {

    public static long getMetric4(FrameMetrics frameMetrics) {
        // FrameMetrics duration metrics are reported in nanoseconds; the other duration getters
        // here follow the same unit.
        return frameMetrics.getMetric(FrameMetrics.DRAW_DURATION);
    }

    public static long getMetric5(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.SYNC_DURATION);
    }

    public static long getMetric2(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION);
    }

    public static long getMetric3(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
    }

    public static long getMetric0(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
    }

    public static long getMetric10(FrameMetrics frameMetrics) {
        // Unlike the other getters, this returns a vsync timestamp rather than a duration.
        return frameMetrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
    }

    public static long getMetric1(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION);
    }

    public static void setProgressAnimated(ProgressBar progressBar, int value) {
        // The true flag animates the bar toward the new value instead of jumping.
        progressBar.setProgress(value, true);
    }

    public static boolean localeListEquals(Object other, LocaleList list) {
        // Equality is checked from the list's side, so a null or non-LocaleList argument yields
        // false.
        return list.equals(other);
    }

    public static OnRoutingChangedListener toRoutingChangedListener(Object audioRouterListener) {
        // A plain cast: an argument of any other type throws ClassCastException.
        return (OnRoutingChangedListener) audioRouterListener;
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern() {
        // Both block counts are zero.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static Locale getFirstLocale(LocaleList locales) {
        return locales.get(0);
    }

}
