/*
 * Signs a string by MD5-hashing it with SIGN_KEY appended. getSigntwo does the same, and
 * getfanyiSign hashes the string without the key.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

public class SignUtil {

	private static final String SIGN_KEY = "<SIGN_KEY>";

	// 生成签名
	public static String getSign(String param) {
		return MD5.getMD5String(param + SIGN_KEY);
	}

	public static String getSigntwo(String param){
		return MD5.getMD5String(param+SIGN_KEY);
	}

	public static String getfanyiSign(String param){
		return MD5.getMD5String(param);
	}
}
