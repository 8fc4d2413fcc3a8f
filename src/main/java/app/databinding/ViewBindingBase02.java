package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import f4.e_2;

/**
 * Base of a layout that hosts child fragments (fragment_personal_info_parent): its fragment
 * container.
 */
public abstract class ViewBindingBase02 extends e_2 {

    public final FragmentContainerView childFragmentContainer;

    public ViewBindingBase02(View root, FragmentContainerView childFragmentContainer, Object bindingComponent) {
        super(root, 0, bindingComponent);
        this.childFragmentContainer = childFragmentContainer;
    }
}
