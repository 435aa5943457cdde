/*
 * Opens CartActivity with the extras its callers pass, and checks the normal and virtual carts
 * against the local shop server with the user signed in. openCart builds the activity, and screen
 * finds the fragment that the cart's NavHostFragment shows. list, text and line then read views
 * from that fragment; the payment and reward tests in this package reuse them. Cart data arrives
 * asynchronously and is posted to the main looper, so each test waits through waitUntil. It then
 * compares the rendered text or the server's stored cart and orders.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.startShop
import com.jalroza.tandhbuyer.stubserver.ShopServer
import com.jalroza.tandhbuyer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** CartActivity as HomeFragment (normal) and VirtualPDFragment (virtual) start it. */
internal fun openCart(productType: String, productID: Int = 0, skuID: Int = 0, callFor: String = "cart"): CartActivity {
    // callFor defaults to "cart". The reward and payment tests pass "reward" to reach the reward
    // cart through the same activity.
    val intent = Intent(RuntimeEnvironment.getApplication(), CartActivity::class.java).putExtra("callFor", callFor)
        .putExtra("productType", productType).putExtra("productID", productID).putExtra("skuID", skuID)
    // setup() runs create, start, resume and visible, so the navigation graph has shown its first
    // fragment when this returns.
    return Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
}

/** The fragment the cart's navigation shows. */
internal fun CartActivity.screen(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.navHostCartFragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/**
 * Looks only inside the current screen's view. requireView throws if the shown fragment has no
 * view yet.
 */
internal fun CartActivity.list(id: Int) = screen().requireView().findViewById<RecyclerView>(id)

/**
 * The id must name a TextView on the current screen; a null result from findViewById makes .text
 * throw.
 */
internal fun CartActivity.text(id: Int) = screen().requireView().findViewById<TextView>(id).text.toString()

/** A view of the cart line at [position]. */
internal fun RecyclerView.line(position: Int, id: Int) = getChildAt(position).findViewById<TextView>(id)

/**
 * Every test runs signed in, against the server's starting data.
 */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    private lateinit var server: ShopServer

    @Before
    fun start() {
        server = startShop(signedIn = true)
    }

    @After
    fun stop() = server.stop()

    // The stored cart: 2 Cotton T-Shirts at 9,600 (20% off 12,000) and 1 Earphones at 12,750; Kamayut fee 2,000.
    private fun loadedCart(): CartActivity {
        val activity = openCart("normal")
        // Two bound children mean both cart lines have arrived from the server, and only then is
        // the activity returned.
        waitUntil { activity.list(R.id.rvCartItems).childCount == 2 }
        return activity
    }

    @Test
    fun showsTheLinesAndTotals() {
        val cart = loadedCart()
        val lines = cart.list(R.id.rvCartItems)
        assertEquals("Cotton T-Shirt", lines.line(0, R.id.tvCartItemName).text)
        // The price is shown with grouping commas and a " Ks" suffix. The quantity has its own
        // view.
        assertEquals("9,600 Ks", lines.line(0, R.id.tvCartItemPrice).text)
        assertEquals("2", lines.line(0, R.id.tvCartItemQty).text)
        assertEquals("Earphones", lines.line(1, R.id.tvCartItemName).text)
        assertEquals("2,000 Ks", cart.text(R.id.tvDeliveryFee))
        // 33,950 = 2 × 9,600 + 12,750 + 2,000 delivery fee.
        assertEquals("33,950 Ks", cart.text(R.id.tvNetAmount))
        assertEquals("No. 12, Pyay Road , Kamayut \u104a Yangon", cart.text(R.id.tvDeliveryAddress))
    }

    @Test
    fun plusRaisesTheQuantityOnTheServerAndTheTotals() {
        val cart = loadedCart()
        cart.list(R.id.rvCartItems).line(0, R.id.btnCartItemPlus).performClick()
        // One more shirt adds 9,600: 33,950 + 9,600 = 43,550. The wait ends once the new total is
        // displayed.
        waitUntil { cart.text(R.id.tvNetAmount) == "43,550 Ks" }
        // The server's first cart line now holds quantity 3, so the plus button changes the
        // server's cart and not just the screen.
        assertEquals(3, server.state.user.cart[0].qty)
        assertEquals("3", cart.list(R.id.rvCartItems).line(0, R.id.tvCartItemQty).text)
    }

    @Test
    fun removeDropsTheLine() {
        val cart = loadedCart()
        cart.list(R.id.rvCartItems).line(0, R.id.btnCartItemRemove).performClick()
        // One child left means the list was rebound after the removal.
        waitUntil { cart.list(R.id.rvCartItems).childCount == 1 }
        assertEquals(listOf(1601), server.state.user.cart.map { it.skuId })
        // 14,750 = 12,750 for the earphones + 2,000 delivery fee.
        assertEquals("14,750 Ks", cart.text(R.id.tvNetAmount))
    }

    @Test
    fun cashOnDeliveryCreatesAndPostsTheOrder() {
        val cart = loadedCart()
        cart.screen().requireView().findViewById<TextView>(R.id.btnCashOnDelivery).performClick()
        // orders[0] comes from the server's starting data, so the new order is the second. The
        // wait also needs posted, which comes after creation.
        waitUntil { server.state.orders.size == 2 && server.state.orders[1].posted }
        val order = server.state.orders[1]
        assertEquals(listOf(101, 1601), order.lines.map { it.skuId })
        // Cash on delivery sends payment service 7.
        assertEquals(7, order.paymentInfo!!.paymentServiceId)
        assertEquals("Your order has been placed.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun virtualCartShowsTheSkuPriceAndAsksForAPaymentService() {
        // A virtual product is opened by its product and sku ids. Its single line appears in a
        // different list from the normal cart's.
        val cart = openCart("virtual", productID = 12, skuID = 1202)
        waitUntil { cart.list(R.id.rvSelectedProductListSC).childCount == 1 }
        val line = cart.list(R.id.rvSelectedProductListSC)
        assertEquals("Avatar Outfit", line.line(0, R.id.tvCartItemName).text)
        assertEquals("Red,XL", line.line(0, R.id.tvCartItemVariation).text)
        assertEquals("3,500 Ks", line.line(0, R.id.tvCartItemPrice).text)
        cart.screen().requireView().findViewById<TextView>(R.id.btnBuy).performClick()
        // With no payment service tapped, Buy only shows a toast. The toast is read right after
        // the click without waiting.
        assertEquals("Please choose a payment service.", ShadowToast.getTextOfLatestToast())
    }
}
