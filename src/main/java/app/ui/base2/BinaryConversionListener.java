/*
 * Injection hook that the BinaryConversion base fragment calls on its first attach.
 */
package app.ui.base2;

import com.example.scientific.calculator.ui.fragments.BinaryConversion;

public interface BinaryConversionListener {
    void injectBinaryConversion(BinaryConversion binaryConversion);
}
