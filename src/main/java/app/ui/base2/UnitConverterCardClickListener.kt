/*
 * Handles a tap on a unit-converter category card by asking the fragment to load the category at
 * that list position into the screen binding; the item and the card view are ignored.
 */
package app.ui.base2

import app.ui.binding.CalculatorScreenBinding
import moreitems.MoreItems
import com.example.scientific.calculator.ui.fragments.UnitConverters
import com.google.android.material.card.MaterialCardView

/**
 * Loads the tapped category by its list position.
 */
internal class UnitConverterCardClickListener(
    private val fragment: UnitConverters,
    private val binding: CalculatorScreenBinding
) : (MoreItems, Int, MaterialCardView) -> Unit {

    override fun invoke(item: MoreItems, position: Int, view: MaterialCardView) {
        fragment.loadCategory(binding, position)
    }
}
