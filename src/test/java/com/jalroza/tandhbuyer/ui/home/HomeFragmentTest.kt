/*
 * Drives MainActivity's home screen under Robolectric against a ShopServer that each test starts
 * before building the activity. The tests check list contents, what differs when signed in or out,
 * lifecycle clean-up, and the intents that taps start. openHome starts the server, runs the
 * activity through setup() and waits until the five landing lists have laid out rows. The tap
 * helpers click a view and pop the Intent it started from the shadow activity. screen, search and
 * detail flatten that Intent into a list, so one assertEquals compares the target screen and its
 * extras.
 */
package com.jalroza.tandhbuyer.ui.home

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.tandhbuyer.MainActivity
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.viewmodels.LandingViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.startShop
import com.jalroza.tandhbuyer.stubserver.ShopServer
import com.jalroza.tandhbuyer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var server: ShopServer

    @After
    fun stop() = server.stop()

    /** MainActivity once every landing list (banners, categories, promotions, new items, sections) shows rows. */
    private fun openHome(signedIn: Boolean): MainActivity {
        // Started before the activity is built, because setup() already runs onCreate through
        // onResume and the screen may request data from then on.
        server = startShop(signedIn)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil {
            // childCount counts only rows laid out, so this waits for at least one row per list;
            // totals are checked later with the adapter's itemCount, which counts every item.
            listOf(R.id.rvImageListOne, R.id.rvCategory, R.id.rvPromoItems, R.id.rvNewBabyItems, R.id.rvCategory6)
                .all { activity.list(it).childCount > 0 }
        }
        return activity
    }

    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * performClick runs the click listener at once; nextStartedActivity removes and returns the
     * oldest intent not yet read, so each tap gets its own intent only while every earlier one has
     * been consumed.
     */
    private fun MainActivity.tap(view: View): Intent {
        view.performClick()
        return shadowOf(this).nextStartedActivity
    }

    private fun MainActivity.tap(id: Int) = tap(findViewById<View>(id))

    /**
     * The !! throws on an intent without a component, so the chat-head intents, checked by package
     * and data instead, never go through this.
     */
    private fun Intent.screen() = component!!.className.substringAfterLast('.')

    /**
     * Defaults of -1 tell a missing int extra from a sent 0: the search icon's intent must really
     * carry searchType 0 and categoryID 0.
     */
    private fun Intent.search() = listOf(screen(), getIntExtra("searchType", -1), getIntExtra("categoryID", -1), getStringExtra("Name"))

    private fun Intent.detail() = listOf(screen(), getStringExtra("from"), getIntExtra("productID", 0))

    @Test
    fun landingLoadsEverySection() {
        val activity = openHome(signedIn = false)
        assertEquals(3, activity.findViewById<LinearLayout>(R.id.imageSliderDotsOne).childCount)
        // The adapter's itemCount rather than childCount, because a RecyclerView lays out only the
        // rows that fit.
        assertEquals(listOf(9, 4, 6), listOf(R.id.rvCategory, R.id.rvPromoItems, R.id.rvNewBabyItems).map {
            activity.list(it).adapter!!.itemCount
        })
        // The promoted price: 20% off 12,000.
        assertEquals("9,600 Ks", activity.list(R.id.rvPromoItems).getChildAt(0).findViewById<TextView>(R.id.tvProductPrice).text)
        // Eight of the nine main categories have products (Garden has none): the first six fill the slots.
        assertEquals(listOf("Clothing", "Digital", "Electronics", "Home", "Beauty", "Books"),
            listOf(R.id.tvCategory1, R.id.tvCategory2, R.id.tvCategory3, R.id.tvCategory4, R.id.tvCategory5, R.id.tvCategory6)
                .map { activity.text(it) })
        // getLatestDialog is null if no dialog was ever shown, so this passes only if the screen
        // showed a dialog and it is closed by the time every list has rows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Signed out, the reward section stays hidden and the cart icon leads to LoginActivity
        // rather than the cart.
        assertFalse(activity.findViewById<View>(R.id.layout_reward).isShown)
        assertEquals("LoginActivity", activity.tap(R.id.imgCart).screen())
    }

    @Test
    fun signedInShowsRewardsAndCartCount() {
        val activity = openHome(signedIn = true)
        // openHome's wait covers neither the reward list nor the cart count badge, so both are
        // awaited here.
        waitUntil { activity.list(R.id.rvRewardItems).childCount > 0 && activity.findViewById<View>(R.id.tvProductCount).isShown }
        assertEquals(3, activity.list(R.id.rvRewardItems).adapter!!.itemCount)
        // Cart lines of 2 and 1.
        assertEquals("3", activity.text(R.id.tvProductCount))
        activity.list(R.id.rvRewardItems).getChildAt(0).performClick()
        assertEquals("Coming soon!", ShadowToast.getTextOfLatestToast())
        // Signed in, the cart icon opens CartActivity for the stored cart with productType normal,
        // where ProductDetailTest's buy sends virtual.
        val cart = activity.tap(R.id.imgCart)
        assertEquals(listOf("CartActivity", "cart", "normal"),
            listOf(cart.screen(), cart.getStringExtra("callFor"), cart.getStringExtra("productType")))
    }

    @Test
    fun restartsLeaveNoCartObserverOnTheActivity() {
        server = startShop(signedIn = true)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // LiveData.observe with the activity as owner adds an observer to this registry until the
        // owner is destroyed or the observer is removed, so observing again on each start or
        // resume would raise the count.
        val observers = { (home.get().lifecycle as LifecycleRegistry).observerCount }
        val first = observers()
        // Two full cycles: one leftover registration per cycle would end at first + 2.
        repeat(2) { home.pause().stop().restart().start().resume() }
        assertEquals(first, observers())
    }

    @Test
    fun leavingTheHomeScreenStopsTheBannerSlideshow() {
        // java.util.Timer threads created without a name are called Timer-N, so this lists the
        // live timer threads.
        val timers = { Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") } }
        // Taken before the server and activity start, so timer threads left by earlier tests in
        // the same JVM are subtracted below.
        val earlier = timers()
        server = startShop(signedIn = false)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { home.get().list(R.id.rvImageListOne).childCount > 0 }
        val slideshow = timers() - earlier.toSet()
        assertEquals(1, slideshow.size)
        home.pause().stop().destroy()
        // A Timer's thread keeps running until the timer is cancelled, so this passes only if
        // leaving the screen cancels it.
        waitUntil { slideshow.none { it.isAlive } }
    }

    @Test
    fun linksAndTapsOpenSearchAndProductDetail() {
        val activity = openHome(signedIn = false)
        // The search icon sends a plain text search: type 0, no category and an empty name.
        assertEquals(listOf("SearchActivity", 0, 0, ""), activity.tap(R.id.iv_search).search())
        assertEquals(listOf("SearchActivity", 5, 0, "Promotion items"), activity.tap(R.id.tv_view_more_promo).search())
        assertEquals(listOf("SearchActivity", 4, 0, "New items"), activity.tap(R.id.tv_view_more_new).search())
        // The sixth category slot's link sends type 2 with Books' id 7, while tapping a category
        // row sends type 10 (row two: Digital, id 2); ShopServer's search matches type 2 on main
        // or sub category and type 10 on main category only.
        assertEquals(listOf("SearchActivity", 2, 7, "Books"), activity.tap(R.id.tv_view_more_category_6).search())
        assertEquals(listOf("SearchActivity", 10, 2, "Digital"), activity.tap(activity.list(R.id.rvCategory).getChildAt(1)).search())
        // First promotion, newest item, first product of Digital.
        for ((list, productID) in listOf(R.id.rvPromoItems to 1, R.id.rvNewBabyItems to 12, R.id.rvCategory2 to 12)) {
            assertEquals(listOf("ProductDetailActivity", "productDetail", productID),
                activity.tap(activity.list(list).getChildAt(0)).detail())
        }
    }

    @Test
    fun chatHeadOpensStorePageOrMessenger() {
        val activity = openHome(signedIn = false)
        // Before the com.facebook.orca package is installed, the chat head opens that package's
        // store page.
        assertEquals("market://details?id=com.facebook.orca", activity.tap(R.id.ivChatHead).dataString)
        // Makes the shadow package manager report the package as installed.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.orca" })
        // ViewModelProvider on the activity returns the LandingViewModel the screen already holds,
        // not a new one.
        val landing = ViewModelProvider(activity).get(LandingViewModel::class.java)
        // The second tap needs the link built from the server's messengerId, so the test waits for
        // it to load.
        waitUntil { landing.messengerLink.value?.status == Resource.Status.SUCCESS }
        val chat = activity.tap(R.id.ivChatHead)
        // Now the intent is pinned to the installed package and carries a link built from that id.
        assertEquals(listOf("com.facebook.orca", "https://m.me/100200300400"), listOf(chat.`package`, chat.dataString))
    }
}
