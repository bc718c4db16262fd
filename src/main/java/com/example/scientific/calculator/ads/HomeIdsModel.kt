package com.example.scientific.calculator.ads

/**
 * The home screen's banner slots (remote-config key Bottom_ad_experiment_132_Release).
 */
data class HomeIdsModel(val home_bottom_banner: AdPlacement?, val home_collapsible_banner: AdPlacement?)
