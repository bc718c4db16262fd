/*
 * Stores GateKeeper records in a concurrent map of concurrent maps, keyed twice by string.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    val groups = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()
}
