/*
 * Abstract binding for a long scrolling screen that holds a toolbar, a scroll view, a content
 * layout, six text views, an action button and twenty-one nested bindings: seven
 * NotificationRowBinding rows, thirteen IconTextBaseBinding rows and one TextCardLayoutBinding
 * card. Its only logic is the constructor, which stores each argument in a final field by
 * position.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

public abstract class ScreenContentBaseBinding extends f4.e_2 {

	public final Button actionButton;
	public final TextView captionText;
	public final LinearLayoutCompat contentLayout;
	/**
	 * Declared out of order; the constructor, not this list, fixes which argument each field
	 * receives.
	 */
	public final NotificationRowBinding bottomRowOne;
	public final NotificationRowBinding bottomRowTwo;
	public final IconTextBaseBinding bottomRowThree;
	public final NotificationRowBinding eighthRow;
	public final NotificationRowBinding secondRow;
	public final IconTextBaseBinding firstRow;
	public final IconTextBaseBinding fourteenthRow;
	public final IconTextBaseBinding thirdRow;
	public final IconTextBaseBinding eleventhRow;
	public final IconTextBaseBinding fifteenthRow;
	public final NotificationRowBinding fourthRow;
	public final TextView subtitleText;
	public final TextCardLayoutBinding includedCard;
	public final Toolbar toolbar;
	public final IconTextBaseBinding sixteenthRow;
	public final IconTextBaseBinding seventeenthRow;
	public final IconTextBaseBinding fifthRow;
	public final NotificationRowBinding seventhRow;
	public final TextView versionText;
	public final ScrollView scrollView;
	public final TextView summaryText;
	public final IconTextBaseBinding ninthRow;
	public final IconTextBaseBinding thirteenthRow;
	public final IconTextBaseBinding tenthRow;
	public final IconTextBaseBinding sixthRow;
	public final TextView titleText;
	public final TextView footerText;
	public final NotificationRowBinding twelfthRow;

	/**
	 * The ordinal row names follow the order of the row arguments in this list, counting both row
	 * types together and skipping the card: iconTextBaseBinding is firstRow, switchRowBinding
	 * secondRow, iconTextBaseBinding2 thirdRow, and so on up to iconTextBaseBinding12 as
	 * seventeenthRow. Many neighbouring parameters share a type, such as iconTextBaseBinding3 and
	 * iconTextBaseBinding4, so a call with swapped arguments still compiles but binds rows to the
	 * wrong fields.
	 */
	public ScreenContentBaseBinding(
			Object obj, View view, TextView textView, IconTextBaseBinding iconTextBaseBinding,
			LinearLayoutCompat linearLayoutCompat, NotificationRowBinding switchRowBinding, IconTextBaseBinding iconTextBaseBinding2,
			NotificationRowBinding switchRowBinding2, TextCardLayoutBinding textCardLayoutBinding, IconTextBaseBinding iconTextBaseBinding3,
			IconTextBaseBinding iconTextBaseBinding4, Button button, NotificationRowBinding switchRowBinding3,
			NotificationRowBinding switchRowBinding4, TextView textView2, IconTextBaseBinding iconTextBaseBinding5,
			IconTextBaseBinding iconTextBaseBinding6, IconTextBaseBinding iconTextBaseBinding7, NotificationRowBinding switchRowBinding5,
			ScrollView scrollView2, TextView textView3, IconTextBaseBinding iconTextBaseBinding8, TextView textView4,
			IconTextBaseBinding iconTextBaseBinding9, IconTextBaseBinding iconTextBaseBinding10, TextView textView5,
			Toolbar toolbar2, IconTextBaseBinding iconTextBaseBinding11, IconTextBaseBinding iconTextBaseBinding12,
			TextView textView6, NotificationRowBinding switchRowBinding6, NotificationRowBinding switchRowBinding7, IconTextBaseBinding iconTextBaseBinding13) {
		// The 21 equals the nested binding fields held here, 7 plus 13 plus 1; the other abstract
		// bases shown pass 0 or 1 in this position the same way.
		super(view, 21, obj);
		this.titleText = textView;
		this.firstRow = iconTextBaseBinding;
		this.contentLayout = linearLayoutCompat;
		this.secondRow = switchRowBinding;
		this.thirdRow = iconTextBaseBinding2;
		this.fourthRow = switchRowBinding2;
		this.includedCard = textCardLayoutBinding;
		this.fifthRow = iconTextBaseBinding3;
		this.sixthRow = iconTextBaseBinding4;
		this.actionButton = button;
		this.seventhRow = switchRowBinding3;
		this.eighthRow = switchRowBinding4;
		// The six TextView arguments land in titleText, captionText, summaryText, footerText,
		// subtitleText and versionText, in that argument order.
		this.captionText = textView2;
		this.ninthRow = iconTextBaseBinding5;
		this.tenthRow = iconTextBaseBinding6;
		this.eleventhRow = iconTextBaseBinding7;
		this.twelfthRow = switchRowBinding5;
		this.scrollView = scrollView2;
		this.summaryText = textView3;
		this.thirteenthRow = iconTextBaseBinding8;
		this.footerText = textView4;
		this.fourteenthRow = iconTextBaseBinding9;
		this.fifteenthRow = iconTextBaseBinding10;
		this.subtitleText = textView5;
		this.toolbar = toolbar2;
		this.sixteenthRow = iconTextBaseBinding11;
		this.seventeenthRow = iconTextBaseBinding12;
		this.versionText = textView6;
		// The last three arguments fill the bottomRow fields: two NotificationRowBinding, then one
		// IconTextBaseBinding.
		this.bottomRowOne = switchRowBinding6;
		this.bottomRowTwo = switchRowBinding7;
		this.bottomRowThree = iconTextBaseBinding13;
	}
}
