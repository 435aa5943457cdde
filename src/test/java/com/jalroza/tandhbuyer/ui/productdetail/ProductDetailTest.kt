/*
 * Opens ProductDetailActivity with the same from and productID extras the home screen sends,
 * against a ShopServer that open() starts and may alter first. The tests check prices, variant
 * spinners, SKU matching and what the buy button starts. pick and pickColourAndSize select spinner
 * entries, then wait for the next spinner to refill and for the view model's skuID to match. These
 * wait because the values and the match arrive only after each selection. buy clicks the button
 * and returns the started Intent, or null when the press is refused with a toast.
 */
package com.jalroza.tandhbuyer.ui.productdetail

import android.graphics.Paint
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.tandhbuyer.startShop
import com.jalroza.tandhbuyer.stubserver.Product
import com.jalroza.tandhbuyer.stubserver.ShopServer
import com.jalroza.tandhbuyer.stubserver.Sku
import com.jalroza.tandhbuyer.stubserver.ValueDef
import com.jalroza.tandhbuyer.stubserver.VariantDef
import com.jalroza.tandhbuyer.ui.cart.CartActivity
import com.jalroza.tandhbuyer.ui.login.LoginActivity
import com.jalroza.tandhbuyer.ui.search.SearchActivity
import com.jalroza.tandhbuyer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** ProductDetailActivity opened as HomeFragment opens it, against the stand-in shop (stubs/shop-data.json). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailTest {
    private lateinit var server: ShopServer
    private lateinit var activity: ProductDetailActivity

    @After
    fun stop() = server.stop()

    /**
     * change runs on the server before the activity is built, so products and variants added there
     * are served from the very first request.
     */
    private fun open(productID: Int, signedIn: Boolean = false, change: ShopServer.() -> Unit = {}) {
        server = startShop(signedIn, "english").apply(change)
        val intent = ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication())
            .putExtra("from", "productDetail").putExtra("productID", productID)
        activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        // The name view is absent when loading fails (see the last test), so its presence marks a
        // loaded product.
        waitUntil { activity.findViewById<View>(R.id.tvProductNamePD) != null }
    }

    private fun view(id: Int): View = activity.findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    /**
     * The activity's own ProductDetailViewModel; skuID is 0 while the picked values match no SKU,
     * as the four-variant test shows.
     */
    private fun skuID() = ViewModelProvider(activity)[ProductDetailViewModel::class.java].skuID
    /**
     * Reads every adapter entry, not only the shown one; spinner 1 starts with its variant's name
     * as a header, spinner 2 has none.
     */
    private fun items(id: Int) = (view(id) as Spinner).let { s -> (0 until s.count).map { s.getItemAtPosition(it) } }

    private fun pick(id: Int, position: Int) {
        (view(id) as Spinner).setSelection(position, false)
        waitUntil { (view(id) as Spinner).selectedItemPosition == position }
    }

    private fun buy(): android.content.Intent? {
        view(R.id.BtnBuyProductDetail).performClick()
        // Null when the press started nothing, which the refused-buy tests assert.
        return shadowOf(activity).nextStartedActivity
    }

    /** Avatar Outfit: Colour (Red, Blue, Black) and Size; spinner 1 holds "Colour" first. */
    private fun pickColourAndSize(colour: Int, sizes: List<String>, size: Int, sku: Int) {
        // Position 0 of spinner 1 is the header, so colour 1 is Red. Spinner 2 then refills with
        // only the sizes of SKUs in that colour, as ShopServer's variant-values route filters
        // them, so it is awaited before a size is picked. Red gives M, XL; size 1 is XL, matched
        // to SKU 1202.
        pick(R.id.spinner1SKU, colour)
        waitUntil { items(R.id.spinner2SKU) == sizes }
        pick(R.id.spinner2SKU, size)
        waitUntil { skuID() == sku }
    }

    @Test
    fun promotedProductShowsStruckPriceAndPromotePrice() {
        open(1) // Cotton T-Shirt, 12,000 at 20 % off
        assertEquals("Cotton T-Shirt", text(R.id.tvProductNamePD))
        assertEquals("12,000", text(R.id.tvProductPricePD))
        // A promoted product shows its original price struck through.
        assertTrue((view(R.id.tvProductPricePD) as TextView).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("20 % Off", text(R.id.tvPromotePercent))
        assertEquals(View.VISIBLE, view(R.id.tvPromotePercent).visibility)
        // 9,600 = 12,000 × (100 − 20) / 100, as ShopServer's promote computes it.
        assertEquals("9,600 Ks", text(R.id.tvPromotionPricePD))
        assertEquals("9,600 Ks", text(R.id.tvProductCost))
    }

    @Test
    fun twoVariantProductFetchesSecondSpinnerAndMatchesSku() {
        open(12)
        // Colour values come in the variant's own order, keeping only those some SKU uses.
        assertEquals(listOf("Colour", "Red", "Blue", "Black"), items(R.id.spinner1SKU))
        assertEquals(View.VISIBLE, view(R.id.layoutSpinner2).visibility)
        // Red is sold in M and XL only; Red,XL is SKU 1202 at 3,500.
        pickColourAndSize(1, listOf("M", "XL"), 1, 1202)
        // After the match, both the cost and the price views show the SKU's own 3,500.
        assertEquals("3,500 Ks", text(R.id.tvProductCost))
        assertEquals("3,500 Ks", text(R.id.tvProductPricePD))
    }

    @Test
    fun defaultVariantMatchesItsSkuAtOnce() {
        open(13) // Gift Card, one "Default" SKU 1301
        // With one Default SKU there is nothing to pick: the first spinner row is hidden and the
        // SKU is set without any selection.
        assertEquals(View.GONE, view(R.id.layoutSpinner1).visibility)
        assertEquals(1301, skuID())
        assertEquals("10,000 Ks", text(R.id.tvProductCost))
    }

    @Test
    fun buySignedOutOpensLogin() {
        open(13)
        assertEquals(LoginActivity::class.java.name, buy()!!.component!!.className)
    }

    @Test
    fun buySignedInWithoutVariantAsksForOne() {
        open(12, signedIn = true)
        // Signed in with nothing picked, no screen opens. The first press names both unpicked
        // variants; a second press gives a toast naming only Colour.
        assertNull(buy())
        assertEquals("Select Colour ၊ Size", ShadowToast.getTextOfLatestToast())
        assertNull(buy())
        assertEquals("Select Colour", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun buyInStockStartsVirtualCart() {
        open(12, signedIn = true)
        pickColourAndSize(1, listOf("M", "XL"), 1, 1202)
        // An in-stock pick opens CartActivity as a virtual cart for this product and SKU, and
        // finishes the detail screen.
        val intent = buy()!!
        assertEquals(CartActivity::class.java.name, intent.component!!.className)
        assertEquals("cart", intent.getStringExtra("callFor"))
        assertEquals("virtual", intent.getStringExtra("productType"))
        assertEquals(12, intent.getIntExtra("productID", 0))
        assertEquals(1202, intent.getIntExtra("skuID", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fourVariantProductChainsAllSpinnersToItsSku() {
        // Added to the server's in-memory state before the activity opens. Each SKU lists one
        // value per variant in the product's variant order (2, 3, 4, 5), and 2702 carries its own
        // 7,000 over the product's 5,000.
        open(27, signedIn = true) {
            state.variants += listOf(
                VariantDef(4, "Material", listOf(ValueDef(41, "Cotton"), ValueDef(42, "Silk"))),
                VariantDef(5, "Edition", listOf(ValueDef(51, "Standard"), ValueDef(52, "Deluxe")))
            )
            state.products += Product(
                id = 27, name = "Hero Skin", price = 5000, categoryId = 2, productTypeId = 2, images = listOf("cyan"),
                variants = listOf(2, 3, 4, 5), skus = listOf(
                    Sku(2701, listOf("Red", "M", "Cotton", "Standard"), 5),
                    Sku(2702, listOf("Red", "M", "Silk", "Deluxe"), 5, 7000),
                    Sku(2703, listOf("Blue", "L", "Silk", "Standard"), 5)
                )
            )
        }
        assertEquals(View.VISIBLE, view(R.id.layoutSpinner2).visibility)
        pick(R.id.spinner1SKU, 1) // Red
        waitUntil { skuID() == 2701 } // spinners 2 to 4 fill with their first entries: M, Cotton, Standard
        pick(R.id.spinner3SKU, 1) // Silk
        waitUntil { items(R.id.spinner4SKU) == listOf("Standard", "Deluxe") }
        assertNull(buy()) // Red,M,Silk,Standard has no SKU: not the earlier match's 2701
        // A combination with no SKU resets skuID to 0 and gets the same toast as an SKU with none
        // in stock.
        assertEquals(listOf(0, "No more products!"), listOf(skuID(), ShadowToast.getTextOfLatestToast()))
        pick(R.id.spinner4SKU, 1) // Deluxe
        waitUntil { skuID() == 2702 }
        // 7,000 is SKU 2702's own price.
        assertEquals("7,000 Ks", text(R.id.tvProductCost))
        val intent = buy()!!
        assertEquals(CartActivity::class.java.name, intent.component!!.className)
        assertEquals(2702, intent.getIntExtra("skuID", 0))
    }

    @Test
    fun buyOutOfStockShowsToast() {
        open(12, signedIn = true)
        // Blue offers only M and L, so size 1 is L.
        pickColourAndSize(2, listOf("M", "L"), 1, 1204) // Blue,L: none left
        assertNull(buy())
        assertEquals("No more products!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun relatedLinksOpenSearch() {
        open(1)
        // The match link sends search type 3 with the product's category, name and tag ids.
        // ShopServer's type 3 lists products sharing any tag, or the category when no tags are
        // sent, and leaves out the product with that name.
        view(R.id.tvMoreMatchProduct).performClick()
        val match = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, match.component!!.className)
        assertEquals(3, match.getIntExtra("searchType", 0))
        assertEquals(1, match.getIntExtra("categoryID", 0))
        assertEquals(activity.getString(R.string.relatedProductByCategory_uni), match.getStringExtra("Name"))
        assertEquals("Cotton T-Shirt", match.getStringExtra("pName"))
        assertEquals(arrayListOf(1, 2), match.getSerializableExtra("tagIDList"))

        // The related link sends type 2, which ShopServer matches on main or sub category.
        view(R.id.tvMoreRelatedProduct).performClick()
        val related = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, related.component!!.className)
        assertEquals(2, related.getIntExtra("searchType", 0))
        assertEquals(1, related.getIntExtra("categoryID", 0))
        assertEquals(activity.getString(R.string.relatedProductByTag_uni), related.getStringExtra("Name"))
    }

    @Test
    fun unknownProductShowsErrorSnackbar() {
        // Default server and no from extra; ShopServer has no product 999 and refuses it with 404
        // Unknown product.
        server = startShop()
        val intent = ProductDetailActivity.newIntent(RuntimeEnvironment.getApplication()).putExtra("productID", 999)
        activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Unknown product", text(com.google.android.material.R.id.snackbar_text))
        // The server's message shows as a Snackbar, and the product name view is never added.
        assertNull(activity.findViewById(R.id.tvProductNamePD))
    }
}
