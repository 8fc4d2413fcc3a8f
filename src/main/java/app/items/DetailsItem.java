package app.items;

import app.items2.ContentType;
import app.model3.Playback;

import java.util.ArrayList;

/**
 * Passes all six arguments unchanged, in order, to SectionItem.
 */
public final class DetailsItem extends SectionItem {
    public DetailsItem(String title, ContentType subtitle, Playback icon, ArrayList samples, String category, String title2) {
        super(title, subtitle, icon, samples, category, title2);
    }
}
