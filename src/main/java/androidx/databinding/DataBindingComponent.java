package androidx.databinding;

/**
 * The component that data binding passes to the binding classes. The app's binding adapters are
 * all static, so the component names no adapter instance.
 */
public interface DataBindingComponent {
}
