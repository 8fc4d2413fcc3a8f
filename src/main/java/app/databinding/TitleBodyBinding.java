/*
 * Abstract holder for a layout with a container and a title TextView, both stored as final fields
 * when the constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import f4.e_2;

public abstract class TitleBodyBinding extends e_2
 {

	public final ConstraintLayout container;
	public final TextView titleText;

	public TitleBodyBinding(Object root, View view, ConstraintLayout container, TextView titleText)
	{
		super(view, 0, root);
		this.container = container;
		this.titleText = titleText;
	}

}
