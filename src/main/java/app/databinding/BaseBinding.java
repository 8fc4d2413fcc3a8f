/*
 * Abstract e_2 subclass that adds no views and only forwards its three constructor arguments.
 */
package app.databinding;

import android.view.View;

import f4.e_2;

public abstract class BaseBinding extends e_2 {

    public BaseBinding(View root, int flags, Object component) {
        super(root, flags, component);
    }
}
