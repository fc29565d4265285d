package androidx.databinding;

/**
 * The binding component the data binding runtime hands to every binding. The app's layouts use
 * static binding adapters only, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
