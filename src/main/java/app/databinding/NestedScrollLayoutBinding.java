/*
 * Holds the views of a scrolling screen with a title, subtitle, a seek bar with its value text, a
 * nested multi-select binding, an actions container and a next button. Each reference is set once
 * in the constructor from its matching argument.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import f4.e_2;

public abstract class NestedScrollLayoutBinding extends e_2 {

    public final Button nextButton;

    public final LinearLayout linearLayout;

    public final LinearLayout contentContainer;

    public final LinearLayoutCompat actionsContainer;

    public final TextView valueText;

    public final TextView titleText;

    public final AppCompatSeekBar seekBar;

    public final TextView subtitleText;

    /**
     * Set from the constructor's incContentContainer argument, and a nested binding rather than a
     * plain view.
     */
    public final MultiSelectBinding multiSelectLayout;

    /**
     * contentContainer and linearLayout are both LinearLayout, and titleText, subtitleText and
     * valueText are all TextView, so swapped arguments compile without error.
     */
    public NestedScrollLayoutBinding(Object bindingComponent, View root, LinearLayoutCompat actionsContainer, Button nextButton, LinearLayout contentContainer, TextView titleText, NestedScrollView scrollView, MultiSelectBinding incContentContainer, LinearLayout linearLayout, TextView subtitleText, AppCompatSeekBar seekBar, TextView valueText) {
        super(root, 1, bindingComponent);
        this.actionsContainer = actionsContainer;
        this.nextButton = nextButton;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.multiSelectLayout = incContentContainer;
        this.linearLayout = linearLayout;
        this.subtitleText = subtitleText;
        this.seekBar = seekBar;
        this.valueText = valueText;
    }

}
