package databinding;

import android.view.View;

/** The home screen's bottom-navigation tab hint: its root view (hidden once a tab is clicked). */
public final class TabHintBinding {

    public final View root;

    public TabHintBinding(View root) {
        this.root = root;
    }
}
