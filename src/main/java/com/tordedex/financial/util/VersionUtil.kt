/*
 * Reads an installed package's version code and version name, and decides whether a client SDK
 * version string is compatible with a service version string. Compatibility compares major and
 * minor numbers taken from the first digit run of the first two dot-separated segments.
 */
package com.tordedex.financial.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object VersionUtil {

    /**
     * 获取包版本号
     * @param context
     * @param packageName packageName为空的时候代表获取自己的包的版本号
     */
    fun getVersionCode(context: Context, packageName: String? = null): Long {
        return try {
            // A null packageName means the caller's own package. Any failure returns -1 for the
            // code and null for the name.
            val info = context.packageManager.getPackageInfo(packageName ?: context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                info.longVersionCode
            } else {
                info.versionCode.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * 获取包名对应的版本名
     * @param context
     * @param packageName packageName为空的时候代表获取自己的版本名
     */
    fun getVersionNameByPackageName(context: Context, packageName: String? = null): String? {
        return try {
            context.packageManager.getPackageInfo(packageName ?: context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 判断SDK版本与service版本是否兼容
     * @param clientVersion 客户端SDK版本
     * @param serviceVersion service版本
     */
    fun isVersionCompatible(clientVersion: String, serviceVersion: String): Boolean {
        val (clientMajor, clientMinor) = parseVersion(clientVersion) ?: return false
        val (serviceMajor, serviceMinor) = parseVersion(serviceVersion) ?: return false

        // Example: client "1.2.0" and service "1.5.3" parse to (1,2) and (1,5): same major and 2 ≤
        // 5, so compatible. "2.0" against "1.9" fails on major.
        return clientMajor == serviceMajor && clientMinor <= serviceMinor
    }

    /**
     * 解析版本号。解析规则：提取第一段和第二段的第一个数字
     * @param version 版本号
     */
    private fun parseVersion(version: String): Pair<Int, Int>? {
        // "v1.2-beta" splits into "v1" and "2-beta", giving (1,2). "1" has one part and returns
        // null, which makes the versions incompatible.
        val parts = version.split(".")
        if (parts.size < 2) return null

        val major = extractFirstNumber(parts[0]) ?: return null
        val minor = extractFirstNumber(parts[1]) ?: return null

        return Pair(major, minor)
    }

    private fun extractFirstNumber(value: String): Int? {
        // 匹配第一个连续数字
        val regex = """\d+""".toRegex()
        // A digit run too large for Int makes toIntOrNull return null, so the whole version is
        // unparsable.
        return regex.find(value)?.value?.toIntOrNull()
    }
}
