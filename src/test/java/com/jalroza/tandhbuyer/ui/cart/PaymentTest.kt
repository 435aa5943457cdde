/*
 * Drives the payment screens that the cart opens when a payment service is tapped:
 * BankPaymentFragment with and without its bank list, KPayFragment, and the reward cart's bank
 * form. choose taps a service and returns the screen shown next, and bankForm waits for the bank
 * radio buttons. submit types into the phone field, taps submit and returns the newest toast. The
 * tests check the form's refusal toasts in order, then the payment info the server stored with the
 * new order.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.startShop
import com.jalroza.tandhbuyer.stubserver.ShopServer
import com.jalroza.tandhbuyer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private lateinit var server: ShopServer

    // PaymentClickListener's toasts.
    private val nothingEntered = "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038 \u1016\u103c\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
    /**
     * Shown when the entered account number is too short; "1234" triggers it in the normal cart.
     */
    private val shortAccount = "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1018\u100f\u103a\u1021\u1000\u1031\u102c\u1004\u1037\u103a\u1014\u1036\u1015\u102b\u1010\u103a\u1000\u102d\u102f \u1011\u1032\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b"
    /**
     * Shown when no receipt image has been chosen.
     */
    private val noReceipt = "\u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1015\u103c\u102f\u104d \u1015\u103c\u1031\u1005\u102c \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"
    /**
     * Sixteen digits, enough to pass the length check. It goes into the phone field, and the
     * server stores it as phoNo.
     */
    private val account = "1234567890123456"

    @Before
    fun start() {
        server = startShop(signedIn = true)
    }

    @After
    fun stop() = server.stop()

    /** Opens the cart and taps the payment service at [position] (the services are 2, 3, 5 and 7). */
    private fun choose(cart: CartActivity, position: Int): Fragment {
        // Four children mean every service is bound. Position 2 is service 5, as the bank test's
        // paymentServiceId confirms.
        waitUntil { cart.list(R.id.rvPaymentType).childCount == 4 }
        cart.list(R.id.rvPaymentType).getChildAt(position).performClick()
        // The tap navigates through the main looper. Idling it lets the new fragment become the
        // shown screen before screen() reads it.
        shadowOf(getMainLooper()).idle()
        return cart.screen()
    }

    private fun bankForm(cart: CartActivity): BankPaymentFragment {
        // The cast fails if the tap reached any other screen.
        val form = choose(cart, 2) as BankPaymentFragment
        // The two bank radio buttons are added only after the bank list arrives from the server.
        waitUntil { form.binding.rgBanks.childCount == 2 }
        return form
    }

    private fun BankPaymentFragment.submit(phone: String): String? {
        binding.etPaymentPhone.setText(phone)
        binding.btnSubmit.performClick()
        // If this submit raised no toast, the returned text is whatever toast came last.
        shadowOf(getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun bankPaymentChecksTheFormThenCreatesAndPostsTheOrder() {
        val form = bankForm(openCart("normal"))
        // In the normal cart the checks run in a fixed order: empty input, then account length,
        // then the receipt. Each submit stops at the first check it fails.
        assertEquals(nothingEntered, form.submit(""))
        assertEquals(shortAccount, form.submit("1234"))
        assertEquals(noReceipt, form.submit(account))
        // Child 1 of the radio group is bank 2, the bankId asserted below.
        form.binding.rgBanks.getChildAt(1).performClick()
        form.binding.etPaymentRemark.setText("paid at noon")
        // The picker answers with the picture's Uri; its bytes ("receipt") are stored as Base64.
        val picture = Uri.parse("content://pictures/receipt")
        // The shadow content resolver returns these bytes for the Uri, so the fragment can read
        // the picture without a real file.
        shadowOf(form.requireContext().contentResolver).registerInputStream(picture, "receipt".byteInputStream())
        form.binding.btnChooseReceipt.performClick()
        val activity = shadowOf(form.requireActivity())
        // Takes the picker intent that the button started, removing it from the shadow activity's
        // queue.
        val picking = activity.nextStartedActivityForResult.intent
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*"), listOf(picking.action, picking.type))
        // Delivers RESULT_OK with the picture's Uri back to the fragment. The next line checks the
        // encoded image without waiting.
        activity.receiveResult(picking, Activity.RESULT_OK, Intent().setData(picture))
        assertEquals("cmVjZWlwdA==", form.cartViewModel.encodedImage)
        form.submit(account)
        // orders[0] comes from the server's starting data, so this payment's order is orders[1]
        // once posted.
        waitUntil { server.state.orders.size == 2 && server.state.orders[1].posted }
        val payment = server.state.orders[1].paymentInfo!!
        // Bank 2, service 5, and the account, remark and image entered above all reach the server.
        assertEquals(
            listOf(2, 5, account, "paid at noon", "cmVjZWlwdA=="),
            listOf(payment.bankId, payment.paymentServiceId, payment.phoNo, payment.remark, payment.approvalImage.approvalImage)
        )
        assertEquals("Your order has been placed.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bankPaymentFromTheRewardCartRedeems() {
        // Reward 26 with sku 2601, opened for the reward cart, so the form works on
        // rewardCartViewModel.
        val form = bankForm(openCart("normal", productID = 26, skuID = 2601, callFor = "reward"))
        // The reward cart checks the receipt before the account number's length.
        assertEquals(noReceipt, form.submit("1234"))
        form.binding.rgBanks.getChildAt(0).performClick()
        // Set directly on the view model instead of going through the picker, which the first test
        // already drives.
        form.rewardCartViewModel.encodedImage = "cmVjZWlwdA=="
        form.submit(account)
        waitUntil { server.state.orders.size == 2 && server.state.orders[1].posted }
        val order = server.state.orders[1]
        assertEquals("redeem", order.kind)
        // Child 0 of the radio group gives bank 1.
        assertEquals(listOf(1, 5, account), listOf(order.paymentInfo!!.bankId, order.paymentInfo!!.paymentServiceId, order.paymentInfo!!.phoNo))
        // Redeeming takes points from the user, leaving 700. The reward cart lists this reward at
        // 300 points.
        assertEquals(700, server.state.user.points)
    }

    @Test
    fun generalPaymentHasNoBankList() {
        // Position 1 is service 3. It opens the same fragment type, with the bank list hidden.
        val form = choose(openCart("normal"), 1) as BankPaymentFragment
        assertEquals(View.GONE, form.binding.layoutBanks.visibility)
    }

    @Test
    fun kbzPayEndsInTheUnpaidMessage() {
        // Position 0 is service 2, which opens KPayFragment.
        val kPay = choose(openCart("normal"), 0) as KPayFragment
        kPay.requireView().findViewById<EditText>(R.id.etKPayPhone).setText("09123456789")
        kPay.requireView().findViewById<View>(R.id.btnKPay).performClick()
        // The flow ends in this toast, yet the order is still recorded as orders[1] with the phone
        // and service that were sent.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Payment not received" }
        val order = server.state.orders[1]
        assertEquals("09123456789", order.paymentInfo!!.phoNo)
        assertEquals(2, order.paymentInfo!!.paymentServiceId)
    }
}
