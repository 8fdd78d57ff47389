/*
 * Reads EXIF metadata from an image given as a file path, or as a content URI that FileUtils first
 * resolves to a path. When all four GPS latitude/longitude tags are present, it converts their
 * degree/minute/second rational strings to signed decimal degrees and reverse-geocodes the point
 * with Geocoder. Every result only goes to the log and nothing is returned. IO and argument errors
 * from reading the image are caught and logged.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.EasApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 读取图片属性：经纬度
 */

public class FileLocationUtils {

    private static final String TAG = "FileLocationUtils";

    /**
     * 将"度/分/秒"有理数形式的经纬度转换为十进制度数
     */
    private static float convertRationalLatLonToFloat(String rationalString, String ref) {
        // Expects three comma-separated "numerator/denominator" parts. For example,
        // "31/1,12/1,3000/100" gives 31 + 12/60 + 30/3600 = 31.2083. With fewer than three parts
        // an ArrayIndexOutOfBoundsException escapes, while a zero denominator yields Infinity or
        // NaN rather than an exception.
        String[] parts = rationalString.split(",");

        String[] pair;
        pair = parts[0].split("/");
        double degrees = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        pair = parts[1].split("/");
        double minutes = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        pair = parts[2].split("/");
        double seconds = Double.parseDouble(pair[0].trim())
                / Double.parseDouble(pair[1].trim());

        double result = degrees + (minutes / 60.00) + (seconds / 3600.00);
        // Southern and western references negate the value, so 31.2083 with "S" becomes -31.2083;
        // any other reference keeps it positive.
        if ((ref.equals("S") || ref.equals("W"))) {
            return (float) -result;
        }
        return (float) result;
    }

    /**
     * Android 通过经纬度获取地址
     */
    private static void getAddress(double latitude, double longitude) {
        String countryName = "";
        String countryCode = "";
        String adminArea = "";
        String subAdminArea = "";
        String locality = "";
        String featureName = "";
        Geocoder geocoder = new Geocoder(EasApplication.appContext, Locale.getDefault());

        // Address found using the Geocoder.
        List<Address> addresses = null;

        try {
            // Using getFromLocation() returns an array of Addresses for the area immediately
            // surrounding the given latitude and longitude. The results are a best guess and are
            // not guaranteed to be accurate.
            addresses = geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                // 国家
                countryName = address.getCountryName();
                countryCode = address.getCountryCode();
                // 省
                adminArea = address.getAdminArea();
                // 市
                locality = address.getLocality();
                // 区县
                subAdminArea = address.getSubLocality();
                featureName = address.getFeatureName();

                int lIndex = 0;
                // Lines are read from index 0 upward until getAddressLine returns null; the index
                // is advanced inside the logging call.
                while (address.getAddressLine(lIndex) != null) {
                    Logutils.i(TAG, "==addressLine==" + address.getAddressLine(lIndex++));
                }

                String lCurrentPosition = "" +
                        "countryName == " + countryName + "\n" +
                        "countryCode == " + countryCode + "\n" +
                        "adminArea == " + adminArea + "\n" +
                        "locality ==" + locality + "\n" +
                        "subAdminArea == " + subAdminArea + "\n" +
                        "featureName == " + featureName;
                Logutils.i(TAG, "==addressLine==currentPosition==" + lCurrentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取图片的gps信息
     */
    public static void getPicLocation(String pPicPath) {
        if (TextUtils.isEmpty(pPicPath)) {
            return;
        }
        Logutils.i(TAG, "==lFileFromUri==pPicPath=" + pPicPath);
        // A content URI cannot be opened by ExifInterface as a path, so it is first turned into a
        // file path.
        if (pPicPath.startsWith("content")) {//以content开头的是系统地址
            String lFileFromUri = FileUtils.getFileFromUri(Uri.parse(pPicPath));
            pPicPath = lFileFromUri;
            Logutils.i(TAG, "==lFileFromUri===" + lFileFromUri);
        }
        try {
            ExifInterface pefif = new ExifInterface(pPicPath);
            String lDatetime = pefif.getAttribute(ExifInterface.TAG_DATETIME);
            String lMake = pefif.getAttribute(ExifInterface.TAG_MAKE);
            String lModel = pefif.getAttribute(ExifInterface.TAG_MODEL);

            String attr_lat = pefif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String attr_lng = pefif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String attr_latRef = pefif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String attr_lngRef = pefif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            // Coordinates are only converted when both values and both hemisphere references
            // exist, because the conversion needs all four.
            if ((attr_lat != null) && (attr_latRef != null) && (attr_lng != null)
                    && (attr_lngRef != null)) {
                float lv_lat = convertRationalLatLonToFloat(attr_lat, attr_latRef);
                float lv_lng = convertRationalLatLonToFloat(attr_lng, attr_lngRef);
                Logutils.i(TAG, "==addressLine==lat===" + lv_lat + "=lng==" + lv_lng);
                getAddress(lv_lat, lv_lng);
            }

            // The raw tag values are logged even when no coordinates were found.
            Logutils.i(TAG, "==addressLine==latValue===" + attr_lat + "=lngValue==" + attr_lng +
                    "=latRef=" + attr_latRef + "==lngRef==" + attr_lngRef + "==deviceName==" + lMake + "==datetime==" + lDatetime);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Logutils.i(TAG, "==addressLine==e===" + e);

        } catch (IOException e) {
            e.printStackTrace();
            Logutils.i(TAG, "==addressLine==e===" + e);
        }

    }
}
