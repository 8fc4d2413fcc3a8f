/*
 * Stores the views of a list item: title, subtitle and length texts, a divider, a content layout,
 * a main image, audio, quote and favourite icons, a toggle for collected state and an image
 * overlay layout. All are passed to the base along with 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.uicomponent.imageview.ImageWithIconsAndTextOverlayLayout;
import com.daltetia.android.uicomponent.togglebutton.SilentlyCheckableToggleButton;

public abstract class ImageOverlayItemBinding extends f4.e_2 {

	public final TextView title;

	public final View divider;

	public final ConstraintLayout content;

	public final SilentlyCheckableToggleButton isCollected;

	public final ImageView mainImage;

	public final TextView subtitle;

	public final ImageView favouriteIcon;

	public final ImageWithIconsAndTextOverlayLayout imageWithMultiIconOverlay;

	public final ImageView audioIcon;

	public final ImageView quote;

	public final TextView lengthText;

	/**
	 * Parameters are positional and many share a type (three TextViews and four ImageViews). A
	 * caller that swaps two of them still compiles but stores each view under the other's field,
	 * so the declared order must be followed exactly.
	 */
	public ImageOverlayItemBinding(Object dataBindingComponent, View root, TextView title, View divider, ConstraintLayout content, SilentlyCheckableToggleButton isCollected, ImageView mainImage, TextView subtitle, ImageView favouriteIcon, ImageWithIconsAndTextOverlayLayout imageWithMultiIconOverlay, ImageView audioIcon, ImageView quote, TextView lengthText) {
		super(root, 0, dataBindingComponent);
		this.title = title;
		this.divider = divider;
		this.content = content;
		this.isCollected = isCollected;
		this.mainImage = mainImage;
		this.subtitle = subtitle;
		this.favouriteIcon = favouriteIcon;
		this.imageWithMultiIconOverlay = imageWithMultiIconOverlay;
		this.audioIcon = audioIcon;
		this.quote = quote;
		this.lengthText = lengthText;
	}
}
