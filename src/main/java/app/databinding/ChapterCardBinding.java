/*
 * Holds fixed references to the views of a card with a title, subtitle, duration text, image, play
 * and completed icons, a divider, a progress bar and one nested TextBinding. The constructor only
 * stores what it is given, so the caller must supply views that are already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ChapterCardBinding extends f4.e_2 {

	public final TextView title;

	public final ImageView playButton;

	public final TextView subtitle;

	public final ImageView teacherImage;

	public final CardView imageCardView;

	/**
	 * Filled from the constructor parameter chapterCardLabel. It is the one nested binding here,
	 * and the constructor passes 1 to the base where holders in this package without nested
	 * bindings pass 0.
	 */
	public final TextBinding layoutIsNewBinding;

	public final View divider;

	public final ImageView completedIcon;

	public final ProgressBar audioCourseCellProgress;

	public final TextView chapterDuration;

	public final ConstraintLayout root;

	public ChapterCardBinding(Object dataBindingComponent, View view, TextView title, ImageView playButton, TextView subtitle, ImageView teacherImage, CardView imageCardView, TextBinding chapterCardLabel, View divider, ImageView completedIcon, ProgressBar audioCourseCellProgress, TextView chapterDuration, ConstraintLayout root) {
		super(view, 1, dataBindingComponent);
		this.title = title;
		this.playButton = playButton;
		this.subtitle = subtitle;
		this.teacherImage = teacherImage;
		this.imageCardView = imageCardView;
		this.layoutIsNewBinding = chapterCardLabel;
		this.divider = divider;
		this.completedIcon = completedIcon;
		this.audioCourseCellProgress = audioCourseCellProgress;
		this.chapterDuration = chapterDuration;
		this.root = root;
	}
}
