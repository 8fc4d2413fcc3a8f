/*
 * Forwards launch calls to whichever launcher the shared DeepLinkData holds at call time and
 * throws IllegalStateException when none has been set. unregister always throws
 * UnsupportedOperationException.
 */
package app.ui;

import activityresult.ForYouCarouselListener;

import kotlin.Unit;

public final class LauncherDelegate extends ForYouCarouselListener {
    public final DeepLinkData launcher;

    public LauncherDelegate(DeepLinkData launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void launch(Object o) {
        // The launcher is read on every call instead of being cached, so one set after
        // construction is still used.
        ForYouCarouselListener current = launcher.launcher;
        Unit unit;
        if (current != null) {
            current.launch(o);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }

    @Override
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
