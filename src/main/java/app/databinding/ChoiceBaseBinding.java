/*
 * Abstract base holding a ConstraintLayout and four included sub-bindings: two ConstraintBinding
 * items, a HeaderContainerBinding and a ComponentBinding. The constructor passes the root, 4 and o
 * to e_2 and stores each reference as given.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class ChoiceBaseBinding extends e_2 {

    public final ConstraintLayout rootLayout;

    public final ConstraintBinding firstItemInclude;

    public final ConstraintBinding secondItemInclude;

    public final HeaderContainerBinding imageInclude;

    public final ComponentBinding textInclude;

    public ChoiceBaseBinding(Object o, View root, ConstraintLayout container,
            ConstraintBinding first, ConstraintBinding second, HeaderContainerBinding image,
            ComponentBinding text) {

        // The 4 equals the number of included binding fields stored below; the toggle-row and
        // recycler bases pass 1 with one include, and the bases without includes pass 0.
        super(root, 4, o);
        this.rootLayout = container;
        this.firstItemInclude = first;
        this.secondItemInclude = second;
        this.imageInclude = image;
        this.textInclude = text;

    }

}
