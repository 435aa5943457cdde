/*
 * Drives CartViewModel and VoucherViewModel directly against a local shop server that startShop
 * starts. The tests then check either the LiveData answers or the orders the server recorded. Each
 * request hands back LiveData that starts in LOADING. The answer extension observes it and runs
 * the main looper through waitUntil until another status arrives. Every test assigns server
 * itself, so the @After hook can stop it.
 */
package com.jalroza.tandhbuyer.model.viewmodels

import androidx.lifecycle.LiveData
import com.jalroza.tandhbuyer.model.response.CartResponseData
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.startShop
import com.jalroza.tandhbuyer.stubserver.ShopServer
import com.jalroza.tandhbuyer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The view models' requests against the stand-in shop server. */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private lateinit var server: ShopServer

    /**
     * Stops this test's server. The next test starts its own through startShop.
     */
    @After
    fun stop() = server.stop()

    /** The answer after LOADING. */
    private fun <T> LiveData<Resource<T>>.answer(): Resource<T> {
        // The empty observer makes the LiveData active, so a source that begins work on activation
        // runs. The observer is never removed.
        observeForever { }
        // value!! needs the LiveData to already hold a value at every check. The loop ends on the
        // first status other than LOADING, whether SUCCESS or ERROR.
        waitUntil { value!!.status != Resource.Status.LOADING }
        return value!!
    }

    /**
     * Sends two orders from one view model: first as a bank payment, then as a non-bank payment.
     * Both are then read back from the server's order list.
     */
    @Test
    fun createOrderSplitsTheDeliveryDateAndSendsTheBankOnlyForABank() {
        server = startShop(signedIn = true)
        // The delivery slot is stored on the server's user. The checks below expect the order to
        // carry its date and both times as three separate fields.
        server.state.user.delivery.apply { deliveryDate = "2026-12-20"; deliveryFromTime = "09:00"; deliveryToTime = "12:00" }
        val viewModel = CartViewModel(RuntimeEnvironment.getApplication())
        viewModel.cartData = viewModel.getCartDetail().answer().data!!
        viewModel.selectedBankID = 2
        viewModel.paymentService = CartResponseData.PaymentServiceCart(id = 3)
        viewModel.paymentPhone = "09111111111"
        viewModel.paymentRemark = "after six"
        viewModel.encodedImage = "cmVjZWlwdA=="

        // Only the first order's id is kept. The second answer is awaited just so that order
        // exists on the server before the checks.
        val orderId = viewModel.createOrder(isCashOnDelivery = false, isFromBank = true).answer().data!!.orderId
        // The request object is reused: the bank id chosen before goes no further than a bank payment.
        viewModel.createOrder(isCashOnDelivery = false, isFromBank = false).answer()

        // The last two recorded orders are these two, in creation order. Destructuring names them
        // bank and other.
        val (bank, other) = server.state.orders.takeLast(2)
        assertEquals(orderId, bank.id)
        assertEquals(listOf("2026-12-20", "09:00", "12:00"),
            other.deliveryInfo.run { listOf(deliveryDate, fromTime, toTime) })
        // The bank order carries bank id 2. The second carries 0, even though selectedBankID is
        // still 2 on the view model.
        assertEquals(listOf(2, 0), listOf(bank.paymentInfo!!.bankId, other.paymentInfo!!.bankId))
        // The payment service id, phone, remark and encoded receipt set on the view model arrive
        // unchanged in the second order's paymentInfo.
        assertEquals(listOf(3, "09111111111", "after six", "cmVjZWlwdA=="),
            other.paymentInfo!!.run { listOf(paymentServiceId, phoNo, remark, approvalImage.approvalImage) })
    }

    /**
     * Creates a cash-on-delivery order through CartViewModel and hands its id to VoucherViewModel.
     * It then fetches both the voucher and the POS voucher for that id.
     */
    @Test
    fun vouchersOfACreatedOrder() {
        server = startShop(signedIn = true)
        val cart = CartViewModel(RuntimeEnvironment.getApplication())
        cart.cartData = cart.getCartDetail().answer().data!!
        val voucherViewModel = VoucherViewModel(RuntimeEnvironment.getApplication())
        voucherViewModel.orderID = cart.createOrder(isCashOnDelivery = true, isFromBank = false).answer().data!!.orderId

        val voucher = voucherViewModel.getVoucher().answer().data!!
        // 33950.0 is the cart's net amount: 2 × 9,600 + 12,750 + 2,000 delivery = 33,950.
        assertEquals(listOf(voucherViewModel.orderID, 33950.0), listOf(voucher.orderId, voucher.netAmt))
        assertEquals(listOf("Cotton T-Shirt", "Earphones"), voucher.orderItem.map { it.name })
        val posVoucher = voucherViewModel.getPOSVoucher().answer().data!!
        assertEquals(voucher.voucherNo, posVoucher.voucherNo)
        // The POS voucher has the same voucher number and lists the two lines in cart order, with
        // quantities 2 and 1.
        assertEquals(listOf(2, 1), posVoucher.itemList.map { it.qty })
    }

    /**
     * Covers both failure paths of a request: the server refusing an unsigned user, and no server
     * listening at all.
     */
    @Test
    fun refusedOrUnreachableServerGivesAnErrorWithItsMessage() {
        // With signedIn false no token is stored. The server refuses the cart detail, and its
        // message becomes errorMsg.
        server = startShop(signedIn = false)
        val viewModel = CartViewModel(RuntimeEnvironment.getApplication())
        val refused = viewModel.getCartDetail().answer()
        assertEquals(listOf(Resource.Status.ERROR, "Please sign in"), listOf(refused.status, refused.errorMsg))

        // The port is read before stopping, because the failed connection's message is expected to
        // name this address.
        val port = server.port
        server.stop()
        val unreachable = viewModel.getCity().answer()
        assertEquals(Resource.Status.ERROR, unreachable.status)
        // The actual message is passed as the assertion text, so a failure prints it.
        assertTrue(unreachable.errorMsg!!, unreachable.errorMsg!!.contains("127.0.0.1:$port"))
    }
}
