package com.jalroza.tandhbuyer.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun showSnackBar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Formats an amount with thousands separators and no decimals, e.g. 12500.0 gives "12,500".
 */
fun decimalSeparator(amount: Number): String {
    return DecimalFormat("#,##0").format(amount)
}

/**
 * The id of the drawable with this name, or 0 when there is none.
 */
fun getImage(name: String, context: Context): Int {
    return context.resources.getIdentifier(name, "drawable", context.packageName)
}

/**
 * Opens the store page of a package, in the store app or else in the browser.
 */
fun goGooglePlay(context: Context, packageName: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }
}

fun isPackageInstalled(packageName: String, pm: PackageManager): Boolean {
    return try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Keeps the screen free of an action bar, whatever the theme gave it.
 */
fun Activity.getDefaultThemeNoActionBar() {
    (this as? AppCompatActivity)?.supportActionBar?.hide()
}
