package com.example.scientific.calculator.ads

/**
 * The language screen's ad slots (remote-config key Language_ad_experiment_132_release).
 */
data class AdIds(val language_native: AdPlacement?, val language_banner: AdPlacement?)
