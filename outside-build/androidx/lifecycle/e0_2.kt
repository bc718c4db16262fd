/*
 * Runs one deferred job on a single payload object, with taskType deciding both what payload is
 * cast to and what code runs. The branches cover several jobs: sending pause and stop lifecycle
 * events, resetting a tracker under two locks, and delivering a result or an error to copied
 * listener lists. Others set up a native ad slot on many calculator screens, start a camera
 * provider lookup, scan view text, or upload events. The upload path in sendAppEvents turns
 * request parameters into event maps, adds them to a shared queue in f8.f, trims that queue to
 * 1000 and posts at most 10 per call. A payload of the wrong type for its branch throws
 * ClassCastException at the cast.
 */
package androidx.lifecycle

import ads.AdsHelper
import ads.NativeAdsHelper
import android.os.SystemClock
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.example.scientific.calculator.modules.timezone.helper.CustomViewClock
import com.example.scientific.calculator.modules.timezone.main.TimeZoneHome
import com.example.scientific.calculator.ui.fragments.BinaryConversion
import com.example.scientific.calculator.ui.fragments.CostCalculator
import com.example.scientific.calculator.ui.fragments.CoursesList
import com.example.scientific.calculator.ui.fragments.CurrencyConverterNew
import com.example.scientific.calculator.ui.fragments.DateAgeCalculator
import com.example.scientific.calculator.ui.fragments.DiscountCalculator
import com.example.scientific.calculator.ui.fragments.HealthFragment
import com.example.scientific.calculator.ui.fragments.ImageAIFragment
import com.example.scientific.calculator.ui.fragments.LoanCalculator
import com.example.scientific.calculator.ui.fragments.SalaryCalculator
import com.example.scientific.calculator.ui.fragments.TaxCalculator
import com.example.scientific.calculator.ui.fragments.TipCalculator
import com.example.scientific.calculator.ui.fragments.UnitConverters
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tasks.DispatchRunnable
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

/**
 * Runs one of several deferred tasks on [payload], chosen by [taskType].
 */
class e0_2(@JvmField val payload: Any, @JvmField val taskType: Int) : Runnable {
    /**
     * Each call runs exactly one branch, and payload is cast inside that branch. Any taskType that
     * has no branch of its own falls to the final else.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val owner = payload as f0_2
                // ON_PAUSE is sent only when b is 0, and ON_STOP only when a is 0 and c is already
                // set. The pause check comes first for a reason. With a=0 and b=0, c becomes true
                // here, so the same run also sends ON_STOP. With b=1, ON_STOP depends on c having
                // been set by an earlier run.
                if (owner.b == 0) {
                    owner.c = true
                    owner.g.f(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    owner.g.f(Lifecycle.Event.ON_STOP)
                    // d is set only after ON_STOP has been dispatched on this path.
                    owner.d = true
                }
            }
            1 -> {
                val tracker = payload as k3.r_2
                // The lock on n is taken before the lock on j. Any code that holds both locks must
                // take them in the same order to avoid deadlock.
                synchronized(tracker.n) {
                    tracker.h = false
                    val tableTracker = tracker.j
                    synchronized(tableTracker) {
                        // Clears every flag in j.b and sets j.d while holding j's own lock, so
                        // other code that synchronizes on j sees both changes together.
                        Arrays.fill(tableTracker.b, false)
                        tableTracker.d = true
                    }
                    // Closes i only when it is non-null. The field itself is not cleared here.
                    tracker.i?.close()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val task = payload as u4.z_2<Any>
                // A null d delivers nothing. A non-null a goes to the listeners in a, even if b is
                // also set.
                val result = task.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(task) {
                            // Iterates over a copy of the listener list, so a listener that adds
                            // or removes listeners inside onResult cannot disturb the loop.
                            for (listener in ArrayList(task.a)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        val error = result.b
                        synchronized(task) {
                            val failureListeners = ArrayList(task.b)
                            // With no failure listener registered, the error is only logged
                            // through g5.d_2.c and is not rethrown.
                            if (failureListeners.isEmpty()) {
                                g5.d_2.c("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                for (listener in failureListeners) {
                                    listener.onResult(error)
                                }
                            }
                        }
                    }
                }
            }
            // Branches 3 to 7 pass payload to a static helper on its own class.
            3 -> AppLovinFullscreenActivity.a(payload as AppLovinFullscreenActivity)
            4 -> com.applovin.exoplayer2.ui.b_2.b(payload as com.applovin.exoplayer2.ui.b_2)
            5 -> MessagingServiceImpl.b(payload as AppLovinCommunicatorMessage)
            6 -> MaxNativeAdView.c(payload as MaxNativeAdView)
            7 -> MaxAdPlacer.b(payload as MaxAdPlacer)
            9 -> {
                val home = payload as TimeZoneHome
                // canShowAds chooses between loading a native ad into the slot and hiding the
                // slot. The ad is requested under the name in the other_bottom_native string
                // resource.
                if (AdsHelper.canShowAds(home)) {
                    // binding!! throws if the view binding is null, so this must run while the
                    // screen's views exist.
                    val adFrame: View = home.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val adCard = home.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = home.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(home, adCard, adName, home.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = home.binding!!.nativeSmallAdLayout.adFrameLayout
                    // INVISIBLE keeps the slot's space in the layout, so the content does not move
                    // when no ad is shown.
                    adFrame.visibility = View.INVISIBLE
                }
                // onAdLayoutReady runs in both branches, after visibility has been set.
                home.onAdLayoutReady()
            }
            10 -> {
                val fragment = payload as BinaryConversion
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // The ad loader gets the activity, while the ad name is read from the fragment's
                // resources.
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            11 -> {
                // Same ad-slot setup as the BinaryConversion branch, here for CostCalculator.
                val fragment = payload as CostCalculator
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            12 -> {
                val fragment = payload as CoursesList
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            13 -> {
                // Same ad-slot setup, for CurrencyConverterNew. binding must still be non-null
                // when this runs.
                val fragment = payload as CurrencyConverterNew
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            14 -> {
                val fragment = payload as DateAgeCalculator
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            15 -> {
                val fragment = payload as DiscountCalculator
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            16 -> {
                // Same ad-slot setup, for HealthFragment.
                val fragment = payload as HealthFragment
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            17 -> {
                val fragment = payload as ImageAIFragment
                // The isAdded check keeps requireContext and requireActivity from throwing when
                // the fragment is detached. If it is not added, nothing happens.
                if (fragment.isAdded) {
                    val context = fragment.requireContext()
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                    // When the provider future completes, DispatchRunnable with type 20 runs on
                    // the main thread executor.
                    cameraProviderFuture.addListener(
                        DispatchRunnable(fragment, cameraProviderFuture, 20),
                        ContextCompat.getMainExecutor(fragment.requireActivity())
                    )
                }
            }
            18 -> {
                val fragment = payload as LoanCalculator
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            19 -> {
                // Same ad-slot setup, for SalaryCalculator.
                val fragment = payload as SalaryCalculator
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            20 -> {
                val fragment = payload as TaxCalculator
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            21 -> {
                val fragment = payload as TipCalculator
                // The tip is recomputed first so that updateResultViews shows the new figures.
                // This branch does no ad setup.
                fragment.calculateTip()
                fragment.updateResultViews()
            }
            22 -> {
                // Same ad-slot setup, for UnitConverters.
                val fragment = payload as UnitConverters
                val activity = fragment.requireActivity()
                if (AdsHelper.canShowAds(activity)) {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.VISIBLE
                    val loaderActivity = fragment.requireActivity()
                    val adCard = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    val adName = fragment.getString(R.string.other_bottom_native)
                    NativeAdsHelper.loadNativeAd(loaderActivity, adCard, adName, fragment.binding!!.nativeSmallAdLayout.adContainer)
                } else {
                    val adFrame: View = fragment.binding!!.nativeSmallAdLayout.adFrameLayout
                    adFrame.visibility = View.INVISIBLE
                }
                fragment.onAdLayoutReady()
            }
            23 -> com.facebook.appevents.f.a(payload as com.facebook.appevents.l_2)
            // Builds, queues and posts events from a d8.t_2 request; see sendAppEvents.
            24 -> sendAppEvents()
            25 -> (payload as g8.e_2).a()
            26 -> {
                val observer = payload as p8.d_2
                try {
                    // The root view comes from the first a.get(), and activity comes from a second
                    // call. If either is null, nothing is scanned.
                    val rootView = com.facebook.internal.e_2.g(observer.a.get())
                    val activity = observer.a.get()
                    if (rootView != null && activity != null) {
                        for (view in p8.b_2.a(rootView)) {
                            // Views for which h8.d_2.a returns true are skipped entirely.
                            if (h8.d_2.a(view)) {
                                continue
                            }
                            val text = p8.b_2.d(view)
                            // Only text of 1 to 300 characters is passed on: an empty label or a
                            // 301-character one is ignored.
                            if (text.length > 0 && text.length <= 300) {
                                p8.e_2.f_3.a(view, rootView, activity.localClassName)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // failures while scanning the view hierarchy are ignored
                }
            }
            27 -> com.facebook.internal.j_2.g(payload as com.facebook.internal.j_2)
            // Every taskType above 28, and any other value without its own branch, goes to the
            // final else, which casts payload to n_2.b_2 and calls a.
            28 -> (payload as com.facebook.internal.l_2.a_2).a()
            else -> (payload as com.facebook.internal.n_2.b_2).a()
        }
    }

    /**
     * Sends nothing and returns early when b is not a two-part path or when the settings from f8.f
     * are not yet assigned. Otherwise it builds event maps, queues them and posts up to 10 as a
     * JSON body.
     */
    private fun sendAppEvents() {
        val request = payload as d8.t_2
        val loggingBehavior = d8.z_2.APP_EVENTS
        val errorBehavior = d8.z_2.DEVELOPER_ERRORS
        // A null b, or one that splits into anything other than two parts, stops here. For
        // example, "x/y" passes, while "x" and "x/y/z" do not.
        val pathParts = request.b?.split("/")
        if (pathParts == null || pathParts.size != 2) {
            d8.q_2.k(errorBehavior)
            return
        }
        val url: String
        try {
            val transformer = f8.f.a
            // The endpoint comes from two fields of transformer.b(): base B and id X give
            // B/capi/X/events. UninitializedPropertyAccessException means those settings have not
            // been assigned.
            url = transformer.b().b + "/capi/" + transformer.b().a + "/events"
        } catch (e: UninitializedPropertyAccessException) {
            d8.q_2.k(errorBehavior)
            return
        }
        var events: List<Map<String, Any>>? = null
        val graphObject = request.c
        // With no graph object in c, events stays null and nothing is queued or sent.
        if (graphObject != null) {
            val params = com.facebook.internal.a0_2.h(graphObject).toMutableMap()
            // request.e is stored under custom_events so the loop below handles it like any other
            // parameter.
            params["custom_events"] = request.e as Any

            val paramsDescription = StringBuilder()
            for (key in params.keys) {
                paramsDescription.append(key)
                paramsDescription.append(" : ")
                paramsDescription.append(params[key])
                paramsDescription.append(System.getProperty("line.separator"))
            }
            d8.q_2.k(loggingBehavior)

            val userDataMap = LinkedHashMap<String, Any>()
            val appDataMap = LinkedHashMap<String, Any>()
            val customEvents = ArrayList<Map<String, Any>>()
            val restMap = LinkedHashMap<String, Any>()
            // params must hold an event string. Because the cast is not nullable, a missing key or
            // a non-String value throws here.
            val event = params["event"] as String

            // Only the two listed names go on. Every other event becomes OTHER, which skips all
            // mapping and leaves events null.
            val enumAppEvent = when (event) {
                "MOBILE_APP_INSTALL" -> f8.a_2.MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> f8.a_2.CUSTOM
                else -> f8.a_2.OTHER
            }
            if (enumAppEvent != f8.a_2.OTHER) {
                for ((key, value) in params) {
                    // Each key is matched against the a field of the f8.b_2 values. A matched
                    // field is routed by its mapping's section ordinal: 0 fills user data, 1 fills
                    // app data, and any other ordinal drops the value.
                    val field = f8.b_2.values().firstOrNull { it.a == key }
                    if (field != null) {
                        val mapping = f8.e_2.b[field]
                        if (mapping != null) {
                            when (mapping.a.ordinal) {
                                0 -> if (field == f8.b_2.USER_DATA) {
                                    // The USER_DATA value is a JSON object string whose entries
                                    // are merged in directly. If it fails to parse, the failure is
                                    // logged, its user data is lost, and the loop continues.
                                    try {
                                        // Convert the nested JSON string to a map
                                        val userData = JSONObject(value as String)
                                        userDataMap.putAll(com.facebook.internal.a0_2.h(userData))
                                    } catch (e: JSONException) {
                                        d8.q_2.k(loggingBehavior)
                                    }
                                } else {
                                    // Other user fields are stored under the mapping's b.a name,
                                    // so the key is renamed on its way into the map.
                                    val name = f8.e_2.b[field]?.b
                                    if (name != null) {
                                        userDataMap[name.a] = value
                                    }
                                }
                                1 -> {
                                    val name = f8.e_2.b[field]?.b
                                    if (name != null) {
                                        appDataMap[name.a] = value
                                    }
                                }
                            }
                        }
                    } else if (enumAppEvent != f8.a_2.CUSTOM || key != "custom_events" || value !is String) {
                        // Other default parameter
                        val otherField = f8.e_2.a_2.values().firstOrNull { it.a == key }
                        if (otherField != null) {
                            restMap[key] = value
                        }
                    } else {
                        // Custom app events, sent as a JSON array string
                        val parsedEvents = ArrayList<Map<String, Any>>()
                        // Each array element is parsed into a map. A single bad element fails the
                        // whole parse, and then no custom events are added.
                        val parsed = try {
                            for (eventJson in com.facebook.internal.a0_2.g(JSONArray(value))) {
                                parsedEvents.add(com.facebook.internal.a0_2.h(JSONObject(eventJson)))
                            }
                            true
                        } catch (e: JSONException) {
                            d8.q_2.k(loggingBehavior)
                            false
                        }
                        if (parsed && parsedEvents.isNotEmpty()) {
                            val paramsCustomEvents = ArrayList<Map<String, Any>>()
                            for (values in parsedEvents) {
                                val defaultCustomEvent = LinkedHashMap<String, Any>()
                                val paramsCustomEvent = LinkedHashMap<String, Any>()
                                for (customParam in values.keys) {
                                    // Custom keys are matched against the f8.l_2 values and looked
                                    // up in f8.e_2.c. Keys with no match or no mapping are
                                    // dropped.
                                    val customField = f8.l_2.values().firstOrNull { it.a == customParam }
                                    val customMapping = customField?.let { f8.e_2.c[it] }
                                    if (customField != null && customMapping != null) {
                                        val section = customMapping.a
                                        // A mapping with a section contributes only when that
                                        // section is CUSTOM_DATA. Its value is converted by
                                        // f8.e_2.a and collected for the nested custom_data map.
                                        if (section != null) {
                                            if (section == f8.j_2.CUSTOM_DATA) {
                                                val name = customMapping.b.a
                                                val paramValue = f8.e_2.a(customParam, values[customParam] as Any) as Any
                                                defaultCustomEvent[name] = paramValue
                                            }
                                        } else {
                                            // A mapping without a section is placed at the top
                                            // level. Only EVENT_NAME and EVENT_TIME are copied,
                                            // and other fields in this case are dropped.
                                            try {
                                                val name = customMapping.b.a
                                                if (customField == f8.l_2.EVENT_NAME && values[customParam] as String? != null) {
                                                    var eventName = values[customParam] as String
                                                    val eventNames = f8.e_2.d
                                                    // An event name found in f8.e_2.d is replaced by
                                                    // that entry's a, or by an empty string if the entry
                                                    // is null. Unknown names pass through unchanged.
                                                    if (eventNames.containsKey(eventName)) {
                                                        eventName = eventNames[eventName]?.a ?: ""
                                                    }
                                                    paramsCustomEvent[name] = eventName
                                                } else if (customField == f8.l_2.EVENT_TIME && values[customParam] as Int? != null) {
                                                    val eventTime = f8.e_2.a(customParam, values[customParam] as Any) as Any
                                                    paramsCustomEvent[name] = eventTime
                                                }
                                            } catch (ex: ClassCastException) {
                                                // A value of the wrong type is logged, and only that
                                                // one parameter is skipped.
                                                d8.q_2.k(loggingBehavior)
                                            }
                                        }
                                    }
                                }

                                // custom_data is added only when at least one CUSTOM_DATA field
                                // was found.
                                if (defaultCustomEvent.isNotEmpty()) {
                                    paramsCustomEvent["custom_data"] = defaultCustomEvent
                                }

                                // Every parsed event adds one entry, even if that entry ended up
                                // empty.
                                paramsCustomEvents.add(paramsCustomEvent)
                            }
                            customEvents.addAll(paramsCustomEvents)
                        }
                    }
                }
            }

            if (enumAppEvent != f8.a_2.OTHER) {
                val installTimestamp = params["install_timestamp"]

                // Standard event
                val params2 = LinkedHashMap<String, Any>()
                // params2 is the shared base: action_source, user_data, app_data and the default
                // parameters that were kept.
                params2["action_source"] = "app"
                params2["user_data"] = userDataMap
                params2["app_data"] = appDataMap
                params2.putAll(restMap)
                val eventOrdinal = enumAppEvent.ordinal
                // Ordinal 0 takes the install path and ordinal 1 the custom path. In the custom
                // path each event copies the base and then its own fields, so its keys override
                // the base on a clash. A custom event with no parsed entries leaves events null.
                if (eventOrdinal != 0) {
                    if (eventOrdinal == 1 && customEvents.isNotEmpty()) {
                        val listResult = ArrayList<Map<String, Any>>()
                        for (customEvent in customEvents) {
                            val mergedParams = LinkedHashMap<String, Any>()
                            mergedParams.putAll(params2)
                            mergedParams.putAll(customEvent)
                            listResult.add(mergedParams)
                        }
                        events = listResult
                    }
                } else if (installTimestamp != null) {
                    val mergedParams = LinkedHashMap<String, Any>()
                    mergedParams.putAll(params2)

                    // Install event must be 'MobileAppInstall'
                    mergedParams["event_name"] = "MobileAppInstall"

                    // Add install timestamp
                    mergedParams["event_time"] = installTimestamp

                    events = listOf(mergedParams)
                }
            }
        }

        // Collect and push
        if (events != null) {
            val transformer = f8.f.a
            // New events are appended to the shared queue before trimming, so events still waiting
            // from earlier calls are posted first.
            transformer.c().addAll(events)
            // If the queue holds more than 1000 entries, the oldest are dropped. For example, 1005
            // entries give numReject 5, which leaves the newest 1000.
            val numReject = max(0, transformer.c().size - 1000)
            if (numReject > 0) {
                @Suppress("UNCHECKED_CAST")
                f8.f.e = transformer.c().drop(numReject) as MutableList<Map<String, Any>>
            }

            // Limit to 10 events and push
            val flushEventsSize = min(transformer.c().size, 10)
            // At most 10 events go out per call. With 1000 queued, indices 0 to 9 are copied and
            // then removed, leaving 990. With 3 queued, all 3 are sent and the queue empties.
            val eventsToFlush = transformer.c().slice(IntRange(0, flushEventsSize - 1))
            // The flushed events leave the queue before the request is made, so the queue no
            // longer holds them whatever the outcome.
            transformer.c().subList(0, flushEventsSize).clear()

            // Parameters
            val dataParameter = JSONArray(eventsToFlush)
            val augmentedParameters = LinkedHashMap<String, Any>()
            augmentedParameters["data"] = dataParameter
            // accessKey comes from the same settings object that supplied the endpoint.
            augmentedParameters["accessKey"] = transformer.b().c

            val parameters = JSONObject(augmentedParameters)
            parameters.toString(2)
            d8.q_2.k(loggingBehavior)

            // Send request
            val bodyParam = parameters.toString()
            val headers = mapOf("Content-Type" to "application/json")
            // callback is built from the same flushed list that forms the body.
            val callback = f8.g_2(eventsToFlush)
            try {
                // openConnection is cast to HttpURLConnection, so the endpoint must use an http or
                // https scheme.
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"

                // Add headers
                for (key in headers.keys) {
                    connection.setRequestProperty(key, headers[key])
                }

                // Set connection params
                connection.doOutput = connection.requestMethod == "POST" || connection.requestMethod == "PUT"

                // Set timeout 60 seconds
                connection.connectTimeout = 60 * 1000

                // Make request
                val outputStream: OutputStream = BufferedOutputStream(connection.outputStream)
                // The body is written as UTF-8, and the writer and stream are closed before the
                // response code is read, which completes the request.
                val bufferWriter = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                bufferWriter.write(bodyParam)
                bufferWriter.flush()
                bufferWriter.close()
                outputStream.close()

                // Response
                val responseBuilder = StringBuilder()
                // The response body is read only for status codes contained in f8.f.b. For any
                // other code, the response string passed on is empty.
                if (f8.f.b.contains(connection.responseCode)) {
                    BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { bufferReader ->
                        while (true) {
                            val line = bufferReader.readLine() ?: break
                            responseBuilder.append(line)
                        }
                    }
                }

                val response = responseBuilder.toString()
                d8.q_2.k(loggingBehavior)
                // callback receives the response text together with the status code.
                callback.invoke(response, connection.responseCode)
            } catch (ex: UnknownHostException) {
                d8.q_2.k(loggingBehavior)
                // An unreachable host is reported to callback as a null response with status 503.
                callback.invoke(null, 503)
            } catch (ex: IOException) {
                // Any other IOException is only logged, and callback is not invoked.
                d8.q_2.k(errorBehavior)
            }
        }
    }
}
