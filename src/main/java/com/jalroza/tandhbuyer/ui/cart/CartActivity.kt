/*
 * Hosts the cart navigation flow and picks which cart screen to open from the launching intent's
 * extras. onCreate copies the product and SKU ids into both cart view models, then inflates the
 * cart graph into the host fragment and navigates to the regular, virtual or reward cart.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.viewmodels.CartViewModel
import com.jalroza.tandhbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.tandhbuyer.util.getDefaultThemeNoActionBar

/**
 * Declared at file level, so it is shared by every CartActivity instance. It must be assigned in
 * onCreate before any use.
 */
private lateinit var navHostController: NavController

class CartActivity : AppCompatActivity() {

    private var productID: Int = 0
    private var skuID: Int = 0
    private var from: String = ""
    private var productType: String = ""

    private val rewardCartViewModel: RewardCartViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()

    companion object {
        // Builds a bare intent. Callers that want the regular or virtual cart must add callFor and
        // productType themselves.
        fun newIntent(context: Context): Intent {
            return Intent(context, CartActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        this.getDefaultThemeNoActionBar()

        // newIntent adds neither extra; a missing callFor opens the reward cart.
        from = intent.getStringExtra("callFor") ?: ""
        productType = intent.getStringExtra("productType") ?: ""

        // A missing extra reads as 0. Both view models get the same ids, so either cart screen
        // sees them.
        rewardCartViewModel.productID = intent.getIntExtra("productID", 0)
        rewardCartViewModel.skuID = intent.getIntExtra("skuID", 0)

        cartViewModel.productID = intent.getIntExtra("productID", 0)
        cartViewModel.skuID = intent.getIntExtra("skuID", 0)

        val navHost = supportFragmentManager.findFragmentById(R.id.navHostCartFragment) as NavHostFragment
        val inflater = navHost.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_cart)
        navHostController = navHost.navController
        // The graph is set in code, so each navigate call below pushes its screen on top of the
        // graph's start destination.
        navHostController.graph = graph

        // Open the cart screen that matches the caller and the product type
        when (from) {
            "cart" -> {
                // If callFor is "cart" but productType is neither "normal" nor "virtual", no
                // navigation happens and the start destination stays shown.
                when (productType) {
                    "normal" -> navHostController.navigate(R.id.cartFragment)
                    "virtual" -> navHostController.navigate(R.id.virtualCartFragment)
                }
            }

            else -> navHostController.navigate(R.id.rewardCartFragment)
        }

    }

    /**
     * finish runs after the default back handling, so a single back press always closes the
     * activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
