/*
 * Receives the ads SDK's initialization-complete callback through one shared static instance. On
 * completion it only reads AppClass.initState into a local and rejects a null status through the
 * Kotlin Intrinsics check.
 */
package app.di;

import com.example.scientific.calculator.AppClass;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitListener implements OnInitializationCompleteListener {
   public static final AdsInitListener INSTANCE = new AdsInitListener();

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      int initState = AppClass.initState;
      Intrinsics.checkNotNullParameter(status, "it");
   }
}
