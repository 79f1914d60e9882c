/*
 * Stateless static helpers. Each one takes the caller's Context and acts at once, with nothing
 * kept between calls.
 */
package com.belnebex.live.line.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

/**
 * Helpers the screens share: the connection check, messages, and intents to share and to open
 * links.
 */
public class Util {

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, for example in airplane
        // mode; the null check makes that read as offline instead of throwing.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToastMsg(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An alert with one button that closes it.
     */
    public static void showDialogue(Context context, String title, String message) {
        // A null listener on the positive button still lets the button dismiss the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void launchShareIntent(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Calls startActivity directly. If no app accepts ACTION_SEND, ActivityNotFoundException
        // reaches the caller.
        context.startActivity(intent);
    }

    public static void launchURL(Context context, String url) {
        // Uri.parse does not validate the string. Whichever app handles ACTION_VIEW for that URI
        // opens it, for example a browser for an https link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
