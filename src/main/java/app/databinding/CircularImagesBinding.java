/*
 * Holds the views of a layout that pairs a MultipleCircularImagesLayout with a count TextView,
 * both set once in the constructor after the root goes to f4.e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.daltetia.android.uicomponent.imageview.MultipleCircularImagesLayout;

public abstract class CircularImagesBinding extends f4.e_2 {

  public final MultipleCircularImagesLayout circularImages;

  public final TextView countText;

  public CircularImagesBinding(Object bindingComponent, View root, MultipleCircularImagesLayout circularImages, TextView countText) {
		super(root, 0, bindingComponent);
		this.circularImages = circularImages;
		this.countText = countText;
	}
}
