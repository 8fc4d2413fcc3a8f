package databinding;

import app.databinding.*;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltetia.android.R;
import com.daltetia.android.uicomponent.imageview.CircularImageLayout;

public final class QuestionOptionMinHeightBinding extends MediaItemBinding {

	/**
	 * View ids map to slots 1 to 17 in order, and 0 is not used. Keys must stay unique, because
	 * appending an id that is already present replaces its slot.
	 */
	public static final SparseIntArray sViewIdMap = new SparseIntArray();

	static {
		sViewIdMap.append(R.id.card_view, 1);
		sViewIdMap.append(R.id.main_container, 2);
		sViewIdMap.append(R.id.card_view_container, 3);
		sViewIdMap.append(com.appsflyer.R.id.image, 4);
		sViewIdMap.append(com.appsflyer.R.id.title, 5);
		sViewIdMap.append(R.id.description, 6);
		sViewIdMap.append(R.id.progress, 7);
		sViewIdMap.append(R.id.title_end_barrier, 8);
		sViewIdMap.append(R.id.label, 9);
		sViewIdMap.append(R.id.details_icon, 10);
		sViewIdMap.append(R.id.plus, 11);
		sViewIdMap.append(R.id.details_container, 12);
		sViewIdMap.append(R.id.top_divider, 13);
		sViewIdMap.append(R.id.stats_container, 14);
		sViewIdMap.append(R.id.bottom_divider, 15);
		sViewIdMap.append(R.id.details_description, 16);
		sViewIdMap.append(R.id.button, 17);
	}

	/**
	 * Starts at 0, so i1 reports nothing pending until j1 sets it.
	 */
	public long dirtyFlags;

	/**
	 * Only hands the views to the superclass, each to the role the question sheet reads it in (the
	 * details container is the section that starts collapsed, the root is the artwork slot). It
	 * neither tags the root view nor calls j1, so the flags start clear.
	 */
	public QuestionOptionMinHeightBinding(Object parent, View root,
			View bottomDivider, Button button,
			ConstraintLayout cardViewContainer,
			ConstraintLayout container, TextView description,
			ConstraintLayout detailsContainer, TextView detailsDescription, ImageView detailsIcon,
			CircularImageLayout image, TextView label,
			ConstraintLayout mainContainer, ImageView plus, ProgressBar progress,
			LinearLayoutCompat statsContainer,
			TextView title, View topDivider) {
		super(parent, root, bottomDivider, button, cardViewContainer, detailsContainer,
				title, container, description, plus, image, label,
				mainContainer, detailsIcon, progress, statsContainer, detailsDescription, topDivider);
	}

	// Clears the pending-binding flags.
	@Override
	public final void e1() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	// Whether any binding is still pending.
	@Override
	public final boolean i1() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	// Marks all bindings dirty and schedules a rebind.
	@Override
	public final void j1() {
		synchronized (this) {
			// Written under the lock so that i1 on another thread sees the whole long value.
			dirtyFlags = 1;
		}
		m1();
	}

}
