/*
 * Keeps the sleep feed header's views and included bindings as final fields the constructor sets
 * once; the toolbar, the daily moment and the five tab chips arrive as child bindings rather than
 * views, so their own views are reached through them.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import f4.e_2;

/**
 * The views of the sleep feed header: its teacher image over a curved background, title, subtitle,
 * description and share icon, the daily moment and announcement it includes, and the row of five
 * feed tabs (chips) in a horizontally scrolling group.
 */
public abstract class HalfWidthCardImage extends e_2 {
    public final ItemSummaryBinding mToolbarBinding;
    public final ImageView curvedBackgroundSeparator;
    public final DailyMomentBinding mDailyMomentBinding;
    public final TextView description;
    /**
     * The chip fields are declared fifth, fourth, first, third, second, but each takes the
     * argument of the same ordinal, so firstChipBinding is always the firstChip argument.
     */
    public final RadioButtonBinding fifthChipBinding;
    public final RadioButtonBinding fourthChipBinding;
    public final ImageView iconShare;
    public final RadioButtonBinding firstChipBinding;
    public final RadioGroup feedTabsGroup;
    public final HorizontalScrollView relatedFeedsScrollView;
    public final TextView subtitle;
    public final ImageView teacherImage;
    public final RadioButtonBinding thirdChipBinding;
    public final TextView title;
    public final RadioButtonBinding secondChipBinding;

    /**
     * Arguments follow the field order; the five chips are all RadioButtonBinding, so passing two
     * swapped compiles and binds the wrong chip to each field.
     */
    public HalfWidthCardImage(Object bindingComponent, View root, ItemSummaryBinding toolbarBinding,
            ImageView curvedBackgroundSeparator, DailyMomentBinding dailyMomentBinding, TextView description,
            RadioButtonBinding fifthChip, RadioButtonBinding fourthChip, ImageView iconShare,
            RadioButtonBinding firstChip, RadioGroup feedTabsGroup, HorizontalScrollView relatedFeedsScrollView,
            TextView subtitle, ImageView teacherImage, RadioButtonBinding thirdChip, TextView title,
            RadioButtonBinding secondChip) {
        // The second argument is 7 here, while the other bindings with fixed views pass 0.
        super(root, 7, bindingComponent);
        this.mToolbarBinding = toolbarBinding;
        this.curvedBackgroundSeparator = curvedBackgroundSeparator;
        this.mDailyMomentBinding = dailyMomentBinding;
        this.description = description;
        this.fifthChipBinding = fifthChip;
        this.fourthChipBinding = fourthChip;
        this.iconShare = iconShare;
        this.firstChipBinding = firstChip;
        this.feedTabsGroup = feedTabsGroup;
        this.relatedFeedsScrollView = relatedFeedsScrollView;
        this.subtitle = subtitle;
        this.teacherImage = teacherImage;
        this.thirdChipBinding = thirdChip;
        this.title = title;
        this.secondChipBinding = secondChip;
    }
}
