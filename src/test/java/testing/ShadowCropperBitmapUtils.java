/*
 * A Robolectric shadow, with the class named by string and isInAndroidSdk false, so Robolectric
 * runs this method instead of the cropper's own getMaxTextureSize.
 */
package testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's answer to the image cropper's question for the largest texture size (registered in
 * robolectric.properties, so every run of the host has it). The cropper asks EGL, whose native
 * part the host does not have: the call throws UnsatisfiedLinkError, which the cropper does not
 * catch. EGL's javax.microedition classes load outside Robolectric's sandbox and cannot be
 * shadowed, so the cropper's own question is answered here: 2048, the size the cropper falls back
 * to when EGL gives no answer.
 */
@Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
public class ShadowCropperBitmapUtils {
    /**
     * Robolectric uses it only while its name, parameters and return type match the real method.
     */
    @Implementation
    protected int getMaxTextureSize() {
        return 2048;
    }
}
