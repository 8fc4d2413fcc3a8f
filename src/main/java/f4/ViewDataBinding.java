package f4;

import android.view.View;

import f4.e_2;

/**
 * The binding base class under the name some bindings extend; see {@link e_2}.
 */
public abstract class ViewDataBinding extends e_2 {

    public ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
