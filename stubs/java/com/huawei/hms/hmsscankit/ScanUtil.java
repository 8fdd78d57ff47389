package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import standin.scan.BitmapCodeReader;

/** Stand-in for Huawei Scan Kit's ScanUtil: decodes a code in a bitmap, here with ZXing. */
public class ScanUtil {
    private ScanUtil() {
    }

    /** The codes found in the bitmap; an empty array when there is none or no bitmap. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        String text = BitmapCodeReader.read(bitmap);
        return text == null ? new HmsScan[0] : new HmsScan[]{new HmsScan(text)};
    }
}
