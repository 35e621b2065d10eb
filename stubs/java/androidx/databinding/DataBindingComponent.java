// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served in a usable version).
package androidx.databinding;

public interface DataBindingComponent {
}
