/*
 * Stand-in for the data binding runtime's DataBindingUtil, which is not served by the registries
 * reached here. It sets an activity's layout or takes an inflated row, and builds the binding
 * through the app's mapper (in place of the merged mapper the build would generate) and the
 * mappers of its collectDependencies(), by the layout id or by the tag on the layout's root.
 */
package android.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new com.melrora.quizapp.DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? layoutIdOf(sMapper, (String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return (T) binderOf(sMapper, root, layoutId);
    }

    private static int layoutIdOf(DataBinderMapper mapper, String tag) {
        int layoutId = mapper.getLayoutId(tag);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            if (layoutId == 0) {
                layoutId = layoutIdOf(dependency, tag);
            }
        }
        return layoutId;
    }

    private static ViewDataBinding binderOf(DataBinderMapper mapper, View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            if (binding == null) {
                binding = binderOf(dependency, root, layoutId);
            }
        }
        return binding;
    }
}
