package com.jalroza.tandhbuyer

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.jalroza.tandhbuyer.stubserver.ShopServer
import com.jalroza.tandhbuyer.util.AppSharedPreference
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in shop server on a free port, with the state of stubs/shop-data.json, and points the
 * app's server setting at it. With signedIn, the user's token and login flag are stored as sign-in does;
 * each language flag given ("english", "unicode" or "zawgyi") is set.
 */
fun startShop(signedIn: Boolean = false, vararg languageFlags: String): ShopServer {
    val server = ShopServer().start()
    val preferences = AppSharedPreference(RuntimeEnvironment.getApplication())
    preferences.saveString(AppSharedPreference.KEY_SERVER_URL, "http://127.0.0.1:${server.port}/")
    if (signedIn) {
        preferences.saveString(AppSharedPreference.KEY_TOKEN, server.state.user.token)
        preferences.saveBoolean(RuntimeEnvironment.getApplication().getString(R.string.key_is_login), true)
    }
    languageFlags.forEach { preferences.saveBoolean(it, true) }
    // lifecycle keeps one default view-model factory, holding the first test's Application: dropped, so
    // view models of this test read this test's settings.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
    return server
}

/**
 * Runs the main looper until the condition holds: answers from the server arrive on other threads and are
 * posted to it.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMillis ms")
        Thread.sleep(10)
    }
}
