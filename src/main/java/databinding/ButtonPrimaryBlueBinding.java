package databinding;

import android.view.View;
import android.widget.Button;

import f4.e_2;

/**
 * The binding of layout_button_primary_blue, whose root is the button itself. The view comes first
 * and the binding component last, as the mapper passes them.
 */
public final class ButtonPrimaryBlueBinding extends e_2 {
    public final Button button;
    public long dirtyFlags;

    public ButtonPrimaryBlueBinding(View view, Button button, Object bindingComponent) {
        super(view, 0, bindingComponent);
        this.button = button;
    }

    @Override
    public final void j1() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        m1();
    }

    @Override
    public final boolean i1() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void e1() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
