/*
 * Abstract binding base that keeps a single RadioButton in a final field set once by its
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

public abstract class RadioButtonBinding extends f4.e_2 {

    public final RadioButton radioButton;

    public RadioButtonBinding(Object _bindingComponent, View _root, RadioButton radioButton) {
        super(_root, 0, _bindingComponent);
        this.radioButton = radioButton;
    }

}
