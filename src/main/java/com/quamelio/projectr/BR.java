/*
 * Variable ids for binding code; setVariable compares incoming ids against viewModel, which is 1.
 */
package com.quamelio.projectr;

/**
 * Ids of the layouts' binding variables.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
