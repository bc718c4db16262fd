package callbacks

/**
 * Receives a city picked on the all-cities screen, as its name followed by ';'. The world-time
 * screen sets it while it is resumed.
 */
var timeZoneCallback: (String) -> Unit = {}
