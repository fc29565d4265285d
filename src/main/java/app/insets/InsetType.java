/*
 * Selects which sides receive system-window insets; All stands for every side.
 */
package app.insets;

public enum InsetType { All, Left, Top, Right, Bottom }
