/*
 * The premium screen as a fragment, reusing the activity's layout. onViewCreated wires upgrade and
 * close to one listener class picked by number, and keeps selectedProduct in step with the billing
 * view model's one-time product under the key "remove_ads1". The image view model is shared with
 * the host activity.
 */
package com.example.scientific.calculator.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.base2.PremiumClickListener
import app.ui.base2.PremiumFragmentBase
import app.ui.binding.ActivityPremiumBinding
import com.android.billingclient.api.ProductDetails
import image.viewmodel.ImageViewModel

/**
 * The premium offer inside the image-AI flow (the one-time product). Premium unlocks only through
 * the billing view model, for a purchase the store has accepted.
 */
class PremiumFragment : PremiumFragmentBase<ActivityPremiumBinding>() {

    /** The product offered here, once the store has sent its details. */
    @JvmField
    var selectedProduct: ProductDetails? = null

    val imageViewModel: ImageViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityPremiumBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This PremiumClickListener comes from app.ui.base2, and its numbers do not match the
        // activity's listener, where close is 0.
        binding.btnUpgrade.setOnClickListener(PremiumClickListener(this, 0))
        binding.ivClose.setOnClickListener(PremiumClickListener(this, 1))
        // Observed with the view's lifecycle; while the map lacks that key, selectedProduct is
        // null.
        billingViewModel.inAppDetails.observe(viewLifecycleOwner) { selectedProduct = it["remove_ads1"] }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
