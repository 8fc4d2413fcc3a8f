/*
 * Holds the views of a filter list screen, much like FilterBinding2 but with a backgroundImage and
 * titleText and without the CardView and content ConstraintLayout. Every view is final and set
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

public abstract class FilterListBinding extends f4.e_2 {

  public final ImageView closeIcon;

  public final RadioButtonBinding firstChip;

  public final RadioButtonBinding secondChip;

  public final DailyMomentBinding dailyMomentBinding;

  public final TextView footerText;

  public final ImageView backgroundImage;

  public final RadioButtonBinding thirdChip;

  public final RadioGroup filterContainer;

  public final ImageView iconView;

  public final ItemSummaryBinding toolbarBinding;

  public final RadioButtonBinding fourthChip;

  public final TextView titleText;

  public final RadioButtonBinding fifthChip;

  public final HorizontalScrollView filterScrollView;

  public final TextView labelText;

  /**
   * Arguments follow this list, not the field order. footerText, titleText and labelText are all
   * TextView, and closeIcon, backgroundImage and iconView are all ImageView, so swapping any of
   * them still compiles.
   */
  public FilterListBinding(Object bindingComponent, View root, ItemSummaryBinding toolbarBinding, ImageView closeIcon, DailyMomentBinding dailyMomentBinding, TextView footerText, RadioButtonBinding firstChip, RadioButtonBinding secondChip, ImageView backgroundImage,
	RadioButtonBinding thirdChip, RadioGroup filterContainer, HorizontalScrollView filterScrollView, TextView titleText, ImageView iconView,
	RadioButtonBinding fourthChip, TextView labelText, RadioButtonBinding fifthChip) {
		// 7 equals the nested binding fields: the five RadioButtonBinding fields,
		// dailyMomentBinding and toolbarBinding.
		super(root, 7, bindingComponent);
		this.closeIcon = closeIcon;
		this.firstChip = firstChip;
		this.secondChip = secondChip;
		this.dailyMomentBinding = dailyMomentBinding;
		this.footerText = footerText;
		this.backgroundImage = backgroundImage;
		this.thirdChip = thirdChip;
		this.filterContainer = filterContainer;
		this.iconView = iconView;
		this.toolbarBinding = toolbarBinding;
		this.fourthChip = fourthChip;
		this.titleText = titleText;
		this.fifthChip = fifthChip;
		this.filterScrollView = filterScrollView;
		this.labelText = labelText;
	}
}
