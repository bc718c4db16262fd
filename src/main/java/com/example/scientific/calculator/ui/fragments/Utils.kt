/*
 * Holds a stateless check, used before reading images, that picks the permission by API level.
 */
package com.example.scientific.calculator.ui.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object Utils {
    /** Whether images may be read: READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before. */
    fun hasStoragePermission(context: Context): Boolean {
        // For example, API 34 checks READ_MEDIA_IMAGES and API 30 checks READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // Only a current grant counts; the check never asks the user.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
