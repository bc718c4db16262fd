/*
 * Queries CityLookup by name prefix against the city data bundled with the app. A match returns
 * city records with their country and a Calendar whose time zone is set. An empty prefix returns
 * every city, sorted by name, and a prefix with no match returns null rather than an empty list.
 */
package app.timezone

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityLookupTest {

    @Test
    fun findsCitiesByNamePrefixFromTheBundledData() {
        val lookup = CityLookup(RuntimeEnvironment.getApplication())
        // The lower-case "par" finds Paris, and single requires exactly one match.
        val paris = lookup.findCitiesByName("par")!!.single()
        assertEquals("Paris", paris.cityName)
        assertEquals("France", paris.country)
        assertEquals("Europe/Paris", paris.time!!.timeZone.id)

        // the default cities of the world-time screen are all there, sorted by name
        val all = lookup.findCitiesByName("")!!.map { it.cityName!! }
        assertTrue(all.containsAll(listOf("New York, NY", "Sydney", "Paris")))
        assertEquals(all.sorted(), all)
        // A prefix with no match gives null.
        assertNull(lookup.findCitiesByName("zzz"))
    }
}
