/*
 * Signs in through LoginActivity's form against a ShopServer. A wrong password must keep the
 * activity open and show the server's 401 message as a toast. The right one must finish the
 * activity and leave the login flag and token in AppSharedPreference.
 */
package com.jalroza.tandhbuyer.ui.login

import android.view.View
import android.widget.EditText
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.startShop
import com.jalroza.tandhbuyer.util.AppSharedPreference
import com.jalroza.tandhbuyer.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun wrongPasswordIsRefusedAndRightOneSignsIn() {
        // There is no @After here, so the finally stops the server even when an assertion fails.
        val server = startShop()
        try {
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            fun signIn(password: String) {
                activity.findViewById<EditText>(R.id.etPhone).setText("09123456789")
                activity.findViewById<EditText>(R.id.etPassword).setText(password)
                activity.findViewById<View>(R.id.btnSignIn).performClick()
            }
            signIn("wrong")
            waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong phone number or password" }
            assertFalse(activity.isFinishing)
            signIn("secret123")
            waitUntil { activity.isFinishing }
            val preferences = AppSharedPreference(activity)
            assertTrue(preferences.getValueBoolean(activity.getString(R.string.key_is_login), false))
            // The token that ShopServer's login returns for its one user, stored under KEY_TOKEN.
            assertEquals("token-user-1", preferences.getValueString(AppSharedPreference.KEY_TOKEN, ""))
        } finally {
            server.stop()
        }
    }
}
