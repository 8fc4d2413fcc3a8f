/*
 * Abstract binding for a layout with a search field, a radio group inside a horizontal scroll
 * view, five nested RadioButtonBinding options, a divider and a placeholder view. A subclass
 * supplies every view and nested binding, and the constructor stores each in a final field with no
 * null checks.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import f4.e_2;

public abstract class FilterBinding extends e_2 {

    public final View dividerView;
    public final ConstraintLayout rootLayout;
    public final RadioButtonBinding optionOne;
    public final RadioButtonBinding optionTwo;
    public final RadioButtonBinding optionThree;
    public final RadioGroup optionGroup;
    public final HorizontalScrollView scrollView;
    public final EditText searchField;
    public final TextInputLayout searchLayout;
    public final RadioButtonBinding optionFour;
    public final RadioButtonBinding optionFive;
    /** Shown in place of the tabs when there are none. */
    public final View tabsPlaceholder;

    /**
     * Arguments are positional and several share a type: five RadioButtonBinding and three plain
     * View. Swapping optionThree and optionFour still compiles but wires the wrong option.
     * optionFour and optionFive come after searchLayout, not straight after optionThree.
     */
    public FilterBinding(
            Object component,
            View root,
            View dividerView,
            ConstraintLayout rootLayout,
            RadioButtonBinding optionOne,
            RadioButtonBinding optionTwo,
            RadioButtonBinding optionThree,
            RadioGroup optionGroup,
            HorizontalScrollView scrollView,
            EditText searchField,
            TextInputLayout searchLayout,
            RadioButtonBinding optionFour,
            RadioButtonBinding optionFive,
            View tabsPlaceholder) {
        // The 5 passed up equals the number of RadioButtonBinding fields this class holds.
        super(root, 5, component);
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionGroup = optionGroup;
        this.scrollView = scrollView;
        this.searchField = searchField;
        this.searchLayout = searchLayout;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.tabsPlaceholder = tabsPlaceholder;
    }
}
