package io.sentry.android.core.performance;

import android.app.Application;
import io.sentry.ITransactionProfiler;
import io.sentry.SentryDate;

/**
 * Stands for Sentry's app start metrics as its start-up steps read them, taken from the real
 * {@link AppStartMetrics}: v the SDK init span, i the app start span, X the time the application
 * was created (null when not on the main thread), e whether the app started in the foreground,
 * V the app start profiler; b() the shared instance, b0 the callbacks it registers.
 */
public final class d_2 {
    public static final Application.ActivityLifecycleCallbacks b0 = AppStartMetrics.getInstance();

    private static d_2 instance;

    public final TimeSpan v;
    public final TimeSpan i;
    public SentryDate X;
    public boolean e;
    public ITransactionProfiler V;

    private d_2(AppStartMetrics metrics) {
        v = metrics.getSdkInitTimeSpan();
        i = metrics.getAppStartTimeSpan();
        e = metrics.isAppLaunchedInForeground();
        V = metrics.getAppStartProfiler();
    }

    public static synchronized d_2 b() {
        if (instance == null) {
            instance = new d_2(AppStartMetrics.getInstance());
        }
        return instance;
    }
}
