/*
 * Routes taps on the discount calculator's panel to one of two highlight calls on the fragment.
 * The panel binding given at construction is passed along to that call.
 */
package app.ui.base2;

import android.view.View;

import com.example.scientific.calculator.ui.fragments.DiscountCalculator;

import app.ui.binding.CalculatorPanelBinding;

public final class DiscountCalculatorActionListener implements View.OnClickListener {
    public final int kind;
    public final DiscountCalculator calculator;
    public final CalculatorPanelBinding panel;

    public DiscountCalculatorActionListener(DiscountCalculator discountCalculator, CalculatorPanelBinding calculatorPanelBinding, int i) {
        this.kind = i;
        this.calculator = discountCalculator;
        this.panel = calculatorPanelBinding;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 both highlight the original price, while 2 and every other value highlight
        // the discount, so an unexpected kind still ends in the discount highlight.
        switch (this.kind) {
            case 0:
                this.calculator.highlightOriginalPrice(this.panel);
                return;
            case 1:
                this.calculator.highlightOriginalPrice(this.panel);
                return;
            case 2:
                this.calculator.highlightDiscount(this.panel);
                return;
            default:
                this.calculator.highlightDiscount(this.panel);
                return;
        }
    }
}
