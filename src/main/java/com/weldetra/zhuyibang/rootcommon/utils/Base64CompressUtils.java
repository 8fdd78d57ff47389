/*
 * Converts between Base64 text and binary data. It can decode to a Bitmap, decode into a file at a
 * given path, or encode a file's bytes to a Base64 string. Bitmap decoding accepts either bare
 * Base64 or a data URI whose payload follows the comma.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64CompressUtils {
    private static final String TAG = "Base64CompressUtils";
	/**
	* base64转为bitmap.
*/
public static Bitmap base64ToBitmap(String base64Data) {
	//将base64编码转换为bitmap.
	if (TextUtils.isEmpty(base64Data)) {
		return null;
	}
	Bitmap bitmap = null;
	try {
		byte[] bytes = null;
		// For "data:image/png;base64,AAAA" the split gives the header and "AAAA", and index 1 is
		// decoded. Text missing either marker is decoded whole.
		if (base64Data.startsWith("data:image") && base64Data.contains(",")) {
			//data:image/jpeg;base64,/9j/4AAQSkZJRgABAQ
			bytes = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
		} else {
			bytes = Base64.decode(base64Data, Base64.DEFAULT);//base64编码
		}
		// Bytes that are not an image make decodeByteArray return null. Malformed Base64 throws
		// IllegalArgumentException, which the catch turns into a null result.
		bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	} catch (Exception e) {

	}
	return bitmap;
}
	/**
	* base64转换为文件,并保存到指定的路径上.
*/
public static boolean base64ToFile(String base64Info,String filePath) {
	byte[] data = Base64.decode(base64Info, Base64.NO_WRAP);
	for(int i = 0; i < data.length; i++) {
		if(data[i] < 0) {
			data[i] += 256;
		}
	}
	OutputStream out = null;
	try {
		// FileOutputStream creates or truncates the target. A missing parent directory raises
		// FileNotFoundException, which gives false.
		out = new FileOutputStream(filePath);
		out.write(data);
		out.flush();
		out.close();
		return true;
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} finally {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	return false;
}
public static boolean base64ToFileContain(String base64Info,String filePath) {
	// Expects a comma-separated prefix, as in a data URI. Input without a comma throws
	// ArrayIndexOutOfBoundsException before any file is opened.
	byte[] data = Base64.decode(base64Info.split(",")[1], Base64.DEFAULT);
	for(int i = 0; i < data.length; i++) {
		if(data[i] < 0) {
			data[i] += 256;
		}
	}
	OutputStream out = null;
	try {
		out = new FileOutputStream(filePath);
		out.write(data);
		out.flush();
		out.close();
		return true;
	} catch (FileNotFoundException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} finally {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	return false;
}

/**
	*文件内容转为b64编码
*/
public static String fileToBase64(String paramUrl) {
	String base64 = null;
	if (TextUtils.isEmpty(paramUrl)) {
		return null;
	}
	FileInputStream in = null;
	try {
		in = new FileInputStream(paramUrl);
		byte[] bytes = new byte[in.available()];
		in.read(bytes);
		// A missing file or read error is printed, and null is returned.
		base64 = Base64.encodeToString(bytes, Base64.NO_CLOSE);
	} catch (Exception e) {
		e.printStackTrace();
	} finally {
		try {
			if(in != null) {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	return base64;
}
}
