/*
 * LifecycleOwner whose lifecycle is always GlobalLifecycle.INSTANCE; GlobalLifecycle hands OWNER
 * to every observer it drives.
 */
package app.request2;

import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
