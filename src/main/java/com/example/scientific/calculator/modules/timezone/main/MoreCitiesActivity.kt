/*
 * Shows a searchable list of cities. The layout views are bound by hand, a CityLookup is built,
 * and rvAllList gets a CityAdapter holding every match for an empty query. Each change to the
 * search text then rebuilds that adapter from a fresh lookup. Picking a city passes its name plus
 * ";" to timeZoneCallback and closes the screen. The back button closes it only through
 * showAdEveryNthTime.
 */
package com.example.scientific.calculator.modules.timezone.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.ActivitySearchBinding
import app.ui.binding.ToolbarBinding
import callbacks.timeZoneCallback
import com.google.android.material.card.MaterialCardView
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import ads.showAdEveryNthTime
import common.BaseActivity
import common.CityAdapter
import app.timezone.CityLookup

class MoreCitiesActivity : BaseActivity() {
    private lateinit var cityLookup: CityLookup
    private lateinit var cityAdapter: CityAdapter

    // Binds the views of activity_search_2; fails on the first missing one
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_search_2, null, false)
        // id always holds the view being checked, so the error names the first one not found; for
        // example, if rvAllList is absent, id is still rvAllList when control falls through.
        var id = R.id.include
        val includeView = ViewBindings.findChildViewById<View>(view, R.id.include)
        if (includeView != null) {
            val include = ToolbarBinding.bind(includeView)
            id = R.id.materialCardView3
            // The card is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.materialCardView3) != null) {
                id = R.id.rvAllList
                val rvAllList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvAllList)
                if (rvAllList != null) {
                    id = R.id.textViewSearchOld
                    val textViewSearchOld = ViewBindings.findChildViewById<EditText>(view, R.id.textViewSearchOld)
                    if (textViewSearchOld != null) {
                        return ActivitySearchBinding(
                            view as ConstraintLayout,
                            include,
                            rvAllList,
                            textViewSearchOld
                        )
                    }
                }
            }
        }
        // The numeric id is turned into its full resource name for a readable error.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before either adapter is built, since both read the lateinit cityLookup
        // and would throw if it were unset.
        cityLookup = CityLookup(this)
        setupToolbar(
            (binding as ActivitySearchBinding).include.toolbar,
            getString(R.string.all_cities)
        )

        (binding as ActivitySearchBinding).textViewSearchOld.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) = Unit
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) =
                Unit

            @SuppressLint("DefaultLocale")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The query is lowercased, and each keystroke swaps in a whole new adapter; a null
                // result keeps the previous list showing.
                cityLookup.findCitiesByName(s.toString().lowercase())?.let { data ->
                    cityAdapter = CityAdapter(
                        context = this@MoreCitiesActivity,
                        data = data,
                        callback = { cityTimeInfo, position ->
                            timeZoneCallback.invoke(cityTimeInfo.cityName.plus(";"))
                            finish()
                        })
                    (binding as ActivitySearchBinding).rvAllList.adapter = cityAdapter
                }
            }

        })
        // The first list comes from an empty query, and !! makes a null result there throw.
        cityAdapter = CityAdapter(
            context = this,
            data = cityLookup.findCitiesByName("".lowercase())!!,
            callback = { cityTimeInfo, position ->
                timeZoneCallback.invoke(cityTimeInfo.cityName.plus(";"))
                finish()
            })
        (binding as ActivitySearchBinding).rvAllList.adapter = cityAdapter
    }

    override fun onBackPressed() {
        // The activity only closes if showAdEveryNthTime runs the block it is given.
        showAdEveryNthTime(this) {
            finish()
        }
    }
}
