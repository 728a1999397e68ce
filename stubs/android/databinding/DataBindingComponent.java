/*
 * Stand-in for the data binding runtime's DataBindingComponent, which is not served by the
 * registries reached here. No binding adapter of this app needs a component, so it is empty.
 */
package android.databinding;

public interface DataBindingComponent {
}
