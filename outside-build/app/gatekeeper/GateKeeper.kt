/*
 * Immutable record pairing a name with a boolean value.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
