package android.databinding;

/**
 * The app's data binding component. No layout uses a binding adapter that needs one, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
