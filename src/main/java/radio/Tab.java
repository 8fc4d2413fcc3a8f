package radio;

/**
 * What a multi-select radio grid reports its selection changes to: the grid reads the tab's
 * fragment and position to tell which screen it belongs to.
 */
public interface Tab {
}
