package api

/**
 * Repository over the app's own API, handed to the feedback view model.
 */
class ApiRepository(private val api: RetrofitApi)
