/*
 * Builds styled text for chat display: bracketed emoticon tokens become inline images, and chosen
 * spans of text are coloured. The three emoji builders share one loop. A regex finds each token,
 * EmotionUtils gives its drawable id for the emoticon type, and the drawable is decoded and scaled
 * to 1.3 times the TextView's text size. An ImageSpan then covers exactly the token's characters.
 * An exception in that loop is swallowed, and the string comes back with whatever spans were
 * already applied. The remaining helpers extract text inside <em> tags, colour a given range,
 * colour the middle of a prefix+text+suffix concatenation, and highlight every regex match of a
 * keyword.
 */
package com.weldetra.zhuyibang.rootcommon.emoge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.weldetra.zhuyibang.rootcommon.utils.Logutils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanStringUtils {
	/**
	 * 根据输入的文本内容,按照表情库解析出来表情
	 * @param emoticonType 表情类型
	 * @param mContext
	 * @param textView
	 * @param showContent 表情字符串,允许为空
	 * @return
     */
	public static SpannableString buildEmojiSpannable(int emoticonType,Context mContext,TextView textView,String showContent) {
		//处理空的情况
		if (TextUtils.isEmpty(showContent)){
			// Null or empty input returns an empty span string without touching the Context or the
			// TextView.
			return new SpannableString("");
		}
		SpannableString spannableString = new SpannableString(showContent);
		try {
			Resources res = mContext.getResources();
			int emojiTextSize = 0;
			//匹配表情字符串的条件, "[" + 汉字、字母、数字或下划线 + "]"
			String regexMatchs = "\\[([\u4E00-\u9FA5\\w])+\\]";
			Pattern pattern = Pattern.compile(regexMatchs);
			Matcher matcher = pattern.matcher(spannableString);
			while (matcher.find()) {
				String rs = matcher.group();
				int start = matcher.start();

				// Returns -1 for tokens not in the map and for any type other than 1, and such
				// tokens stay as text.
				Integer emojiResId = EmotionUtils.getEmojiResId(emoticonType,rs);
				//有效的配置项
				if (emojiResId != -1){
					// getTextSize is in pixels; for example, 40px gives (40*13)/10 = 52, so the
					// image is drawn as a 52x52 square whatever the drawable's aspect ratio.
					emojiTextSize = (int) textView.getTextSize();
					//根据字号设置对应表情尺寸
					emojiTextSize = (emojiTextSize*13)/10;
					Bitmap bitmap = BitmapFactory.decodeResource(res, emojiResId);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, emojiTextSize, emojiTextSize, true);
					ImageSpan imageSpan = new ImageSpan(mContext, scaledBitmap);  // 根据图片资源创建一个ImageSpan对象
					// The span covers the token's whole text, so the underlying text stays the
					// token (which copy and storage still see); EXCLUSIVE_EXCLUSIVE keeps text
					// typed at its edges out of the image.
					spannableString.setSpan(imageSpan, start, start + rs.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
		}
		Logutils.d("SpanStringUtils","====spannableString==="+spannableString);
		return spannableString;
	}


	/**
	 * 彩色表情字符串，
	 * @param emoticonType
	 * @param mContext
	 * @param textView
	 * @param showContent 表情字符串，原始字符串
	 * @param coloredString 彩色字符串
	 * @param colorSpanHex 彩色字符串使用的颜色
	 * @param setColorPrefix true，展示完整字符串的时候，彩色字符串放在最前面；false，彩色字符串放在最后面
	 * @return
	 */
	public static SpannableString buildColoredEmojiSpannable(int emoticonType,Context mContext,TextView textView,String showContent,String coloredString,String colorSpanHex,boolean setColorPrefix) {
		SpannableString spannableString;
		if (setColorPrefix) {
			// Prefix layout: with coloredString "Tom:" and showContent "hi", the text is "Tom:hi"
			// and characters 0 to 4 are coloured; an empty showContent leaves only the coloured
			// part.
			spannableString = new SpannableString(coloredString + (TextUtils.isEmpty(showContent) ? "" : showContent));
			spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorSpanHex)), 0, coloredString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}else {
            String prefixStr = TextUtils.isEmpty(showContent) ? "" : showContent;
            spannableString = new SpannableString(prefixStr + coloredString);
            // Suffix layout: the colour runs from the end of showContent to the end of the whole
            // string; INCLUSIVE_EXCLUSIVE lets the span extend over text inserted at its start.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorSpanHex)), prefixStr.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

		try {
			Resources res = mContext.getResources();
			int emojiTextSize = 0;
			//匹配表情字符串的条件, "[" + 汉字、字母、数字或下划线 + "]"
			String regexMatchs = "\\[([\u4E00-\u9FA5\\w])+\\]";
			Pattern pattern = Pattern.compile(regexMatchs);
			// Tokens are searched in the combined string, so emoticon tokens inside coloredString
			// also become images.
			Matcher matcher = pattern.matcher(spannableString);
			while (matcher.find()) {
				String rs = matcher.group();
				int start = matcher.start();

				Integer emojiResId = EmotionUtils.getEmojiResId(emoticonType,rs);
				//有效的配置项
				if (emojiResId != -1){
					emojiTextSize = (int) textView.getTextSize();
					//根据字号设置对应表情尺寸
					emojiTextSize = (emojiTextSize*13)/10;
					Bitmap bitmap = BitmapFactory.decodeResource(res, emojiResId);
					Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, emojiTextSize, emojiTextSize, true);
					ImageSpan imageSpan = new ImageSpan(mContext, scaledBitmap);  // 根据图片资源创建一个ImageSpan对象
					spannableString.setSpan(imageSpan, start, start + rs.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
		}
		Logutils.d("SpanStringUtils","====spannableString==="+spannableString);
		return spannableString;
	}

	/**
	 * 彩色加粗前缀的表情字符串
	 * @param emoticonType
	 * @param mContext
	 * @param textView
	 * @param showContent 表情字符串
	 * @param coloredString 彩色字符串
	 * @param colorSpanHex 彩色字符串使用的颜色
	 * @return
	 */
	public static SpannableString buildBoldEmojiSpannable(int emoticonType,Context mContext,TextView textView,String showContent,String coloredString,String colorSpanHex) {
		// Unlike the other builders, showContent is concatenated as given, with no empty check.
		SpannableString spannableString = new SpannableString(coloredString + showContent);
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorSpanHex)), 0, coloredString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// Bold and colour cover the same range, 0 to coloredString.length().
		spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,coloredString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		try {
			Resources res = mContext.getResources();
			int emojiTextSize = 0;
			//匹配表情字符串的条件, "[" + 汉字、字母、数字或下划线 + "]"
			String regexMatchs = "\\[([\u4E00-\u9FA5\\w])+\\]";
			Pattern pattern = Pattern.compile(regexMatchs);
			Matcher matcher = pattern.matcher(spannableString);
			while (matcher.find()) {
				String rs = matcher.group();
				int start = matcher.start();

				Integer emojiResId = EmotionUtils.getEmojiResId(emoticonType,rs);
				//有效的配置项
				if (emojiResId != -1){
					emojiTextSize = (int) textView.getTextSize();
					//根据字号设置对应表情尺寸
					emojiTextSize = (emojiTextSize*13)/10;
					Bitmap bitmap = BitmapFactory.decodeResource(res, emojiResId);
					Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, emojiTextSize, emojiTextSize, true);
					ImageSpan imageSpan = new ImageSpan(mContext, scaledBitmap);  // 根据图片资源创建一个ImageSpan对象
					spannableString.setSpan(imageSpan, start, start + rs.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		} catch (Exception e) {
		}
		Logutils.d("SpanStringUtils","====spannableString==="+spannableString);
		return spannableString;
	}


	/**
	 * 提取出带有添加了<em>标签的文字
	 * */
	public static String extractEmphasizedText(String text){
		// Null or empty input returns "", as does any input without both tags.
		if (TextUtils.isEmpty(text)){
			return "";
		}
		if(text.contains("<em>") && text.contains("</em>")){
			// Only the first <em> pair is used; for example, "a<em>b</em>c<em>d</em>" splits into
			// "a", "b</em>c" and "d</em>", and the result is "b".
			String[] textAry = text.split("<em>");
			if (textAry.length > 1){
				String textFragment = textAry[1];
				if (textFragment.contains("</em>")){
					// The -1 limit keeps empty pieces, so for "<em></em>" index 0 exists and the
					// result is ""; without it, splitting "</em>" alone would give an empty array.
					String[] splitAry = textFragment.split("</em>", -1);
					return splitAry[0];
				}
			}
		}
		return "";
	}

	/**
	 * 根据start和end指定的范围进行染色
	 * @param range 为空时不染色
	 * @param originText 原始文本信息
	 * @param hexColor 需要染色的颜色，形如 “#232323”
	 * @param start 需要染色的开始位置
	 * @param end 需要染色的结束位置
	 */
	public static SpannableString colorRange(String range, String originText, String hexColor, int start, int end){
		// range is only tested for emptiness and plays no part in the colour's position; start and
		// end must lie within originText, and Color.parseColor throws on an unparseable hex, which
		// is not caught here.
		if (TextUtils.isEmpty(originText)){
			return new SpannableString("");
		}
		if (TextUtils.isEmpty(range)){
			return new SpannableString(originText);
		}
		SpannableString mSpannableString = new SpannableString(originText);
		mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return mSpannableString;
	}

	/**
	 * 拼接字符串一起进行染色操作
	 * @param originText
	 * @param prefix
	 * @param suffix
	 * @param hexColor
	 * @return
	 */
	public static SpannableString buildColoredSpan(String originText,String prefix, String suffix, String hexColor){
		//符号处理
		if (TextUtils.isEmpty(prefix)){
			// Null or empty parts become "" so that the concatenation never contains the text
			// "null".
			prefix = "";
		}
		if (TextUtils.isEmpty(suffix)){
			suffix = "";
		}
		if (TextUtils.isEmpty(originText)){
			originText = "";
		}
		String finalStr = prefix + originText + suffix;
		if (TextUtils.isEmpty(finalStr)){
			return new SpannableString("");
		}
		// Only originText is ever coloured, so when it is empty the prefix and suffix are returned
		// without colour.
		if (TextUtils.isEmpty(originText)){
			return new SpannableString(finalStr);
		}
		SpannableString mSpannableString = new SpannableString(finalStr);
		// For example, prefix "(", text "3" and suffix ")" give "(3)", with index 1 to 2 coloured.
		mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor(hexColor)),prefix.length(),prefix.length()+originText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return mSpannableString;
	}

	/**
	 * 特殊词条高亮，此处不使用Spannable样式，使用Builder方式
	 * */
	public static SpannableStringBuilder highlightKeyword(String keyword, String text, String hexColor){
		if (TextUtils.isEmpty(text)) {
			return new SpannableStringBuilder("");
		}
		if (TextUtils.isEmpty(keyword)){
			return new SpannableStringBuilder(text);
		}
		SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);
		try {
			// The keyword is compiled as a regular expression, so metacharacters such as "." or
			// "+" act as pattern syntax; an invalid pattern or colour throws into the empty catch,
			// and the text comes back with whatever highlights were already set.
			Pattern p = Pattern.compile(keyword+"");
			Matcher m = p.matcher(text);
			while (m.find()) {
				int start = m.start();
				int end = m.end();
				// A new span object is made for each match, because setting a span object that is
				// already attached would move it rather than add a second highlight.
				ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(hexColor));
				ssBuilder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}catch (Exception e){
		}
		return ssBuilder;
	}
}
