/*
 * Keeps one shared pair of granted and denied callbacks and up to two result launchers in a
 * singleton. A screen registers once, then later calls a check method and gets the granted
 * callback either at once or after the system permission dialog.
 */
package com.pelvelin.sdk.demo.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionUtil {
    private var multiplePermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    private var singlePermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Both launchers share these callbacks, so the last register call of either kind replaces what
     * the other launcher will invoke.
     */
    private var onGrantedCallback: (() -> Unit)? = null
    private var onDeniedCallback: (() -> Unit)? = null

    fun registerForMultiplePermissions(
        caller: ActivityResultCaller,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) {
        onGrantedCallback = onGranted
        onDeniedCallback = onDenied
        // The Activity Result API requires registration before the caller reaches STARTED. The
        // result lambda reads the callback fields when the result arrives, not the values passed
        // in here.
        multiplePermissionsLauncher = caller.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val allGranted = permissions.values.all { it }
            if (allGranted) onGrantedCallback?.invoke() else onDeniedCallback?.invoke()
        }
    }

    fun registerForSinglePermission(
        caller: ActivityResultCaller,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) {
        onGrantedCallback = onGranted
        onDeniedCallback = onDenied
        singlePermissionLauncher = caller.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) onGrantedCallback?.invoke() else onDeniedCallback?.invoke()
        }
    }

    fun checkAndRequestPermissions(activity: Activity, permissions: Array<String>) {
        val notGrantedPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // If nothing is missing, the granted callback runs directly. Otherwise only the missing
        // permissions are requested, and nothing is requested if no launcher was registered.
        if (notGrantedPermissions.isEmpty()) {
            onGrantedCallback?.invoke()
        } else {
            multiplePermissionsLauncher?.launch(notGrantedPermissions.toTypedArray())
        }
    }

    fun checkAndRequestPermission(activity: Activity, permission: String) {
        val isGranted = ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            onGrantedCallback?.invoke()
        } else {
            singlePermissionLauncher?.launch(permission)
        }
    }
}
