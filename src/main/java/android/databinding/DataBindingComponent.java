package android.databinding;

/**
 * The component bindings are created with. The app's adapters are static, so bindings ask it
 * for nothing; it only travels into the adapters that want to know whose screen a view is on.
 */
public interface DataBindingComponent {
}
