/*
 * Stand-in for flexbox's FlexDirection, whose support-library build is not served by the
 * registries reached here. Items run in rows; ROW is 0, the value WordListActivity passes.
 */
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
