/*
 * Runs one of many small jobs through a single Runnable: the constructor stores two untyped
 * arguments and an integer id, and run() picks a branch by id, casts task and callback to the
 * types that branch expects, then does its work. Nothing is checked when the object is built, so a
 * wrong pairing of id and argument types fails with ClassCastException only when run() executes.
 * The branches cover delayed profile-installer work, observer notification, AppLovin SDK
 * callbacks, CameraX use-case binding for ImageAIFragment, a Facebook install ping, event
 * batching, SDK kit detection and matching text-field input against rules. The branches keep no
 * state in this class; they read and write static state held on other classes.
 */
package app.dispatch

import a0.n0_2
import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.profileinstaller.ProfileInstallerInitializer
import app.ui.base2.ImageAIOrientationListener
import bf.i0_2
import c0.x_2
import com.applovin.impl.n9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.m_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.w_2
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.example.scientific.calculator.ui.fragments.ImageAIFragment
import com.facebook.appevents.q_2
import com.facebook.appevents.s_2
import com.facebook.internal.a0_2
import d0.a1_2
import d0.c1_2
import d0.h2_2
import d0.i2_2
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import k3.k0_2
import k3.t_2
import org.json.JSONException
import org.json.JSONObject
import q0.b0_2
import q0.i_2
import q0.n_2
import xf.z_2

/**
 * Runs one of several small tasks, picked by [id], on [task] and [callback].
 */
class TaskRunnable(
    @JvmField val task: Any?,
    @JvmField val callback: Any?,
    @JvmField val id: Int
) : Runnable {

    /**
     * Takes the context first but stores it as callback, which is where branches 0, 22 and 27 read
     * their Context from.
     */
    constructor(context: Context, task: Any?, id: Int) : this(task, context, id)

    /**
     * Every branch casts before doing any work, so mismatched arguments throw before side effects;
     * any id outside 0 through 28, negative ones included, falls to the else branch.
     */
    override fun run() {
        when (id) {
            0 -> {
                // A bare cast used as a statement smart-casts task for the rest of the branch and
                // throws if the type differs.
                task as ProfileInstallerInitializer
                val context = callback as Context

                // On API 28 and later the handler comes from the initializer's nested helper;
                // older versions get an ordinary Handler on the main looper, so in both cases the
                // posted task runs on the main thread.
                val handler: Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }

                // Posts the task after five to six seconds
                val delay: Int = Random().nextInt(1.coerceAtLeast(1000))
                // 1.coerceAtLeast(1000) is 1000, so nextInt returns 0 to 999 and the delay is 5000
                // to 5999 ms; a draw of 250 posts ContextTask with id 0 after 5250 ms.
                handler.postDelayed(ContextTask(context, 0), (delay.plus(5000)).toLong())
            }

            1 -> {
                task as t_2
                callback as Array<String>

                // Observers receive a copy, so changes they make to the array don't reach the
                // caller's array.
                val callbackArray = Arrays.copyOf(callback, callback.size)

                task.b.run {
                    // Holding the lock on l keeps other code that locks l from changing the map
                    // while it is iterated.
                    synchronized(l) {
                        val iterator = l.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            val listenerWrapper = entry.key
                            val observer = entry.value
                            // Entries keyed by a t_2.a instance are skipped; every other observer
                            // gets the copied array.
                            if (listenerWrapper !is t_2.a) {
                                observer.b(callbackArray)
                            }
                        }
                    }
                }
            }

            2 -> {
                task as Runnable
                callback as k0_2

                // The finally block makes callback.a() run even when the task throws; the
                // exception still propagates out of run() afterwards.
                try {
                    task.run()
                } finally {
                    callback.a()
                }
            }

            3 -> {
                // Ids 3 through 19 all follow this shape: nullable casts, then the pair is handed
                // to a static method on the task's class, so a null task or callback passes
                // through here and is left to that method.
                task as com.applovin.impl.adview.a_2?
                callback as AppLovinAd?
                com.applovin.impl.adview.a_2.q(task, callback)
            }

            4 -> {
                task as com.applovin.impl.adview.a_2?
                callback as WebView?
                com.applovin.impl.adview.a_2.n(task, callback)
            }

            5 -> {
                task as com.applovin.impl.adview.a_2?
                callback as MotionEvent?
                com.applovin.impl.adview.a_2.e(task, callback)
            }

            6 -> {
                task as AppLovinAdServiceImpl?
                callback as n9_2?

                AppLovinAdServiceImpl.c(task, callback)
            }

            7 -> {
                task as com.applovin.impl.sdk.g_2?
                callback as View?
                com.applovin.impl.sdk.g_2.a(task, callback)
            }

            8 -> {
                task as j_2?
                callback as String?
                j_2.c(task, callback)
            }

            9 -> {
                task as j_2?
                callback as Activity?
                j_2.d(task, callback)
            }

            10 -> {
                task as k_2?
                callback as AppLovinSdkInitializationConfiguration?
                k_2.l(task, callback)
            }

            11 -> {
                task as l_2?
                callback as AppLovinBidTokenCollectionListener?

                l_2.b(task, callback)
            }

            12 -> {
                task as m_2?
                callback as AppLovinBidTokenCollectionListener?
                m_2.a(task, callback)
            }

            13 -> {
                task as com.applovin.impl.sdk.nativeAd.b_2?
                callback as AppLovinNativeAdImpl?
                com.applovin.impl.sdk.nativeAd.b_2.e(task, callback)
            }

            14 -> {
                // The callback arrives boxed, so it must be a Long object or null, not another
                // number type.
                task as com.applovin.impl.sdk.q_2?
                callback as Long?
                com.applovin.impl.sdk.q_2.a(task, callback)
            }

            15 -> {
                task as w_2?
                callback as GetTopicsRequest?
                w_2.c(task, callback)
            }

            16 -> {
                task as w_2?
                callback as String?
                w_2.e(task, callback)
            }

            17 -> {
                task as w_2?
                callback as List<*>?
                w_2.d(task, callback)
            }

            18 -> {
                task as AppLovinAdapterAdViewListener?
                callback as AppLovinAd?

                AppLovinAdapterAdViewListener.a(task, callback)
            }

            19 -> {
                task as NimbusMediationAdapter.NimbusAdapterAdViewListener?
                callback as AppLovinAd?

                NimbusMediationAdapter.NimbusAdapterAdViewListener.a(task, callback)
            }

            20 -> {
                task as ImageAIFragment
                callback as tb.a_2<*>

                // The provider is stored before anything else because the bind call at the end of
                // the branch reads it from the fragment.
                task.cameraProvider = callback.get() as androidx.camera.lifecycle.c_2

                val display = task.binding.videoPreviewView.display

                // Without an attached display there is no rotation to give the use cases, so the
                // branch logs and binds nothing; the preview view must be attached before this
                // runs.
                if (display == null) {
                    Log.e("ImageAIFragment", "videoPreviewView.display is null!")
                } else {
                    // This one rotation value goes into the preview config here and into the
                    // selector config further down, so the use cases agree on orientation.
                    val rotation = display.rotation

                    val resolutionBuilder = o0.c_2.a_2()
                    resolutionBuilder.a = o0.a_2(task.flashMode, 1)
                    val aspectRatio = resolutionBuilder.a()

                    val extender = n0_2.a_2()
                    with(extender) {
                        // The value from resolutionBuilder.a() is written under c1_2.n here and
                        // again at the selector config below, so both use the same setting.
                        a.U(c1_2.n, aspectRatio)
                        f(rotation)
                    }

                    val videoCaptureUseCase = extender.d()
                    c1_2.N(videoCaptureUseCase)
                    val preview = n0_2(videoCaptureUseCase)
                    // Hands the preview view's surface provider to the use case, which is how
                    // frames reach the on-screen view.
                    preview.L(task.binding.videoPreviewView.surfaceProvider)

                    val qualitySelectorBuilder = q0.w_2.a_2()
                    val qualitySelector = q0.k_2.f
                    val qualityMixSelectorBuilder = i_2.a(q0.k_2.a)
                    e2.g_2.g(qualitySelector, "quality cannot be null")
                    e2.g_2.c(q0.k_2.a(qualitySelector), "Invalid quality: $qualitySelector")

                    val qualitySelectorAspectRatio = n_2(listOf(qualitySelector), qualityMixSelectorBuilder)

                    val quality = x_2(
                        qualitySelectorAspectRatio,
                        2
                    )
                    qualitySelectorBuilder.a.a(quality)

                    val flashModeV = task.flashMode
                    val mediaSpecBuilder = qualitySelectorBuilder.a
                    val videoSpec = mediaSpecBuilder.a
                        ?: throw IllegalStateException("Property \"videoSpec\" has not been set")
                    val videoSpecBuilder = videoSpec.f()
                    videoSpecBuilder.b(flashModeV)
                    mediaSpecBuilder.b(videoSpecBuilder.a())

                    val mediaSpec = q0.w_2(
                        qualitySelectorBuilder.a.c(),
                        qualitySelectorBuilder.b,
                        qualitySelectorBuilder.c
                    )

                    val builderConfig = b0_2.b_2(mediaSpec)
                    // The config is tagged with the VIDEO_CAPTURE capture type before the use case
                    // is built from it.
                    builderConfig.a.U(h2_2.y, i2_2.b_2.VIDEO_CAPTURE)
                    val captureUseCase = b0_2(builderConfig.d())

                    if (captureUseCase.D(rotation)) {
                        captureUseCase.Q()
                    }

                    // The fragment keeps this use case so the bind call below can pass it along
                    // with the others.
                    task.cameraStateFlow = captureUseCase

                    a0.c0_2.b_2().apply {
                        a.U(a1_2.F, 0)
                        a.U(c1_2.n, aspectRatio)
                        a.U(c1_2.g, rotation)
                    }.e().also {
                        task.cameraSelector = it
                    }

                    a0.q_2.a_2().apply {
                        b(task.cameraMode)
                    }.a().also {
                        task.previewUseCase = it
                    }

                    // c() is called on the provider first, then a() with the fragment and four use
                    // cases; an exception from either is only printed, and cameraControl keeps
                    // whatever value it had before.
                    try {
                        task.cameraProvider.c()

                        task.cameraControl = task.cameraProvider.a(
                            task,
                            task.previewUseCase,
                            preview,
                            task.cameraSelector,
                            task.cameraStateFlow
                        )
                    } catch (exc: Exception) {
                        exc.printStackTrace()
                    }
                }
            }

            21 -> {
                task as d8.f
                callback as d8.a_2.a_3
                task.a(callback)
            }

            22 -> {
                val context = callback as Context
                val applicationId = task as String
                try {
                    val attributionIdentifiers = com.facebook.internal.a_2.f.b(context)
                    val sharedPreferences = context.getSharedPreferences(
                        "com.facebook.sdk.attributionTracking",
                        0
                    )

                    // The preference key is the application id plus "ping"; an id of 123 gives the
                    // key "123ping".
                    val pingKey = applicationId + "ping"
                    // A stored value of 0, the default when the key is missing, means no ping time
                    // has been saved yet.
                    val lastPing = sharedPreferences.getLong(pingKey, 0)

                    val postBody: JSONObject = try {
                        l8.c_2.a(
                            l8.c_2.a_2.MOBILE_INSTALL_EVENT,
                            attributionIdentifiers,
                            com.facebook.appevents.h_2.b.a(context),
                            d8.q_2.h(context),
                            context
                        )
                    } catch (exception: JSONException) {
                        // The JSON failure is rewrapped, but the outer catch swallows every
                        // exception, so in practice the branch just ends with nothing saved.
                        throw d8.l_2(
                            "An error occurred while publishing install.",
                            exception
                        )
                    }

                    // The graph path is the application id followed by "/activities", for example
                    // "123/activities".
                    val request = d8.t_2.k.i(
                        null, String.format(
                            "%s/activities",
                            applicationId
                        ), postBody, null
                    )

                    // The time is saved only when no earlier time exists and the c field of
                    // request.c()'s result is null; once saved, this branch never overwrites it.
                    if (lastPing == 0L && request.c().c == null) {
                        val edit = sharedPreferences.edit()
                        edit.putLong(pingKey, System.currentTimeMillis())
                        edit.apply()
                    }
                } catch (ignored: Exception) {
                }
            }

            23 -> {
                task as ArrayList<*>
                callback as d8.w_2
                // Each pair's first element is given its own second element; the cast throws if
                // any element is not an android.util.Pair of these types.
                for (pair in task) {
                    pair as Pair<*, *>
                    val first = pair.first as d8.t_2.b_2
                    val second = pair.second as d8.x_2
                    first.b(second)
                }
                // These calls come only after the loop over every pair has finished, and each one
                // receives the whole batch object.
                callback.f.forEach {
                    it as d8.w_2.a_2
                    it.a(callback)
                }
            }

            24 -> {
                // Besides this cast, task must also be a d8.w_2.c_2, or the cast on the call below
                // throws.
                task as d8.w_2.a_2
                callback as d8.f0_2
                (task as d8.w_2.c_2).b()
            }

            25 -> {
                task as com.facebook.appevents.a_2
                callback as com.facebook.appevents.c_2

                // The collection is locked while the event is added; if a(task) returns null the
                // event is dropped.
                val collection = com.facebook.appevents.f.b
                synchronized(collection) {
                    val events = collection.a(task)
                    events?.a(callback)
                }

                // Unless the mode is EXPLICIT_ONLY, the pending events are counted across every
                // per-key store, locking the collection and then each store; with 101 or more
                // pending, f.a is called with EVENT_THRESHOLD and the branch returns without
                // scheduling anything.
                if (com.facebook.appevents.j_2.c.b() != com.facebook.appevents.h_2.b_2.EXPLICIT_ONLY) {
                    val eventCollection = com.facebook.appevents.f.b
                    var size = 0
                    synchronized(eventCollection) {
                        for (events in eventCollection.a.values) {
                            synchronized(events) {
                                size += events.c.size
                            }
                        }
                    }
                    if (size > 100) {
                        com.facebook.appevents.f.a(com.facebook.appevents.l_2.EVENT_THRESHOLD)
                        return
                    }
                }

                // Only schedules f.e after 15 seconds when no scheduled future is held, so a burst
                // of events shares one pending run.
                if (com.facebook.appevents.f.d == null) {
                    com.facebook.appevents.f.d = com.facebook.appevents.f.c.schedule(
                        com.facebook.appevents.f.e,
                        15L,
                        TimeUnit.SECONDS
                    )
                }
            }

            26 -> {
                task as com.facebook.appevents.a_2
                callback as q_2
                // Holding the lock on the g_2 class object keeps this read, add and write sequence
                // from interleaving with other code that takes the same lock.
                synchronized(com.facebook.appevents.g_2::class.java) {
                    val store = com.facebook.appevents.e_2.a()
                    // Takes the pending events and leaves an empty list in their place
                    val events = synchronized(callback) {
                        val pending = callback.c
                        // A fresh list means events added to callback after the swap go into the
                        // next batch rather than being lost or sent twice.
                        callback.c = ArrayList()
                        pending
                    }
                    // The taken events are added to the store under task's key, and the store is
                    // then passed to e_2.b.
                    store.a(task, events)
                    com.facebook.appevents.e_2.b(store)
                }
            }

            27 -> {

                val context = callback as Context
                task as com.facebook.appevents.j_2
                val bundle = Bundle()
                // The two arrays are parallel: the class at each index decides the flag at the
                // same index, eleven entries each.
                val classNames =
                    arrayOf(
                        "com.facebook.core.Core",
                        "com.facebook.login.Login",
                        "com.facebook.share.Share",
                        "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"
                    )
                val flagKeys =
                    arrayOf(
                        "core_lib_included",
                        "login_lib_included",
                        "share_lib_included",
                        "places_lib_included",
                        "messenger_lib_included",
                        "applinks_lib_included",
                        "marketing_lib_included",
                        "gamingservices_lib_included",
                        "all_lib_included",
                        "billing_client_lib_included",
                        "billing_service_lib_included"
                    )
                // Loops over indexes 0 to 10, setting bit i of the mask for each class that loads.
                var index = 0
                var bitmask = 0
                while (true) {
                    val next = index + 1
                    val className = classNames[index]
                    val flagKey = flagKeys[index]

                    try {
                        Class.forName(className)
                        bundle.putInt(flagKey, 1)
                        // For example, if only the first class and the tenth (index 9) load, the
                        // mask is 1 + 512 = 513 and the bundle holds two flags.
                        bitmask = bitmask or (1 shl index)
                    } catch (ignored: ClassNotFoundException) {
                    }

                    // next exceeds 10 only after index 10 has been tried, so the check runs once,
                    // after all eleven classes.
                    if (next > 10) {

                        val sharedPreferences =
                            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)

                        // The event goes out only when the mask differs from the saved one; on a
                        // first run where no class loads, both are 0 and nothing is sent.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                            sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                            task.c("fb_sdk_initialize", bundle)
                        }
                        return
                    }
                    index = next
                }
            }

            28 -> {
                task as View
                callback as e8.b_2
                // Only EditText views are handled; any other view leaves this branch with no
                // effect.
                if (task is EditText) {

                    val input = task.text.toString()

                    val trimmed = z_2.R(input).toString()
                    val lowerCase = trimmed.lowercase(Locale.getDefault())

                    // Each distinct lowercase input is processed once: it must be non-empty, at
                    // most 100 characters, and not yet in callback.a, which records it so a repeat
                    // is ignored.
                    if (lowerCase.isNotEmpty() && !callback.a.contains(
                            lowerCase
                        ) && lowerCase.length <= 100
                    ) {

                        callback.a.add(
                            lowerCase
                        )

                        val hashMap = java.util.HashMap<String, String>()
                        val list = java.util.ArrayList<String>()

                        // Hints describing the field are gathered: the value from h8.f.g, the tag,
                        // the content description and the resource entry name.
                        list.add(h8.f.g(task))

                        task.tag?.let { list.add(it.toString()) }

                        task.contentDescription?.let {
                            list.add(it.toString())
                        }

                        try {
                            if (task.id != -1) {
                                val resourceEntryName =
                                    task.resources.getResourceName(task.id)
                                // getResourceName returns a "package:type/entry" form, so
                                // "com.app:id/email_field" splits into two parts and "email_field"
                                // is added.
                                val split = xf.i_2("/").c(resourceEntryName).toTypedArray()
                                if (split.size == 2) {
                                    list.add(split[1])
                                }
                            }
                        } catch (ignored: Resources.NotFoundException) {
                        }

                        // Only non-empty hints of at most 100 characters are kept, lowercased for
                        // comparison with the rules.
                        val list2 = java.util.ArrayList<String>()

                        for (str in list) {
                            if (str.isNotEmpty() && str.length <= 100) {
                                val lowerCase2 = str.lowercase(Locale.getDefault())
                                list2.add(
                                    lowerCase2
                                )
                            }
                        }

                        // Copying the rules into a HashSet drops duplicates and leaves their order
                        // unspecified.
                        val set = java.util.HashSet<e8.a_2>()

                        set.addAll(e8.a_2.e)

                        var list3: MutableList<String>? = null

                        for (chipInfo in set) {
                            val ruleKey = chipInfo.a
                            var text = lowerCase
                            // For the "r2" rule the text keeps only digits and dots, so "+1 (555)
                            // 010.2" becomes "1555010.2" before matching.
                            if (ruleKey == "r2") {
                                text = xf.i_2("[^\\d.]").b(lowerCase, "")
                            }

                            // A rule with a non-empty pattern b is skipped when the text doesn't
                            // match it; an empty pattern accepts any text.
                            if (chipInfo.b.isNotEmpty()) {
                                val chipCode = chipInfo.b
                                if (!xf.i_2(chipCode)
                                        .a(text)
                                ) continue
                            }

                            // The field's own hints are compared with the rule's words first; only
                            // when they fail are the sibling views' texts tried.
                            if (a1.f.f(
                                    list2,
                                    java.util.ArrayList(chipInfo.c)
                                )
                            ) {
                                e8.b_2.a_2.a(
                                    e8.b_2.f,
                                    hashMap,
                                    chipInfo.a,
                                    text
                                )
                            } else {
                                // Texts of the sibling views, collected once
                                if (list3 == null) {
                                    // Sibling texts are gathered at most once per input, not once
                                    // per rule; the field itself is excluded, and a parent that
                                    // isn't a ViewGroup leaves the list empty.
                                    list3 = arrayListOf()
                                    val parent = task.parent
                                    val viewGroup =
                                        if (parent is ViewGroup) parent else null

                                    if (viewGroup != null) {
                                        for (view in h8.f.a(viewGroup)) {
                                            if (task !== view) {
                                                list3.addAll(a1.f.a(view))
                                            }
                                        }
                                    }
                                }
                                if (a1.f.f(list3, java.util.ArrayList(chipInfo.c))) {
                                    e8.b_2.a_2.a(
                                        e8.b_2.f,
                                        hashMap,
                                        chipInfo.a,
                                        text
                                    )
                                }
                            }

                        }

                        // When the flag s_2.c is false, s_2.a.a() is called before the stored map
                        // s_2.e is read below.
                        if (!s_2.c.get()) {
                            s_2.a.a()
                        }

                        for ((key, value) in hashMap.entries) {
                            // Each matched value is trimmed of whitespace and control characters
                            // and lowercased before the type-specific checks.
                            val value2 = value
                                .trim { it <= ' ' }
                                .trim { it <= ' ' }
                                .lowercase(Locale.getDefault())

                            var editable = value2
                            when (key) {
                                "em" -> {
                                    // An invalid email address is replaced by an empty string,
                                    // which is still stored below rather than skipped.
                                    if (!Patterns.EMAIL_ADDRESS.matcher(editable).matches()) {
                                        Log.e(
                                            "s",
                                            "Setting email failure: this is not a valid email address"
                                        )
                                        editable = ""
                                    }
                                }

                                "ph" -> {
                                    // Phone values keep digits only, so "+1 555-0100" becomes
                                    // "15550100".
                                    editable = xf.i_2("[^0-9]").b(editable, "")
                                }

                                "ge" -> {
                                    // Gender keeps the first character and accepts only "f" or
                                    // "m"; "female" becomes "f", while "x" becomes an empty
                                    // string.
                                    editable =
                                        if (editable.isNotEmpty()) editable.substring(
                                            0,
                                            1
                                        ) else ""

                                    if (editable != "f" && editable != "m") {
                                        Log.e(
                                            "s",
                                            "Setting gender failure: the supported value for gender is f or m"
                                        )
                                        editable = ""
                                    }
                                }

                            }
                            val acc = a0_2.N(editable)
                            val map = s_2.e
                            if (map.containsKey(key)) {

                                val stored: String? = map[key]
                                // Values for a key are kept as one comma-separated string.
                                val strings = if (stored == null) {
                                    null
                                } else {
                                    xf.i_2(",").c(stored)
                                        .toTypedArray()
                                }

                                val vals = strings ?: arrayOf<String>()
                                val trimmedCache = Arrays.copyOf(vals, vals.size)

                                val allUserData = LinkedHashSet<String>(
                                    i0_2.b(
                                        trimmedCache.size
                                    )
                                )

                                bf.l_2.o(trimmedCache, allUserData)

                                // This return ends all of run(), so any remaining map entries are
                                // not handled and the write at the end is skipped.
                                if (allUserData.contains(acc)) {
                                    return
                                }

                                val userDataBuilder = StringBuilder()
                                val userData = vals

                                if (userData.isEmpty()) {
                                    userDataBuilder.append(acc)
                                } else {
                                    // With five or more stored, indexes 1 to 4 are kept and the
                                    // new value appended; "a,b,c,d,e" plus "f" gives "b,c,d,e,f",
                                    // and any values past index 4 are dropped as well.
                                    if (userData.size >= 5) {
                                        // Keeps the four newest values and adds the new one
                                        var index = 1

                                        while (true) {
                                            val next = index + 1
                                            userDataBuilder.append(userData[index])
                                            userDataBuilder.append(",")

                                            if (next >= 5) {
                                                userDataBuilder.append(acc)

                                                allUserData.remove(userData[0])
                                                break
                                            }
                                            index = next
                                        }

                                    } else {
                                        // With one to four stored, the new value is appended after
                                        // a comma, e.g. "a,b" plus "c" gives "a,b,c".
                                        userDataBuilder.append(stored)
                                        userDataBuilder.append(",")
                                        userDataBuilder.append(acc)
                                    }
                                }

                                map[key] = userDataBuilder.toString()

                            } else {

                                // The first value for a key is stored on its own.
                                map.put(key, acc)
                            }

                        }

                        // The whole map is serialized and handed, with its preference key, to a
                        // task run on the executor from d8.q_2.e().
                        val serialized = a0_2.G(s_2.e)
                        d8.q_2.e().execute(
                            com.facebook.appevents.r_2(
                                "com.facebook.appevents.UserDataStore.internalUserData",
                                serialized,
                                0
                            )
                        )

                    }

                }
            }

            else -> {
                task as Int?
                callback as List<f8.k_2>
                // The list work happens only when bf.w_2.q is false for f8.f.b and true for
                // f8.f.c.
                if (!bf.w_2.q(f8.f.b, task)) {
                    val q = bf.w_2.q(f8.f.c, task)

                    if (q) {
                        // The counter f8.f.f lets five calls put their lists at the front; the
                        // sixth call clears the list, resets the counter to 0, and does not add
                        // its own list.
                        if (f8.f.f >= 5) {

                            f8.f.a.c().clear()
                            f8.f.f = 0
                        } else {
                            f8.f.a.c().addAll(0, callback)
                            f8.f.f++
                        }
                    }
                }
            }
        }
    }
}
