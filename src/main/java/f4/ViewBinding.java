package f4;

import android.view.View;

import f4.e_2;

/**
 * The binding base class under the name some bindings extend; see {@link e_2}.
 */
public abstract class ViewBinding extends e_2 {

    public ViewBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
