// Stand-in for com.jama.carouselview.CarouselView, whose library is published only on JitPack (not reachable
// here). FragmentHomeBinding uses it only as a view type, so a plain view that inflates from XML is enough.
package com.jama.carouselview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
