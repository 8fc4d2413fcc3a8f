/*
 * Abstract holder for a layout with a single image, kept as a final field that the constructor
 * sets once after handing the view and root object to e_2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import f4.e_2;

public abstract class SingleImageBinding extends e_2
 {

	public final ImageView image;

	public SingleImageBinding(Object root, View view, ImageView image)
	{
		super(view, 0, root);
		this.image = image;
	}

}
