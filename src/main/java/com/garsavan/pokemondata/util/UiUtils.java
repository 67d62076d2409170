/*
 * Static UI helpers: one formats a double without trailing zeros, one connects a RefreshCallback
 * to a pull-to-refresh layout, and one picks an error toast from an AVException's code.
 */
package com.garsavan.pokemondata.util;

import com.avos.avoscloud.AVException;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.tydic.baselibrary.activity.BaseActivity;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

/**
 * 一些基于UI的辅助函数(顶级函数)
 */

public final class UiUtils {
    @NotNull
    public static final String trimTrailingZeros(double obj) {
        String string = String.valueOf(obj);
        // Only text containing a dot and no exponent is changed, so "NaN", "Infinity" and
        // "1.0E10" come back as they are.
        if (string.indexOf(".") > 0 && !string.contains("E")) {
            // Only zeros at the very end are removed, and since the text has a dot those zeros
            // come after it: "100.0" becomes "100." and then "100", while "2.5" stays as it is.
            string = new Regex("0+?$").replace(string, "");
            string = new Regex("[.]$").replace(string, "");
        }
        return string;
    }

    public static final void setOnRefreshListener(@NotNull QMUIPullRefreshLayout receiver, @NotNull RefreshCallback listener) {
        receiver.setOnPullListener(new PullRefreshAdapter(listener));
    }

    /**
     * Code 0 shows the network-error text, and any other code shows the server-error text.
     */
    public static final void showErrToast(@NotNull BaseActivity receiver, @NotNull AVException e) {
        receiver.showToast(e.getCode() == 0 ? "网络异常，请检查网络" : "服务器异常");
    }
}
