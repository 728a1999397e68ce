/*
 * Holds data binding ids; only _all, id 0, is declared.
 */
package com.melrora.quizapp;

public class BR {
    public static final int _all = 0;
}
