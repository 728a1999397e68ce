/*
 * Stand-in for flexbox's JustifyContent, whose support-library build is not served by the
 * registries reached here. CENTER centres each row; any other value starts rows at the left.
 */
package com.google.android.flexbox;

public interface JustifyContent {
    int CENTER = 1;
}
