package androidx.databinding;

// The data-binding compiler normally generates this interface; the app has no instance adapters.
public interface DataBindingComponent {
}
