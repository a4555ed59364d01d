/*
 * Static helpers for display formatting and for moving bitmap pixels into shared memory.
 * formatCard masks a card number and formatAmount renders an integer amount as a grouped
 * two-decimal string. The bitmap chain runs ensureSoftwareBitmap for a CPU-readable bitmap, then
 * createMemoryFile to copy its raw pixels into a MemoryFile, then getFileDescriptor for a
 * duplicated ParcelFileDescriptor that can cross processes. isOwnedSoftwareCopy tells the caller
 * whether the converted bitmap is a separate instance it may recycle.
 */
package com.tordedex.financial.util;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class Utility
{
    private static final String TAG = "Utility";

    /**
     * Masking applies only to 13–20 characters with the flag set. The first six and last four are
     * kept, with always nine asterisks between them, e.g. "1234567890123456" becomes
     * "123456*********3456". Other lengths are returned unchanged, and null gives "".
     */
    public static String formatCard(String str, boolean whetherToFormat) {
        if (str == null) {
            return "";
        }
        if (str.length() >= 13 && str.length() <= 20 && whetherToFormat) {
            String str3 = str.substring(0, 6);
            str = str3 + "*********" + str.substring(str.length() - 4);
        }
        return str;
    }

    public static String formatAmount(String str) {
        String formatSymbol = "";
        // Parsing with parseLong drops leading zeros ("0005" becomes "5", then "0.05").
        // Non-numeric, empty or null input throws instead of returning.
        long inputAmount = Long.parseLong(str);
        str = String.valueOf(inputAmount);

        char c = str.charAt(0);
        // The sign is removed before the digits are counted, so it is never grouped and is put
        // back only at the end.
        if (c == '-') {
            formatSymbol = "-";
            str = str.substring(1);
        }
        if (str.length() == 1) {
            str = "0." + "0" + str;
        } else if (str.length() == 2) {
            str = "0." + str;
        } else {
            String str3 = str.substring(0, str.length() - 2);
            // Digits are collected from the right, with a group separator every three, then reversed
            StringBuilder builder = new StringBuilder();
            // Trace for "1234567": str3 is "12345", the loop builds "543,21", and reversing it
            // gives "12,345", so the result is "12,345.67".
            for (int i = 1; i <= str3.length(); i++) {
                if ((i - 1) % 3 == 0 && i != 1) {
                    builder.append(",");
                }
                builder.append(str3.substring(str3.length() - i, (str3.length() - i) + 1));
            }
            str = builder.reverse() + "." + str.substring(str.length() - 2);
        }
        return formatSymbol + str;
    }

    /**
     * 确保我们获得一个可用于软件操作的 Bitmap 副本。
     * 当传入的 Bitmap 是 HARDWARE 配置时，使用 copy(ARGB_8888, false / mutable=false)
     * 返回一个普通的、可由 CPU 访问像素的 Bitmap（isMutable == false）。
     * <p>
     * Ensure we have a bitmap copy that can be used for software operations.
     * If the provided bitmap is HARDWARE config, create a non-mutable copy
     * (mutable=false) in a software-friendly config.
     *
     * @param src 原始 bitmap / source bitmap
     * @return 可用于软件访问的 bitmap 副本，如果输入已经可用也直接返回输入 / a Bitmap guaranteed
     * usable by software drawing and pixel access (may be same instance)
     */
    public static Bitmap ensureSoftwareBitmap(Bitmap src) {
        if (src == null || src.isRecycled()) {
            Log.e(TAG, "ensureSoftwareBitmap: bitmap is null or recycled");
            return null;
        }

        try {
            Bitmap.Config cfg = src.getConfig();

            // API 26+ 的 Config.HARDWARE，原 Bitmap 像素不可访问，copy 到普通可访问的 Bitmap 即可。
            // On API 26+ a bitmap may use Config.HARDWARE; if the bitmap is such, create a software copy.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && cfg == Bitmap.Config.HARDWARE) {
                return src.copy(Bitmap.Config.ARGB_8888, /* mutable= */ false);
            }

            // For an unknown (null) config, request an ARGB_8888 non-mutable copy.
            if (cfg == null) {
                return src.copy(Bitmap.Config.ARGB_8888, /* mutable= */ false);
            }

            // 如果 config 已知且非 HARDWARE，则已可用于软件访问
            // If config known and not HARDWARE, it's already software-accessible.
            return src;

        } catch (OutOfMemoryError oom) {
            Log.e(TAG, "ensureSoftwareBitmap: Out of memory when copying bitmap", oom);
            return null;
        } catch (Exception ex) {
            Log.e(TAG, "ensureSoftwareBitmap: Exception when copying bitmap", ex);
            return null;
        }
    }

    /**
     * Bad input yields null instead of an exception, so callers must check for null.
     */
    public static MemoryFile createMemoryFile(Bitmap  bitmap) throws IOException {
        if (bitmap == null || bitmap.isRecycled()) {
            Log.e(TAG, "[createMemoryFile]Parameter exception.");
            return null;
        }

        int size = bitmap.getByteCount();
        MemoryFile mf = new MemoryFile("ko_mf_bmp", size);

        // 尝试将内存文件设置为常驻内存，防止被系统回收
        // Try to allow purging to false to avoid eviction on some platforms.
        try {
            mf.allowPurging(false);
        } catch (Exception ignored) {
            // 不是所有平台都支持，安全忽略
            // Not supported on some platforms — safe to ignore.
        }


        ByteBuffer bb = ByteBuffer.allocate(size);
        // Only raw pixel bytes in the bitmap's own config are written, with no width, height or
        // config. A receiver must learn those separately.
        bitmap.copyPixelsToBuffer(bb);
        byte[] temp = bb.array();

        mf.writeBytes(temp, 0, 0, temp.length);

        return mf;
    }

    public static ParcelFileDescriptor getFileDescriptor(MemoryFile mf) throws IOException  {
        ParcelFileDescriptor pfd = null;
        try {
            // Reflection reaches a non-public MemoryFile method. Any failure, including a missing
            // method, is rethrown as IOException.
            Method method = MemoryFile.class.getDeclaredMethod("getFileDescriptor");
            FileDescriptor fd = (FileDescriptor) method.invoke(mf);
            // The duplicate is a separate descriptor that the caller must close. The MemoryFile
            // stays open and is still owned by the caller.
            pfd = ParcelFileDescriptor.dup(fd);
            return pfd;
        } catch (Exception e) {
            throw new IOException("Failed to get file descriptor from MemoryFile", e);
        }
    }

    /**
     * 判断传入的 softwareBitmap 是否为 ensureSoftwareBitmap 返回值的独占副本（不是原始引用）。
     * @param original  原始传入的 bitmap（可能为 null）
     * @param converted ensureSoftwareBitmap 的返回值（可能为 null）
     * @return true 表示 converted 是一个新的副本、可安全在完成后 recycle；false 表示 converted 与 original 为同一实例（不要 recycle）。
     */
    public static boolean isOwnedSoftwareCopy(Bitmap original, Bitmap converted) {
        // A null on either side gives false, so a failed conversion is never reported as a copy to
        // recycle.
        if (original == null || converted == null) return false;
        // 引用不同，视为新创建的副本（或可用替代实例）——可安全 recycle
        return original != converted;
    }


}
