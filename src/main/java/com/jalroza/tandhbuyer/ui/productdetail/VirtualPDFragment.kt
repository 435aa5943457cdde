/*
 * Shows the detail screen for a virtual product that is already held in the shared
 * ProductDetailViewModel. The screen has prices, the description, an image slider with dot
 * indicators, contact links, categories and up to four chained variant spinners. setUpView fills
 * the screen from viewModel.productDetailData. A pick in spinner1 goes through
 * getVariantValueAPICall, which stores ids on the view model, and processAPICall then fills the
 * next spinner from viewModel.variantValue, passing from level s1 to s2 to s3. After each change,
 * updateSKUValue joins the picked names with commas and looks the result up in the product's
 * skuValue list, which sets availableQty, viewModel.skuID and the shown price. The Buy button
 * reads these fields and the login flags to prompt for a variant, open the cart, warn of no stock,
 * or open login.
 */
package com.jalroza.tandhbuyer.ui.productdetail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.databinding.FragmentVirtualProductDetailBinding
import com.jalroza.tandhbuyer.interfaces.ProductClickListener
import com.jalroza.tandhbuyer.model.response.ProductDetailResponse
import com.jalroza.tandhbuyer.model.response.SkuValue
import com.jalroza.tandhbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.ui.cart.CartActivity
import com.jalroza.tandhbuyer.ui.login.LoginActivity
import com.jalroza.tandhbuyer.ui.productdetail.adapter.ProductImageListAdapter
import com.jalroza.tandhbuyer.ui.search.SearchActivity
import com.jalroza.tandhbuyer.util.AppSharedPreference
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.decimalSeparator
import com.jalroza.tandhbuyer.util.showSnackBar
import com.jalroza.tandhbuyer.util.showToast

import java.util.regex.Pattern

import kotlin.properties.Delegates

/**
 * Reads its product from the activity-scoped view model, so productDetailData must be set before
 * onViewCreated runs. As a ProductClickListener, it only scrolls back to the top when an item is
 * clicked.
 */
class VirtualPDFragment : Fragment(), ProductClickListener {
    /**
     * Assigned in onCreateView. It is used for the root view, the Buy button and tvProductCost.
     * Most other views are looked up by id through requireView() each time.
     */
    private lateinit var binding: FragmentVirtualProductDetailBinding
    private lateinit var sharedPref: AppSharedPreference

    private var productCount = 1
    /**
     * Stock of the SKU that the last updateSKUValue call matched. It is reset to 0 on every
     * lookup, and Buy opens the cart only while it is above 0.
     */
    private var availableQty = 0
    private var isSkuSelectedForPD: Boolean = false
    /**
     * Becomes true after the first Buy tap that asks for a variant. From then on, while spinner1
     * still sits on its header row, Buy shows the shorter prompt that names only the first
     * variant.
     */
    private var isSkuSelectedForAddToCart: Boolean = false
    private var productCountInCart = 0

    /**
     * Each adapter wraps one of name1List to name4List directly. Clearing and refilling that list
     * and then calling notifyDataSetChanged is enough to update its spinner.
     */
    private lateinit var spinner1Adapter: ArrayAdapter<String>
    private lateinit var spinner2Adapter: ArrayAdapter<String>
    private lateinit var spinner3Adapter: ArrayAdapter<String>
    private lateinit var spinner4Adapter: ArrayAdapter<String>

    /**
     * Scoped to the host activity, so the product data, the skuValue string, skuID and the
     * selected variant ids live on the view model rather than in this fragment.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Read from shared preferences. Every toast checks English first, then unicode, then zawgyi,
     * so when none of the three is set no toast is shown.
     */
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isEnglish: Boolean = false

    /**
     * Delegates.notNull makes any read before onViewCreated assigns these flags throw
     * IllegalStateException.
     */
    private var IS_LOGIN: Boolean by Delegates.notNull()
    private var IS_FACEBOOK_LOGIN: Boolean by Delegates.notNull()
    private lateinit var imageAdapter: ProductImageListAdapter
    /**
     * Holds one indicator ImageView per product image. doForSlider rebuilds it, and the scroll
     * listener indexes into it.
     */
    private var dotscount = 0
    private var dots: Array<ImageView?>? = null
    /**
     * PagerSnapHelper makes the horizontal image list settle on one whole image after each swipe.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()
    /**
     * name1List keeps the first variant's name as a header at position 0, followed by its values.
     * name2List to name4List start with a header too, but processAPICall clears them and refills
     * them with server values only, so their positions index straight into the fetched value
     * lists.
     */
    private var name1List: MutableList<String> = mutableListOf()
    private var name2List: MutableList<String> = mutableListOf()
    private var name3List: MutableList<String> = mutableListOf()
    private var name4List: MutableList<String> = mutableListOf()
    /**
     * Tag ids of the product, collected in setUpView and passed to the matching-products search.
     */
    private var tagIdList: ArrayList<Int> = arrayListOf()
    private var productCost: Int = 0
    /**
     * Kept as a field because the slider's scroll listener asks it for the first visible image
     * position.
     */
    private lateinit var layoutManager: LinearLayoutManager

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before the view exists. The API observers show and hide it around requests.
        loadingDialog = LoadingDialog(requireActivity())

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentVirtualProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set here, because onResume reads the login flags through it again.
        sharedPref = AppSharedPreference(requireContext())
        IS_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        IS_FACEBOOK_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)

        // Only one of these flags is expected to decide the toast language, in the order English,
        // unicode, zawgyi.
        isUnicode = sharedPref.getValueBoolean("unicode", false)
        isZawgyi = sharedPref.getValueBoolean("zawgyi", false)
        isEnglish = sharedPref.getValueBoolean("english", false)

        // The back icon hands off to the activity's normal back handling.
        requireView().findViewById<ImageView>(R.id.iconBack).setOnClickListener { requireActivity().onBackPressed() }

        /* Get Product Details Data*/
        setUpView(viewModel.productDetailData)
        // Set Up Spinner On Selected Listener
        requireView().findViewById<Spinner>(R.id.spinner2SKU).apply {
            // This first spinner2 listener rebuilds the SKU string from all four spinners.
            // Spinners 3 and 4 can have no selected item while their lists are empty, so ?. with
            // orEmpty passes "" for them. With three or more variants, doS2SelectedListener later
            // replaces this listener.
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    if (!viewModel.productDetailData.skuValue.isNullOrEmpty()) {
                        updateSKUValue(
                            requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),
                            requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),
                            requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem?.toString().orEmpty(),
                            requireView().findViewById<Spinner>(R.id.spinner4SKU).selectedItem?.toString().orEmpty()
                        )
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }
        requireView().findViewById<Spinner>(R.id.spinner3SKU).apply {
            // Same rebuild for spinner3. When the product has four variants, doS3SelectedListener
            // replaces this listener after the s2 response.
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    if (!viewModel.productDetailData.skuValue.isNullOrEmpty()) {
                        updateSKUValue(
                            requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),
                            requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),
                            requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem?.toString().orEmpty(),
                            requireView().findViewById<Spinner>(R.id.spinner4SKU).selectedItem?.toString().orEmpty()
                        )
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }
        requireView().findViewById<Spinner>(R.id.spinner4SKU).apply {
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Rebuilds the SKU from all four spinners. doS4SelectedListener replaces this
                // listener after the s3 response.
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    if (!viewModel.productDetailData.skuValue.isNullOrEmpty()) {
                        updateSKUValue(
                            requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),
                            requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),
                            requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem.toString(),
                            requireView().findViewById<Spinner>(R.id.spinner4SKU).selectedItem.toString()
                        )
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }

        // Opens search with searchType 3, the main category id, the product name and the tag ids,
        // to list products that match this one.
        requireView().findViewById<TextView>(R.id.tvMoreMatchProduct).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", 3)
            intent.putExtra("categoryID", viewModel.mainCategoryID)
            intent.putExtra("Name", resources.getString(R.string.relatedProductByCategory_uni))
            intent.putExtra("pName", viewModel.productDetailData.name)
            intent.putExtra("tagIDList", tagIdList)
            startActivity(intent)
        }

        // Opens search with searchType 2 and only the category id. It is started through the
        // context instead of the fragment.
        requireView().findViewById<TextView>(R.id.tvMoreRelatedProduct).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", 2)
            intent.putExtra("categoryID", viewModel.mainCategoryID)
            intent.putExtra("Name", resources.getString(R.string.relatedProductByTag_uni))
            requireContext().startActivity(intent)
        }

        // Buy checks in this order: login flags, then whether spinner1 still shows its header row,
        // then stock. A non-"Default" product needs a value picked in spinner1 before the cart is
        // reached.
        binding.BtnBuyProductDetail.setOnClickListener {
            if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                // First tap with no variant value picked on a product with real variants: show a
                // prompt naming the first one or two variant names.
                if (requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItemPosition == 0
                    && !isSkuSelectedForAddToCart && !isSkuSelectedForPD
                    && viewModel.productDetailData.variant[0].name != "Default"
                ) {
                    // With two or more variants, the prompt names the first two. Otherwise it
                    // names only the first.
                    if (viewModel.productDetailData.variant.size > 1) {
                        if (isEnglish) showToast(
                            requireContext(),
                            "Select " + viewModel.productDetailData.variant[0].name + " ၊ " + viewModel.productDetailData.variant[1].name
                        )
                        else if (isUnicode) showToast(
                            requireContext(),
                            viewModel.productDetailData.variant[0].name + " ၊ " + viewModel.productDetailData.variant[1].name + " ရွေးချယ်ပါ"
                        )
                        else if (isZawgyi) showToast(
                            requireContext(),
                            viewModel.productDetailData.variant[0].name + " ၊ " + viewModel.productDetailData.variant[1].name + " \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b"
                        )
                    } else {
                        if (isEnglish) showToast(
                            requireContext(),
                            "Select " + viewModel.productDetailData.variant[0].name
                        )
                        else if (isUnicode) showToast(
                            requireContext(),
                            viewModel.productDetailData.variant[0].name + " ရွေးချယ်ပါ"
                        )
                        else if (isZawgyi) showToast(
                            requireContext(),
                            viewModel.productDetailData.variant[0].name + " \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b"
                        )
                    }
                    // With this set, a later tap while spinner1 is still on its header goes to the
                    // next branch instead.
                    isSkuSelectedForAddToCart = true
                } else if ((requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItemPosition == 0
                            && isSkuSelectedForAddToCart)
                    || (requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItemPosition == 0
                            && !isSkuSelectedForAddToCart && isSkuSelectedForPD
                            && viewModel.productDetailData.variant[0].name != "Default")
                ) {
                    // Reached when spinner1 is still on its header after an earlier prompt, or
                    // when isSkuSelectedForPD is set on a non-"Default" product. The prompt names
                    // only the first variant.
                    if (isEnglish) showToast(
                        requireContext(),
                        "Select " + viewModel.productDetailData.variant[0].name
                    )
                    else if (isUnicode) showToast(
                        requireContext(),
                        viewModel.productDetailData.variant[0].name + " ရွေးချယ်ပါ"
                    )
                    else if (isZawgyi) showToast(
                        requireContext(),
                        viewModel.productDetailData.variant[0].name + " \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b"
                    )
                } else {
                    // A value is picked, or the product is "Default". The result depends on
                    // availableQty from the last updateSKUValue call. Example: a one-variant
                    // "Default" product whose skuValue list holds "Default" with qty 3 leaves
                    // availableQty at 3, so the cart opens.
                    if (availableQty > 0) {
                        // CartActivity receives the product id and the matched skuID, and this
                        // activity then finishes.
                        val intent = Intent(context, CartActivity::class.java)
                        intent.putExtra("callFor", "cart")
                        intent.putExtra("productType", "virtual")
                        intent.putExtra("productID", viewModel.productDetailData.id)
                        intent.putExtra("skuID", viewModel.skuID)
                        startActivity(intent)
                        requireActivity().finish()
                    } else {
                        if (isEnglish) showToast(requireContext(), "No more products!")
                        else if (isUnicode) showToast(
                            requireContext(),
                            "ပစ္စည်းအရေအတွက် ထပ်မရှိတော့ပါ"
                        )
                        else if (isZawgyi) showToast(
                            requireContext(),
                            "ပစၥည္းအေရအတြက္ ထပ္မရွိေတာ့ပါ"
                        )
                    }
                }

            } else {
                // Not logged in: opens login. onResume reads the flags again when the user comes
                // back.
                val intent = Intent(context, LoginActivity::class.java)
                startActivity(intent)
            }
        }
    } //onViewCreated

    /**
     * Observes the detail request. LOADING hides the whole screen behind the dialog, SUCCESS
     * stores the data and its id on the view model, and ERROR shows the message in a snackbar.
     */
    private fun productDetailAPICall(productID: Int) {
        viewModel.getProductDetail(productID)
            .observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        binding.root.visibility = View.VISIBLE
                        // The !! throws if a SUCCESS response has no data.
                        viewModel.productDetailData = response.data!!
                        viewModel.productId = response.data.id
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                        binding.root.visibility = View.GONE
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        showSnackBar(binding.root, response.errorMsg.toString())
                    }
                }
            }
    }

    @SuppressLint(
        "CutPasteId", "StringFormatInvalid", "UseCompatLoadingForDrawables",
        "ResourceAsColor", "SetTextI18n"
    )
    /**
     * Fills every view from response and sets the spinner lists. It needs the fragment's view to
     * exist, and it attaches spinner1's listener only after that spinner's adapter is set.
     */
    private fun setUpView(response: ProductDetailResponse) {
        requireView().findViewById<TextView>(R.id.tvContactNumber).text = response.contactInfo.phNo
        requireView().findViewById<TextView>(R.id.tvContactFacebookLink).text = response.contactInfo.facebookLink
        requireView().findViewById<TextView>(R.id.tvMessengerLink).text = response.contactInfo.messengerLink

        // The stored Facebook and Messenger links are parsed as URIs and opened with ACTION_VIEW
        // by whatever app handles them.
        requireView().findViewById<TextView>(R.id.tvContactFacebookLink).setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(response.contactInfo.facebookLink)
            )
            startActivity(browserIntent)
        }
        requireView().findViewById<TextView>(R.id.tvMessengerLink).setOnClickListener {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(response.contactInfo.messengerLink)
            )
            startActivity(browserIntent)
        }
        requireView().findViewById<TextView>(R.id.tvContactNumber).setOnClickListener {
            // ACTION_DIAL with a tel URI opens the dialer with the number filled in. It does not
            // place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", response.contactInfo.phNo, null))
            startActivity(intent)
        }
        // A nonzero promotePercent shows the badge and the promotion price, greys and strikes
        // through the regular price, and puts promotePrice in tvProductCost. With 0, only the
        // regular price with "Ks" is shown.
        if (response.promotePercent != 0) {
            requireView().findViewById<TextView>(R.id.tvPromotePercent).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotePercent).text =
                "${response.promotePercent} % Off"
            requireView().findViewById<TextView>(R.id.tvPromotionPricePD).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotionPricePD).text =
                "${decimalSeparator(response.promotePrice)} Ks"

            requireView().findViewById<TextView>(R.id.tvProductPricePD)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            // OR-ing keeps any paint flags already set and adds only the strike-through.
            requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags =
                requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.tvProductPricePD).text =
                decimalSeparator(response.price)
            // Here tvProductCost gets no "Ks" suffix. updatePrice later writes it with the suffix.
            binding.tvProductCost.text = decimalSeparator(response.promotePrice)
        } else {
            requireView().findViewById<TextView>(R.id.tvProductPricePD).text =
                "${decimalSeparator(response.price)} Ks"
            binding.tvProductCost.text = decimalSeparator(response.price)
        }

        requireView().findViewById<TextView>(R.id.tvProductNamePD).text = response.name
        // mapTo builds a new ArrayList of tag ids, replacing the earlier list.
        tagIdList = response.tagsList.mapTo(arrayListOf()) { it.id }
        // The short and full descriptions get the same text. Read more and read less only swap
        // which of the two is visible, together with the matching link.
        requireView().findViewById<TextView>(R.id.tvProductDescPD).text = response.description
        //Show Full of Description
        requireView().findViewById<TextView>(R.id.tvfullDescPD).text = response.description

        requireView().findViewById<TextView>(R.id.tvReadMore).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvfullDescPD).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvReadLess).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tvProductDescPD).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvReadMore).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvReadLess).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvfullDescPD).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvReadMore).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tvReadLess).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvProductDescPD).visibility = View.VISIBLE
        }

        /* Display Product Image List */
        val productImageList: MutableList<String?> = ArrayList()
        // Image URLs are kept in server order and may include nulls. The slider's dot positions
        // follow this order.
        for (i in response.productImage.indices) {
            productImageList.add(response.productImage[i].url)
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imageAdapter = ProductImageListAdapter(productImageList)
        requireView().findViewById<RecyclerView>(R.id.rvProductImageListPD).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvProductImageListPD).adapter = imageAdapter
        // Attaching after the adapter is set makes each swipe settle on a single image.
        snapHelper.attachToRecyclerView(requireView().findViewById(R.id.rvProductImageListPD))

        // Dots are built only when there is at least one image, because doForSlider marks index 0
        // as active.
        if (imageAdapter.itemCount > 0) {
            doForSlider(imageAdapter.itemCount)
        }

        // Set Spinner
        when (response.variant.size) {
            // One variant: a "Default" variant hides the spinner row and looks up the SKU
            // "Default" at once. Any other name becomes spinner1's header row.
            1 -> {
                if (response.variant[0].name == "Default") {
                    requireView().findViewById<FrameLayout>(R.id.layoutSpinner1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow1).visibility = View.GONE
                    updateSKUValue(
                        response.variant[0].name, "", "",
                        ""
                    )
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow1).visibility = View.VISIBLE
                    name1List.add(response.variant[0].name)
                }
            }
            // Two variants: a first variant named "Default" hides spinner2 and looks up
            // "Default,Default". Otherwise both names become the headers of spinners 1 and 2.
            2 -> {
                if (response.variant[0].name != "Default") {
                    requireView().findViewById<FrameLayout>(R.id.layoutSpinner2).visibility = View.VISIBLE
                    name1List.add(response.variant[0].name)
                    name2List.add(response.variant[1].name)
                } else {
                    requireView().findViewById<FrameLayout>(R.id.layoutSpinner2).visibility = View.GONE
                    updateSKUValue(
                        response.variant[0].name,
                        response.variant[0].name, "", ""
                    )
                }
            }
            // Three variants: shows the second row and spinners 2 and 3, each headed by its
            // variant name until values arrive.
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinner2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinner3).visibility = View.VISIBLE

                name1List.add(response.variant[0].name)
                name2List.add(response.variant[1].name)
                name3List.add(response.variant[2].name)
            }
            // Four variants: all spinners are shown, each headed by its variant name.
            4 -> {
                requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinner2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinner3).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinner4).visibility = View.VISIBLE
                name1List.add(response.variant[0].name)
                name2List.add(response.variant[1].name)
                name3List.add(response.variant[2].name)
                name4List.add(response.variant[3].name)
            }
        }

        // The first variant's values always follow its header in name1List. Spinner1 position p
        // therefore maps to variantValues[p - 1], which is the offset used in
        // getVariantValueAPICall.
        for (i in response.variantValues.indices) {
            name1List.add(response.variantValues[i].valueName)
        }

        // Each adapter keeps a reference to its list, so later clear and add calls in
        // processAPICall show up after notifyDataSetChanged.
        spinner1Adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_custom_spinner_text_view,
            name1List
        )
        requireView().findViewById<Spinner>(R.id.spinner1SKU).adapter = spinner1Adapter

        spinner2Adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_custom_spinner_text_view,
            name2List
        )
        requireView().findViewById<Spinner>(R.id.spinner2SKU).adapter = spinner2Adapter

        spinner3Adapter =
            ArrayAdapter(requireContext(), R.layout.row_custom_spinner_text_view, name3List)
        requireView().findViewById<Spinner>(R.id.spinner3SKU).adapter = spinner3Adapter

        spinner4Adapter =
            ArrayAdapter(requireContext(), R.layout.row_custom_spinner_text_view, name4List)
        requireView().findViewById<Spinner>(R.id.spinner4SKU).adapter = spinner4Adapter

        // This listener is set only after the adapter is attached. The position != 0 guard keeps
        // the initial selection of position 0 (the variant name row) from starting a request.
        requireView().findViewById<Spinner>(R.id.spinner1SKU).apply {
            // A pick sets the SKU to that value alone, so a one-variant product matches at once.
            // With two variants, picking "Red" gives "Red," and no match until the s1 response
            // adds the second value.
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (position != 0) {
                        getVariantValueAPICall(position, "s1")
                        updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(), "", "", "")
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }

        // Set Product Category
        requireView().findViewById<TextView>(R.id.tvMainCategoryName).text = response.productCategory[0].productCategoryName
        // The first productCategory entry is the main category. The time-based signature gives
        // each load a new cache key, so Glide does not serve the image from its cache.
        Glide.with(this).load(response.productCategory[0].url)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .centerCrop().into(requireView().findViewById(R.id.imgMainCategory))

        //Check Sub category
        if (response.productCategory.size >= 2) {
            // The sub-category block is shown only when a second category entry exists.
            requireView().findViewById<RelativeLayout>(R.id.layoutProductSubCategPD).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubCategoryName).text =
                response.productCategory[1].productCategoryName
            Glide.with(this@VirtualPDFragment).load(response.productCategory[1].url)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .centerCrop().into(requireView().findViewById(R.id.imgSubCategory))
        }
    }

    /**
     * Builds the SKU key from as many values as the product has variants and stores it on the view
     * model. Example: two variants with v1 "Red" and v2 "XL" give "Red,XL". v3 and v4 are ignored.
     */
    private fun updateSKUValue(v1: String, v2: String, v3: String, v4: String) {
        when (viewModel.productDetailData.variant.size) {
            1 -> {
                viewModel.skuValue = v1
            }
            2 -> {
                viewModel.skuValue = v1 + "," + v2
            }
            3 -> {
                viewModel.skuValue = v1 + "," + v2 + "," + v3
            }
            4 -> {
                viewModel.skuValue = v1 + "," + v2 + "," + v3 + "," + v4
            }
        }
        // On a match this sets availableQty, the price and skuID. Without a match availableQty and
        // skuID are 0, so Buy shows the out-of-stock toast, and the price keeps its earlier value.
        // A variant count outside 1..4 leaves viewModel.skuValue as it was.
        availableQty = 0
        viewModel.skuID = 0
        if (!viewModel.productDetailData.skuValue.isNullOrEmpty()) {
            // The loop does not stop at a match, so if values repeat, the last matching entry sets
            // availableQty, the price and skuID.
            for (i in viewModel.productDetailData.skuValue.indices) {
                if (viewModel.productDetailData.skuValue[i].value == viewModel.skuValue) {
                    availableQty = viewModel.productDetailData.skuValue[i].qty
                    updatePrice(viewModel.productDetailData.skuValue[i])
                    viewModel.skuID = viewModel.productDetailData.skuValue[i].skuId
                }
            }
        }
    } //UpdateSKUValue

    //Update Price Against SKU if product have SKUValue
    private fun updatePrice(skuValue: SkuValue) {
        // Same layout as the promotion case in setUpView, but it uses this SKU's prices converted
        // to Long, and tvProductCost gets a "Ks" suffix.
        if (skuValue.promotePercent != 0) {
            requireView().findViewById<TextView>(R.id.tvPromotePercent).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotePercent).text =
                "${skuValue.promotePercent} % Off"
            requireView().findViewById<TextView>(R.id.tvPromotionPricePD).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotionPricePD).text =
                "${decimalSeparator(skuValue.promotePrice.toLong())} Ks"

            requireView().findViewById<TextView>(R.id.tvProductPricePD)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags =
                requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.tvProductPricePD).text =
                decimalSeparator(skuValue.originalPrice.toLong())
            binding.tvProductCost.text = "${decimalSeparator(skuValue.promotePrice.toLong())} Ks"
        } else {
            // A promotion shown for an earlier SKU is taken away again.
            requireView().findViewById<TextView>(R.id.tvPromotePercent).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvPromotionPricePD).visibility = View.GONE
            // AND-ing with the inverted flag clears only the strike-through and leaves the other
            // paint flags as they were.
            requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags =
                requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            requireView().findViewById<TextView>(R.id.tvProductPricePD).text =
                "${decimalSeparator(skuValue.originalPrice.toLong())} Ks"
            binding.tvProductCost.text = "${decimalSeparator(skuValue.originalPrice.toLong())} Ks"
        }

    } // updatePrice

    //get Variant Value API request
    private fun getVariantValueAPICall(position: Int, spinnerName: String) {
        // selectedVariantId and selectedValueId record the variant and value just picked.
        // currentVariantId is the next variant whose values are wanted. s1 subtracts 1 for the
        // header row. s2 and s3 use the position as it is, because those lists hold only fetched
        // values.
        when (spinnerName) {
            "s1" -> {
                viewModel.selectedVariantId = viewModel.productDetailData.variant[0].variantId
                viewModel.selectedValueId = viewModel.productDetailData.variantValues[position - 1].valueId
                // A one-variant product has no next level, so no request is made.
                if (viewModel.productDetailData.variant.size != 1) {
                    viewModel.currentVariantId = viewModel.productDetailData.variant[1]
                        .variantId
                    processAPICall("s1")
                }
            }
            "s2" -> {
                // This level reads variant[2], so it is reached only through doS2SelectedListener,
                // which runs only for three or more variants.
                viewModel.selectedVariantId = viewModel.productDetailData.variant[1].variantId
                viewModel.selectedValueId = viewModel.s1variantValueList[position].valueId
                viewModel.currentVariantId = viewModel.productDetailData.variant[2].variantId
                processAPICall("s2")
            }
            "s3" -> {
                // This level reads variant[3], so it is reached only through doS3SelectedListener,
                // which runs only for four variants.
                viewModel.selectedVariantId = viewModel.productDetailData.variant[2].variantId
                viewModel.selectedValueId = viewModel.s2variantValueList[position].valueId
                viewModel.currentVariantId = viewModel.productDetailData.variant[3].variantId
                processAPICall("s3")
            }
        }

    } // getVariantValueAPICall

    //If User Select different Spinner product and call this Function
    private fun processAPICall(spinnerName: String) {
        // Observes viewModel.variantValue with the fragment as lifecycle owner. spinnerName
        // decides which spinner the returned values fill and which listener is set up next.
        viewModel.variantValue
            .observe(this) { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        when (spinnerName) {
                            "s1" -> {
                                // The s1 result replaces spinner2's list and is stored as
                                // s1variantValueList, so spinner2 positions can later be turned
                                // into value ids.
                                name2List.clear()
                                for (i in response.data!!.indices) {
                                    name2List.add(response.data[i].valueName)
                                }
                                spinner2Adapter.notifyDataSetChanged()
                                viewModel.s1variantValueList = response.data
                                // Rebuilds the SKU from spinner1 and spinner2's current items. For
                                // a two-variant product this is the point where the key can first
                                // match.
                                updateSKUValue(
                                    requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),
                                    requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),
                                    "", ""
                                )
                                // Select S2 SKU Value
                                if (viewModel.productDetailData.variant.size >= 3) {
                                    // With three or four variants, spinner2's listener is replaced, and
                                    // values for its first entry are requested at once so spinner3
                                    // fills without waiting for a pick.
                                    doS2SelectedListener()
                                }
                            }
                            "s2" -> {
                                // The s2 result fills spinner3 and is stored as s2variantValueList
                                // for the s3 level.
                                name3List.clear()
                                for (i in response.data!!.indices) {
                                    name3List.add(response.data[i].valueName)
                                }
                                spinner3Adapter.notifyDataSetChanged()
                                viewModel.s2variantValueList = response.data
                                // With three variants, this three-part key is the one that can
                                // match.
                                updateSKUValue(
                                    requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),
                                    requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),
                                    requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem.toString(),
                                    ""
                                )
                                // Select S3 SKU Value
                                if (viewModel.productDetailData.variant.size == 4) {
                                    doS3SelectedListener()
                                }
                            }
                            "s3" -> {
                                // The s3 result fills spinner4. It is not stored, because spinner4
                                // only rebuilds the SKU and fetches nothing further.
                                name4List.clear()
                                for (i in response.data!!.indices) {
                                    name4List.add(response.data[i].valueName)
                                }
                                spinner4Adapter.notifyDataSetChanged()
                                updateSKUValue(
                                    requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),
                                    requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),
                                    requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem.toString(),
                                    requireView().findViewById<Spinner>(R.id.spinner4SKU).selectedItem.toString()
                                )
                                // Select S4 SKU Value
                                doS4SelectedListener()
                            }
                        }
                    }
                    // LOADING shows the dialog. ERROR only hides it and shows no message.
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                    }
                }
            }
    } // processAPICall

    /**
     * Last level: a pick makes no request and only rebuilds the four-part SKU key.
     */
    private fun doS4SelectedListener() {
        requireView().findViewById<Spinner>(R.id.spinner4SKU).apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    updateSKUValue(
                        requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),
                        requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),
                        requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem.toString(),
                        requireView().findViewById<Spinner>(R.id.spinner4SKU).selectedItem.toString()
                    )
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Requests the values for spinner3's first entry at once, with position 0, so spinner4 fills
     * without a pick. Each later pick requests values for its own position.
     */
    private fun doS3SelectedListener() {
        getVariantValueAPICall(0, "s3")
        requireView().findViewById<Spinner>(R.id.spinner3SKU).apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    getVariantValueAPICall(position, "s3")
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Requests the values for spinner2's first entry at once. Each later pick fetches spinner3's
     * values and sets a two-part key. For a three-variant product such as "Red,S", that key finds
     * no match, so availableQty stays 0 until the s2 response.
     */
    private fun doS2SelectedListener() {
        getVariantValueAPICall(0, "s2")

        requireView().findViewById<Spinner>(R.id.spinner2SKU).apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    getVariantValueAPICall(position, "s2")
                    updateSKUValue(
                        requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),
                        requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString()
                        , "", ""
                    )
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
        }
    }

    /**
     * Rebuilds the dot row to match the number of images. removeAllViews clears dots from an
     * earlier call. setMargins takes pixels, so the gaps are 8 px on each side.
     */
    private fun doForSlider(size: Int) {
        dotscount = size
        dots = arrayOfNulls(dotscount)

        if (requireView().findViewById<LinearLayout>(R.id.sliderDots).parent != null) {
            requireView().findViewById<LinearLayout>(R.id.sliderDots).removeAllViews()
        }

        for (i in 0 until dotscount) {
            dots!![i] = ImageView(context)
            dots!![i]?.setImageDrawable(
                context?.let
                { ContextCompat.getDrawable(it, R.drawable.non_active_dot) })
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            layoutParams.setMargins(8, 0, 8, 0)
            requireView().findViewById<LinearLayout>(R.id.sliderDots)
                .addView(dots?.get(i), layoutParams)
        }
        dots!![0]?.setImageDrawable(
            context?.let
            { ContextCompat.getDrawable(it, R.drawable.active_dot) })
        // setOnScrollListener keeps a single listener. On each scroll event, every dot is set
        // inactive and then the dot of the first visible image is set active.
        requireView().findViewById<RecyclerView>(R.id.rvProductImageListPD)
            .setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // During a swipe, the image being left is still partly visible and counts as
                    // first, so the active dot moves only once that image is fully off screen.
                    val currentImagePosition = layoutManager.findFirstVisibleItemPosition()
                    for (i in 0 until dotscount) {
                        dots!![i]?.setImageDrawable(
                            context?.let
                            { ContextCompat.getDrawable(it, R.drawable.non_active_dot) })
                    }
                    dots!![currentImagePosition]?.setImageDrawable(
                        context?.let
                        { ContextCompat.getDrawable(it, R.drawable.active_dot) })
                }
            })
    } // doForSlider

    /**
     * The clicked product id is ignored. The page just scrolls back to the top.
     */
    override fun onItemClick(productID: Int) {
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewPD).scrollTo(0, 0)
    }

    /**
     * Does nothing for a null or blank URL. Otherwise it builds a YouTube still-image address from
     * the extracted id and shows the broken-preview drawable if loading fails. When no id is
     * found, "error" is put in the address.
     */
    fun displayThumbnail(url: String?, imageView: ImageView) {
        if (!url.isNullOrBlank()) {
            val img = "https://img.youtube.com/vi/${getYouTubeId(url)}/0.jpg"
            Glide.with(requireContext())
                .load(img)
                .error(R.drawable.ic_preview_broken)
                .into(imageView)
        }
    }

    private fun getYouTubeId(youTubeUrl: String): String {
        // The lookbehind accepts the text right after one of four prefixes, and the id runs until
        // the first #, & or ?. Example: "youtu.be/abc123?t=5" gives "abc123".
        val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(youTubeUrl)
        // Only the first match is used.
        return if (matcher.find()) {
            matcher.group()
        } else "error"
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()

        // Read again on every resume, so coming back from LoginActivity after signing in lets Buy
        // go on to the cart.
        IS_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        IS_FACEBOOK_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)
    }


}
