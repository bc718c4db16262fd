/*
 * Hosts the app's navigation graph. inflateBinding confirms the nav_host_fragment container exists
 * and wraps the root in a MainBinding. onCreate then registers a MainNavListener that is called on
 * every destination change of the host's NavController.
 */
package com.example.scientific.calculator.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import com.scientific.calculator.fraction.basiccalculator.bmi.calculator.R
import app.injection.BaseMainActivity
import app.injection.MainNavListener
import app.ui.binding.MainBinding

class MainActivity : BaseMainActivity<MainBinding>() {

    /**
     * Resolved lazily on first use in onCreate, after super.onCreate has run; the cast throws if
     * the fragment is absent or is not a NavHostFragment.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private val navController: NavController by lazy {
        navHostFragment.navController
    }

    override fun inflateBinding(inflater: LayoutInflater): MainBinding {
        val view = inflater.inflate(R.layout.activity_main, null, false)
        // The container is only checked, not stored; MainBinding receives just the root, which
        // must be a ConstraintLayout.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_host_fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return MainBinding(view as ConstraintLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        /** setup nav controller with listener **/

        val listener =
            MainNavListener(this)

        // Added once per onCreate, so a recreated activity registers a fresh listener on its own
        // controller.
        navController.addOnDestinationChangedListener(listener)

    }
}
