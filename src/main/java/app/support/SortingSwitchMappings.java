/*
 * Fills a lookup table once, when the class is loaded, so code can switch on a sort order by its
 * ordinal.
 */
package app.support;

import app.m25buka.android.network.APIData;

// Maps APIData.SORTING constants to switch case numbers
public abstract class SortingSwitchMappings {
    public static final int[] $SwitchMap$app$m25buka$android$network$APIData$SORTING;

    static {
        int[] mapping = new int[APIData.SORTING.values().length];
        // A NoSuchFieldError means that constant is absent at run time; catching it keeps the
        // class loadable and leaves that slot at 0.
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
