/*
 * Stand-in for the mapper of the data binding adapters library, which is not served by the
 * registries reached here. That library brings no layout that this app inflates, so it maps none.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
