/*
 * Small helpers the screens share for dialogs, toasts, opening links and sharing the app.
 */
package com.cafe.filmy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

public class DialogWindow {

    /**
     * Hands the parsed url to whatever app handles ACTION_VIEW; with no such app, startActivity
     * throws ActivityNotFoundException.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shares a Play Store link to this app as plain text, with the app name as subject. The "Share
     * via" chooser is shown each time rather than a remembered default app. With package
     * com.cafe.filmy, the text ends in ?id=com.cafe.filmy.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Builds the dialog without showing it; callers show it while a request runs.
     */
    public static ProgressDialog showProgressDialog(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Not cancelable, so Back and outside taps leave it up; the caller must dismiss it on
        // every reply path.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Like showProgressDialog, this returns the dialog built but not shown, and the caller calls
     * show(). The positive button closes the dialog after calling the listener.
     */
    public static AlertDialog showAlertDialog(Context context, String title, String message, String button,
                                              DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .create();
    }
}
