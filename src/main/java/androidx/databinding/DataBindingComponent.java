package androidx.databinding;

/**
 * The app's data binding component (the data binding compiler writes it for each app). The chat's
 * binding adapters are all static, so it declares no instance adapters.
 */
public interface DataBindingComponent {
}
