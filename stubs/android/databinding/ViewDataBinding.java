/*
 * Stand-in for the data binding runtime's ViewDataBinding, which is not served by the registries
 * reached here: the base class of the generated bindings. The app reads only the views that each
 * binding holds, so it needs no member here.
 */
package android.databinding;

public abstract class ViewDataBinding {
}
