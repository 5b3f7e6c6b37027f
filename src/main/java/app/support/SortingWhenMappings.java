/*
 * Builds, at class load, a table indexed by APIData.SORTING ordinal: ASC gives 1, DESC 2, FEATURE
 * 3, and any other slot 0.
 */
package app.support;

import app.m25buka.android.network.APIData;

// Maps APIData.SORTING constants to switch case numbers
public abstract class SortingWhenMappings {
    public static final int[] $SwitchMap$app$m25buka$android$network$APIData$SORTING;

    static {
        int[] mapping = new int[APIData.SORTING.values().length];
        // Each constant is guarded on its own, so one missing at run time leaves only its own slot
        // at 0 and the rest still fill.
        try {
            mapping[APIData.SORTING.ASC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIData.SORTING.DESC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[APIData.SORTING.FEATURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$m25buka$android$network$APIData$SORTING = mapping;
    }
}
