/*
 * Reads the search parameters from the intent once in onCreate. Types 0 and 1 wait for the user's
 * text; every other type searches at once with the pName extra. Each search passes searchType,
 * categoryID, the text and tagIDList to repository.searchProducts. The result fills a two-column
 * grid of EachCategoryAdapter tiles, with this activity as their listener. A tapped tile opens
 * ProductDetailActivity for its productID, while the loading dialog and error toasts follow each
 * request's states.
 */
package com.jalroza.tandhbuyer.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.data.BaseRepository
import com.jalroza.tandhbuyer.model.response.ProductListItem
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.ui.home.EachCategoryAdapter
import com.jalroza.tandhbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.showToast

/**
 * Lists the server's products for one search. The extras name the search: searchType (0 or 1 a
 * text search, 2 a category's products, 3 products sharing tags, 4 the newest, 5 promotions, 10 a
 * main category), categoryID, Name (the title), pName and tagIDList.
 */
class SearchActivity : AppCompatActivity(), EachCategoryAdapter.ItemClickListener {
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var repository: BaseRepository
    /**
     * Defaults to 0 when the extra is missing, which makes the screen a text search.
     */
    private var searchType = 0
    /**
     * 0 when absent; it is sent with every search, whatever the type.
     */
    private var categoryID = 0
    /**
     * Always set in onCreate, since a missing extra becomes an empty list instead of null.
     */
    private lateinit var tagIDList: ArrayList<Int>

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        loadingDialog = LoadingDialog(this)
        repository = BaseRepository(application)

        searchType = intent.getIntExtra("searchType", 0)
        categoryID = intent.getIntExtra("categoryID", 0)
        // Only the related-products search sends tags.
        @Suppress("UNCHECKED_CAST")
        tagIDList = intent.getSerializableExtra("tagIDList") as ArrayList<Int>? ?: arrayListOf()
        // A missing Name extra leaves the title empty.
        findViewById<TextView>(R.id.tvSearchTitle).text = intent.getStringExtra("Name")

        // A text search waits for the typed text; every other search runs at once.
        if (searchType == 0 || searchType == 1) {
            findViewById<LinearLayout>(R.id.layoutSearchBox).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnSearch).setOnClickListener {
                // The box is read on each press, so every tap runs a new search with its current
                // text, even an empty one.
                search(findViewById<EditText>(R.id.etSearch).text.toString())
            }
        } else {
            // Non-text searches use pName, or the empty string when it is absent.
            search(intent.getStringExtra("pName") ?: "")
        }
    }

    private fun search(name: String) {
        // Every call creates a new request and observer, and each success replaces the grid's
        // adapter, so the grid shows whichever result arrived last.
        repository.searchProducts(searchType, categoryID, name, tagIDList).observe(this, Observer { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val rvSearchResult = findViewById<RecyclerView>(R.id.rvSearchResult)
                    // Configured on success rather than in onCreate, just before the first adapter
                    // is attached.
                    rvSearchResult.layoutManager = GridLayoutManager(this, 2)
                    // The cast requires searchProducts to deliver an ArrayList, because
                    // EachCategoryAdapter takes one; any other List type throws
                    // ClassCastException.
                    rvSearchResult.adapter = EachCategoryAdapter(result.data!! as ArrayList<ProductListItem>, this)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // Assumes an ERROR resource has a message; a null one throws at the !!.
                    showToast(this, result.errorMsg!!)
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        })
    }

    override fun onEachCategoryItemClick(position: Int, productID: Int) {
        val intent = ProductDetailActivity.newIntent(this)
        intent.putExtra("from", "productDetail")
        // productID is the extra ProductDetailActivity reads to choose the product it loads.
        intent.putExtra("productID", productID)
        startActivity(intent)
    }
}
