/*
 * Abstract binding that exposes a constraint layout and a frame layout from a control panel as
 * public final fields, set once in the constructor after the superclass receives the root view and
 * component.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class PlayerControlsBinding extends e_2 {

    public final ConstraintLayout controlsLayout;
    public final FrameLayout topPanelLayout;

    /**
     * bannerLayout fills topPanelLayout, and controls fills controlsLayout.
     */
    public PlayerControlsBinding (Object component, View view, ConstraintLayout controls,
            FrameLayout bannerLayout) {

        // Passes the root view, the literal 0 and the component object to the superclass, in that
        // order, before either field is assigned.
        super(view, 0, component);

        this.controlsLayout = controls;
        this.topPanelLayout = bannerLayout;
    }
}
