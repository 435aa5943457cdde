/*
 * Fetches one product by the id in the productID extra, with the loading dialog following the
 * request's states. On success it copies the detail, its id and its first category's id into the
 * activity-scoped ProductDetailViewModel. It then places VirtualPDFragment in
 * productDetailContainer. An error is shown as a snackbar on that container.
 */
package com.jalroza.tandhbuyer.ui.productdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.getDefaultThemeNoActionBar
import com.jalroza.tandhbuyer.util.showSnackBar

/**
 * Loads the product of the "productID" extra, then shows VirtualPDFragment, which reads the loaded
 * product from the shared view model as its view is created.
 */
class ProductDetailActivity : AppCompatActivity() {

    private val viewModel: ProductDetailViewModel by viewModels()
    private lateinit var loadingDialog: LoadingDialog
    private var productID: Int = 0

    companion object {
        /**
         * Returns a bare intent; callers add the productID extra themselves, as SearchActivity
         * does.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ProductDetailActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)
        // Runs after setContentView, so it hides the action bar the theme has already set up.
        this.getDefaultThemeNoActionBar()
        loadingDialog = LoadingDialog(this)

        // A missing extra gives 0, which is still requested as a product id.
        productID = intent.getIntExtra("productID", 0)

        viewModel.getProductDetail(productID).observe(this) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // These three assignments must come before the transaction below, or the
                    // fragment would read values not yet set when its view is created.
                    viewModel.productDetailData = response.data!!
                    viewModel.productId = response.data.id
                    // Only the first category is kept; an empty productCategory list throws
                    // IndexOutOfBoundsException here.
                    viewModel.mainCategoryID = response.data.productCategory[0].id
                    // replace rather than add, so a repeated SUCCESS swaps in a fresh fragment
                    // instead of stacking a second one.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.productDetailContainer, VirtualPDFragment())
                        .commit()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(findViewById<View>(R.id.productDetailContainer), response.errorMsg.toString())
                }
            }
        }
    }
}
