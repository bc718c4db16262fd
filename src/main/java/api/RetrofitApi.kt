package api

/**
 * The app's own API, created from ApiRetrofitProvider's client. No request is made through it yet.
 */
interface RetrofitApi
