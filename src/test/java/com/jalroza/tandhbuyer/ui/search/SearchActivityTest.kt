/*
 * Opens SearchActivity with the extras the home and detail screens send, against a ShopServer
 * started before and stopped after each test. It reads back the product names the results list
 * shows and the intent a result row starts.
 */
package com.jalroza.tandhbuyer.ui.search

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var server: ShopServer

    @Before
    fun start() {
        server = startShop()
    }

    @After
    fun stop() = server.stop()

    private fun open(build: Intent.() -> Unit): SearchActivity {
        val intent = SearchActivity.newIntent(RuntimeEnvironment.getApplication()).apply(build)
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    private fun SearchActivity.names(): List<String> {
        val results = findViewById<RecyclerView>(R.id.rvSearchResult)
        // childCount covers laid-out rows only, so a result list longer than the screen would be
        // cut short here.
        return (0 until results.childCount).map { results.getChildAt(it).findViewById<TextView>(R.id.tvProductName).text.toString() }
    }

    @Test
    fun relatedSearchSendsNameAndTagsAndOpensAProduct() {
        val activity = open {
            // ShopServer's type 3 with tag ids keeps products having any of them; pName, the
            // product the search began from, is left out.
            putExtra("searchType", 3).putExtra("categoryID", 2).putExtra("Name", "Related")
                .putExtra("pName", "Gift Card").putExtra("tagIDList", arrayListOf(3))
        }
        // Tag 3 but not the product itself.
        waitUntil { activity.names() == listOf("Silk Scarf", "Earphones", "Tea Set") }
        assertEquals("Related", activity.findViewById<TextView>(R.id.tvSearchTitle).text.toString())
        activity.findViewById<RecyclerView>(R.id.rvSearchResult).getChildAt(0).performClick()
        // The first row is product 7, and it opens its detail just as the home screen does, with
        // from set to productDetail.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("ProductDetailActivity", "productDetail", 7), listOf(detail.component!!.className.substringAfterLast('.'),
            detail.getStringExtra("from"), detail.getIntExtra("productID", 0)))
    }

    @Test
    fun textSearchRunsOnTheTypedName() {
        val activity = open { putExtra("searchType", 0).putExtra("categoryID", 0).putExtra("Name", "") }
        // The intent's Name is empty, which ShopServer's type 0 would match on every product.
        // Getting only the three shirts shows the typed text is what is sent, matched without
        // regard to case.
        activity.findViewById<EditText>(R.id.etSearch).setText("shirt")
        activity.findViewById<View>(R.id.btnSearch).performClick()
        waitUntil { activity.names() == listOf("Cotton T-Shirt", "Linen Shirt", "Polo Shirt") }
    }
}
