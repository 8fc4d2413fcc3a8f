/*
 * Abstract holder for a streak screen that combines three nested bindings (header, title block and
 * footer) with a RecyclerView and a StreakLayout.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetia.android.uicomponent.imageview.StreakLayout;
import f4.e_2;

public abstract class StreakBindingBase extends e_2 {
    public final ItemBottomSheetBaseBinding header;
    public final RecyclerView list;
    public final TextCardLayoutBinding titleBlock;
    public final BaseBinding footer;
    public final StreakLayout streak;

    public StreakBindingBase(Object activity, View root, ItemBottomSheetBaseBinding header, RecyclerView list, TextCardLayoutBinding titleBlock, BaseBinding footer, StreakLayout streak) {
        // Passes 3 where the bindings that hold only plain views pass 0. The nested bindings are
        // stored as given.
        super(root, 3, activity);
        this.header = header;
        this.list = list;
        this.titleBlock = titleBlock;
        this.footer = footer;
        this.streak = streak;
    }
}
