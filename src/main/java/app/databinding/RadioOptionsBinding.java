/*
 * Abstract binding base grouping five RadioButtonBinding options with a RadioGroup, a
 * HorizontalScrollView and an icon ImageView, all held in final fields set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;

public abstract class RadioOptionsBinding extends f4.e_2 {

    public final RadioButtonBinding firstOption;
    public final RadioButtonBinding secondOption;
    public final ImageView iconView;
    public final RadioButtonBinding thirdOption;
    public final RadioGroup radioGroup;
    public final HorizontalScrollView scrollView;
    public final RadioButtonBinding fourthOption;
    public final RadioButtonBinding fifthOption;

    public RadioOptionsBinding(Object _bindingComponent, View _root, RadioButtonBinding firstOption,
        RadioButtonBinding secondOption, ImageView iconView, RadioButtonBinding thirdOption,
        RadioGroup radioGroup, HorizontalScrollView scrollView,
        RadioButtonBinding fourthOption, RadioButtonBinding fifthOption) {
        // Passes 5 as the second super argument, where the other bases here pass 0. The parameters
        // interleave the views in this order: first, second, icon, third, group, scroll, fourth,
        // fifth.
        super(_root, 5, _bindingComponent);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.iconView = iconView;
        this.thirdOption = thirdOption;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }

}
