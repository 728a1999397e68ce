/*
 * Stand-in for the data binding runtime's DataBinderMapper, which is not served by the registries
 * reached here: a module's table from layouts and root-view tags to its binding classes.
 */
package android.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
                                                  int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public abstract List<DataBinderMapper> collectDependencies();
}
