/*
 * Rejects an insertion into an edit field unless each inserted character is a letter or digit, or
 * the whole inserted text matches the allowed pattern.
 */
package com.weldetra.zhuyibang.rootcommon.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 特殊字符输入过滤器
 * （只允许中文、字母、数字等字符，添加更多字符的方式：修改 allowedPattern）
 *
 */

public class CharacterInputFilter implements InputFilter{

	private String allowedPattern = "^([\\u4E00-\\u9FA5]|[A-Za-z0-9_（）()]|\\-|\\.)$"; //正则表达式规则
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		Pattern pattern = Pattern.compile(allowedPattern);
		
		Matcher matcher = pattern.matcher(source.toString());
		// The pattern matches exactly one character, so a pasted "a-b" fails here and its "-"
		// drops the whole insertion.
		boolean isContains = matcher.matches();
		for (int i = start; i < end; i++) {
			if (source.length() > i
					&& !Character.isLetterOrDigit(source.charAt(i))
					&& !isContains) {
				return "";
			}
		}
		return null;
	}

}
