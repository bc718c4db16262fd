package app.ui.base2

import app.ui.binding.CalculatorScreenBinding
import moreitems.MoreItem
import com.example.scientific.calculator.ui.fragments.UnitConverters
import com.google.android.material.card.MaterialCardView

/**
 * Loads the tapped category by its list position.
 */
internal class UnitConverterCardClickListener(
    private val fragment: UnitConverters,
    private val binding: CalculatorScreenBinding
) : (MoreItem, Int, MaterialCardView) -> Unit {

    override fun invoke(item: MoreItem, position: Int, view: MaterialCardView) {
        // Only the position is passed on; the tapped item and card view are ignored.
        fragment.loadCategory(binding, position)
    }
}
