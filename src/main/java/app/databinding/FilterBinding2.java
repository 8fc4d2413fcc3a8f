/*
 * Holds the views of a filter screen: five RadioButtonBinding fields, a RadioGroup with its
 * HorizontalScrollView, a nested DailyMomentBinding and ItemSummaryBinding, plus texts, icons and
 * a CardView. Every field is final and set once in the constructor, which hands the root and
 * binding component to f4.e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FilterBinding2 extends f4.e_2 {

  public final ImageView closeIcon;

  public final RadioButtonBinding firstChip;

  public final ConstraintLayout contentLayout;

  public final RadioButtonBinding secondChip;

  public final DailyMomentBinding dailyMomentBinding;

  public final CardView cardView;

  public final TextView footerText;

  public final RadioGroup filterContainer;

  public final RadioButtonBinding thirdChip;

  public final ImageView iconView;

  public final ItemSummaryBinding toolbarBinding;

  public final RadioButtonBinding fourthChip;

  public final TextView headerText;

  public final RadioButtonBinding fifthChip;

  public final ImageView shareIcon;

  public final HorizontalScrollView filterScrollView;

  public final TextView labelText;

  /**
   * Arguments follow this parameter list, not the field order. footerText, headerText and
   * labelText share a type, as do closeIcon, iconView and shareIcon, so swapped arguments still
   * compile and land in the wrong field.
   */
  public FilterBinding2(Object bindingComponent, View root, ItemSummaryBinding toolbarBinding, ConstraintLayout contentLayout, ImageView closeIcon, DailyMomentBinding dailyMomentBinding, TextView footerText, RadioButtonBinding firstChip, RadioButtonBinding secondChip, ImageView iconView,
	CardView cardView, RadioButtonBinding thirdChip, RadioGroup filterContainer, HorizontalScrollView filterScrollView, TextView headerText, ImageView shareIcon,
	RadioButtonBinding fourthChip, TextView labelText, RadioButtonBinding fifthChip) {
		// 7 goes where SimpleBinding names localFieldCount and equals the nested binding fields
		// here: the five RadioButtonBinding fields, dailyMomentBinding and toolbarBinding.
		super(root, 7, bindingComponent);
		this.closeIcon = closeIcon;
		this.firstChip = firstChip;
		this.contentLayout = contentLayout;
		this.secondChip = secondChip;
		this.dailyMomentBinding = dailyMomentBinding;
		this.cardView = cardView;
		this.footerText = footerText;
		this.filterContainer = filterContainer;
		this.thirdChip = thirdChip;
		this.iconView = iconView;
		this.toolbarBinding = toolbarBinding;
		this.fourthChip = fourthChip;
		this.headerText = headerText;
		this.fifthChip = fifthChip;
		this.shareIcon = shareIcon;
		this.filterScrollView = filterScrollView;
		this.labelText = labelText;
	}
}
