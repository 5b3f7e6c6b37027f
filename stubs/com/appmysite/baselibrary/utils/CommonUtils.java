// Stand-in for the maker's CommonUtils (its library is not served).
package com.appmysite.baselibrary.utils;

import android.util.Log;

public final class CommonUtils {
    public static final CommonUtils INSTANCE = new CommonUtils();

    public final void showLogs(String message) {
        Log.d("CommonUtils", message);
    }
}
