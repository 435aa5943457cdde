/*
 * Binds the home screen layout's views to typed fields so that callers can reach each view without
 * doing their own lookups. The inflate overloads build the view tree from R.layout.fragment_home
 * and pass its root to bind. bind finds every required child by id, stops at the first one that is
 * absent, and calls the private constructor only after all lookups succeed, so no instance ever
 * holds a null field. getRoot returns the top RelativeLayout for the caller to place on screen.
 * The object keeps no state beyond the final references set once in the constructor.
 */
package com.jalroza.tandhbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jama.carouselview.CarouselView;
import com.jalroza.tandhbuyer.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot alone. The class is final and its constructor private, so bind, called directly or
 * through inflate, is the only way to get an instance, and every instance has passed the full set
 * of lookups.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout. bind casts the view it receives to this type, so a layout whose top element
     * is something else fails inside bind with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field holds the view found under one layout id. The declared type must match the
     * element type in the layout. findViewById's generic result is cast on assignment in bind, so
     * a mismatch throws ClassCastException at that lookup rather than a missing-view error. To
     * change a type, change the field, the constructor parameter and the local in bind together.
     */
    @NonNull
    public final RelativeLayout bannerOneLayout;
    /**
     * The field name spells the number as a word, but the id bind looks up is discountCarousel2,
     * so searching the layout for the field name will not find it.
     */
    @NonNull
    public final CarouselView discountCarouselTwo;
    @NonNull
    public final LinearLayout dotsLayoutOne;
    /**
     * imageCategory1 to imageCategory6 share their numbers with the ivViewMoreCategory,
     * layoutCategory, layoutCategoryNSub, rvCategory, tvCategory and tvViewMoreCategory fields.
     * Each of these is looked up on its own, and nothing in this class links the views that share
     * a number beyond their names.
     */
    @NonNull
    public final ImageView imageCategory1;
    @NonNull
    public final ImageView imageCategory2;
    @NonNull
    public final ImageView imageCategory3;
    @NonNull
    public final ImageView imageCategory4;
    @NonNull
    public final ImageView imageCategory5;
    @NonNull
    public final ImageView imageCategory6;
    @NonNull
    public final LinearLayout imageSliderDotsOne;
    @NonNull
    public final ImageView imgCart;
    @NonNull
    public final ImageView ivChatHead;
    @NonNull
    public final ImageView ivItBaby;
    @NonNull
    public final ImageView ivReward;
    @NonNull
    public final ImageView ivSearch;
    /**
     * Every view-more section has two views with the same suffix: an ImageView here and a TextView
     * with the tv prefix further down. Each has its own id and its own null check, so a layout
     * that keeps one and drops the other still fails bind.
     */
    @NonNull
    public final ImageView ivViewMoreCategory1;
    @NonNull
    public final ImageView ivViewMoreCategory2;
    @NonNull
    public final ImageView ivViewMoreCategory3;
    @NonNull
    public final ImageView ivViewMoreCategory4;
    @NonNull
    public final ImageView ivViewMoreCategory5;
    @NonNull
    public final ImageView ivViewMoreCategory6;
    @NonNull
    public final ImageView ivViewMoreNew;
    @NonNull
    public final ImageView ivViewMorePromo;
    @NonNull
    public final ImageView ivViewMoreReward;
    @NonNull
    public final ConstraintLayout layoutActionBar;
    /**
     * Each category has an outer layout and a Sub layout, declared in pairs. Both are required, so
     * a category section without its Sub layout makes the whole bind fail.
     */
    @NonNull
    public final ConstraintLayout layoutCategory1;
    @NonNull
    public final ConstraintLayout layoutCategory1Sub;
    @NonNull
    public final ConstraintLayout layoutCategory2;
    @NonNull
    public final ConstraintLayout layoutCategory2Sub;
    @NonNull
    public final ConstraintLayout layoutCategory3;
    @NonNull
    public final ConstraintLayout layoutCategory3Sub;
    @NonNull
    public final ConstraintLayout layoutCategory4;
    @NonNull
    public final ConstraintLayout layoutCategory4Sub;
    @NonNull
    public final ConstraintLayout layoutCategory5;
    @NonNull
    public final ConstraintLayout layoutCategory5Sub;
    @NonNull
    public final ConstraintLayout layoutCategory6;
    @NonNull
    public final ConstraintLayout layoutCategory6Sub;
    @NonNull
    public final ConstraintLayout layoutLanding;
    @NonNull
    public final ConstraintLayout layoutNewItems;
    @NonNull
    public final ConstraintLayout layoutPromotion;
    @NonNull
    public final ConstraintLayout layoutReward;
    @NonNull
    public final LinearLayout layoutRewardTitle;
    @NonNull
    public final LinearLayout loadingLayout;
    /**
     * A child found by id, separate from the private rootView. getRoot returns the RelativeLayout
     * passed to bind, not this view.
     */
    @NonNull
    public final ConstraintLayout parentLayout;
    /**
     * rvCategory has no number and is a separate id from rvCategory1 to rvCategory6. It is
     * declared and checked ahead of them only because of name order.
     */
    @NonNull
    public final RecyclerView rvCategory;
    @NonNull
    public final RecyclerView rvCategory1;
    @NonNull
    public final RecyclerView rvCategory2;
    @NonNull
    public final RecyclerView rvCategory3;
    @NonNull
    public final RecyclerView rvCategory4;
    @NonNull
    public final RecyclerView rvCategory5;
    @NonNull
    public final RecyclerView rvCategory6;
    @NonNull
    public final RecyclerView rvImageListOne;
    @NonNull
    public final RecyclerView rvNewBabyItems;
    @NonNull
    public final RecyclerView rvPromoItems;
    @NonNull
    public final RecyclerView rvRewardItems;
    @NonNull
    public final TextView tvCategory1;
    @NonNull
    public final TextView tvCategory2;
    @NonNull
    public final TextView tvCategory3;
    @NonNull
    public final TextView tvCategory4;
    @NonNull
    public final TextView tvCategory5;
    @NonNull
    public final TextView tvCategory6;
    @NonNull
    public final TextView tvMainCategory;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final TextView tvProductCount;
    @NonNull
    public final TextView tvPromotion;
    @NonNull
    public final TextView tvRewardChange;
    @NonNull
    public final TextView tvViewMoreCategory1;
    @NonNull
    public final TextView tvViewMoreCategory2;
    @NonNull
    public final TextView tvViewMoreCategory3;
    @NonNull
    public final TextView tvViewMoreCategory4;
    @NonNull
    public final TextView tvViewMoreCategory5;
    @NonNull
    public final TextView tvViewMoreCategory6;
    @NonNull
    public final TextView tvViewMoreNew;
    @NonNull
    public final TextView tvViewMorePromo;
    @NonNull
    public final TextView tvViewMoreReward;
    /**
     * The plain View fields are declared in alphabetical order of their names (Eight, Five, Four,
     * One, Reward, Seven, Six, Three, Two), not in numeric order. The constructor and the call in
     * bind follow the same order. Because they all share one type, arguments passed in the wrong
     * order would still compile and would silently bind the wrong views.
     */
    @NonNull
    public final View viewEight;
    @NonNull
    public final View viewFive;
    @NonNull
    public final View viewFour;
    @NonNull
    public final View viewOne;
    @NonNull
    public final View viewReward;
    @NonNull
    public final View viewSeven;
    @NonNull
    public final View viewSix;
    @NonNull
    public final View viewThree;
    @NonNull
    public final View viewTwo;

    /**
     * Stores each view passed in into the field of the same name and does nothing else. It is
     * private so that only bind, after every lookup has succeeded, can call it. Arguments are
     * matched by position, so the call in bind must list them in exactly this order. Neighbouring
     * parameters of the same type, such as the runs of ImageView or View, would swap without any
     * compile error.
     */
    private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bannerOneLayout,
            @NonNull CarouselView discountCarouselTwo, @NonNull LinearLayout dotsLayoutOne,
            @NonNull ImageView imageCategory1, @NonNull ImageView imageCategory2, @NonNull ImageView imageCategory3,
            @NonNull ImageView imageCategory4, @NonNull ImageView imageCategory5, @NonNull ImageView imageCategory6,
            @NonNull LinearLayout imageSliderDotsOne, @NonNull ImageView imgCart, @NonNull ImageView ivChatHead,
            @NonNull ImageView ivItBaby, @NonNull ImageView ivReward, @NonNull ImageView ivSearch,
            @NonNull ImageView ivViewMoreCategory1, @NonNull ImageView ivViewMoreCategory2,
            @NonNull ImageView ivViewMoreCategory3, @NonNull ImageView ivViewMoreCategory4,
            @NonNull ImageView ivViewMoreCategory5, @NonNull ImageView ivViewMoreCategory6,
            @NonNull ImageView ivViewMoreNew, @NonNull ImageView ivViewMorePromo, @NonNull ImageView ivViewMoreReward,
            @NonNull ConstraintLayout layoutActionBar, @NonNull ConstraintLayout layoutCategory1,
            @NonNull ConstraintLayout layoutCategory1Sub, @NonNull ConstraintLayout layoutCategory2,
            @NonNull ConstraintLayout layoutCategory2Sub, @NonNull ConstraintLayout layoutCategory3,
            @NonNull ConstraintLayout layoutCategory3Sub, @NonNull ConstraintLayout layoutCategory4,
            @NonNull ConstraintLayout layoutCategory4Sub, @NonNull ConstraintLayout layoutCategory5,
            @NonNull ConstraintLayout layoutCategory5Sub, @NonNull ConstraintLayout layoutCategory6,
            @NonNull ConstraintLayout layoutCategory6Sub, @NonNull ConstraintLayout layoutLanding,
            @NonNull ConstraintLayout layoutNewItems, @NonNull ConstraintLayout layoutPromotion,
            @NonNull ConstraintLayout layoutReward, @NonNull LinearLayout layoutRewardTitle,
            @NonNull LinearLayout loadingLayout, @NonNull ConstraintLayout parentLayout,
            @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvCategory1, @NonNull RecyclerView rvCategory2,
            @NonNull RecyclerView rvCategory3, @NonNull RecyclerView rvCategory4, @NonNull RecyclerView rvCategory5,
            @NonNull RecyclerView rvCategory6, @NonNull RecyclerView rvImageListOne,
            @NonNull RecyclerView rvNewBabyItems, @NonNull RecyclerView rvPromoItems,
            @NonNull RecyclerView rvRewardItems, @NonNull TextView tvCategory1, @NonNull TextView tvCategory2,
            @NonNull TextView tvCategory3, @NonNull TextView tvCategory4, @NonNull TextView tvCategory5,
            @NonNull TextView tvCategory6, @NonNull TextView tvMainCategory, @NonNull TextView tvNew,
            @NonNull TextView tvProductCount, @NonNull TextView tvPromotion, @NonNull TextView tvRewardChange,
            @NonNull TextView tvViewMoreCategory1, @NonNull TextView tvViewMoreCategory2,
            @NonNull TextView tvViewMoreCategory3, @NonNull TextView tvViewMoreCategory4,
            @NonNull TextView tvViewMoreCategory5, @NonNull TextView tvViewMoreCategory6,
            @NonNull TextView tvViewMoreNew, @NonNull TextView tvViewMorePromo, @NonNull TextView tvViewMoreReward,
            @NonNull View viewEight, @NonNull View viewFive, @NonNull View viewFour, @NonNull View viewOne,
            @NonNull View viewReward, @NonNull View viewSeven, @NonNull View viewSix, @NonNull View viewThree,
            @NonNull View viewTwo) {
        // These are plain assignments with no checks of their own. The guarantee that nothing
        // stored here is null comes from bind's early exits, not from the @NonNull annotations,
        // which only mark intent.
        this.rootView = rootView;
        this.bannerOneLayout = bannerOneLayout;
        this.discountCarouselTwo = discountCarouselTwo;
        this.dotsLayoutOne = dotsLayoutOne;
        this.imageCategory1 = imageCategory1;
        this.imageCategory2 = imageCategory2;
        this.imageCategory3 = imageCategory3;
        this.imageCategory4 = imageCategory4;
        this.imageCategory5 = imageCategory5;
        this.imageCategory6 = imageCategory6;
        this.imageSliderDotsOne = imageSliderDotsOne;
        this.imgCart = imgCart;
        this.ivChatHead = ivChatHead;
        this.ivItBaby = ivItBaby;
        this.ivReward = ivReward;
        this.ivSearch = ivSearch;
        this.ivViewMoreCategory1 = ivViewMoreCategory1;
        this.ivViewMoreCategory2 = ivViewMoreCategory2;
        this.ivViewMoreCategory3 = ivViewMoreCategory3;
        this.ivViewMoreCategory4 = ivViewMoreCategory4;
        this.ivViewMoreCategory5 = ivViewMoreCategory5;
        this.ivViewMoreCategory6 = ivViewMoreCategory6;
        this.ivViewMoreNew = ivViewMoreNew;
        this.ivViewMorePromo = ivViewMorePromo;
        this.ivViewMoreReward = ivViewMoreReward;
        this.layoutActionBar = layoutActionBar;
        this.layoutCategory1 = layoutCategory1;
        this.layoutCategory1Sub = layoutCategory1Sub;
        this.layoutCategory2 = layoutCategory2;
        this.layoutCategory2Sub = layoutCategory2Sub;
        this.layoutCategory3 = layoutCategory3;
        this.layoutCategory3Sub = layoutCategory3Sub;
        this.layoutCategory4 = layoutCategory4;
        this.layoutCategory4Sub = layoutCategory4Sub;
        this.layoutCategory5 = layoutCategory5;
        this.layoutCategory5Sub = layoutCategory5Sub;
        this.layoutCategory6 = layoutCategory6;
        this.layoutCategory6Sub = layoutCategory6Sub;
        this.layoutLanding = layoutLanding;
        this.layoutNewItems = layoutNewItems;
        this.layoutPromotion = layoutPromotion;
        this.layoutReward = layoutReward;
        this.layoutRewardTitle = layoutRewardTitle;
        this.loadingLayout = loadingLayout;
        this.parentLayout = parentLayout;
        this.rvCategory = rvCategory;
        this.rvCategory1 = rvCategory1;
        this.rvCategory2 = rvCategory2;
        this.rvCategory3 = rvCategory3;
        this.rvCategory4 = rvCategory4;
        this.rvCategory5 = rvCategory5;
        this.rvCategory6 = rvCategory6;
        this.rvImageListOne = rvImageListOne;
        this.rvNewBabyItems = rvNewBabyItems;
        this.rvPromoItems = rvPromoItems;
        this.rvRewardItems = rvRewardItems;
        this.tvCategory1 = tvCategory1;
        this.tvCategory2 = tvCategory2;
        this.tvCategory3 = tvCategory3;
        this.tvCategory4 = tvCategory4;
        this.tvCategory5 = tvCategory5;
        this.tvCategory6 = tvCategory6;
        this.tvMainCategory = tvMainCategory;
        this.tvNew = tvNew;
        this.tvProductCount = tvProductCount;
        this.tvPromotion = tvPromotion;
        this.tvRewardChange = tvRewardChange;
        this.tvViewMoreCategory1 = tvViewMoreCategory1;
        this.tvViewMoreCategory2 = tvViewMoreCategory2;
        this.tvViewMoreCategory3 = tvViewMoreCategory3;
        this.tvViewMoreCategory4 = tvViewMoreCategory4;
        this.tvViewMoreCategory5 = tvViewMoreCategory5;
        this.tvViewMoreCategory6 = tvViewMoreCategory6;
        this.tvViewMoreNew = tvViewMoreNew;
        this.tvViewMorePromo = tvViewMorePromo;
        this.tvViewMoreReward = tvViewMoreReward;
        this.viewEight = viewEight;
        this.viewFive = viewFive;
        this.viewFour = viewFour;
        this.viewOne = viewOne;
        this.viewReward = viewReward;
        this.viewSeven = viewSeven;
        this.viewSix = viewSix;
        this.viewThree = viewThree;
        this.viewTwo = viewTwo;
    }

    /**
     * Returns the same RelativeLayout object that bind received, not a copy or a child. After
     * inflate, this is the top element of R.layout.fragment_home.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the tree gets no layout params from a parent and is
     * attached nowhere. The caller must add getRoot to a container itself.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is then
     * called on it. With false, parent may be null and is used only while inflating.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. With
        // false, LayoutInflater returns the layout's own root rather than the parent, which is the
        // view bind must receive and cast. The parent still supplies layout params for that root,
        // and attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, using the layout params created during
            // inflation.
            parent.addView(root);
        }
        // bind runs after the root has been attached. If a required view is missing, the exception
        // is thrown while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by id, in the same order as the fields, and builds
     * the binding only if every lookup succeeds. findViewById checks rootView and its descendants
     * and returns the first match it meets. If an id appears twice in the tree, only one of those
     * views is bound. rootView is cast to RelativeLayout only at the return, after all lookups.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds the id to report.
        int id;
        // The labelled block lets every failed lookup reach the single error path below with one
        // break, instead of repeating the throw in each branch. The normal exit is the return at
        // the end of the block, so the code after the block runs only on failure.
        missingId: {
            // Each step sets id first and then looks it up, so at the moment of a break id names
            // exactly the view that was not found. If the order were reversed, the message would
            // name the previous view.
            id = R.id.bannerOneLayout;
            RelativeLayout bannerOneLayout = rootView.findViewById(id);
            if (bannerOneLayout == null) {
                break missingId;
            }

            // CarouselView comes from the com.jama.carouselview library. If a different element
            // type sits under this id, the cast on assignment throws ClassCastException here,
            // before the null check is reached.
            id = R.id.discountCarousel2;
            CarouselView discountCarouselTwo = rootView.findViewById(id);
            if (discountCarouselTwo == null) {
                break missingId;
            }

            id = R.id.dotsLayoutOne;
            LinearLayout dotsLayoutOne = rootView.findViewById(id);
            if (dotsLayoutOne == null) {
                break missingId;
            }

            id = R.id.imageCategory1;
            ImageView imageCategory1 = rootView.findViewById(id);
            if (imageCategory1 == null) {
                break missingId;
            }

            id = R.id.imageCategory2;
            ImageView imageCategory2 = rootView.findViewById(id);
            if (imageCategory2 == null) {
                break missingId;
            }

            id = R.id.imageCategory3;
            ImageView imageCategory3 = rootView.findViewById(id);
            if (imageCategory3 == null) {
                break missingId;
            }

            id = R.id.imageCategory4;
            ImageView imageCategory4 = rootView.findViewById(id);
            if (imageCategory4 == null) {
                break missingId;
            }

            id = R.id.imageCategory5;
            ImageView imageCategory5 = rootView.findViewById(id);
            if (imageCategory5 == null) {
                break missingId;
            }

            id = R.id.imageCategory6;
            ImageView imageCategory6 = rootView.findViewById(id);
            if (imageCategory6 == null) {
                break missingId;
            }

            id = R.id.imageSliderDotsOne;
            LinearLayout imageSliderDotsOne = rootView.findViewById(id);
            if (imageSliderDotsOne == null) {
                break missingId;
            }

            // Worked case: the layout has every view up to here but lacks imgCart. All earlier
            // checks pass, id becomes R.id.imgCart, findViewById returns null, and the break
            // carries that id to the error path. The message names imgCart even if later views are
            // missing too, since only the first failure in this order is reported.
            id = R.id.imgCart;
            ImageView imgCart = rootView.findViewById(id);
            if (imgCart == null) {
                break missingId;
            }

            id = R.id.ivChatHead;
            ImageView ivChatHead = rootView.findViewById(id);
            if (ivChatHead == null) {
                break missingId;
            }

            // The ids mix snake_case and camelCase (iv_it_baby next to ivChatHead), while the fields
            // are always camelCase. The constant must match the layout id exactly as written
            // there.
            id = R.id.iv_it_baby;
            ImageView ivItBaby = rootView.findViewById(id);
            if (ivItBaby == null) {
                break missingId;
            }

            id = R.id.iv_reward;
            ImageView ivReward = rootView.findViewById(id);
            if (ivReward == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            // The six view-more ImageView ids differ only in their trailing number. A view that is
            // copied in the layout but left under the wrong number passes here under that number,
            // and the view meant for the changed number is then reported as missing.
            id = R.id.iv_view_more_category_1;
            ImageView ivViewMoreCategory1 = rootView.findViewById(id);
            if (ivViewMoreCategory1 == null) {
                break missingId;
            }

            id = R.id.iv_view_more_category_2;
            ImageView ivViewMoreCategory2 = rootView.findViewById(id);
            if (ivViewMoreCategory2 == null) {
                break missingId;
            }

            id = R.id.iv_view_more_category_3;
            ImageView ivViewMoreCategory3 = rootView.findViewById(id);
            if (ivViewMoreCategory3 == null) {
                break missingId;
            }

            id = R.id.iv_view_more_category_4;
            ImageView ivViewMoreCategory4 = rootView.findViewById(id);
            if (ivViewMoreCategory4 == null) {
                break missingId;
            }

            id = R.id.iv_view_more_category_5;
            ImageView ivViewMoreCategory5 = rootView.findViewById(id);
            if (ivViewMoreCategory5 == null) {
                break missingId;
            }

            id = R.id.iv_view_more_category_6;
            ImageView ivViewMoreCategory6 = rootView.findViewById(id);
            if (ivViewMoreCategory6 == null) {
                break missingId;
            }

            id = R.id.iv_view_more_new;
            ImageView ivViewMoreNew = rootView.findViewById(id);
            if (ivViewMoreNew == null) {
                break missingId;
            }

            id = R.id.iv_view_more_promo;
            ImageView ivViewMorePromo = rootView.findViewById(id);
            if (ivViewMorePromo == null) {
                break missingId;
            }

            id = R.id.iv_view_more_reward;
            ImageView ivViewMoreReward = rootView.findViewById(id);
            if (ivViewMoreReward == null) {
                break missingId;
            }

            // This id mixes both naming styles within one name. The constant must match it
            // character for character.
            id = R.id.layout_actionBar;
            ConstraintLayout layoutActionBar = rootView.findViewById(id);
            if (layoutActionBar == null) {
                break missingId;
            }

            // The outer layout of each category is checked just before its Sub layout, so if both
            // are missing, the outer one is reported.
            id = R.id.layout_category_1;
            ConstraintLayout layoutCategory1 = rootView.findViewById(id);
            if (layoutCategory1 == null) {
                break missingId;
            }

            id = R.id.layout_category_1_sub;
            ConstraintLayout layoutCategory1Sub = rootView.findViewById(id);
            if (layoutCategory1Sub == null) {
                break missingId;
            }

            id = R.id.layout_category_2;
            ConstraintLayout layoutCategory2 = rootView.findViewById(id);
            if (layoutCategory2 == null) {
                break missingId;
            }

            id = R.id.layout_category_2_sub;
            ConstraintLayout layoutCategory2Sub = rootView.findViewById(id);
            if (layoutCategory2Sub == null) {
                break missingId;
            }

            id = R.id.layout_category_3;
            ConstraintLayout layoutCategory3 = rootView.findViewById(id);
            if (layoutCategory3 == null) {
                break missingId;
            }

            id = R.id.layout_category_3_sub;
            ConstraintLayout layoutCategory3Sub = rootView.findViewById(id);
            if (layoutCategory3Sub == null) {
                break missingId;
            }

            id = R.id.layout_category_4;
            ConstraintLayout layoutCategory4 = rootView.findViewById(id);
            if (layoutCategory4 == null) {
                break missingId;
            }

            id = R.id.layout_category_4_sub;
            ConstraintLayout layoutCategory4Sub = rootView.findViewById(id);
            if (layoutCategory4Sub == null) {
                break missingId;
            }

            id = R.id.layout_category_5;
            ConstraintLayout layoutCategory5 = rootView.findViewById(id);
            if (layoutCategory5 == null) {
                break missingId;
            }

            id = R.id.layout_category_5_sub;
            ConstraintLayout layoutCategory5Sub = rootView.findViewById(id);
            if (layoutCategory5Sub == null) {
                break missingId;
            }

            id = R.id.layout_category_6;
            ConstraintLayout layoutCategory6 = rootView.findViewById(id);
            if (layoutCategory6 == null) {
                break missingId;
            }

            id = R.id.layout_category_6_sub;
            ConstraintLayout layoutCategory6Sub = rootView.findViewById(id);
            if (layoutCategory6Sub == null) {
                break missingId;
            }

            // layoutLanding, layoutNewItems and layoutPromotion are camelCase ids, while the
            // reward layouts beside them are snake_case. The existing rule applies: copy each id
            // exactly as written in the layout.
            id = R.id.layoutLanding;
            ConstraintLayout layoutLanding = rootView.findViewById(id);
            if (layoutLanding == null) {
                break missingId;
            }

            id = R.id.layoutNewItems;
            ConstraintLayout layoutNewItems = rootView.findViewById(id);
            if (layoutNewItems == null) {
                break missingId;
            }

            id = R.id.layoutPromotion;
            ConstraintLayout layoutPromotion = rootView.findViewById(id);
            if (layoutPromotion == null) {
                break missingId;
            }

            id = R.id.layout_reward;
            ConstraintLayout layoutReward = rootView.findViewById(id);
            if (layoutReward == null) {
                break missingId;
            }

            id = R.id.layout_reward_title;
            LinearLayout layoutRewardTitle = rootView.findViewById(id);
            if (layoutRewardTitle == null) {
                break missingId;
            }

            // Every lookup here is required; bind has no optional views. A layout variant that
            // leaves out any one of them, even a loading indicator, fails the whole bind instead
            // of leaving that field null.
            id = R.id.loadingLayout;
            LinearLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.parentLayout;
            ConstraintLayout parentLayout = rootView.findViewById(id);
            if (parentLayout == null) {
                break missingId;
            }

            // Checked before rvCategory1 only because of name order. The order decides which id is
            // reported when several are missing, and nothing else.
            id = R.id.rvCategory;
            RecyclerView rvCategory = rootView.findViewById(id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.rvCategory1;
            RecyclerView rvCategory1 = rootView.findViewById(id);
            if (rvCategory1 == null) {
                break missingId;
            }

            id = R.id.rvCategory2;
            RecyclerView rvCategory2 = rootView.findViewById(id);
            if (rvCategory2 == null) {
                break missingId;
            }

            id = R.id.rvCategory3;
            RecyclerView rvCategory3 = rootView.findViewById(id);
            if (rvCategory3 == null) {
                break missingId;
            }

            id = R.id.rvCategory4;
            RecyclerView rvCategory4 = rootView.findViewById(id);
            if (rvCategory4 == null) {
                break missingId;
            }

            id = R.id.rvCategory5;
            RecyclerView rvCategory5 = rootView.findViewById(id);
            if (rvCategory5 == null) {
                break missingId;
            }

            id = R.id.rvCategory6;
            RecyclerView rvCategory6 = rootView.findViewById(id);
            if (rvCategory6 == null) {
                break missingId;
            }

            id = R.id.rvImageListOne;
            RecyclerView rvImageListOne = rootView.findViewById(id);
            if (rvImageListOne == null) {
                break missingId;
            }

            id = R.id.rvNewBabyItems;
            RecyclerView rvNewBabyItems = rootView.findViewById(id);
            if (rvNewBabyItems == null) {
                break missingId;
            }

            id = R.id.rvPromoItems;
            RecyclerView rvPromoItems = rootView.findViewById(id);
            if (rvPromoItems == null) {
                break missingId;
            }

            // rvRewardItems is the last RecyclerView. The TextView lookups that follow use the
            // same pattern with a different declared type.
            id = R.id.rvRewardItems;
            RecyclerView rvRewardItems = rootView.findViewById(id);
            if (rvRewardItems == null) {
                break missingId;
            }

            id = R.id.tvCategory1;
            TextView tvCategory1 = rootView.findViewById(id);
            if (tvCategory1 == null) {
                break missingId;
            }

            id = R.id.tvCategory2;
            TextView tvCategory2 = rootView.findViewById(id);
            if (tvCategory2 == null) {
                break missingId;
            }

            id = R.id.tvCategory3;
            TextView tvCategory3 = rootView.findViewById(id);
            if (tvCategory3 == null) {
                break missingId;
            }

            id = R.id.tvCategory4;
            TextView tvCategory4 = rootView.findViewById(id);
            if (tvCategory4 == null) {
                break missingId;
            }

            id = R.id.tvCategory5;
            TextView tvCategory5 = rootView.findViewById(id);
            if (tvCategory5 == null) {
                break missingId;
            }

            id = R.id.tvCategory6;
            TextView tvCategory6 = rootView.findViewById(id);
            if (tvCategory6 == null) {
                break missingId;
            }

            id = R.id.tvMainCategory;
            TextView tvMainCategory = rootView.findViewById(id);
            if (tvMainCategory == null) {
                break missingId;
            }

            id = R.id.tvNew;
            TextView tvNew = rootView.findViewById(id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tvProductCount;
            TextView tvProductCount = rootView.findViewById(id);
            if (tvProductCount == null) {
                break missingId;
            }

            id = R.id.tvPromotion;
            TextView tvPromotion = rootView.findViewById(id);
            if (tvPromotion == null) {
                break missingId;
            }

            id = R.id.tvRewardChange;
            TextView tvRewardChange = rootView.findViewById(id);
            if (tvRewardChange == null) {
                break missingId;
            }

            // The TextView partners of the ivViewMore ImageViews checked earlier. Their ids use
            // the tv prefix with the same suffixes.
            id = R.id.tv_view_more_category_1;
            TextView tvViewMoreCategory1 = rootView.findViewById(id);
            if (tvViewMoreCategory1 == null) {
                break missingId;
            }

            id = R.id.tv_view_more_category_2;
            TextView tvViewMoreCategory2 = rootView.findViewById(id);
            if (tvViewMoreCategory2 == null) {
                break missingId;
            }

            id = R.id.tv_view_more_category_3;
            TextView tvViewMoreCategory3 = rootView.findViewById(id);
            if (tvViewMoreCategory3 == null) {
                break missingId;
            }

            id = R.id.tv_view_more_category_4;
            TextView tvViewMoreCategory4 = rootView.findViewById(id);
            if (tvViewMoreCategory4 == null) {
                break missingId;
            }

            id = R.id.tv_view_more_category_5;
            TextView tvViewMoreCategory5 = rootView.findViewById(id);
            if (tvViewMoreCategory5 == null) {
                break missingId;
            }

            id = R.id.tv_view_more_category_6;
            TextView tvViewMoreCategory6 = rootView.findViewById(id);
            if (tvViewMoreCategory6 == null) {
                break missingId;
            }

            id = R.id.tv_view_more_new;
            TextView tvViewMoreNew = rootView.findViewById(id);
            if (tvViewMoreNew == null) {
                break missingId;
            }

            id = R.id.tv_view_more_promo;
            TextView tvViewMorePromo = rootView.findViewById(id);
            if (tvViewMorePromo == null) {
                break missingId;
            }

            id = R.id.tv_view_more_reward;
            TextView tvViewMoreReward = rootView.findViewById(id);
            if (tvViewMoreReward == null) {
                break missingId;
            }

            // Typed as plain View, so any element type under these ids passes the assignment. Only
            // absence can fail these checks.
            id = R.id.view_eight;
            View viewEight = rootView.findViewById(id);
            if (viewEight == null) {
                break missingId;
            }

            id = R.id.view_five;
            View viewFive = rootView.findViewById(id);
            if (viewFive == null) {
                break missingId;
            }

            id = R.id.view_four;
            View viewFour = rootView.findViewById(id);
            if (viewFour == null) {
                break missingId;
            }

            // viewOne, viewTwo and viewThree use camelCase ids, while the other plain views use
            // snake_case. The constants follow the layout as written.
            id = R.id.viewOne;
            View viewOne = rootView.findViewById(id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.view_reward;
            View viewReward = rootView.findViewById(id);
            if (viewReward == null) {
                break missingId;
            }

            id = R.id.view_seven;
            View viewSeven = rootView.findViewById(id);
            if (viewSeven == null) {
                break missingId;
            }

            id = R.id.view_six;
            View viewSix = rootView.findViewById(id);
            if (viewSix == null) {
                break missingId;
            }

            id = R.id.viewThree;
            View viewThree = rootView.findViewById(id);
            if (viewThree == null) {
                break missingId;
            }

            // The last required lookup. A view added to the layout without a check here is simply
            // not bound. Adding a check means adding a field, a constructor parameter and an
            // argument to the call below, all in matching positions.
            id = R.id.viewTwo;
            View viewTwo = rootView.findViewById(id);
            if (viewTwo == null) {
                break missingId;
            }

            // Reached only when every lookup above has succeeded. The cast of rootView happens
            // only here, so a root that is not a RelativeLayout passes all the lookups and then
            // throws ClassCastException at this line, not the missing-view error.
            return new FragmentHomeBinding((RelativeLayout) rootView, bannerOneLayout, discountCarouselTwo,
                    dotsLayoutOne, imageCategory1, imageCategory2, imageCategory3, imageCategory4, imageCategory5,
                    imageCategory6, imageSliderDotsOne, imgCart, ivChatHead, ivItBaby, ivReward, ivSearch,
                    ivViewMoreCategory1, ivViewMoreCategory2, ivViewMoreCategory3, ivViewMoreCategory4,
                    ivViewMoreCategory5, ivViewMoreCategory6, ivViewMoreNew, ivViewMorePromo, ivViewMoreReward,
                    layoutActionBar, layoutCategory1, layoutCategory1Sub, layoutCategory2, layoutCategory2Sub,
                    layoutCategory3, layoutCategory3Sub, layoutCategory4, layoutCategory4Sub, layoutCategory5,
                    layoutCategory5Sub, layoutCategory6, layoutCategory6Sub, layoutLanding, layoutNewItems,
                    layoutPromotion, layoutReward, layoutRewardTitle, loadingLayout, parentLayout, rvCategory,
                    rvCategory1, rvCategory2, rvCategory3, rvCategory4, rvCategory5, rvCategory6, rvImageListOne,
                    rvNewBabyItems, rvPromoItems, rvRewardItems, tvCategory1, tvCategory2, tvCategory3, tvCategory4,
                    tvCategory5, tvCategory6, tvMainCategory, tvNew, tvProductCount, tvPromotion, tvRewardChange,
                    tvViewMoreCategory1, tvViewMoreCategory2, tvViewMoreCategory3, tvViewMoreCategory4,
                    tvViewMoreCategory5, tvViewMoreCategory6, tvViewMoreNew, tvViewMorePromo, tvViewMoreReward,
                    viewEight, viewFive, viewFour, viewOne, viewReward, viewSeven, viewSix, viewThree, viewTwo);
        }
        // getResourceName returns the full name in package:type/entry form. The message therefore
        // shows the entry as it is written in the layout, ending for example in id/iv_it_baby, not
        // the field name ivItBaby.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and inflate never get a partial
        // binding. The tree inflated so far is not removed, and after inflate with attachToParent
        // true it stays attached to parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
