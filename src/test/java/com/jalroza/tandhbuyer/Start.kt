package com.jalroza.tandhbuyer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalroza.tandhbuyer.stubserver.ShopServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start, run by the README's start command (the test run leaves it out): the stand-in shop server on
 * port 8080, which the app's default server setting names, and MainActivity under Robolectric. It prints
 * the texts the home screen shows once the landing page has loaded.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        val server = ShopServer().start(8080)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val landing = activity.findViewById<View>(R.id.layoutLanding)
            waitUntil { landing.isShown }
            println("Home screen:")
            visibleTexts(activity.window.decorView).forEach { println("  $it") }
        } finally {
            server.stop()
        }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> listOf()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> listOf()
    }
}
