package app.attribution

/** the audience source type */
enum class AudienceSource {
    MOBILE_APP_INSTALL, CUSTOM, OTHER;

    /**
     * An empty companion allows extension functions on AudienceSource.Companion.
     */
    companion object {
    }

}
