package com.example.scientific.calculator.ads

/**
 * One ad slot of a remote-config experiment, as Gson reads it: whether it is shown, and its
 * priority.
 */
data class AdPlacement(val show: Boolean?, val priority: Int?)
