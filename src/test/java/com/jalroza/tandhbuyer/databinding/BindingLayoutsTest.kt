/*
 * Inflates every listed generated view binding under Robolectric, so a layout whose views stop
 * matching its binding class fails the run. Each entry is a function from a LayoutInflater to a
 * ViewBinding, and all are called in order on one themed inflater. No result is inspected: an
 * exception thrown during inflation is the only way the test fails.
 */
package com.jalroza.tandhbuyer.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.jalroza.tandhbuyer.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    // bind() throws when its layout lacks an id or holds a view of another type.
    @Test
    fun everyBindingInflatesItsLayout() {
        // Wrapping the application in R.style.AppTheme gives the theme attributes that the layouts
        // reference something to resolve against while they inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Each entry inflates with a null parent and attachToParent false, so every root view is
        // built on its own and never added to a container. A new layout joins the check by adding
        // its binding here.
        val inflates = listOf<(LayoutInflater) -> ViewBinding>(
            { FragmentBankPaymentBinding.inflate(it, null, false) },
            { FragmentDeliveryAddressBinding.inflate(it, null, false) },
            { FragmentHomeBinding.inflate(it, null, false) },
            { FragmentProfileBinding.inflate(it, null, false) },
            { FragmentRegisterBinding.inflate(it, null, false) },
            { FragmentResetPasswordBinding.inflate(it, null, false) },
            { FragmentRewardCartBinding.inflate(it, null, false) },
            { FragmentRewardPDBinding.inflate(it, null, false) },
            { FragmentRuleBinding.inflate(it, null, false) },
            { FragmentVirtualCartBinding.inflate(it, null, false) },
            { FragmentVirtualProductDetailBinding.inflate(it, null, false) },
            { ImageArrowBackBinding.inflate(it, null, false) },
            { ItemCartPaymentBinding.inflate(it, null, false) },
            { ItemPosPriceInfoBinding.inflate(it, null, false) },
            { LayoutBackpressBinding.inflate(it, null, false) },
            { LayoutDeliveryInfoOdBinding.inflate(it, null, false) },
            { LayoutNormalProductOrderStatusBinding.inflate(it, null, false) },
            { LayoutProductDetailBinding.inflate(it, null, false) },
            { LayoutVirtualProductOrderStatusBinding.inflate(it, null, false) },
            { LayoutWelcomeScreenBinding.inflate(it, null, false) },
            { MemberLevelItemViewBinding.inflate(it, null, false) },
            { PointHistroyItemViewBinding.inflate(it, null, false) },
        )
        // The first binding that throws ends the loop, so the layouts after it in the list go
        // unchecked in that run.
        inflates.forEach { it(inflater) }
    }
}
