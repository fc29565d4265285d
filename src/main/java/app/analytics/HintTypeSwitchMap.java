/*
 * Builds, once when the class loads, a table from each HintType ordinal to a case number 1, 2 or
 * 3; any other constant's slot keeps the default 0.
 */
package app.analytics;

import app.hint.model.HintType;

public final class HintTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[HintType.values().length];
        $EnumSwitchMapping$0 = mapping;
        HintType hintType = HintType.ShowWordLength;
        mapping[hintType.ordinal()] = 1;
        HintType hintType2 = HintType.OpenSomeLetters;
        mapping[hintType2.ordinal()] = 2;
        HintType hintType3 = HintType.OpenWord;
        mapping[hintType3.ordinal()] = 3;
    }
}
