/*
 * Flattens a view hierarchy into an array by recursive pre-order traversal, which gives callers
 * one list to scan for views of a given class.
 */
package com.zalmelia.probe.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtil {

    /**
     * The root and all its descendants, depth first, children in order.
     */
    public static View[] getAllViews(View root) {
        List<View> views = new ArrayList<>();
        addViews(root, views);
        return views.toArray(new View[0]);
    }

    private static void addViews(View view, List<View> views) {
        // The view is added before its children, so the root is always first, and a root that is
        // not a ViewGroup gives a one-element array.
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The child count is read again on every pass. The recursion goes one level per
            // nesting depth, so stack use grows with the tree's depth.
            for (int i = 0; i < group.getChildCount(); i++) {
                addViews(group.getChildAt(i), views);
            }
        }
    }
}
