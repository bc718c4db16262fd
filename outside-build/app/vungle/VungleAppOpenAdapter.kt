/*
 * Subclasses p9.a_2 and passes the app-open configuration, load callback and factory straight to
 * its constructor. It overrides two hooks: a returns null for every configuration, and b leaves
 * both of its arguments unused.
 */
package app.vungle

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

class VungleAppOpenAdapter(
    mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    mediationAdLoadCallback: MediationAdLoadCallback<MediationAppOpenAd?, MediationAppOpenAdCallback?>,
    vungleFactory: o9.a_2
) :
    p9.a_2(mediationAppOpenAdConfiguration, mediationAdLoadCallback, vungleFactory) {
    override fun a(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? {
return null

    }

    override fun b(
        adConfig: td.c_2?,
        mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration
    ) {

    }
}
