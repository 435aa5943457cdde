/*
 * Exercises CartActivity's reward path: the reward cart, its two redeem buttons, its payment
 * services, and the address and delivery-slot screens it opens. Each test is signed in with the
 * "english" flag set. It opens a reward through openCart or newIntent and waits until
 * RewardCartFragment shows its single product line. It then taps views through click.
 * RewardCartViewModel is read from the activity's ViewModelProvider. Results are checked on
 * screen, in toasts, and in the server's orders, points and saved delivery.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.viewmodels.CartViewModel
import com.jalroza.tandhbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.tandhbuyer.startShop
import com.jalroza.tandhbuyer.stubserver.ShopServer
import com.jalroza.tandhbuyer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** CartActivity opened for a reward (callFor other than "cart"), as a reward's detail screen would. */
@RunWith(RobolectricTestRunner::class)
class RewardCartTest {
    private lateinit var server: ShopServer

    @Before
    fun start() {
        // Positional arguments: signed in, with the "english" language flag stored as true.
        server = startShop(true, "english")
    }

    @After
    fun stop() = server.stop()

    /** The loaded reward cart of a reward (26 normal, 14 virtual and free, 18 beyond the user's points). */
    private fun reward(productID: Int = 26, skuID: Int = productID * 100 + 1): CartActivity {
        // skuID defaults to productID × 100 + 1, so 26 gives 2601 and 14 gives 1401.
        val cart = openCart("reward", productID, skuID, callFor = "reward")
        // Both conditions are needed: the graph shows another fragment first, and the line list
        // fills only after the server answers.
        waitUntil { cart.screen() is RewardCartFragment && cart.list(R.id.rvSelectedProductListRCart).childCount == 1 }
        return cart
    }

    /**
     * Looks the id up on the current screen, so it must run after that screen has a view.
     */
    private fun CartActivity.click(id: Int) = screen().requireView().findViewById<View>(id).performClick()

    /**
     * Fetched from the activity's ViewModelStore, returning the instance held there or creating
     * one if none exists.
     */
    private val CartActivity.rewardViewModel get() = ViewModelProvider(this)[RewardCartViewModel::class.java]

    @Test
    fun showsTheDeliveryAndAmountsOfANormalReward() {
        val cart = reward()
        // With no slot chosen yet, a normal reward shows the date prompt alongside its delivery
        // duration, delivery fee and net amount.
        assertEquals(
            listOf("No. 12, Pyay Road , Kamayut \u104a Yangon", "09123456789", "Please Select Delivery Date and Time", "1 day - 3 days", "2,000 Ks", "3,500 Ks"),
            listOf(R.id.tvDeliveryAddressRewardCart, R.id.tvPhoneNumRCart, R.id.tvDeliveryDate, R.id.etDeliveryDuration, R.id.etDeliveryFee, R.id.etNetAmount)
                .map { cart.text(it) }
        )
        val line = cart.list(R.id.rvSelectedProductListRCart)
        assertEquals(listOf("Water Bottle", "Qty : 1", "300 Points"),
            listOf(R.id.tvRewardProductName, R.id.tvRewardProductQty, R.id.tvRewardProductPoint).map { line.line(0, it).text.toString() })
        // The graph's start destination (the normal cart) lies under the reward cart without a view: its cart never loads.
        assertTrue(ViewModelProvider(cart)[CartViewModel::class.java].cartData.productInfo.isEmpty())
    }

    @Test
    fun freeVirtualRewardOffersOnlyTheVirtualRedeem() {
        // Reward 14 with the default sku 1401.
        val cart = reward(14)
        val view = cart.screen().requireView()
        // Only the virtual redeem button is visible. Cash on delivery, the normal redeem button,
        // the payment list and the address block are all hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(R.id.btnRedeemVirtualProduct, R.id.rd_cod, R.id.btnRedeemNormalProduct, R.id.rvPaymentType, R.id.layoutDeliAddressRCart)
                .map { view.findViewById<View>(it).visibility })
        cart.click(R.id.btnRedeemVirtualProduct)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Success" }
        // The redeem creates and posts an order for product 14 and leaves the user 800 points.
        assertEquals(listOf(14, true, 800), listOf(server.state.orders[1].lines[0].productId, server.state.orders[1].posted, server.state.user.points))
    }

    @Test
    fun newIntentWithoutCallForOpensTheRewardCart() {
        // Only the product and sku ids are added to the intent newIntent returns. The wait is the
        // whole check that the reward cart opened.
        val intent = CartActivity.newIntent(RuntimeEnvironment.getApplication()).putExtra("productID", 26).putExtra("skuID", 2601)
        val cart = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        waitUntil { cart.screen() is RewardCartFragment && cart.list(R.id.rvSelectedProductListRCart).childCount == 1 }
    }

    @Test
    fun emptyRewardCartShowsTheEmptyCartToastOnRedeem() {
        // Sku 2601's stock is set to 0 before opening, so the wait below watches the net amount
        // rather than the line list.
        server.state.products.first { it.id == 26 }.skus[0].qty = 0
        val cart = openCart("reward", 26, 2601, callFor = "reward")
        waitUntil { cart.screen() is RewardCartFragment && cart.text(R.id.etNetAmount) == "3,500 Ks" }
        redeemByCashOnDelivery(cart)
        assertEquals("\u1005\u103b\u1031\u1038\u1001\u103c\u1004\u103a\u1038\u1011\u1032\u1010\u103d\u1004\u103a \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b\u104b",
            ShadowToast.getTextOfLatestToast())
        // The toast is the only result. The order count stays at the one order in the server's
        // starting data.
        assertEquals(1, server.state.orders.size)
    }

    private fun redeemByCashOnDelivery(cart: CartActivity) {
        // Cash on delivery must be selected before the normal redeem button is tapped.
        cart.click(R.id.rd_cod)
        cart.click(R.id.btnRedeemNormalProduct)
    }

    @Test
    fun cashOnDeliveryRedeemCreatesAndPostsTheOrder() {
        redeemByCashOnDelivery(reward())
        waitUntil { ShadowToast.getTextOfLatestToast() == "Success" }
        val order = server.state.orders[1]
        // Service 7 is cash on delivery, and the user's phone number is sent with it.
        assertEquals(listOf("redeem", 26, 7, "09123456789", true), listOf(order.kind, order.lines[0].productId,
            order.paymentInfo!!.paymentServiceId, order.paymentInfo!!.phoNo, order.posted))
        // The Water Bottle's 300 points are taken, leaving 700.
        assertEquals(700, server.state.user.points)
    }

    @Test
    fun redeemRefusedForLackOfPointsShowsTheServersMessage() {
        // The server refuses reward 18, and its message is shown as the toast; no order is added.
        redeemByCashOnDelivery(reward(18))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Not enough points" }
        assertEquals(1, server.state.orders.size)
    }

    @Test
    fun paymentServicesOpenTheirScreensForTheRewardCart() {
        val cart = reward()
        val nav = (cart.supportFragmentManager.findFragmentById(R.id.navHostCartFragment) as NavHostFragment).navController
        // The services are 2, 3, 5 and 7, in this order.
        for ((position, destination) in listOf(0 to R.id.KPayFragment, 2 to R.id.bankPaymentFragment, 1 to R.id.paymentFragment)) {
            // Each round waits for the reward cart to show again after popBackStack, with its four
            // services bound afresh.
            waitUntil { cart.screen() is RewardCartFragment && cart.list(R.id.rvPaymentType).childCount == 4 }
            cart.list(R.id.rvPaymentType).getChildAt(position).performClick()
            assertEquals(destination, nav.currentDestination!!.id)
            // The reward cart passes callFrom "rewardCart" as a navigation argument to every
            // payment screen.
            assertEquals("rewardCart", nav.currentBackStackEntry!!.arguments!!.getString("callFrom"))
            // The tapped service is stored on the view model, equal to the entry at the same
            // position in the reward cart detail.
            assertEquals(cart.rewardViewModel.rewardCartDeail.paymentService[position], cart.rewardViewModel.paymentService)
            // Returns to the reward cart before the next service.
            nav.popBackStack()
        }
    }

    /** Taps the address screen's label [labelId], picks [position] of the chooser's list [listId], and waits for [township]. */
    private fun choose(cart: CartActivity, labelId: Int, listId: Int, position: Int, township: String) {
        cart.click(labelId)
        // The wait allows for the screen having no view yet, or the list not existing yet.
        waitUntil { (cart.screen().view?.findViewById<ListView>(listId)?.childCount ?: 0) > position }
        val list = cart.screen().requireView().findViewById<ListView>(listId)
        // performItemClick calls the list's item click listener for that position, as a tap would.
        list.performItemClick(list.getChildAt(position), position, 0)
        // The choice ends back on the address screen, once the township label shows the expected
        // name.
        waitUntil { cart.screen() is DeliveryAddressFragmentForReward && cart.text(R.id.tvChooseTownship) == township }
    }

    @Test
    fun addressScreenSavesTheChosenCityAndTownship() {
        val cart = reward()
        cart.click(R.id.icEditAddressRRCart)
        // The wait ends once the address screen shows and the town list has loaded into the view
        // model.
        waitUntil { cart.screen() is DeliveryAddressFragmentForReward && cart.rewardViewModel.townList.isNotEmpty() }
        // A new city brings its first township.
        choose(cart, R.id.tvChooseCity, R.id.lvCity, 1, "Chanayethazan")
        // Position 1 of the city list is Mandalay, which is saved below as city id 2.
        assertEquals("Mandalay", cart.text(R.id.tvChooseCity))
        // The second township of the second city in the server data, saved below as township id
        // 202.
        choose(cart, R.id.tvChooseTownship, R.id.lvTownship, 1, server.state.cities[1].towns[1].name)
        cart.screen().requireView().findViewById<EditText>(R.id.etAddress).setText("No. 5, 78th Street")
        cart.click(R.id.btnOk)
        // Saving returns to the reward cart. Its delivery fee changes from 2,000 to 3,500 Ks for
        // the new township.
        waitUntil { cart.screen() is RewardCartFragment && cart.text(R.id.etDeliveryFee) == "3,500 Ks" }
        val delivery = server.state.user.delivery
        assertEquals(listOf("No. 5, 78th Street", 2, 202), listOf(delivery.address, delivery.cityId, delivery.townshipId))
        // Township "All Township (...)" leaves only the city after the address.
        assertEquals("No. 5, 78th Street , Mandalay", cart.text(R.id.tvDeliveryAddressRewardCart))
    }

    @Test
    fun addressScreenBackArrowReturnsToTheRewardCart() {
        val cart = reward()
        cart.click(R.id.icEditAddressRRCart)
        waitUntil { cart.screen() is DeliveryAddressFragmentForReward && cart.rewardViewModel.townList.isNotEmpty() }
        // The arrow goes back without saving; only the change of screen is checked.
        cart.click(R.id.imgArrowBack)
        waitUntil { cart.screen() is RewardCartFragment }
    }

    @Test
    fun okWithoutACityShowsItsToast() {
        // cityId 0 leaves the user without a saved city, so the cart shows the add-address prompt.
        server.state.user.delivery.cityId = 0
        val cart = reward()
        assertEquals("Please Add delivery address.", cart.text(R.id.tvDeliveryAddressRewardCart))
        cart.click(R.id.icEditAddressRRCart)
        waitUntil { cart.screen() is DeliveryAddressFragmentForReward && cart.rewardViewModel.cityList.isNotEmpty() }
        // With no city chosen, OK shows a toast and the address screen stays.
        cart.click(R.id.btnOk)
        assertEquals("Please select City", ShadowToast.getTextOfLatestToast())
        assertTrue(cart.screen() is DeliveryAddressFragmentForReward)
    }

    @Test
    fun chosenDeliverySlotIsSavedAndShown() {
        val cart = reward()
        cart.click(R.id.icEditDeliveryDateRRCart)
        // A function rather than a value, since the screen and its views change between the waits.
        val times = { cart.screen().view?.findViewById<RadioGroup>(R.id.rgDeliveryTime) }
        // The first date offered has two time slots.
        waitUntil { cart.screen() is DeliveryDateFragment && times()?.childCount == 2 }
        // Day 2's morning is taken.
        cart.screen().requireView().findViewById<Spinner>(R.id.spDeliveryDate).setSelection(1)
        // Day 2 keeps one slot, the afternoon one, which is tapped next.
        waitUntil { times()!!.childCount == 1 }
        times()!!.getChildAt(0).performClick()
        cart.click(R.id.btnDeliveryDateOk)
        // Spinner position 1 is the day two days from today, so the dates start with tomorrow.
        val date = LocalDate.now().plusDays(2).toString()
        // The reward cart shows the date followed by the slot's times in parentheses.
        waitUntil { cart.screen() is RewardCartFragment && cart.text(R.id.tvDeliveryDate) == "$date(13:00-17:00)" }
        val delivery = server.state.user.delivery
        assertEquals(listOf(date, "13:00", "17:00"), listOf(delivery.deliveryDate, delivery.deliveryFromTime, delivery.deliveryToTime))
    }
}
