/*
 * Gathers four nested bindings for the header, controls, progress and footer sections of a player
 * screen, plus a time label, under one root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import f4.e_2;

public abstract class AbstractPlayerBinding extends e_2 {

    public final AbstractViewBinding headerSection;
    public final BaseBinding2 controlsSection;
    public final DailyMeditationBinding2 progressSection;
    public final DailyMomentBinding footerSection;
    public final TextView timeText;

    public AbstractPlayerBinding(Object component, View root, ImageView downloadIcon, ImageView favIcon, AbstractViewBinding headerSection, BaseBinding2 controlsSection, DailyMeditationBinding2 progressSection, DailyMomentBinding footerSection, TextView timeText, ImageView forwardIcon, TextView lastPlayedText) {
        // The superclass receives 4 here, where the single-layout bindings in this package pass 0
        // and the recycler binding passes 1.
        super(root, 4, component);
        this.headerSection = headerSection;
        this.controlsSection = controlsSection;
        this.progressSection = progressSection;
        this.footerSection = footerSection;
        this.timeText = timeText;
    }
}
