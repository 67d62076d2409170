// Stand-in for the BaseActivity of the com.tydic base UI library, which no registry serves:
// only the members this app's screens and listeners call.
package com.tydic.baselibrary.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /** How long dismissDialogDelayed() waits before closing the loading dialog. */
    public static final long DISMISS_DELAY_MS = 500;

    private final SparseArray<View> viewCache = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private QMUITipDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract String getTitleText();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(getTitleText());
            bar.setDisplayHomeAsUpEnabled(true);
        }
        initView();
    }

    /** The action bar of a top-level screen (the home screen): its title, and no back arrow. */
    public void initActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setTitle(getTitleText());
            bar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /** Shows a title in the action bar (null shows none); Kotlin writes it as `titleText = x`. */
    public void setTitleText(String title) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) bar.setTitle(title);
    }

    public void updateTitle(String title) {
        setTitleText(title);
    }

    /** The action bar's own view (a Toolbar inside AppCompat's decor). */
    public ViewGroup getToolbar() {
        return findViewById(androidx.appcompat.R.id.action_bar);
    }

    @Override
    public boolean onOptionsItemSelected(@Nullable MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The "config" preferences that App and DataIntentService read too. */
    public SharedPreferences getPrefs() {
        return getSharedPreferences("config", MODE_PRIVATE);
    }

    /** findViewById, remembered per id (the view cache of the synthetic view properties). */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) viewCache.put(id, view);
        }
        return view;
    }

    public View findViewCached(int id) { return findCachedView(id); }

    public View findView(int id) { return findCachedView(id); }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(String text) { showToast(text); }

    public void showSnackbar(String text) {
        Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
    }

    public void showAlertDialog(String title, String message, String positiveText,
                                DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton("取消", null)
                .show();
    }

    /** Shows the loading dialog (a QMUI tip dialog with the loading icon); one at a time. */
    public void showLoading() {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("加载中")
                    .create();
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /** Closes the loading dialog after DISMISS_DELAY_MS on the main looper. */
    public void dismissDialogDelayed() {
        handler.postDelayed(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        }, DISMISS_DELAY_MS);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        View view = focus != null ? focus : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** True when every permission is granted already. */
    public boolean checkPermissions(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Calls onStoragePermissionGranted() now if all are granted, else asks the user for them. */
    public void requestAppPermissions(int requestCode, String... permissions) {
        if (checkPermissions(permissions)) onStoragePermissionGranted();
        else ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) return;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) return;
        }
        onStoragePermissionGranted();
    }

    /** Called once the requested permissions are granted; screens override it. */
    public void onStoragePermissionGranted() {
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        super.onDestroy();
    }
}
