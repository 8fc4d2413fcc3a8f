/*
 * Abstract binding for a teacher item: a circular image, name and title text views, plus one
 * nested ItemSummaryBinding, which matches the 1 passed as the superclass's int argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemTeacherBaseBinding extends f4.e_2 {

	public final ItemSummaryBinding includedItem;
	public final CircleImageView teacherImage;
	public final TextView teacherName;
	public final TextView teacherTitle;

	public ItemTeacherBaseBinding(Object obj, View view, ItemSummaryBinding itemSummaryBinding,
								  CircleImageView circleImageView, TextView textView, TextView textView2) {
		super(view, 1, obj);
		this.includedItem = itemSummaryBinding;
		this.teacherImage = circleImageView;
		// textView is the name and textView2 the title.
		this.teacherName = textView;
		this.teacherTitle = textView2;
	}
}
