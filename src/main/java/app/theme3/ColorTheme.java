package app.theme3;

import app.contract.Nameable;
import app.wrap.ContextHolder;

/**
 * The Nameable view theme; the only one built with the colour resources, which it keeps for
 * resolving its colours against the context.
 */
public final class ColorTheme implements Nameable {

    public final ContextHolder colorResources;

    public final int variant;

    public ColorTheme(ContextHolder colorResources, int variant) {
        this.colorResources = colorResources;
        this.variant = variant;
    }
}
