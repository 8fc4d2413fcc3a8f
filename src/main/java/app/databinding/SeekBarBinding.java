/*
 * Holds final references to a seek-bar row: its LinearLayout container, a TextView label and an
 * AppCompatSeekBar, all set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

public abstract class SeekBarBinding extends f4.e_2 {
    public final LinearLayout container;
    public final TextView label;
    public final AppCompatSeekBar seekBar;

    /**
     * Each view parameter has a distinct type, so the compiler catches misordered view arguments.
     */
    public SeekBarBinding(final Object o, final View view, final LinearLayout container, final TextView label, final AppCompatSeekBar seekBar) {
        super(view, 0, o);
        this.container = container;
        this.label = label;
        this.seekBar = seekBar;
    }
}
