// Stand-in for the gift icon of the maker's promotion SDK, which no registry serves. The gift
// list never arrives (PromotionHelper), so the icon stays hidden; only its colour is kept.
package com.fenvaro.promotion.ads.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class GiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    init {
        visibility = GONE
    }

    fun setGiftColor(color: Int) {
        setColorFilter(color)
    }
}
