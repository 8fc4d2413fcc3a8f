/*
 * Abstract base holding three RadioButton options and a Toolbar; the constructor forwards root, 0
 * and o to e_2 and stores the buttons, in the order given, as optionOne, optionTwo and
 * optionThree.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import f4.e_2;

public abstract class RadioGroupToolbarBaseBinding extends e_2  {

    public final RadioButton optionOne;

    public final RadioButton optionTwo;

    public final RadioButton optionThree;

    public final Toolbar toolbar;

    public RadioGroupToolbarBaseBinding(
            Object o, View root, RadioButton one, RadioButton two, RadioButton three,
            Toolbar app) {

        super(root, 0, o);
        this.optionOne = one;
        this.optionTwo = two;
        this.optionThree = three;
        this.toolbar = app;

    }

}
