/*
 * Counts events per module in memory and tracks busy flags, writing the counts to system
 * properties while a global setting equals 1. A content observer on global settings turns the
 * periodic task on or off. Every public call also re-reads that setting. When on, a main-looper
 * task saves every minute, but only if some count is above zero. Turning the setting off cancels
 * the task and saves once more. One lock guards both maps and the start and stop steps, so callers
 * may use any thread; nothing here resets a count, so each save writes running totals.
 */
package com.tordedex.financial.collection

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.tordedex.financial.engine.FinancialEngine

/**
 * 1. Event frequency statistics (e.g., number of times an error occurs).
 * 2. Whether it is scanning (scanning/connecting/printing/payment, etc.).
 * 3. Save statistical data as system properties (also when stopping).
 * 4. Save statistics every 1 minute (skipped while there is no data).
 */
class HealthAnalysisStatisticsManager private constructor(private val context: Context) {

    companion object {
        private const val TAG = "HealthAnalysisStatisticsManager"
        // Health Analysis switch settings key
        private const val SETTINGS_KEY_HEALTH_ANALYSIS_ENABLED = "apex_tordedex_health_analysis_enabled"
        // Statistics save interval (1 minute)
        private const val STATISTICS_CHECK_INTERVAL_MS = 60000L // 1 minute
        // System property prefix for saving statistics
        private const val PROP_PREFIX = "persist.sys.health_analysis_"

        /**
         * Volatile so the unlocked first check in getInstance sees an instance fully built by
         * another thread.
         */
        @Volatile
        private var instance: HealthAnalysisStatisticsManager? = null

        /**
         * Get singleton instance
         */
        fun getInstance(context: Context): HealthAnalysisStatisticsManager {
            // Double-checked: once set, the fast path skips locking. The second check inside
            // synchronized stops two threads from both constructing. Keeping the application
            // context means the singleton holds no Activity.
            return instance ?: synchronized(this) {
                instance ?: HealthAnalysisStatisticsManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    // Health Analysis setting change listener
    private var healthAnalysisObserver: ContentObserver? = null

    // Statistics data: Map<module, Map<eventType, Map<key, count>>>
    // key is optional, for finer-grained statistics ("default" when not given)
    private val statisticsMap = mutableMapOf<String, MutableMap<String, MutableMap<String, Int>>>()
    // Scanning status: Map<module, Map<eventType, isScanning>>
    private val scanningStateMap = mutableMapOf<String, MutableMap<String, Boolean>>()

    // Scheduled task Handler
    private var statisticsHandler: Handler? = null
    /**
     * Non-null together with statisticsHandler only while a tick is scheduled; stopStatistics
     * clears both.
     */
    private var statisticsRunnable: Runnable? = null
    /**
     * JVM monitors are reentrant, so locked methods here can call startStatistics or
     * saveStatistics while already holding this lock.
     */
    private val statisticsLock = Any()

    /**
     * The observer is registered before the first check, so a later switch to enabled is caught.
     * If the setting is already on at creation, the task starts at once.
     */
    init {
        // Register Health Analysis switch change listener
        registerHealthAnalysisObserver()

        // Initial state: if Health Analysis is already enabled, start statistics task
        if (isHealthAnalysisEnabled()) {
            startStatistics()
        }
    }

    /**
     * Register Health Analysis switch change listener
     */
    private fun registerHealthAnalysisObserver() {
        try {
            // Main-looper handler, so onChange and any start or stop it triggers run on the main
            // thread.
            val handler = Handler(Looper.getMainLooper())
            healthAnalysisObserver = object : ContentObserver(handler) {
                // Fires for a change to any global setting, not only this key. startStatistics
                // returns at once when already running, while stopStatistics saves the counts on
                // every call.
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    try {
                        val value = Settings.Global.getInt(
                            context.contentResolver,
                            SETTINGS_KEY_HEALTH_ANALYSIS_ENABLED,
                            0
                        )
                        // Only exactly 1 enables; a missing key reads as 0 and, like any other
                        // number, disables.
                        val enabled = value == 1
                        Log.d(TAG, "Health Analysis setting changed: $SETTINGS_KEY_HEALTH_ANALYSIS_ENABLED = $value (enabled = $enabled)")
                        if (enabled) {
                            startStatistics()
                        } else {
                            stopStatistics()
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Error reading Health Analysis setting", e)
                    }
                }
            }

            context.contentResolver.registerContentObserver(
                Settings.Global.CONTENT_URI,
                true,
                healthAnalysisObserver!!
            )
            Log.d(TAG, "Registered Health Analysis observer")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to register Health Analysis observer", e)
        }
    }

    /**
     * Check if Health Analysis is enabled
     */
    private fun isHealthAnalysisEnabled(): Boolean {
        // Read fresh on every call rather than cached, so each caller follows the current switch;
        // a read error counts as disabled.
        return try {
            Settings.Global.getInt(
                context.contentResolver,
                SETTINGS_KEY_HEALTH_ANALYSIS_ENABLED,
                0
            ) == 1
        } catch (e: Exception) {
            Log.e(TAG, "Failed to check Health Analysis setting", e)
            false
        }
    }

    /**
     * Record event statistics
     * @param module Module name
     * @param eventType Event type
     * @param key Optional key field for finer-grained statistics
     */
    fun recordEvent(module: String, eventType: String, key: String? = null) {
        // The lock covers the check, the possible start and the increment, so a concurrent save
        // never sees a half-updated map.
        synchronized(statisticsLock) {
            // First check if Health Analysis is enabled
            val enabled = isHealthAnalysisEnabled()
            Log.d(TAG, "recordEvent called: module=$module, eventType=$eventType, key=$key, isHealthAnalysisEnabled=$enabled")
            // Events are dropped, not queued, while disabled.
            if (!enabled) {
                Log.w(TAG, "Health Analysis is not enabled, skipping recordEvent")
                return
            }

            // If statistics are not running, start them first
            if (statisticsHandler == null) {
                Log.w(TAG, "Statistics handler is null, starting statistics")
                // Starts the timer if it is not running; startStatistics re-checks the setting
                // itself.
                startStatistics()
            }

            // Update statistics
            val moduleStats = statisticsMap.getOrPut(module) { mutableMapOf() }
            val eventStats = moduleStats.getOrPut(eventType) { mutableMapOf() }
            // A null key and the literal key default share one counter and one property name.
            val keyToUse = key ?: "default"
            eventStats[keyToUse] = (eventStats[keyToUse] ?: 0) + 1

            Log.d(TAG, "Recorded event: module=$module, eventType=$eventType, key=$keyToUse, count=${eventStats[keyToUse]}")
        }
    }

    /**
     * Set scanning status
     * @param module Module name
     * @param eventType Event type
     * @param isScanning Whether it is in the scanning/connecting/printing state
     */
    fun setScanningState(module: String, eventType: String, isScanning: Boolean) {
        synchronized(statisticsLock) {
            // Flags change only while enabled; a false flag stays as an entry rather than being
            // removed.
            if (!isHealthAnalysisEnabled()) {
                return
            }

            val moduleStates = scanningStateMap.getOrPut(module) { mutableMapOf() }
            moduleStates[eventType] = isScanning

            Log.d(
                TAG,
                "Set scanning state: module=$module, eventType=$eventType, isScanning=$isScanning"
            )
        }
    }

    /**
     * Check if all events are stopped
     */
    private fun areAllEventsStopped(): Boolean {
        // True when no flag is true, which includes when no flag was ever set.
        synchronized(statisticsLock) {
            for ((_, eventStates) in scanningStateMap) {
                for ((_, isScanning) in eventStates) {
                    if (isScanning) {
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * Check if there is statistics data (count > 0)
     */
    private fun hasStatistics(): Boolean {
        // Any positive count is enough for the timer tick to save.
        synchronized(statisticsLock) {
            for ((_, eventStats) in statisticsMap) {
                for ((_, stats) in eventStats) {
                    for ((_, count) in stats) {
                        if (count > 0) {
                            return true
                        }
                    }
                }
            }
            return false
        }
    }


    /**
     * Check if all statistics data is 0
     */
    private fun areAllEventsNeverStarted(): Boolean {
        // True when no count is nonzero, which includes an empty map.
        synchronized(statisticsLock) {
            for ((_, eventStats) in statisticsMap) {
                for ((_, stats) in eventStats) {
                    for ((_, count) in stats) {
                        if (count != 0) {
                            return false
                        }
                    }
                }
            }
            return true
        }
    }

    /**
     * Start statistics task
     */
    fun startStatistics() {
        synchronized(statisticsLock) {
            // Repeat calls return here, so only one tick chain ever runs at a time.
            if (statisticsHandler != null) {
                return // Already started
            }

            if (!isHealthAnalysisEnabled()) {
                return
            }

            statisticsHandler = Handler(Looper.getMainLooper())
            statisticsRunnable = object : Runnable {
                override fun run() {
                    // The tick reposts through the handler field, so once stopStatistics nulls
                    // that field no further tick is scheduled.
                    try {
                        // Check if Health Analysis is still enabled
                        if (!isHealthAnalysisEnabled()) {
                            stopStatistics()
                            return
                        }

                        // Check if statistics data exists (count > 0)
                        if (hasStatistics()) {
                            saveStatistics()
                        } else {
                            Log.d(TAG, "No data, no need to statistics")
                        }

                        // Always schedule the next check, even if no statistics were saved
                        statisticsHandler?.postDelayed(this, STATISTICS_CHECK_INTERVAL_MS)
                    } catch (e: Exception) {
                        Log.e(TAG, "Error in statistics check", e)
                        // Even on error, schedule next check to prevent task from stopping
                        statisticsHandler?.postDelayed(this, STATISTICS_CHECK_INTERVAL_MS)
                    }
                }
            }

            // The first save comes one interval (60000 ms) after start, not immediately.
            statisticsHandler?.postDelayed(statisticsRunnable!!, STATISTICS_CHECK_INTERVAL_MS)
            Log.d(TAG, "Started statistics collection")
        }
    }

    /**
     * Stop statistics task
     */
    fun stopStatistics() {
        synchronized(statisticsLock) {
            // Removing callbacks cancels the queued tick; a tick already running sees the null
            // handler and does not repost.
            statisticsRunnable?.let {
                statisticsHandler?.removeCallbacks(it)
            }
            statisticsRunnable = null
            statisticsHandler = null

            // Saves even when the task was not running, so every disable or destroy writes the
            // current totals.
            saveStatistics()

            Log.d(TAG, "Stopped statistics collection and saved data")
        }
    }

    /**
     * Save statistics immediately.
     */
    fun saveStatisticsImmediately() {
        // Unlike the timer tick, this saves regardless of whether any count is above zero.
        saveStatistics()
    }

    /**
     * Save statistics to system properties
     * Format: persist.sys.health_analysis_<module>_<eventType>[_<key>] = count
     * If key is default, only save <module>_<eventType>
     */
    private fun saveStatistics() {
        synchronized(statisticsLock) {
            try {
                // Without a general manager nothing is written, and the counts stay in memory for
                // the next save.
                val genManager = FinancialEngine.getGeneralManager()
                genManager?.let {
                    Log.w(TAG, "save with GeneralManager")
                    // Save all statistics data to system properties
                    for ((module, eventStats) in statisticsMap) {
                        for ((eventType, keyStats) in eventStats) {
                            // Example: module printer, event error, key paper and count 3 give
                            // persist.sys.health_analysis_printer_error_paper = 3. With the
                            // default key, the _paper part is dropped.
                            for ((key, count) in keyStats) {
                                // Build property name
                                val propName = if (key == "default") {
                                    "$PROP_PREFIX${module}_${eventType}"
                                } else {
                                    "$PROP_PREFIX${module}_${eventType}_$key"
                                }

                                val result = genManager.setSystemProperty(propName, count.toString())
                                // Only a result of 0 counts as success; otherwise the failure is
                                // logged and the loop continues with the next entry.
                                if (result == 0) {
                                    Log.d(
                                        TAG,
                                        "Saved statistics: $propName = $count"
                                    )
                                } else {
                                    Log.e(
                                        TAG,
                                        "Failed to save statistics: $propName = $count, result=$result"
                                    )
                                }
                            }
                        }
                    }
                } ?: run {
                    Log.w(TAG, "GeneralManager is null, cannot save statistics")
                }
            } catch (e: Exception) {
                // An exception ends this save early, but the next save rewrites every entry
                // because the counts are kept.
                Log.e(TAG, "Failed to save statistics", e)
            }
        }
    }

    /**
     * Cleanup resources
     */
    fun destroy() {
        // Stopping first cancels the timer and writes a final save before the observer is removed.
        stopStatistics()

        // Unregister observer
        healthAnalysisObserver?.let {
            try {
                // After this, setting changes no longer start or stop the task. recordEvent can
                // still start it while the setting is 1.
                context.contentResolver.unregisterContentObserver(it)
                Log.d(TAG, "Unregistered Health Analysis observer")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to unregister Health Analysis observer", e)
            }
            healthAnalysisObserver = null
        }
    }
}
