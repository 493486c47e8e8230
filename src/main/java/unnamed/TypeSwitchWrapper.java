/*
 * Reports a boolean outcome through one of two dialogs, chosen by kind: kind 11 treats delegate as
 * an ActionDialog, and any other kind treats it as a SaveDialog. showResult shows a toast on the
 * dialog's owner activity. On success it also hides the soft keyboard from the dialog's edit text,
 * then dismisses the dialog. The delegate's type must match kind, or the cast in showResult throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.fenvaro.eqlibrary.view.MyEditText;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipInputStream;

/**
 * Multi-purpose adapter; {@code kind} selects which behaviour the wrapped {@code delegate} provides.
 */
@SuppressWarnings({"unused", "unchecked"})
public final class TypeSwitchWrapper {
    public final int kind;
    public final Object delegate;
    // Neither value is checked here, so a delegate that does not fit kind only fails later, when
    // showResult casts it.
    public TypeSwitchWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // permission is the outcome to report. True shows the success toast and closes the dialog.
    // False shows only a message and leaves the dialog showing.
    public void showResult(boolean permission) {
        switch (kind) {
            // Both branches touch the UI only while the owner activity is alive. On success they
            // hide the keyboard and then dismiss the dialog. Kind 11 is the rename dialog, any
            // other kind the save dialog.
            case 11: {
                ActionDialog dialog = (ActionDialog) delegate;
                Activity ownerActivity = dialog.getOwnerActivity();
                // getOwnerActivity returns null for a dialog that was never given an owner, and
                // that case also skips every toast, keyboard and dismiss step.
                if (ownerActivity != null && !ownerActivity.isFinishing() && !ownerActivity.isDestroyed()){
                    if (permission) {
                        // success
                        Toast.makeText(ownerActivity, StringResources.success, Toast.LENGTH_SHORT).show();

                        // dismiss
                        EqBinding binding = dialog.binding;

                        // The service is looked up by its name string and cast. A null result or
                        // an inactive manager skips the keyboard step, but the dismiss below still
                        // runs.
                        InputMethodManager inputMethodManager = (InputMethodManager) ownerActivity.getSystemService("input_method");
                        if (inputMethodManager != null && inputMethodManager.isActive()){
                            MyEditText myEditText = binding.renameEditText;
                            // Passing 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so
                            // the keyboard is hidden even if it was shown explicitly.
                            inputMethodManager.hideSoftInputFromWindow(myEditText.getWindowToken(), 0);
                        }

                        // With this check, a second success call on an already dismissed dialog
                        // still shows the toast but skips the dismiss.
                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    } else {
                        // fail
                        Toast.makeText(ownerActivity, StringResources.fail, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            // Every kind other than 11, including 0 and negative values, lands here, so the
            // delegate must then be a SaveDialog.
            default: {
                SaveDialog dialog = (SaveDialog) delegate;
                Activity ownerActivity = dialog.getOwnerActivity();
                if (ownerActivity != null && !ownerActivity.isFinishing() && !ownerActivity.isDestroyed()){
                    if (permission) {
                        // success
                        Toast.makeText(ownerActivity, StringResources.success, Toast.LENGTH_SHORT).show();

                        // dismiss
                        SaveDialogBinding binding = dialog.binding;

                        InputMethodManager inputMethodManager = (InputMethodManager) ownerActivity.getSystemService("input_method");
                        if (inputMethodManager != null && inputMethodManager.isActive()){
                            // The token comes from the save dialog's editText, not from the
                            // renameEditText used in case 11.
                            MyEditText myEditText = binding.editText;
                            inputMethodManager.hideSoftInputFromWindow(myEditText.getWindowToken(), 0);
                        }

                        if (dialog.isShowing()){
                            dialog.dismiss();
                        }
                    } else {
                        // name already in use
                        Toast.makeText(ownerActivity, StringResources.name_duplicate, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
}
