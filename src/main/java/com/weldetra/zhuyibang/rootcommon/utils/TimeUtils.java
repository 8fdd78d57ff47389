/*
 * Static helpers that parse, format and compare local date-time strings, show times as friendly
 * Chinese labels, render durations, and convert numbers and strings. Three per-thread
 * SimpleDateFormat instances cover second, minute and date-only precision. Most string methods
 * parse through toDate or toDateMint into a Date, then format it again or compare it. The
 * relative-label methods pick a label by comparing the current Calendar with the argument's year,
 * month and day, or its local day number. The UTC helpers either format with a UTC or GMT zone, or
 * shift a local Calendar back by its zone and DST offsets.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils{
	private static final String TAG = "TimeUtils";
	/**
	 * Indexed with Sunday at 0, the same order as the values getWeekOfDate returns.
	 */
	public static String[] dayNames = new String[]{"周日 ", "周一 ", "周二 ", "周三 ","周四 ","周五 ","周六 "};
	public static String Local2UTC(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    // TimeZone.getTimeZone falls back to GMT for IDs it does not recognise, so this formatter
	    // writes GMT wall-clock text in either case.
	    sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
	    return sdf.format(new Date());
	}


	/**
	 * 日期字符串 转换为日期类
	 * 
	 * @return 错误返回空
	 */
	public static Date toDate(String dateStrig, SimpleDateFormat dateFormat) {

		// Any failure is caught and turned into null, including a null string or a null format.
		// Callers must check for null.
		try {
			return dateFormat.parse(dateStrig);
		} catch (Exception e) {
		}
		return null;
	}
	/**
	 * 将时间字符串转换成秒数
	 * 
	 * @param hours
	 *            形如 "分:秒" 或 "秒" 的字符串
	 */
	public static int getTimeToSeconds(String hours) {
		// A null or empty string gives 0. Otherwise the string is split on ':' and the number of
		// fields decides how it is read.
		if (TextUtils.isEmpty(hours)) {
			return 0;
		}
		int s = 0;
		String hour;
		String minute;
		String second;
		String[] dates = hours.split(":");
		if (dates != null && dates.length >= 3) {
			// Three or more fields are not parsed; the result is fixed at 3600.
			return 60 * 60;
		} else {
			if (dates != null && dates.length >= 2) {
				hour = dates[0];
				minute = dates[1];
				int mininteger = 0, secondinteger = 0;
				try {
					// The first of two fields counts as minutes. A field that does not parse stays
					// 0, so "3:15" gives 195 and "x:15" gives 15.
					mininteger = Integer.parseInt(hour);
				} catch (Exception e) {
				}
				try {
					secondinteger = Integer.parseInt(minute);
				} catch (Exception e) {
				}
				return mininteger * 60 + secondinteger;
			} else if (dates != null && dates.length >= 1) {
				second = dates[0];
				int secondinteger = 0;
				try {
					secondinteger = Integer.parseInt(second);
				} catch (Exception e) {
				}
				return secondinteger;
			}
		}
		// Reached only when the split gives no fields at all, for example for ":", so the result
		// is 0.
		return s;
	}
	/**
	 * 日期字符串 转换为日期类
	 * 
	 * @return 错误返回空
	 */
	public static Date toDate(String dateStrig) {

		// Uses the per-thread "yyyy-MM-dd HH:mm:ss" format, so input without seconds fails to
		// parse and gives null.
		return toDate(dateStrig, dateFormater.get());
	}

	/**
	 * 返回 当前时间字符串
	 */
	public static String getCurTimeStr() {

		Calendar c = Calendar.getInstance();
		return dateFormater.get().format(c.getTime());
	}

	/**
	 * 日期 转换为日期字符串
	 * 
	 * @param date
	 * 
	 * @return 错误返回空
	 */
	public static String getDateString(Date date) {

		try {
			// A null date makes format throw; the exception is caught and "" is returned.
			return dateFormater.get().format(date);
		} catch (Exception e) {
		}
		return "";
	}
	
	/**
	 * SimpleDateFormat keeps mutable state, so each thread lazily gets its own instance from
	 * initialValue. These instances use the default zone and locale.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};
	/**
	 * Date-only format. Same-day checks compare two strings formatted with it, so the time of day
	 * is ignored.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};
	/**
	 * Minute-precision format, used by toDateMint, getDateString(String) and getCurTimeStrMint.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormat3 = new ThreadLocal<SimpleDateFormat>() {

		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm");

		}

	};

	/**
	 * 在几个小时几分前
	 * 
	 * @param sdate
	 *            yyyy-MM-dd HH:mm:ss 格式的时间字符串
	 */
	public static String friendly_time(String sdate) {
		// 因为这个情况只在东八区有 所以这里进行一下判断
		Date date;
		// In a zone other than +8, the parsed time is moved from GMT+08 to the device zone. For a
		// device at UTC, text reading 10:00 becomes the instant 02:00 UTC. A string that does not
		// parse stays null, which gives "Unknown".
		if (isInEasternEightZones()) {
			date = toDate(sdate);
		} else {
			date = transformTime(toDate(sdate), TimeZone.getTimeZone("GMT+08"),
					TimeZone.getDefault());
		}
		return friendly_time_v2(date);
	}

	/**
	 * 把 yyyy-MM-dd HH:mm:ss 格式的字符串转换成 yyyy年MM月dd日
	 */
	public static String friendlyTime(String time) {
		// The input must contain a space. Without one, indexOf returns -1 and substring throws.
		String[] dates = time.substring(0, time.indexOf(" ")).split("-");
		return dates[0] + "年" + dates[1] + "月" + dates[2] + "日";
	}

	/**
	 * 获取当前日期
	 * 
	 * @param format
	 */
	public static String getDataTime(String format) {
		SimpleDateFormat df = new SimpleDateFormat(format);
		return df.format(new Date());
	}

	/**
	 * 获取日期的月/日
	 */
	public static String getMonthAndDay(Date date) {

		// Formatting a null date throws; the exception is caught and the method returns "".
		SimpleDateFormat format = new SimpleDateFormat("MM/dd");
		try {
			String time = format.format(date);
			return time;
		} catch (Exception e) {

		}
		return "";
	}

	/**
	 * 获取日期的时:分，出错时返回当前时间的时:分
	 */
	public static String getHourAndMin(Date date) {

		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		try {
			String time = format.format(date);
			return time;
		} catch (Exception e) {

		}
		// Fallback when formatting fails, for example for a null date: the current time's HH:mm.
		return format.format(new Date());
	}

	/**
	 * 获取时间戳的时:分
	 */
	public static String getHourAndMin(long time) {
		return new SimpleDateFormat("HH:mm").format(new Date(time));
	}

	/**
	 * 获取时段
	 */
	public static String getTimeStrMonth_day_hour_min(Date time_from,
			Date time_end) {

		// The result has the form "MM/dd HH:mm-HH:mm". A null time_end shows the current HH:mm
		// through getHourAndMin's fallback.
		return getMonthAndDay(time_from) + " " + getHourAndMin(time_from) + "-"
				+ getHourAndMin(time_end);
	}

	/** 时间单位（毫秒） */
	private static final int SECOND = 1000;
	/**
	 * Milliseconds held as ints. DAY is 86,400,000, which still fits in an int.
	 */
	private static final int MINUTE = 60 * SECOND;
	private static final int HOUR = 60 * MINUTE;
	private static final int DAY = 24 * HOUR;

	/**
	 * 得到间隔时间
	 * 
	 * @param time_from
	 * @param time_end
	 */
	public static long getBetweenTimelong(Date time_from, Date time_end) {
		// Never negative: a null argument, or an end that is not after the start, gives 0.
		if (time_from != null && time_end != null) {
			long ltimefrom = time_from.getTime();
			long ltimeend = time_end.getTime();
			if (ltimeend > ltimefrom) {
				return ltimeend - ltimefrom;
			}
			return 0;
		} else
			return 0;
	}

	/**
	 * 友好显示时间：刚刚/几分钟前/时:分/昨天/月日，不是今年则显示日期
	 * 
	 * @param date
	 */
	public static String friendly_time_v2(Date date) {
		// A null date gives "Unknown". The label then depends on whether the year, month and day
		// of month match the current time.
		if (date == null) {
			return "Unknown";
		}
		long lt = date.getTime();
		Calendar now = Calendar.getInstance();
		Calendar argument = Calendar.getInstance();
		argument.setTimeInMillis(lt);
		String ftime = "";
		boolean bissameyear = now.get(Calendar.YEAR) == argument
				.get(Calendar.YEAR);
		if (bissameyear) {
			boolean bissamemouth = now.get(Calendar.MONTH) == argument
					.get(Calendar.MONTH);
			if (bissamemouth) {
				int nowday = now.get(Calendar.DAY_OF_MONTH);
				int argday = argument.get(Calendar.DAY_OF_MONTH);
				int isamedayofmounth = nowday - argday;
				if (isamedayofmounth == 0) {
					// Within the same day, 25 minutes ago gives hour 0 and "25分钟前". 90 minutes ago
					// gives hour 1 and shows the clock time HH:mm instead.
					int hour = (int) ((now.getTimeInMillis() - date.getTime()) / HOUR);
					if (hour == 0) {
						long minute = (now.getTimeInMillis() - date.getTime()) / MINUTE;
						if (minute > 0) {
							ftime = minute + "分钟前";
						} else
							ftime = "刚刚";
					} else
						ftime = getHourAndMin(lt);
				} else if (isamedayofmounth == 1) {

					// A day difference of 1 inside the same month. The last day of the previous
					// month fails the month check and falls to the "M月d日 HH:mm" form.
					String mAndM = getHourAndMin(lt);
					ftime = "昨天 " + mAndM;

				} else {
					ftime = getTime(lt, "M月d日 HH:mm");
				}

			} else {
				ftime = getTime(lt, "M月d日 HH:mm");
			}

		} else {
			// A different year shows the full date without the time.
			ftime = dateFormater2.get().format(date);
		}
		return ftime;
	}

	/**
	 * 友好显示时间：几分钟前/几小时前/昨天/日期
	 * 
	 * @param date
	 */
	public static String friendly_time_new(Date date) {
		if (date == null) {
			return "Unknown";
		}
		Calendar now = Calendar.getInstance();
		// The "same day" test compares yyyy-MM-dd strings, not millisecond distances.
		String nowDate = dateFormater2.get().format(now.getTime());
		String paramDate = dateFormater2.get().format(date);
		String ftime = "";
		// 不是同一天，在几天前
		if (!nowDate.equals(paramDate)) {
			String formatyymmdd = dateFormater2.get().format(date);
			// Days are counted on local day boundaries (epoch millis plus the device zone offset,
			// / 86400000).
			long lt = (date.getTime() + now.getTimeZone().getOffset(date.getTime())) / DAY;
			long ct = (now.getTimeInMillis() + now.getTimeZone().getOffset(now.getTimeInMillis())) / DAY;
			// Day numbers are compared, not elapsed time. Something at 23:50 yesterday, seen at
			// 00:10, gives days = 1 and "昨天" although only 20 minutes have passed. A future date
			// gives a negative count and shows the plain date.
			int days = (int) (ct - lt);
			if (days == 0) {
				int hour = (int) ((now.getTimeInMillis() - date.getTime()) / HOUR);
				if (hour == 0) {
					// The minute count is raised to at least 1, so this branch never shows
					// "0分钟前".
					ftime = Math.max(
							(now.getTimeInMillis() - date.getTime()) / MINUTE, 1)
							+ "分钟前";
				} else
					ftime = hour + "小时前";
			} else if (days == 1) {
				ftime = "昨天";
			} else {
				ftime = formatyymmdd;
			}
			return ftime;
		}

		// 同一天在几小时几分前
		int hour = (int) ((now.getTimeInMillis() - date.getTime()) / HOUR);

		if (hour == 0) {
			// Under one minute, or a time up to a minute in the future, gives "刚刚".
			long minute = (now.getTimeInMillis() - date.getTime()) / MINUTE;
			ftime = minute > 0 ? minute + "分钟前" : "刚刚";
		} else
			ftime = hour + "小时前";
		return ftime;
	}

	/**
	 * 显示为 今天/昨天/月日 加星期
	 * 
	 * @param time
	 */
	public static String friendly_time2(String time) {

		// Whitespace-only input counts as empty. Otherwise the fixed positions 0–4, 5–7 and 8–10
		// are read, so input shorter than 10 characters throws. A non-numeric field becomes 0
		// through toInt.
		if (isEmpty(time)) {
			return "";
		} else {

			String[] week = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四",
					"星期五", "星期六" };
			// In the "MM-dd" text, substring(3) is the day and substring(0, 2) is the month.
			String curTime = getDataTime("MM-dd");
			int iCurDay = toInt(curTime.substring(3));
			int iCurMonth = toInt(curTime.substring(0, 2));
			int iCurYear = toInt(getDataTime("yyyy"));
			int month = toInt(time.substring(5, 7));
			int day = toInt(time.substring(8, 10));
			int year = toInt(time.substring(0, 4));
			// Date(int, int, int) 的年份从 1900 起算
			java.util.Date reconfiguringDate = new java.util.Date(year - 1900,
					month - 1, day);
			String strTime = "";
			// Year, month and day are compared. "Yesterday" matches only inside the
			// current month.
			if (day == iCurDay && month == iCurMonth && year == iCurYear) {
				strTime = "今天 / " + week[getWeekOfDate(new Date())];
			} else if (day == iCurDay - 1 && month == iCurMonth && year == iCurYear) {
				// The previous weekday wraps around. Today Sunday (0) gives (0 + 6) % 7 = 6,
				// Saturday.
				strTime = "昨天 / " + week[(getWeekOfDate(new Date()) + 6) % 7];

			} else {

				// The month and day are zero-padded. Month 3, day 7 gives "03/07 / " followed by
				// the weekday of the reconstructed date.
				strTime = (month >= 10 ? "" : "0") + month + "" + "/";

				strTime += (day >= 10 ? "" : "0") + day + " / "
						+ week[getWeekOfDate(reconfiguringDate)];
			}

			return strTime;

		}

	}

	/**
	 * 获取时间
	 * 
	 * @param dateTime
	 * @param dateformat
	 */
	public static String getTime(long dateTime, String dateformat) {
		// Uses a new formatter in the device zone on each call. An invalid pattern makes the
		// SimpleDateFormat constructor throw IllegalArgumentException.
		Date date = new Date(dateTime);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateformat);
		String format = simpleDateFormat.format(date);
		return format;
	}

	/**
	 * 把 yyyy-MM-dd HH:mm 格式的字符串转换成聊天列表样式的时间
	 * 
	 * @param time
	 */
	public static String friendly_time3(String time) {
		if (isEmpty(time)) {
			return "";
		} else {

			// Minute-precision parse. Text that does not parse is returned unchanged rather than
			// as "".
			Date d = toDateMint(time);
			if (d == null) {
				return time;
			} else {
				long ltime = d.getTime();
				String strtime = getNewChatTime(ltime);
				return strtime;
			}

		}

	}

	/**
	 * 判断时间字符串是否是今天
	 * 
	 * @param textdate
	 */
	public static boolean isToday(String textdate) {

		Date d = toDate(textdate);
		Date now = new Date();
		if (d != null) {
			// Both sides are formatted as yyyy-MM-dd in the same zone; a string that does not
			// parse gives false.
			String formatyymmdd = dateFormater2.get().format(now);
			String formatdyymmdd = dateFormater2.get().format(d);
			if (formatdyymmdd.equals(formatyymmdd))
				return true;
			else
				return false;
		} else
			return false;

	}

	/**
	 * null 转成空字符串
	 * 
	 * @param textdate
	 */
	public static String getString(String textdate) {
		if (textdate == null) {
			return "";
		}
		return textdate;
	}

	/**
	 * 时长
	 * 
	 * @param dateTime
	 */

	public static String parseDuration(long dateTime) {

		// Hours are not capped at 24. For example, 3,725,000 ms gives 1 h, 2 min, 5 s, shown as
		// "01 : 02 : 05". Under one hour only "MM : SS" is shown.
		long hour = dateTime / (HOUR);
		long minute = (dateTime % HOUR) / MINUTE;
		long second = (dateTime % MINUTE) / SECOND;

		if (hour == 0) {
			return String.format("%02d : %02d", minute, second);
		} else {
			return String.format("%02d : %02d : %02d", hour, minute, second);
		}

	}

	/**
	 * 时长，显示为 天/小时/分/秒
	 * 
	 * @param dateTime
	 */
	public static String parseDurationV2(long dateTime) {

		// For example, 90,061,000 ms gives "1天1小时1分1秒". Once days are non-zero, a zero hour is
		// still shown as "0小时".
		long day = dateTime / DAY;
		long hour = (dateTime % DAY) / HOUR;
		long minute = (dateTime % HOUR) / MINUTE;
		long second = (dateTime % MINUTE) / SECOND;

		if (day == 0) {
			if (hour == 0) {
				return String.format("%d分%d秒", minute, second);
			}
			return String.format("%d小时%d分%d秒", hour, minute, second);
		}
		return String.format("%d天%d小时%d分%d秒", day, hour, minute, second);
	}

	/**
	 * 判断是否是同一天
	 * 
	 * @param time1
	 * @param time2
	 */
	public static boolean isSameDay(String time1, String time2) {

		if (TextUtils.isEmpty(time1)) {
			return false;
		}

		if (TextUtils.isEmpty(time2)) {
			return false;
		}

		// Both strings need full second precision. A string that does not parse makes the answer
		// false.
		Date d1 = toDate(time1);
		Date d2 = toDate(time2);

		if (d1 == null || d2 == null) {
			return false;
		}

		String formatyymmdd1 = dateFormater2.get().format(d1);
		String formatyymmdd2 = dateFormater2.get().format(d2);
		if (formatyymmdd1.equals(formatyymmdd2))
			return true;
		else
			return false;

	}

	/**
	 * 时间转换
	 * 
	 * @param dateTime
	 * @param dateformat
	 */
	public static String getYearTime(long dateTime, String dateformat) {
		// Same steps as getTime: a fresh formatter in the device zone.
		Date date = new Date(dateTime);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateformat);
		String format = simpleDateFormat.format(date);
		return format;
	}

	/*
	 * 判断两个时间间隔，不超过2分钟时返回true
	 */
	public static boolean isBetween2(String time1, String time2) {
		if (isEmpty(time1) || isEmpty(time2)) {
			return false;
		} else {

			// Both strings are parsed at minute precision, so the difference is a whole number of
			// minutes. In either order, ":00" and ":02" give true, while ":00" and ":03" give
			// false.
			Date d1 = toDateMint(time1);
			Date d2 = toDateMint(time2);

			if (d1 != null && d2 != null) {

				long l1 = d1.getTime();
				long l2 = d2.getTime();

				long lDiffer = l2 - l1;
				long lDifferMinitue = Math.abs(lDiffer) / MINUTE;

				Logutils.i(TAG, "==isBetreween2===lDifferMinitue=="
						+ lDifferMinitue + "=====lDiffer===" + lDiffer);

				if (lDifferMinitue <= 2)
					return true;
				else
					return false;

			} else {
				return false;
			}

		}
	}

	/*
	 * 计算时间2
	 */
	public static String getNewChatTime(long timesamp) {
		// Today shows "HH:mm", and yesterday within the same month shows "昨天 HH:mm". Any other day
		// this year shows "M月d日 HH:mm", and another year adds the year. Unlike friendly_time_v2,
		// there are no minute-based labels.
		String result = "";
		Calendar todayCalendar = Calendar.getInstance();
		Calendar otherCalendar = Calendar.getInstance();
		otherCalendar.setTimeInMillis(timesamp);
		String timeFormat;
		String yearTimeFormat = "yyyy年M月d日 HH:mm";
		boolean isYearTwo = todayCalendar.get(Calendar.YEAR) == otherCalendar
				.get(Calendar.YEAR);
		if (isYearTwo) {
			boolean isMoth = todayCalendar.get(Calendar.MONTH) == otherCalendar
					.get(Calendar.MONTH);
			if (isMoth) {
				int dayOfDate1 = todayCalendar.get(Calendar.DAY_OF_MONTH)
						- otherCalendar.get(Calendar.DAY_OF_MONTH);
				// A negative difference (a later day in the current month) takes the default
				// branch.
				switch (dayOfDate1) {
				case 0:
					timeFormat = "HH:mm";
					result = getTime(timesamp, timeFormat);
					break;
				case 1:
					timeFormat = "HH:mm";
					result = "昨天 " + getTime(timesamp, timeFormat);
					break;
				default:
					timeFormat = "M月d日 HH:mm";
					result = getTime(timesamp, timeFormat);
					break;
				}
			} else {
				timeFormat = "M月d日 HH:mm";
				result = getTime(timesamp, timeFormat);
			}
		} else {
			timeFormat = yearTimeFormat;
			result = getYearTime(timesamp, timeFormat);
		}
		return result;
	}

	public static boolean isMorning(long time) {
		// Time.set(long) fills the fields in the Time's zone, which is the device default. Hours
		// 0–11 count as morning.
		Time t = new Time();
		t.set(time);
		int hour = t.hour;
		return hour >= 0 && hour < 12;
	}

	/**
	 * 判断该时间是否是今年
	 * 
	 * @param time
	 */
	public static boolean isCurrentYear(long time) {
		Time t = new Time();
		t.set(time);
		int year = t.year;
		// The argument's year must be read before this second set overwrites the shared Time
		// fields.
		t.set(System.currentTimeMillis());
		return year == t.year;
	}

	/**
	 * 判断该时间是否为昨天
	 * 
	 * @param time
	 */
	public static boolean isYesterday(long time) {
		Time t = new Time();
		t.set(time);
		int year = t.year;
		int month = t.month;
		int month_day = t.monthDay;
		t.set(System.currentTimeMillis());
		// Only days within the same month match. The 1st of a month returns false for the last day
		// of the previous month.
		if (year == t.year && month == t.month && t.monthDay - month_day == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断该时间是否是今天
	 * 
	 * @param time
	 */
	public static boolean isToday(long time) {
		Time t = new Time();
		t.set(time);
		int year = t.year;
		int month = t.month;
		int month_day = t.monthDay;
		t.set(System.currentTimeMillis());
		// The year, month and day are read before the Time is reset to now, and then compared
		// field by field.
		if (year == t.year && month == t.month && month_day == t.monthDay) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断日期与今天的周数（一年中的第几周）是否相同
	 * 
	 * @param date
	 */
	public static boolean isSameWeekWithToday(Date date) {
		if (date == null) {
			return false;
		}
		Calendar today = Calendar.getInstance();
		Calendar other = Calendar.getInstance();
		today.setTime(new Date());
		other.setTime(date);
		// Only WEEK_OF_YEAR is compared, not the year. The same week number in another year also
		// matches. The first day of the week follows the default locale.
		return today.get(Calendar.WEEK_OF_YEAR) == other.get(Calendar.WEEK_OF_YEAR);
	}

	/**
	 * 获取星期，星期日取数字0
	 * 
	 * @param date
	 */
	public static int getWeekOfDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives 0–6.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		return w;
	}

	/**
	 * 获取今天是一年中的第几周
	 */
	public static int getWeekOfYear() {
		return getWeekOfYear(new Date());
	}

	/**
	 * 获取日期是一年中的第几周（周一为一周的第一天）
	 * 
	 * @param date
	 */
	public static int getWeekOfYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTime(date);
		// Weeks start on Monday and the count is shifted down by one. Calendar week 1 gives 0 and
		// is reported as 52, while week 2 gives 1.
		int week = cal.get(Calendar.WEEK_OF_YEAR) - 1;
		if (week == 0) {
			week = 52;
		}
		return week > 0 ? week : 1;
	}

	/**
	 * The fields are read directly from the given Calendar with no zone conversion. A null
	 * Calendar gives 1970 here and 1 in the sibling getters.
	 */
	public static int getUTCFromLocalTimeYear(Calendar calendar) {
		if (calendar == null) {
			return 1970;
		}
		int lyear = calendar.get(Calendar.YEAR);
		return lyear;
	}

	public static int getUTCFromLocalTimeMonth(Calendar calendar) {
		if (calendar == null)
			return 1;
		// MONTH is 0-based, so January (0) is returned as 1.
		int lMonth = calendar.get(Calendar.MONTH);
		Logutils.i(TAG, "===lMonth==" + (lMonth + 1));
		return lMonth + 1;

	}

	public static int getUTCFromLocalTimeDay(Calendar calendar) {
		if (calendar == null)
			return 1;
		int lDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		return lDayOfMonth;
	}

	public static int getUTCFromLocalTimeHour(Calendar calendar) {
		if (calendar == null) {
			return 1;
		}
		// HOUR_OF_DAY uses the 0–23 clock.
		int lHour = calendar.get(Calendar.HOUR_OF_DAY);
		Logutils.i(TAG, "===lHour==" + lHour);
		return lHour;
	}

	public static int getUTCFromLocalTimeMinute(Calendar calendar) {
		if (calendar == null) {
			return 1;
		}
		int lminute = calendar.get(Calendar.MINUTE);
		return lminute;
	}

	public static int getUTCFromLocalTimeSecond(Calendar calendar) {
		if (calendar == null) {
			return 1;
		}
		int lsecond = calendar.get(Calendar.SECOND);
		Logutils.i(TAG, "===lSecond==" + lsecond);
		return lsecond;
	}

	public static String getUTCFromLocalTime_(Calendar calendar) {

		// A null Calendar gives the fixed epoch string. Otherwise the result is built from the
		// Calendar's own fields in its own zone.
		if (calendar == null) {
			return "1970-01-01 00:00:00";
		}
		StringBuffer stringBuffer = new StringBuffer();
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		int lyear = calendar.get(Calendar.YEAR);
		int lMonth = calendar.get(Calendar.MONTH);
		int lDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		int lHour = calendar.get(Calendar.HOUR_OF_DAY);
		int lminute = calendar.get(Calendar.MINUTE);
		int lsecond = calendar.get(Calendar.SECOND);

		stringBuffer.append(lyear);
		stringBuffer.append("-");
		// Each ternary yields either an Integer or a padded String, and both go to append(Object).
		// Month index 2 becomes "03" and index 10 becomes 11.
		stringBuffer.append((lMonth + 1) >= 10 ? (lMonth + 1) : "0"
				+ (lMonth + 1));
		stringBuffer.append("-");
		stringBuffer.append((lDayOfMonth >= 10 ? lDayOfMonth : "0"
				+ lDayOfMonth));
		stringBuffer.append(" ");
		stringBuffer.append(lHour >= 10 ? lHour : "0" + lHour);
		stringBuffer.append(":");
		stringBuffer.append(lminute >= 10 ? lminute : "0" + lminute);
		stringBuffer.append(":");
		stringBuffer.append(lsecond >= 10 ? lsecond : "0" + lsecond);
		// If the built text fails to parse, the stack trace is printed and "" is returned instead
		// of the text.
		try {

			// 校验拼出的字符串是否为合法时间
			mSimpleDateFormat.parse(stringBuffer.toString());

			Logutils.i(TAG, "UTC time-->" + stringBuffer.toString());
			return stringBuffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}

	public static Calendar getUTCFromLocalTimeCalendar() {
		Calendar mCalendar_UTCTime = Calendar.getInstance();
		// For example, at UTC+8 without DST, local 16:00 becomes 08:00. The Calendar keeps the
		// device zone, so its fields read as UTC wall-clock time while its instant is shifted.
		int zoneOffset = mCalendar_UTCTime.get(Calendar.ZONE_OFFSET);
		int dstOffset = mCalendar_UTCTime.get(Calendar.DST_OFFSET);
		// 减去时区偏移和夏令时偏移，得到 UTC 时间
		mCalendar_UTCTime.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));

		return mCalendar_UTCTime;

	}

	public static String getUTCFromLocalTime_() {
		// Order matters: the Calendar is shifted first, and then its fields are written out as
		// text.
		Calendar mCalendar_UTCTime = getUTCFromLocalTimeCalendar();
		String strUTC_ = getUTCFromLocalTime_(mCalendar_UTCTime);
		return strUTC_;
	}

	/**
	 * 计算两个时间相差的秒数，解析失败返回0
	 */
	public static long calDateDifferent(String firstDate, String secondDate) {
		// The result is 0 unless both strings parse. The millisecond difference (second minus
		// first) is divided toward zero, so -1500 ms gives -1.
		long result = 0;
		try {
			Date oneDate = dateFormater.get().parse(firstDate);
			Date twoDate = dateFormater.get().parse(secondDate);
			result = twoDate.getTime() - oneDate.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result / SECOND;
	}

	public static int[] getCurrentDate() {

		// Returns [year, 1-based month, day]. A part that fails to parse becomes 0.
		int[] dates = new int[3];
		String currentDate = TimeUtils.getDataTime("yyyy-MM-dd");
		String[] strListStr = currentDate.split("-");
		for (int i = 0; i < 3; i++) {
			try {
				dates[i] = Integer.parseInt(strListStr[i]);
			} catch (Exception e) {

				dates[i] = 0;

			}
		}

		return dates;
	}

	public static String getUTCDateString() {
		Date mInvokeDate = new Date(System.currentTimeMillis());
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// The formatter's zone is UTC, so the text is UTC wall-clock time for the current instant.
		mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		String strInvokeDate = mSimpleDateFormat.format(mInvokeDate);

		return strInvokeDate;

	}

	public static boolean isInEasternEightZones() {

		// Only raw offsets are compared, so DST is ignored and any zone with a +8 raw offset
		// counts.
		return TimeZone.getDefault().getRawOffset() == TimeZone.getTimeZone("GMT+08").getRawOffset();
	}

	/**
	 * 将某时间按照两个时区之间的偏移进行偏移，进行转换
	 * 
	 * @param srcDate
	 *            源时间
	 * @param srcTimeZone源时区
	 * @param desTimeZone目标时区
	 * @return 偏移后的时间
	 */
	public static Date transformTime(Date srcDate, TimeZone srcTimeZone,
			TimeZone desTimeZone) {
		Date desDate = null;
		if (srcDate != null) {
			/** 获得源时区与UTC时区两者的时差（到毫秒数） **/
			int srcOffset = srcTimeZone.getOffset(srcDate.getTime());
			/** 获得目标时区与UTC时区两者的时差（到毫秒数） **/
			int desOffset = desTimeZone.getOffset(srcDate.getTime());
			/** 目标时间与源时间两者之间的时差（到毫秒数） **/
			int offset = srcOffset - desOffset;
			desDate = new Date(srcDate.getTime() - offset);
		}

		return desDate;
	}

	/**
	 * 按 yyyy-MM-dd HH:mm 解析时间字符串
	 * 
	 * @param timeParams

	 * @return 转换异常时返回空
	 */
	public static Date toDateMint(String timeParams) {
		return toDate(timeParams, dateFormat3.get());
	}

	/**
	 * 获取日期是当月的第几天
	 * 
	 * @param date
	 */

	public static int getDateOfMonth(Date date) {
		// A null date makes setTime throw; the exception is caught and 0 is returned.
		try {

			Calendar mCalendar = Calendar.getInstance();
			mCalendar.setTime(date);

			int lDayOfMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
			Logutils.i(TAG, "==lDayOfMonth==" + lDayOfMonth);

			return lDayOfMonth;

		} catch (Exception e) {
			return 0;
		}

	}

	public static String Local2UTC(String mDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(TimeZone.getDefault());// 设置时间为默认时区
		Date d = null;
		try {
			// The text is read as device-local time; text that fails to parse gives "".
			d = sdf.parse(mDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";

		}
		// 化为UTC时间
		SimpleDateFormat utcFormatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));// 设置时间为UTC时区
		// DateFormat.format accepts a Number as epoch milliseconds. At UTC+8, 10:00 local is
		// written as 02:00, and the date may roll back a day.
		String s = utcFormatter.format(d.getTime());
		return s;
	}

	public static String getCurrentUtcTimeStr() {

		// Uses a two-digit year and the 01–12 hour field. Only this first string is returned; the
		// second formatter's output is only logged.
		SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd hh:mm:ss");// 设置日期格式
		sdf.setTimeZone(TimeZone.getTimeZone("gmt"));
		String gmtTime = sdf.format(new Date());

		DateFormat sdf2 = DateFormat.getTimeInstance();// 设置日期格式
		sdf2.setTimeZone(TimeZone.getTimeZone("gmt"));
		String gmtTime2 = sdf2.format(new Date());// HH:mm是24小时, hh:mm是12小时
		Logutils.i(TAG, "====gmtTime==" + gmtTime + "==gmtTimeTwo=="
				+ gmtTime2);
		return gmtTime;
	}

	/**
	 * 把 yyyy-MM-dd HH:mm:ss 格式的字符串转换成 yyyy-MM-dd HH:mm 格式
	 */
	public static String getDateString(String strDate) {

		// Drops the seconds from full-precision text. Text that does not parse gives "".
		Date date = toDate(strDate);
		if (date == null) {
			return "";
		}
		return dateFormat3.get().format(date);
	}

	/**
	 * 获取秒数
	 * 
	 * @param date
	 */

	public static int getSecondOfHour(Date date) {
		try {

			Calendar mCalendar = Calendar.getInstance();
			mCalendar.setTime(date);

			// The SECOND field, 0–59. A null date is caught and gives 0.
			int lSecond = mCalendar.get(Calendar.SECOND);

			return lSecond;

		} catch (Exception e) {
			return 0;
		}

	}

	/**
	 * 在一个范围内 滚动 获取值
	 * 
	 * @param start
	 * @param count
	 * @param srouce
	 */
	public static String getSubString(int start, int count, String srouce) {

		// start is clamped to [0, length], a negative count becomes 1, and the end is clamped to
		// the length. For example, "abcdef" with start 4 and count 5 gives "ef". A start equal to
		// the length gives "".
		if (srouce == null) {

			return "";
		}

		int iLen = srouce.length();

		if (start < 0) {
			start = 0;
		}

		if (start > iLen) {
			start = iLen;
		}

		int iCount = count;

		if (iCount < 0) {
			iCount = 1;
		}

		int nCountRange = start + iCount;

		if (nCountRange > iLen) {
			nCountRange = iLen;
		}

		String srouceNew = srouce.substring(start, nCountRange);

		return srouceNew;

	}

	/** 字符转成 boolean */
	public static boolean toBool(String strBool) {

		boolean boolNew = false;
		try {

			// Only "true", in any letter case, gives true. Null and any other text give false.
			boolNew = Boolean.parseBoolean(strBool);

		} catch (Exception e) {

			boolNew = false;
		}
		return boolNew;
	}

	/** 字符转成 int */
	public static int toInt(String s, int defaultVaule) {
		try {
			// Null or non-numeric text returns defaultVaule.
			return Integer.parseInt(s);
		} catch (Exception e) {
		}
		return defaultVaule;
	}

	public static int toInt(Object s) {
		if (s != null) {
			// Relies on toString. Integer 5 gives 5, but Double 5.0 becomes "5.0", fails to parse,
			// and gives 0.
			return toInt(s.toString(), 0);
		} else {
			return 0;
		}
	}

	public static long toLong(String obj) {
		try {

			// Null or non-numeric text gives 0.
			return Long.parseLong(obj);
		} catch (Exception e) {
		}
		return 0;
	}

	public static boolean isEmpty(String input) {
		if (input == null || "".equals(input))
			return true;

		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			// Only space, tab, CR and LF count as blank; any other character makes the input
			// non-empty.
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}

	public static String getCurTimeStrMint() {

		Calendar c = Calendar.getInstance();
		return dateFormat3.get().format(c.getTime());
	}

	public static long getToday() {

		Calendar c = Calendar.getInstance();
		// Today's date with the dashes removed, read as an 8-digit yyyyMMdd number. Later days
		// compare as larger numbers.
		return Long.parseLong((dateFormater2.get().format(c.getTime())).replace("-",""));
	}

	/**
	 * 将字符串流转换为字符串
	 * 
	 * @param is
	 *            字符串流
	 * @return 转换后的字符串
	 */
	public static String toConvertString(InputStream is) {

		// Lines are read with the platform default charset. Line terminators are dropped, and
		// "<br>" is appended after every line, including the last. On an IOException the text read
		// so far is returned.
		StringBuffer res = new StringBuffer();

		InputStreamReader isr = new InputStreamReader(is);

		BufferedReader read = new BufferedReader(isr);

		try {

			String line;

			line = read.readLine();

			while (line != null) {

				res.append(line + "<br>");

				line = read.readLine();

			}

		}

		catch (IOException e) {

			e.printStackTrace();

		} finally {

			// Errors while closing the readers or the stream are ignored.
			try {

				isr.close();

				isr.close();

				read.close();

				if (is != null) {

					is.close();

				}

			} catch (IOException e) {

			}

		}

		return res.toString();

	}
}
