package com.jalroza.tandhbuyer.ui.cart

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.stubserver.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RewardCartScratchTest {
    private val server = ShopServer(File("stubs/shop-data.json")).start()

    @After
    fun stop() = server.stop()

    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun startDestination() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSharedPreferences("tandh_buyer", 0).edit().putString("server_url", "http://127.0.0.1:${server.port}/")
            .putString("token", "token-user-1").putBoolean("english", true).commit()
        val intent = Intent(app, CartActivity::class.java).putExtra("callFor", "reward").putExtra("productType", "normal")
            .putExtra("productID", 26).putExtra("skuID", 2601)
        val controller = Robolectric.buildActivity(CartActivity::class.java, intent).create()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.navHostCartFragment) as NavHostFragment
        val events = mutableListOf<String>()
        navHost.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, s: android.os.Bundle?) { events += "created ${f.javaClass.simpleName}" }
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, s: android.os.Bundle?) { events += "view ${f.javaClass.simpleName}" }
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) { events += "destroyed ${f.javaClass.simpleName}" }
        }, false)
        controller.start().resume().visible()
        val f = { navHost.childFragmentManager.primaryNavigationFragment!! }
        waitUntil { (f().view?.findViewById<RecyclerView>(R.id.rvPaymentType)?.childCount ?: 0) > 0 }
        println("EVENTS $events")
        val v = f().requireView()
        for (id in listOf(R.id.tvDeliveryAddressRewardCart, R.id.tvPhoneNumRCart, R.id.tvDeliveryDate, R.id.etDeliveryDuration, R.id.etDeliveryFee, R.id.etNetAmount))
            println("TEXT " + v.findViewById<TextView>(id).text)
        println("ITEMS " + v.findViewById<RecyclerView>(R.id.rvSelectedProductListRCart).childCount)
        v.findViewById<View>(R.id.icEditAddressRRCart).performClick()
        waitUntil { f() is DeliveryAddressFragmentForReward && f().requireView().findViewById<TextView>(R.id.tvChooseTownship).text == "Kamayut" }
        println("EVENTS $events")
        controller.get().onBackPressed()
        println("EVENTS $events finishing=${controller.get().isFinishing}")
    }
}
