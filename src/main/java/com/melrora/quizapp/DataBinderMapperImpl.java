/*
 * Maps layout resource ids and view tags to the generated binding classes for seven layouts, each
 * with a default and a sw600dp variant. getDataBinder first turns the resource id into a small
 * internal code through INTERNAL_LAYOUT_ID_LOOKUP, then reads the root view's tag to choose which
 * of the two binding classes to build. getLayoutId goes the other way, from a tag string to the
 * resource id, using InnerLayoutIdLookup, while convertBrIdToString uses InnerBrLookup. All tables
 * are static, filled once in static initializers and only read afterwards.
 */
package com.melrora.quizapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.melrora.quizapp.databinding.ActivityCategoriesBindingImpl;
import com.melrora.quizapp.databinding.ActivityCategoriesBindingSw600dpImpl;
import com.melrora.quizapp.databinding.ActivityMainBindingImpl;
import com.melrora.quizapp.databinding.ActivityMainBindingSw600dpImpl;
import com.melrora.quizapp.databinding.ActivitySpellBindingImpl;
import com.melrora.quizapp.databinding.ActivitySpellBindingSw600dpImpl;
import com.melrora.quizapp.databinding.ActivitySplashBindingImpl;
import com.melrora.quizapp.databinding.ActivitySplashBindingSw600dpImpl;
import com.melrora.quizapp.databinding.CharowBindingImpl;
import com.melrora.quizapp.databinding.CharowBindingSw600dpImpl;
import com.melrora.quizapp.databinding.ImgcatrowBindingImpl;
import com.melrora.quizapp.databinding.ImgcatrowBindingSw600dpImpl;
import com.melrora.quizapp.databinding.ImgrowBindingImpl;
import com.melrora.quizapp.databinding.ImgrowBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYCATEGORIES = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYSPELL = 3;
    private static final int LAYOUT_ACTIVITYSPLASH = 4;
    private static final int LAYOUT_CHAROW = 5;
    private static final int LAYOUT_IMGCATROW = 6;
    private static final int LAYOUT_IMGROW = 7;

    /**
     * Filled once in the static block below with one entry per layout, then only read.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_categories, LAYOUT_ACTIVITYCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spell, LAYOUT_ACTIVITYSPELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charow, LAYOUT_CHAROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imgcatrow, LAYOUT_IMGCATROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.imgrow, LAYOUT_IMGROW);
    }

    /**
     * Builds the binding for a single root view, or returns null when layoutId is not one of the
     * seven layouts here. The tag picks the screen variant: a view from the imgrow layout tagged
     * "layout-sw600dp/imgrow_0" gets ImgrowBindingSw600dpImpl, one tagged "layout/imgrow_0" gets
     * ImgrowBindingImpl, and any other tag throws IllegalArgumentException naming the layout and
     * the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0 here, so the method goes straight to return null without
        // touching the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view carries no tag cannot be matched to a variant, so this
            // throws rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag against two distinct exact strings, so the order of the
            // two checks does not change the result.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCATEGORIES: {
                    if ("layout-sw600dp/activity_categories_0".equals(tag)) {
                        return new ActivityCategoriesBindingSw600dpImpl(component, view);
                    }
                    if ("layout/activity_categories_0".equals(tag)) {
                        return new ActivityCategoriesBindingImpl(component, view);
                    }
                    // Reached only when the tag is non-null but matches neither variant of this
                    // layout.
                    throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    if ("layout-sw600dp/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingSw600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPELL: {
                    if ("layout/activity_spell_0".equals(tag)) {
                        return new ActivitySpellBindingImpl(component, view);
                    }
                    if ("layout-sw600dp/activity_spell_0".equals(tag)) {
                        return new ActivitySpellBindingSw600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_spell is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    if ("layout-sw600dp/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingSw600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_CHAROW: {
                    if ("layout/charow_0".equals(tag)) {
                        return new CharowBindingImpl(component, view);
                    }
                    if ("layout-sw600dp/charow_0".equals(tag)) {
                        return new CharowBindingSw600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for charow is invalid. Received: " + tag);
                }
                case  LAYOUT_IMGCATROW: {
                    if ("layout/imgcatrow_0".equals(tag)) {
                        return new ImgcatrowBindingImpl(component, view);
                    }
                    if ("layout-sw600dp/imgcatrow_0".equals(tag)) {
                        return new ImgcatrowBindingSw600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for imgcatrow is invalid. Received: " + tag);
                }
                case  LAYOUT_IMGROW: {
                    if ("layout/imgrow_0".equals(tag)) {
                        return new ImgrowBindingImpl(component, view);
                    }
                    if ("layout-sw600dp/imgrow_0".equals(tag)) {
                        return new ImgrowBindingSw600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for imgrow is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layout ids; every code stored in the lookup table, 1 through 7, has
        // a case above that returns or throws.
        return null;
    }

    /**
     * Variant for layouts made of several root views. A null or empty array gives null; for a
     * known layout the first view must carry a tag or a RuntimeException is thrown; in every other
     * case null is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a tag string back to its layout resource id, returning 0 for null or any unknown tag.
     * Both variants of a layout resolve to the same id, so "layout/charow_0" and
     * "layout-sw600dp/charow_0" both give R.layout.charow.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reading sKeys triggers InnerLayoutIdLookup's static initializer on first use, so the map
        // is built only when a tag is first looked up.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check keeps a missing tag from causing a NullPointerException when the Integer
        // is unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a data binding id: 0 gives "_all", and since SparseArray.get returns
     * null for absent keys, every other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a one-element list holding a base adapters library mapper, created afresh on each
     * call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class whose table mirrors BR, mapping id 0 to "_all"; it is initialized on first
     * access.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder class mapping each of the fourteen tag strings, two per layout, to that layout's
     * resource id; the initial capacity of 14 equals the entry count.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

        static {
            sKeys.put("layout-sw600dp/activity_categories_0", R.layout.activity_categories);
            sKeys.put("layout/activity_categories_0", R.layout.activity_categories);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout-sw600dp/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_spell_0", R.layout.activity_spell);
            sKeys.put("layout-sw600dp/activity_spell_0", R.layout.activity_spell);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout-sw600dp/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/charow_0", R.layout.charow);
            sKeys.put("layout-sw600dp/charow_0", R.layout.charow);
            sKeys.put("layout/imgcatrow_0", R.layout.imgcatrow);
            sKeys.put("layout-sw600dp/imgcatrow_0", R.layout.imgcatrow);
            sKeys.put("layout/imgrow_0", R.layout.imgrow);
            sKeys.put("layout-sw600dp/imgrow_0", R.layout.imgrow);
        }
    }
}
