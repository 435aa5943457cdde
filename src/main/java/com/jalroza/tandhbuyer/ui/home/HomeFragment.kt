/*
 * Builds the shop's landing screen. On view creation it shows a loading dialog, reads two login
 * flags from AppSharedPreference, wires the header buttons and starts observers on
 * LandingViewModel and BannerViewModel for a banner slider, a category strip, a promotion row, a
 * new-item grid and up to six per-category product rows. Each observer sets its section's
 * visibility from the Resource status, and three isReadyData flags decide when the dialog is
 * hidden and layoutLanding is revealed. The first banner list drives a dot indicator and a Timer
 * that scrolls it every two seconds until onDestroyView cancels it. onStart re-reads the login
 * flags and, for a signed-in user, loads the cart badge count and the reward grid.
 */
package com.jalroza.tandhbuyer.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.bumptech.glide.Glide
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.BannerItem
import com.jalroza.tandhbuyer.model.response.CartResponseData
import com.jalroza.tandhbuyer.model.response.CategoryItem
import com.jalroza.tandhbuyer.model.response.MainCategory
import com.jalroza.tandhbuyer.model.response.NewItems
import com.jalroza.tandhbuyer.model.response.ProductListItem
import com.jalroza.tandhbuyer.model.response.PromotionItems
import com.jalroza.tandhbuyer.model.response.RewardItem
import com.jalroza.tandhbuyer.model.viewmodels.BannerViewModel
import com.jalroza.tandhbuyer.model.viewmodels.CartViewModel
import com.jalroza.tandhbuyer.model.viewmodels.LandingViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.ui.cart.CartActivity
import com.jalroza.tandhbuyer.ui.login.LoginActivity
import com.jalroza.tandhbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.tandhbuyer.ui.search.SearchActivity
import com.jalroza.tandhbuyer.util.AppSharedPreference
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.getImage
import com.jalroza.tandhbuyer.util.goGooglePlay
import com.jalroza.tandhbuyer.util.isPackageInstalled
import com.jalroza.tandhbuyer.util.showToast

import java.util.Timer
import java.util.TimerTask

import kotlin.properties.Delegates

/**
 * Implements the click interfaces of the five list adapters it creates and passes itself as their
 * listener, so every row tap comes back to one of the on...Click overrides near the end of the
 * class.
 */
class HomeFragment : Fragment(), MainCategoryListAdapter.ItemClickListener,
    PromotionItemAdapter.ItemClickListener, NewItemAdapter.ItemClickListener,
    EachCategoryAdapter.ItemClickListener,
    RewardItemAdapter.ItemClickListener {
    private lateinit var categoryAdapter: MainCategoryListAdapter
    /**
     * Holds the horizontal manager of rvImageListOne. The dot scroll listener built in
     * doForSliderOne reads its first visible position, so getDiscountBannerOne assigns it before
     * calling doForSliderOne.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var promotionAdapter: PromotionItemAdapter
    private lateinit var newAdapter: NewItemAdapter
    private lateinit var rewardAdapter: RewardItemAdapter
    /**
     * Obtained through activityViewModels, so these instances are scoped to the host activity and
     * outlive this fragment's view.
     */
    private val landingViewModel: LandingViewModel by activityViewModels()
    private val bannerViewModel: BannerViewModel by activityViewModels()
    private val cartViewModel: CartViewModel by activityViewModels()
    /**
     * Reassigned by each getCategory...List call, so only the last adapter built is referenced
     * here; the others stay reachable through their own RecyclerView.
     */
    private lateinit var eachCategoryAdapter: EachCategoryAdapter
    /**
     * Categories that have at least one product, in server order; their index, 0 to 5, picks which
     * of the six category sections shows them.
     */
    private lateinit var requireCategoryList: ArrayList<MainCategory>
    /**
     * Codes sent as the searchType extra to SearchActivity to say which listing it should open.
     */
    private var textSearchType = 1
    private var categorySearchType = 2
    private var tagSearchType = 3
    private var latestSearchType = 4
    private var promoSearchType = 5
    /**
     * Page 1 with 10 items per page for getRewardList.
     */
    private val rewardPageNumber = 1
    private val rewardPageSize = 10
    /**
     * Cart badge view bound in onCreateView; loadCartData writes the summed quantity into it or
     * hides it.
     */
    private lateinit var countTextView: TextView
    private lateinit var loadingDialog:LoadingDialog
    private lateinit var sharedPref: AppSharedPreference
    /**
     * Delegates.notNull throws if either flag is read before its first write. onViewCreated
     * assigns both before setting the cart listener that reads them, and onStart refreshes them.
     */
    private var IS_LOGIN:Boolean by Delegates.notNull()
    private var IS_FACEBOOK_LOGIN:Boolean by Delegates.notNull()
    private lateinit var bannerImageAdapter: BannerImageListAdapter
    private lateinit var handler:Handler
    private var currentPosition:Int=0
    /**
     * One PagerSnapHelper for the fragment's life; it is attached to rvImageListOne on each
     * non-empty banner result so that a fling stops on a whole banner.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()
    /**
     * Filled by getDiscountBannerOne and shared with the adapter and the slide-show runnable,
     * which reads its size to wrap the scroll position.
     */
    private lateinit var bannerListOne:ArrayList<BannerItem>
    lateinit var bannerListTwo:ArrayList<BannerItem>
    /**
     * dotscount mirrors the banner count, and dots holds one ImageView per banner, built by
     * doForSliderOne and reused by its scroll listener.
     */
    private var dotscount=0
    /**
     * Banner type codes passed to getBannerList.
     */
    private val bannerTypeOne=1
    private val bannerTypeTwo=2
    private var dots:Array<ImageView?>?=null
    /**
     * Sum of qty over the cart's products, recomputed by calculateTotalCount on each successful
     * cart result.
     */
    private var totalCountInCart:Int=0
    /**
     * Stays empty until messengerLink delivers SUCCESS; while it is empty the chat icon shows a
     * toast instead of opening the link.
     */
    private var pageId:String=""
    /**
     * Each flag is set true on its list's SUCCESS and never reset. Together they gate hiding
     * loadingDialog and showing layoutLanding.
     */
    private var isReadyDataForGetAllCategory:Boolean=false
    private var isReadyDataForPromotedItemList:Boolean=false
    private var isReadyDataForNewItemList:Boolean=false

    /**
     * A new Timer is created each time createMenuImageSlideShow runs, after the earlier one is
     * cancelled; onDestroyView cancels the last.
     */
    private lateinit var timer: Timer


    /**
     * Only inflates the layout and keeps the badge view; all work that needs requireView() waits
     * for onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_home, container, false)
        countTextView=v.findViewById(R.id.tvProductCount)
        return v
    }

    /**
     * Order matters here: the dialog is shown and the login flags are read before any listener
     * that depends on them, and then every observer is registered against viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog stays up until one of the list observers hides it, either when the required
        // lists are ready or on an error.
        loadingDialog= LoadingDialog(requireActivity())
        loadingDialog.showDialog()
        /** Settle Login Checker**/
        sharedPref= AppSharedPreference(requireContext())
        // getValueBoolean returns the given default, false, when the key has never been stored.
        IS_LOGIN=sharedPref.getValueBoolean(getString(R.string.key_is_login),false)
        IS_FACEBOOK_LOGIN=sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register),false)
        /**Login checker End**/

        requireView().findViewById<ImageView>(R.id.imgCart).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Neither login path is set, so the cart icon sends the user to LoginActivity
                // instead of the cart.
                if (!IS_LOGIN && !IS_FACEBOOK_LOGIN){
                    val intent= Intent(requireContext(),LoginActivity::class.java)
                    startActivity(intent)
                }else{

                    val intent=Intent(context, CartActivity::class.java)
                    // Extras that CartActivity reads to choose what it shows.
                    intent.putExtra("callFor","cart")
                    intent.putExtra("productType","normal")
                    startActivity(intent)

                }
            }
        })

        // Each call registers an observer tied to viewLifecycleOwner, so results that arrive after
        // onDestroyView are not delivered. The order of these calls does not fix the order in
        // which results arrive.
        getDiscountBannerOne()
        getAllCategoryList()
        getPromotionItemList()
        getRequireCategoryList()
        getNewItemList()

        // Statuses other than SUCCESS leave pageId unchanged.
        landingViewModel.messengerLink.observe(viewLifecycleOwner, Observer {
            result->
            when(result.status){
                Resource.Status.SUCCESS -> {
                    // The !! asserts that a SUCCESS result carries data.
                    pageId=result.data!!.messengerId
                }
                else -> {}
            }
        })

        requireView().findViewById<ImageView>(R.id.ivChatHead)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {

                    // There are three outcomes. If the app is installed and pageId is known,
                    // goMessenger runs. If the app is installed but pageId is still empty, a toast
                    // appears. If the app is absent, goGooglePlay opens its store page.
                    val isPackageInstalled = isPackageInstalled("com.facebook.orca",requireContext().packageManager)
                    if (isPackageInstalled){
                        if (pageId.isNotEmpty()){
                            goMessenger()
                        }else{
                            showToast(requireContext(), "messenger ID err!")
                        }

                    }else{
                        goGooglePlay(requireContext(),"com.facebook.orca")
                    }
                }
            })

        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Opens SearchActivity with searchType 0, categoryID 0 and an empty Name. The
                // view-more links below instead send promoSearchType or latestSearchType together
                // with a localized title.
                val intent= SearchActivity.newIntent(requireContext())
                intent.putExtra("searchType",0)
                intent.putExtra("categoryID",0)
                intent.putExtra("Name","")
                startActivity(intent)
            }
        })

        requireView().findViewById<TextView>(R.id.tv_view_more_promo).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent= SearchActivity.newIntent(requireContext())
                intent.putExtra("searchType",promoSearchType)
                intent.putExtra("categoryID",0)
                intent.putExtra("Name",resources.getString(R.string.promotionItems_uni))
                startActivity(intent)
            }
        })

        requireView().findViewById<TextView>(R.id.tv_view_more_new).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                val intent= SearchActivity.newIntent(requireContext())
                intent.putExtra("searchType",latestSearchType)
                intent.putExtra("categoryID",0)
                intent.putExtra("Name",resources.getString(R.string.newItem_uni))
                startActivity(intent)
            }
        })

    }

    /**
     * Observes banner type 1. On a non-empty SUCCESS it shows the banner views, refills
     * bannerListOne, binds a fresh horizontal manager and adapter, snaps by page, rebuilds the
     * dots and restarts the slide show. A null or empty list hides the RecyclerView and dots, and
     * other statuses change nothing.
     */
    private fun getDiscountBannerOne(){
        // Created once per call. The observer clears and refills this same object, so the adapter
        // and the slide-show runnable always read the latest banners.
        bannerListOne= ArrayList()
        bannerViewModel.getBannerList(bannerTypeOne).observe(viewLifecycleOwner, Observer { result->
            when(result.status){
                Resource.Status.SUCCESS -> {
                    if (!result.data.isNullOrEmpty()){
                        requireView().findViewById<RelativeLayout>(R.id.bannerOneLayout).visibility= View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvImageListOne).visibility= View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.dotsLayoutOne).visibility= View.VISIBLE
                        bannerListOne.clear()
                        bannerListOne.addAll(result.data!!)

                        // Must be assigned before doForSliderOne, because the dot listener it
                        // installs calls findFirstVisibleItemPosition on this manager.
                        layoutManager=
                            LinearLayoutManager(
                                context,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        bannerImageAdapter= BannerImageListAdapter(bannerListOne)
                        requireView().findViewById<RecyclerView>(R.id.rvImageListOne).layoutManager=layoutManager
                        requireView().findViewById<RecyclerView>(R.id.rvImageListOne).adapter=bannerImageAdapter

                        snapHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvImageListOne))
                        // The dots must exist before the timer starts scrolling, since every
                        // scroll calls onScrolled, which indexes into dots.
                        doForSliderOne(bannerListOne.size)
                        createMenuImageSlideShow()

                    }else{
                        requireView().findViewById<RecyclerView>(R.id.rvImageListOne).visibility= View.GONE
                        requireView().findViewById<LinearLayout>(R.id.dotsLayoutOne).visibility= View.GONE
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Advances rvImageListOne by one item every 2000 ms after a first delay of 2000 ms. The Timer
     * runs on its own thread, which must not touch views, so each tick posts the update runnable
     * to handler. That handler was created on the thread that called this method, the observer's
     * main thread.
     */
    private fun createMenuImageSlideShow() {
        handler = Handler()

        val update = Runnable {

            try {
                // Wraps before scrolling. With three banners the ticks scroll to 0, 1 and 2;
                // currentPosition then equals 3, resets to 0, and the next scroll returns to the
                // first banner.
                if (currentPosition == bannerListOne.size) {
                    currentPosition = 0
                }

                // Post-increment: scrolls to the current index, then advances the counter for the
                // next tick.
                requireView().findViewById<RecyclerView>(R.id.rvImageListOne).scrollToPosition(
                    currentPosition++)
            } catch (ex: Exception) {

                // requireView throws when a tick posted before the timer was cancelled runs after
                // the fragment's view is gone. The catch stops that tick from propagating the
                // exception.
                ex.printStackTrace()
            }
        }

        // Cancelling the previous timer keeps a single Timer ticking when the banner observer
        // fires again.
        if (::timer.isInitialized) timer.cancel()
        timer = Timer() // This will create a new Thread
        timer.schedule(object : TimerTask() {// task to be scheduled
            override fun run() {
                handler.post(update)
            }
        }, 2000, 2000)

    }

    /**
     * Rebuilds the indicator. It clears imageSliderDotsOne, adds one inactive dot per banner with
     * 6 px side margins, marks the first dot active, then installs a scroll listener that
     * highlights the dot at the first visible position. It is called only with a non-empty count,
     * so dots[0] exists.
     */
    private fun doForSliderOne(sliderCount:Int) {
        dotscount= sliderCount
        dots = arrayOfNulls(dotscount)

        // Removing the old dots keeps a repeated banner result from appending a second row of
        // indicators.
        if (requireView().findViewById<LinearLayout>(R.id.imageSliderDotsOne).parent!=null){
            requireView().findViewById<LinearLayout>(R.id.imageSliderDotsOne).removeAllViews()
        }

        for (i in 0 until dotscount) {
            dots!![i] = ImageView(requireContext())
            dots!![i]!!.setImageResource(R.drawable.non_active_dot)
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(6, 0, 6, 0)
            requireView().findViewById<LinearLayout>(R.id.imageSliderDotsOne)
                .addView(dots!![i], params)
        }

        dots!![0]?.setImageResource(R.drawable.active_dot)

        // setOnScrollListener replaces the previous listener rather than adding another, so
        // repeated calls leave only one listener.
        requireView().findViewById<RecyclerView>(R.id.rvImageListOne).setOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The first item at least partly on screen. During a swipe from banner 0 to banner
                // 1, this stays 0 until banner 0 has fully left the screen.
                val pos: Int = layoutManager.findFirstVisibleItemPosition()

                // Resets every dot and then highlights one, so exactly one dot looks active after
                // each scroll.
                for (i in 0 until dotscount) {
                    dots!![i]?.setImageResource(R.drawable.non_active_dot)
                }

                dots!![pos]?.setImageResource(R.drawable.active_dot)
            }
        })
    }

    /**
     * Refills bannerListTwo from banner type 2 on a non-empty SUCCESS; this method binds no views.
     */
    private fun getDiscountBannerTwo(){
        bannerListTwo= ArrayList()
        bannerViewModel.getBannerList(bannerTypeTwo).observe(viewLifecycleOwner, Observer { result->
            when(result.status){
                Resource.Status.SUCCESS -> {
                    if (!result.data.isNullOrEmpty()){
                        bannerListTwo.clear()
                        bannerListTwo.addAll(result.data!!)
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Observes landingViewModel.categoryList. SUCCESS marks categories ready and, if promotions
     * are ready too, hides the dialog and shows layoutLanding; a non-empty list then fills the
     * horizontal rvCategory strip. ERROR only hides the dialog, and LOADING hides layoutLanding.
     */
    private fun getAllCategoryList() {
        landingViewModel.categoryList.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    isReadyDataForGetAllCategory=true
                    if (isReadyDataForGetAllCategory && isReadyDataForPromotedItemList){
                        // Show the page only after both category and promotion data have arrived
                        loadingDialog.hideDialog()
                        requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility=View.VISIBLE
                    }
                    // A null or empty list leaves tvMainCategory and rvCategory with their
                    // layout-defined visibility.
                    if (!result.data.isNullOrEmpty()) {
                        requireView().findViewById<TextView>(R.id.tvMainCategory).visibility=View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvCategory).visibility=View.VISIBLE
                        // The cast needs the view model to deliver an ArrayList at runtime; this
                        // fragment becomes the strip's click listener.
                        categoryAdapter = MainCategoryListAdapter(result.data!! as ArrayList<CategoryItem>, this)
                        requireView().findViewById<RecyclerView>(R.id.rvCategory).layoutManager =
                            LinearLayoutManager(
                                context,
                                RecyclerView.HORIZONTAL,
                                false
                            )
                        // A fixed size lets RecyclerView skip measuring itself again when the
                        // adapter's contents change.
                        requireView().findViewById<RecyclerView>(R.id.rvCategory).setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.rvCategory).adapter =
                            categoryAdapter
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.LOADING -> {
                    requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility=View.GONE
                }
            }

        })
    }

    /**
     * Requests page 1 with 10 promotion items and uses the same readiness rule as
     * getAllCategoryList, setting the promotion flag instead. A non-empty result shows
     * layoutPromotion, shows its divider viewTwo and binds a horizontal rvPromoItems; LOADING
     * hides both.
     */
    private fun getPromotionItemList() {
        landingViewModel.getPromotionItemList(1, 10)
            .observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        isReadyDataForPromotedItemList=true
                        if (isReadyDataForGetAllCategory && isReadyDataForPromotedItemList){
                            loadingDialog.hideDialog()
                            requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility=View.VISIBLE
                        }
                        if (!result.data.isNullOrEmpty()) {
                            requireView().findViewById<ConstraintLayout>(R.id.layoutPromotion).visibility=View.VISIBLE
                            requireView().findViewById<View>(R.id.viewTwo).visibility=View.VISIBLE
                            promotionAdapter =
                                PromotionItemAdapter(
                                    result.data!! as ArrayList<PromotionItems>,
                                    this
                                )
                            requireView().findViewById<RecyclerView>(R.id.rvPromoItems).layoutManager =
                                LinearLayoutManager(
                                    activity,
                                    RecyclerView.HORIZONTAL,
                                    false
                                )
                            requireView().findViewById<RecyclerView>(R.id.rvPromoItems)
                                .setHasFixedSize(true)
                            requireView().findViewById<RecyclerView>(R.id.rvPromoItems).adapter =
                                promotionAdapter



                        }
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                    }
                    Resource.Status.LOADING -> {
                        requireView().findViewById<ConstraintLayout>(R.id.layoutPromotion).visibility=View.GONE
                        requireView().findViewById<View>(R.id.viewTwo).visibility=View.GONE
                    }
                }

            })
    }

    /**
     * Requests page 1 with 6 new items and shows them in a two-column grid, which is three rows
     * when all six come back. This gate needs all three flags. If new items succeed first, the
     * check fails here, and the page is revealed later by whichever of the category or promotion
     * observers completes that pair.
     */
    private fun getNewItemList(){
        landingViewModel.getNewItemList(1,6).observe(viewLifecycleOwner,Observer{ result->
            when(result.status){
                Resource.Status.SUCCESS->{
                    isReadyDataForNewItemList=true
                    if (isReadyDataForGetAllCategory && isReadyDataForPromotedItemList && isReadyDataForNewItemList){
                        loadingDialog.hideDialog()
                        requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility=View.VISIBLE
                    }
                    if (!result.data.isNullOrEmpty()){
                        requireView().findViewById<ConstraintLayout>(R.id.layoutNewItems).visibility=View.VISIBLE
                        requireView().findViewById<View>(R.id.viewThree).visibility=View.VISIBLE
                        newAdapter= NewItemAdapter(result.data!! as ArrayList<NewItems>,
                            this
                        )
                        requireView().findViewById<RecyclerView>(R.id.rvNewBabyItems).layoutManager =
                            GridLayoutManager(activity,2)
                        requireView().findViewById<RecyclerView>(R.id.rvNewBabyItems).setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.rvNewBabyItems).adapter= newAdapter

                    }
                }
                Resource.Status.ERROR ->{
                    loadingDialog.hideDialog()
                }
                Resource.Status.LOADING ->{
                    requireView().findViewById<ConstraintLayout>(R.id.layoutNewItems).visibility=View.GONE
                    requireView().findViewById<View>(R.id.viewThree).visibility=View.GONE
                }
            }

        })
    }

    /**
     * Called from onStart only for a signed-in user. SUCCESS hides the dialog only when all three
     * landing lists are ready, and a non-empty result shows layout_reward and layoutLanding. The
     * grid adapter is bound whatever the size. Only LOADING hides layout_reward, and ERROR changes
     * nothing here.
     */
    private fun getRewardList(){
        landingViewModel.getRewardList(rewardPageNumber,rewardPageSize).observe(viewLifecycleOwner,Observer{ result->
            when(result.status){
                Resource.Status.SUCCESS ->{
                    if (isReadyDataForGetAllCategory && isReadyDataForPromotedItemList && isReadyDataForNewItemList){
                        loadingDialog.hideDialog()
                    }
                    // The !! asserts that data is present before the emptiness check. An empty
                    // list skips the visibility changes but is still bound to an adapter below.
                    if (!result.data!!.isNullOrEmpty()){
                        requireView().findViewById<ConstraintLayout>(R.id.layout_reward).visibility=View.VISIBLE
                        requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility=View.VISIBLE
                    }
                    rewardAdapter= RewardItemAdapter(result.data as ArrayList<RewardItem>,this
                    )
                    requireView().findViewById<RecyclerView>(R.id.rvRewardItems).layoutManager=GridLayoutManager(activity,2)
                    requireView().findViewById<RecyclerView>(R.id.rvRewardItems).setHasFixedSize(true)
                    requireView().findViewById<RecyclerView>(R.id.rvRewardItems).adapter=rewardAdapter
                }
                Resource.Status.LOADING ->{
                    requireView().findViewById<ConstraintLayout>(R.id.layout_reward).visibility=View.GONE
                }
                else -> {}

            }

        })
    }

    /**
     * Fills category section 1 from one category: the trimmed title, a header image, a horizontal
     * row of at most ten products and a view-more link. getCategoryTwoList through
     * getCategorySixList repeat these steps on their own section views and dividers.
     */
    private fun getCategoryOneList(itemData:MainCategory) {
        requireView().findViewById<TextView>(R.id.tvCategory1).text=itemData.name.trim()

        val list: ArrayList<ProductListItem>
        // Caps the row at ten products. A list of 7 is used as it is, and a list of 15 becomes its
        // first 10. At exactly 10 the take branch runs and keeps all ten.
        if (itemData.productListBuyers.size < 10) {
            list = itemData.productListBuyers
        } else {
            list = itemData.productListBuyers.take(10) as ArrayList<ProductListItem>
        }

        // A null or empty url falls back to a bundled drawable that getImage looks up by name.
        if (!itemData.url.isNullOrEmpty()){
            Glide.with(requireContext()).load(itemData.url).into(requireView().findViewById<ImageView>(R.id.imageCategory1))
        }else{
            Glide.with(requireContext()).load(getImage("ic_landing_item_background",requireContext()))
                .into(requireView().findViewById<ImageView>(R.id.imageCategory1))
        }

        // getRequireCategoryList already drops categories without products, so on that path this
        // check passes and the section is shown.
        if (itemData.productListBuyers.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_1).visibility=View.VISIBLE
            requireView().findViewById<View>(R.id.view_four).visibility=View.VISIBLE
            eachCategoryAdapter =
                EachCategoryAdapter(
                    list,
                    this
                )
            requireView().findViewById<RecyclerView>(R.id.rvCategory1).layoutManager =
                LinearLayoutManager(
                    activity,
                    RecyclerView.HORIZONTAL,
                    false
                )
            requireView().findViewById<RecyclerView>(R.id.rvCategory1).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory1).adapter =
                eachCategoryAdapter
        }

        // The listener captures itemData, so the link opens the category this call rendered,
        // passing its id and trimmed name.
        requireView().findViewById<TextView>(R.id.tv_view_more_category_1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent =
                    SearchActivity.newIntent(requireContext())
                intent.putExtra("searchType", categorySearchType)
                intent.putExtra("categoryID", itemData.id)
                intent.putExtra("Name",itemData.name.trim())
                requireContext().startActivity(intent)
            }
        })
    }

    /**
     * Same steps as getCategoryOneList, for section 2: tvCategory2, imageCategory2, rvCategory2
     * and the divider view_five.
     */
    private fun getCategoryTwoList(itemData:MainCategory) {

        requireView().findViewById<TextView>(R.id.tvCategory2).text=itemData.name.trim()
        val list: ArrayList<ProductListItem>
        if (itemData.productListBuyers.size < 10) {
            list = itemData.productListBuyers
        } else {
            list = itemData.productListBuyers.take(10) as ArrayList<ProductListItem>
        }

        if (!itemData.url.isNullOrEmpty()){
            Glide.with(requireContext()).load(itemData.url).into(requireView().findViewById<ImageView>(R.id.imageCategory2))
        }else{
            Glide.with(requireContext()).load(getImage("ic_landing_item_background",requireContext()))
                .into(requireView().findViewById<ImageView>(R.id.imageCategory2))
        }
        if (itemData.productListBuyers.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_2).visibility=View.VISIBLE
            requireView().findViewById<View>(R.id.view_five).visibility=View.VISIBLE
            eachCategoryAdapter =
                EachCategoryAdapter(
                    list,
                    this
                )
            requireView().findViewById<RecyclerView>(R.id.rvCategory2).layoutManager =
                LinearLayoutManager(
                    activity,
                    RecyclerView.HORIZONTAL,
                    false
                )
            requireView().findViewById<RecyclerView>(R.id.rvCategory2).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory2).adapter =
                eachCategoryAdapter
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_2)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val intent =
                        SearchActivity.newIntent(requireContext())
                    intent.putExtra("searchType", categorySearchType)
                    intent.putExtra("categoryID", itemData.id)
                    intent.putExtra("Name",itemData.name.trim())
                    requireContext().startActivity(intent)
                }
            })

    }

    /**
     * Same steps as getCategoryOneList, for section 3, with the divider view_six.
     */
    private fun getCategoryThreeList(itemData:MainCategory) {

        requireView().findViewById<TextView>(R.id.tvCategory3).text=itemData.name.trim()

        val list: ArrayList<ProductListItem>
        if (itemData.productListBuyers.size < 10) {
            list = itemData.productListBuyers
        } else {
            list = itemData.productListBuyers.take(10) as ArrayList<ProductListItem>
        }

        if (!itemData.url.isNullOrEmpty()){
            Glide.with(requireContext()).load(itemData.url).into(requireView().findViewById<ImageView>(R.id.imageCategory3))
        }else{
            Glide.with(requireContext()).load(getImage("ic_landing_item_background",requireContext()))
                .into(requireView().findViewById<ImageView>(R.id.imageCategory3))
        }
        if (itemData.productListBuyers.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_3).visibility=View.VISIBLE
            requireView().findViewById<View>(R.id.view_six).visibility=View.VISIBLE
            eachCategoryAdapter = EachCategoryAdapter(list,this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory3).layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rvCategory3).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory3).adapter = eachCategoryAdapter
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent =
                    SearchActivity.newIntent(requireContext())
                intent.putExtra("searchType", categorySearchType)
                intent.putExtra("categoryID", itemData.id)
                intent.putExtra("Name",itemData.name.trim())
                requireContext().startActivity(intent)
            }
        })
    }

    /**
     * Same steps as getCategoryOneList, for section 4, with the divider view_seven.
     */
    private fun getCategoryFourList(itemData:MainCategory) {

        requireView().findViewById<TextView>(R.id.tvCategory4).text=itemData.name.trim()

        val list: ArrayList<ProductListItem>
        if (itemData.productListBuyers.size < 10) {
            list = itemData.productListBuyers
        } else {
            list = itemData.productListBuyers.take(10) as ArrayList<ProductListItem>
        }

        if (!itemData.url.isNullOrEmpty()){
            Glide.with(requireContext()).load(itemData.url).into(requireView().findViewById<ImageView>(R.id.imageCategory4))
        }else{
            Glide.with(requireContext()).load(getImage("ic_landing_item_background",requireContext()))
                .into(requireView().findViewById<ImageView>(R.id.imageCategory4))
        }
        if (itemData.productListBuyers.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_4).visibility=View.VISIBLE
            requireView().findViewById<View>(R.id.view_seven).visibility=View.VISIBLE
            eachCategoryAdapter = EachCategoryAdapter(list,this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory4).layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rvCategory4).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory4).adapter = eachCategoryAdapter
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_4)
            .setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent =
                    SearchActivity.newIntent(requireContext())
                intent.putExtra("searchType", categorySearchType)
                intent.putExtra("categoryID", itemData.id)
                intent.putExtra("Name",itemData.name.trim())
                requireContext().startActivity(intent)
            }
        })
    }

    /**
     * Same steps as getCategoryOneList, for section 5, with the divider view_eight.
     */
    private fun getCategoryFiveList(itemData:MainCategory) {

        requireView().findViewById<TextView>(R.id.tvCategory5).text=itemData.name.trim()

        val list: ArrayList<ProductListItem>
        if (itemData.productListBuyers.size < 10) {
            list = itemData.productListBuyers
        } else {
            list = itemData.productListBuyers.take(10) as ArrayList<ProductListItem>
        }

        if (!itemData.url.isNullOrEmpty()){
            Glide.with(requireContext()).load(itemData.url).into(requireView().findViewById<ImageView>(R.id.imageCategory5))
        }else{
            Glide.with(requireContext()).load(getImage("ic_landing_item_background",requireContext()))
                .into(requireView().findViewById<ImageView>(R.id.imageCategory5))
        }
        if (itemData.productListBuyers.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_5).visibility=View.VISIBLE
            requireView().findViewById<View>(R.id.view_eight).visibility=View.VISIBLE
            eachCategoryAdapter = EachCategoryAdapter(list,this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory5).layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rvCategory5).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory5).adapter = eachCategoryAdapter
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_5)
            .setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent =
                    SearchActivity.newIntent(requireContext())
                intent.putExtra("searchType", categorySearchType)
                intent.putExtra("categoryID", itemData.id)
                intent.putExtra("Name",itemData.name.trim())
                requireContext().startActivity(intent)
            }
        })
    }

    /**
     * Same steps as getCategoryOneList, for section 6, whose divider is view_reward.
     */
    private fun getCategorySixList(itemData:MainCategory) {

        requireView().findViewById<TextView>(R.id.tvCategory6).text=itemData.name.trim()

        val list: ArrayList<ProductListItem>
        if (itemData.productListBuyers.size < 10) {
            list = itemData.productListBuyers
        } else {
            list = itemData.productListBuyers.take(10) as ArrayList<ProductListItem>
        }

        if (!itemData.url.isNullOrEmpty()){
            Glide.with(requireContext()).load(itemData.url).into(requireView().findViewById<ImageView>(R.id.imageCategory6))
        }else{
            Glide.with(requireContext()).load(getImage("ic_landing_item_background",requireContext()))
                .into(requireView().findViewById<ImageView>(R.id.imageCategory6))
        }
        if (itemData.productListBuyers.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_6).visibility=View.VISIBLE
            requireView().findViewById<View>(R.id.view_reward).visibility=View.VISIBLE
            eachCategoryAdapter = EachCategoryAdapter(list,this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory6).layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rvCategory6).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory6).adapter = eachCategoryAdapter
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_6).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent =
                    SearchActivity.newIntent(requireContext())
                intent.putExtra("searchType", categorySearchType)
                intent.putExtra("categoryID", itemData.id)
                intent.putExtra("Name",itemData.name.trim())
                requireContext().startActivity(intent)
            }
        })

    }

    /**
     * Requests page 1 with up to 50 categories, keeps those that have products and routes the
     * first six to the section builders by index. With eight categories of which two are empty,
     * six remain and each gets a section. With nine non-empty ones, indexes 6 to 8 match no case
     * in the when and are not shown. LOADING hides all six sections and their dividers.
     */
    private fun getRequireCategoryList(){
        // Created once per call; each SUCCESS appends its qualifying categories to this same list.
        requireCategoryList= ArrayList()
        landingViewModel.getRequireCategoryListLanding(1,50).observe(viewLifecycleOwner, Observer { result->
            when(result.status){
                Resource.Status.SUCCESS->{
                    if (!result.data?.mainCategory.isNullOrEmpty()){
                        result.data!!.mainCategory.forEach {
                            if (it.productListBuyers.isNotEmpty()) {
                                requireCategoryList.add(it)
                            }
                        }

                        // The index picks the section. Sections beyond the list's length keep the
                        // hidden state that LOADING set.
                        for (i in 0 until requireCategoryList.size){
                            when(i){
                                0-> getCategoryOneList(requireCategoryList[i])
                                1-> getCategoryTwoList(requireCategoryList[i])
                                2-> getCategoryThreeList(requireCategoryList[i])
                                3-> getCategoryFourList(requireCategoryList[i])
                                4-> getCategoryFiveList(requireCategoryList[i])
                                5-> getCategorySixList(requireCategoryList[i])
                            }

                        }
                    }
                }
                Resource.Status.LOADING->{
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_1).visibility=View.GONE
                    requireView().findViewById<View>(R.id.view_four).visibility=View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_2).visibility=View.GONE
                    requireView().findViewById<View>(R.id.view_five).visibility=View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_3).visibility=View.GONE
                    requireView().findViewById<View>(R.id.view_six).visibility=View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_4).visibility=View.GONE
                    requireView().findViewById<View>(R.id.view_seven).visibility=View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_5).visibility=View.GONE
                    requireView().findViewById<View>(R.id.view_eight).visibility=View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_6).visibility=View.GONE
                    requireView().findViewById<View>(R.id.view_reward).visibility=View.GONE
                }
                else -> {}
            }

        })
    }

    /**
     * A tap on the top category strip opens SearchActivity with searchType 10 and the tapped
     * category's id and name. The section view-more links send categorySearchType instead.
     */
    override fun onCategoryItemClick(position: Int, categoryID: Int,name:String) {
        val intent =
            SearchActivity.newIntent(requireContext())
        intent.putExtra("searchType", 10)
        intent.putExtra("categoryID", categoryID)
        intent.putExtra("Name",name)
        requireContext().startActivity(intent)
    }

    /**
     * Promotion, new-item and per-category product taps all open ProductDetailActivity the same
     * way: from is set to productDetail, the tapped productID is passed, and position is not read.
     */
    override fun onPromoItemClick(position: Int, productID: Int) {
        val intent=ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("from","productDetail")
        intent.putExtra("productID",productID)
        requireContext().startActivity(intent)
    }

    override fun onNewItemClick(position: Int, productID: Int) {
        val intent=ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("from","productDetail")
        intent.putExtra("productID",productID)
        requireContext().startActivity(intent)
    }

    override fun onEachCategoryItemClick(position: Int, productID: Int) {
        val intent=ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("from","productDetail")
        intent.putExtra("productID",productID)
        requireContext().startActivity(intent)
    }

    /**
     * context is null once the fragment is detached, so the toast is shown only while it is
     * attached.
     */
    override fun onRewardItemClick(position: Int) {
        context?.let { showToast(it,"Coming soon!") }
    }

    /**
     * Runs on each onStart for a signed-in user. SUCCESS sums the quantities into totalCountInCart
     * and shows the badge with that number, or hides it at zero. ERROR hides the loading dialog,
     * and LOADING does nothing.
     */
    private fun loadCartData(){
        // Observed with viewLifecycleOwner, so the observer added on each start is removed with the
        // view.
        cartViewModel.getCartDetail().observe(viewLifecycleOwner,object : Observer<Resource<CartResponseData>>{
            override fun onChanged(result: Resource<CartResponseData>?) {
                // result!! asserts that the LiveData never emits null, and data!! asserts that
                // SUCCESS always carries a body.
                when (result!!.status) {
                    Resource.Status.SUCCESS -> {
                        calculateTotalCount(result.data!!.productInfo)
                        if (totalCountInCart!=0){
                            countTextView.text=totalCountInCart.toString()
                            countTextView.visibility=View.VISIBLE
                        }else{
                            countTextView.visibility=View.GONE
                        }

                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                    }
                    Resource.Status.LOADING -> {
                    }
                }


            }

        })
    }

    /**
     * Resets the total and then sums qty over every product, so quantities 2, 1 and 3 give 6. An
     * empty list leaves 0, which loadCartData turns into a hidden badge.
     */
    private fun calculateTotalCount(cartList:ArrayList<CartResponseData.ProductInfo>){
        totalCountInCart=0
        if (cartList.size==0){
            totalCountInCart=0
        }else{
            for (i in 0 until cartList.size){
                totalCountInCart += cartList[i].qty
            }
        }
    }

    /**
     * Re-reads both flags because they can change while the fragment is stopped, for example
     * through the LoginActivity opened from the cart icon. The cart and the rewards load only when
     * either flag is true.
     */
    override fun onStart() {
        super.onStart()
        /** Settle Login Checker**/
        IS_LOGIN=sharedPref.getValueBoolean(getString(R.string.key_is_login),false)
        IS_FACEBOOK_LOGIN=sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register),false)
        /**Login checker End**/
        if (IS_LOGIN || IS_FACEBOOK_LOGIN){
            loadCartData()
            getRewardList()
        }
    }

    /**
     * Cancelling here stops the Timer thread from posting any further scroll steps for a view that
     * no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::timer.isInitialized) timer.cancel()
    }

    /**
     * Sends an ACTION_VIEW intent limited to the package checked in the chat-icon listener, with a
     * URI built from a fixed prefix plus pageId. It is reached only when that package is installed
     * and pageId is non-empty.
     */
    private fun goMessenger(){
        val intent= Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setPackage("com.facebook.orca")
        intent.data= Uri.parse("https://m.me/"+pageId)
        startActivity(intent)
    }
}
