package androidx.databinding;

/**
 * The component handed to bindings for binding adapters that need an instance. The app's layouts use
 * none, so it has no members (the data-binding build step writes this interface in an Android build).
 */
public interface DataBindingComponent {
}
