/*
 * Handles two kinds of activity result for an ImageAIFragment, chosen by caseId. With caseId 0 the
 * result is an androidx.activity.result.a_2. When its a field is -1 and b is non-null, the URI
 * from b is stored on the fragment's ImageViewModel, and then a PickImageLoadingNavigation is
 * built and passed to c8.b_2.w. Any other caseId treats the result as a Boolean grant flag. A
 * grant opens the gallery, and a denial shows either a toast or a rationale dialog.
 */
package app.ui.base2;

import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import app.dialogs.AppUtils;
import com.example.scientific.calculator.ui.fragments.ImageAIFragment;
import image.viewmodel.ImageViewModel;

public final class ImageAIActivityResultListener implements ActivityResultCallback {
    public final int caseId;
    public final ImageAIFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        switch (caseId) {
            case 0:
                ImageAIFragment fragment = this.fragment;
                androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
                if (result.a == -1 && result.b != null) {
                    Uri selectImageUri = result.b.getData();
                    // A null URI returns quietly, and only the outer failed check is logged.
                    if (selectImageUri != null) {
                        ((ImageViewModel) fragment.viewModel.getValue()).imageUri = selectImageUri;
                        androidx.lifecycle.n_2 scope = y8.b_2.c(fragment);
                        ImageAIFragment.PickImageLoadingNavigation navigation = new ImageAIFragment.PickImageLoadingNavigation(fragment, null);
                        // The URI is put on the view model before this call, because the
                        // navigation object receives only the fragment and null.
                        c8.b_2.w(scope, null, new androidx.lifecycle.m_2(scope, navigation, null), 3);
                    }
                } else {
                    Log.d("ImageAIFragment", "No image picked or operation canceled: " + result);
                }
                return;
            default:
                fragment = this.fragment;
                // A result that is not a Boolean throws ClassCastException here, so every caseId
                // other than 0 must only receive Boolean results.
                boolean isGranted = ((Boolean) obj).booleanValue();
                if (isGranted) {
                    fragment.openGallery();
                } else {
                    // From API 33 (TIRAMISU) up, READ_MEDIA_IMAGES is checked, and below that
                    // READ_EXTERNAL_STORAGE. Both branches show a toast when a rationale may be
                    // shown and a dialog otherwise, and they differ only in the settings action
                    // they pass.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String permission = "android.permission.READ_MEDIA_IMAGES";
                        if (fragment.shouldShowRequestPermissionRationale(permission)) {
                            FragmentActivity requireActivity = fragment.requireActivity();
                            AppUtils.showToast(requireActivity, "Media permission denied");
                        } else {
                            String message = "Permission to access media is required for this feature.";
                            AppUtils.showRationaleDialog(fragment, message, new ImageAIFragment.OpenAppSettingsAction(fragment));
                        }
                    } else if (fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                        FragmentActivity requireActivity2 = fragment.requireActivity();
                        AppUtils.showToast(requireActivity2, "Storage permission denied");
                    } else {
                        String message = "Permission to access media is required for this feature.";
                        AppUtils.showRationaleDialog(fragment, message, new ImageAIFragment.OpenAppSettingsRetryAction(fragment));
                    }
                }
                return;
        }
    }

    public ImageAIActivityResultListener(ImageAIFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
