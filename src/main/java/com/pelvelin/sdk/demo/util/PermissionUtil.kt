/*
 * Keeps, for each registered screen until it is destroyed, one pair of granted and denied
 * callbacks and up to two result launchers. A screen registers once, then later calls a check
 * method and gets the granted callback either at once or after the system permission dialog.
 */
package com.pelvelin.sdk.demo.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object PermissionUtil {
    private class Registration {
        var multiplePermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
        var singlePermissionLauncher: ActivityResultLauncher<String>? = null
        /**
         * Both launchers share these callbacks, so the screen's last register call of either kind
         * replaces what the other launcher will invoke.
         */
        var onGrantedCallback: (() -> Unit)? = null
        var onDeniedCallback: (() -> Unit)? = null
    }

    private val registrations = HashMap<Any, Registration>()

    private fun registrationOf(caller: ActivityResultCaller) = registrations.getOrPut(caller) {
        (caller as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                registrations.remove(caller)
            }
        })
        Registration()
    }

    fun registerForMultiplePermissions(
        caller: ActivityResultCaller,
        onGranted: () -> Unit,
        onDenied: (() -> Unit)? = null
    ) = with(registrationOf(caller)) {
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
    ) = with(registrationOf(caller)) {
        onGrantedCallback = onGranted
        onDeniedCallback = onDenied
        singlePermissionLauncher = caller.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) onGrantedCallback?.invoke() else onDeniedCallback?.invoke()
        }
    }

    fun checkAndRequestPermissions(activity: Activity, permissions: Array<String>) {
        val registration = registrations[activity]
        val notGrantedPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // If nothing is missing, the granted callback runs directly. Otherwise only the missing
        // permissions are requested, and nothing is requested if no launcher was registered.
        if (notGrantedPermissions.isEmpty()) {
            registration?.onGrantedCallback?.invoke()
        } else {
            registration?.multiplePermissionsLauncher?.launch(notGrantedPermissions.toTypedArray())
        }
    }

    fun checkAndRequestPermission(activity: Activity, permission: String) {
        val registration = registrations[activity]
        val isGranted = ContextCompat.checkSelfPermission(
            activity,
            permission
        ) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            registration?.onGrantedCallback?.invoke()
        } else {
            registration?.singlePermissionLauncher?.launch(permission)
        }
    }
}
