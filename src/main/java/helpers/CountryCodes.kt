/*
 * Scans all ISO codes in order and takes the first whose English display name matches, so a name
 * with no match costs a full scan.
 */
package helpers

import java.util.Locale

/**
 * Turns a country name as stored in the world-time database ("United States") into its ISO 3166
 * two-letter code ("US"). A name with no match is returned unchanged.
 */
fun normalizeCode(country: String): String =
    Locale.getISOCountries().firstOrNull {
        Locale("", it).getDisplayCountry(Locale.ENGLISH).equals(country, ignoreCase = true)
    } ?: country
