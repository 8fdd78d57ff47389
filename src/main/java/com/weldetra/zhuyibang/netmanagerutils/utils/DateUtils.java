/*
 * Converts between date strings, Date objects, epoch milliseconds and display text, mostly through
 * six static formatters for dash-separated and Chinese year-month-day patterns. Incoming strings
 * come in two shapes: dash-formatted text, for which parse picks a pattern by length, and strings
 * whose digits form an epoch-millisecond count, which getDateStr extracts for getDate2 and the
 * string formatters. isInValidStr and isParsedDateStr decide which shape applies before
 * formatting. Calendar comparisons use the default time zone, and three methods reuse the one
 * static Calendar lInstance for hour and month-day lookups.
 */
package com.weldetra.zhuyibang.netmanagerutils.utils;

import android.text.TextUtils;
import android.util.Log;

import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.LanguageUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.TimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

 public class DateUtils {

  private static final  String TAG = "DateUtils";
  /**
   * These static formatters are reused by every call that formats or parses, so each call uses the
   * same pattern instance.
   */
  private static final DateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
  private static final DateFormat formatMin  = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  private static final DateFormat formatSecond  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Chinese-pattern formatters, e.g. "2017年01月24日"; getDateForMonthStr relies on the "月" character
   * they emit.
   */
  private static final SimpleDateFormat simpleFormaDate = new SimpleDateFormat("yyyy年MM月dd日");
  private static final SimpleDateFormat simpleFormamin = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
  private static final SimpleDateFormat simpleFormaSecond = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

  /**
   * Products are computed in int and fit: 7*24*60*60*1000 = 604,800,000 ms, far below the int
   * limit of 2,147,483,647.
   */
  private static long mSevenDays = 7*24*60*60*1000;
  private static long mThreeDays = 3*24*60*60*1000;
  private static long mOneDays   = 24*60*60*1000;
  private static long mTenMin = 10 * 60* 1000;// 10分钟

  /**
   * Shared by getDateMonthDayStr, getDatePeried and getDatePeriedStr, each of which overwrites its
   * time with setTime before reading fields.
   */
  private static Calendar lInstance = Calendar.getInstance();
  
 /**
  * 比较当前时间是否大于12点
  * @return
  */
  public static boolean compareCurrentTimeMore12(){
   Calendar ca=Calendar.getInstance();
   int lHour = ca.get(Calendar.HOUR_OF_DAY);
   int lAm_Pm = ca.get(Calendar.AM_PM);
   Logutils.i(TAG, "==lHourOfDay=="+lHour+"==lAmPm=="+lAm_Pm);  
   if(lAm_Pm==Calendar.AM){
   	return false;
   }else{
   	 return true; 
   }
  }
  
  /**
   * Both bounds are inclusive, so a compare date equal to the start or end counts as contained;
   * strings parse cannot read become the current time.
   */
  public static boolean containsDate(String startDateStr, String endDateStr, String compareDateStr){
  	Date startDate = null;
  	Date endDate = null;
  	Date compareDate = null;
  	try{
  	  startDate = parse(startDateStr);
  	  endDate = parse(endDateStr);
  	  compareDate = parse(compareDateStr);
  	}catch(Exception e){
  	  e.printStackTrace();
  	}
  	Log.i(TAG, "startDateStr"+startDateStr);
  	Log.i(TAG, "endDateStr"+endDateStr);
  	Log.i(TAG, "compareDateStr"+compareDateStr);
  	Log.i(TAG, "containsDate: compareDate.compareTo(startDate)"+compareDate.compareTo(startDate));
  	Log.i(TAG, "containsDate:compareDate.compareTo(endDate)"+compareDate.compareTo(endDate));
  	if(compareDate.compareTo(startDate)>=0 && compareDate.compareTo(endDate)<=0){
  	  Log.i(TAG, "containsDate: true");
  	  return  true;
  	}else{
  	  Log.i(TAG, "containsDate: false");
  	  return false;
  	}
  }

  /**
   * 把String类型的时间转换为2017-01-24 15:01:13这种时间格式字符串
   * @param dateTimeStr
   * @return
   */
  public static String dateTimeFormatSecond(String dateTimeStr){
       if(!TextUtils.isEmpty(dateTimeStr)){
       	if(dateTimeStr.contains("T")){
       	  dateTimeStr = dateTimeStr.replace("T", " ");
       	  if(!TextUtils.isEmpty(dateTimeStr)){
       	  	if(dateTimeStr.contains(".000+0000")){
       	  	  dateTimeStr = dateTimeStr.replace(".000+0000", "");	
       	  	}
       	  }
       	}
       }else{
            dateTimeStr = formatSecond.format(new Date());
       }
       return dateTimeStr;
  }

  /**
   * True when the end is at least one day (86,400,000 ms) after the start; a negative difference,
   * where end precedes start, is always false.
   */
  public static boolean geCompareDateStr(long lStartTime, long lEndTime) {
  	long lDvalue = lEndTime - lStartTime; 
  	Logutils.i(TAG,  "==lDvalue==" +lDvalue);
  	if(lDvalue >= mOneDays){
  	   return true;	
  	}
  	return false;
  }

  /**
   * Threshold is 4*60*60*1000 = 14,400,000 ms; equal to four hours already returns true.
   */
  public static boolean geCompareDateStrFourHours(long lStartTime, long lEndTime) {
  	long lDvalue = lEndTime - lStartTime;
  	Logutils.i(TAG,  "==lDvalue==" +lDvalue);
  	if(lDvalue >= 4*60*60*1000){
  	   return true;	
  	}
  	return false;
  }

  public static boolean geCompareDateThreeStr(long lStartTime, long lEndTime) {
  	long lDvalue = lEndTime - lStartTime;
  	Logutils.i(TAG,  "==lDvalue==" +lDvalue);
  	if(lDvalue >= mThreeDays){
  	   return true;	
  	}
  	return false;
  }

  /**
   * Threshold 600,000 ms; e.g. start 0 and end 600,000 returns true, end 599,999 returns false.
   */
  public static boolean geCompareTenMinStr(long lStartTime, long lEndTime) {
  	long lDvalue = lEndTime - lStartTime;
  	Logutils.i(TAG,  "==lDvalue==" +lDvalue);
  	if(lDvalue >= mTenMin){
  	   return true;	
  	}
  	return false;
  }
 
  public static boolean getCompareDateSevenStr(long lStartTime, long lEndTime) {
  	long lDvalue = lEndTime - lStartTime;
  	Logutils.i(TAG,  "==lDvalue==" +lDvalue);
  	if(lDvalue >= mSevenDays){
  	   return true;	
  	}
  	return false;
  }
 
 /**
  * 返回当前日期
  * @return
  */
  public static String getCurrentFormatDateS(){
  	return simpleFormaDate.format(Calendar.getInstance().getTime());
  }
  
  /**
   * 获取当前时间年月日
   */
  public static String getCurrentFormatDateSS(){
  	return formatDate.format(Calendar.getInstance().getTime());
  }
  
  public static long getCurrentSystemTimeStr() {
		Calendar ca=Calendar.getInstance();
        return ca.getTimeInMillis();
    }

  /**
   * Accepts only "yyyy-MM-dd" text and throws ParseException on anything the formatter cannot
   * read, unlike parse which falls back to now.
   */
  public static Date getDate(String dateStr) throws ParseException{
    return formatDate.parse(dateStr);
  }

  /**
   * Reads all digits as epoch milliseconds, e.g. "/Date(1485241273000)/" becomes 1485241273000; a
   * string with no digits gives "" and Long.parseLong throws NumberFormatException.
   */
  public static Date getDate2(String dateStr){
    return new Date(Long.parseLong(getDateStr(dateStr)));
  }
 /**
  * 获取月份
  * @param date
  * @return
  */
  public static String getDateForMonth(Date date){
     String month = getFormatDate(date);
    if (!TextUtils.isEmpty(month)) {
      int index=month.lastIndexOf("-");
      if (index!=-1) {
        month = month.substring(0,index);
      }
    }
    return month;
  }

  /**
   * 使用中文
   * @param date
   * @return
   */
  public static String getDateForMonthStr(Date date){
    String month = getFormatDateS(date);
    if (!TextUtils.isEmpty(month)) {
      int index=month.lastIndexOf("月");
      if (index!=-1) {
      	try{
      	  // index+1 keeps the "月" itself, so "2017年01月24日" becomes "2017年01月".
      	  month = month.substring(0,index+1);	
      	}catch(Exception ex){
      	  
      	}
      }
    }
    return month;
  }

  public static Date getDateFromMin(String dateStr) throws ParseException{
   return formatMin.parse(dateStr);
  }

  /**
   * Reformats any string parse accepts to minute precision; unreadable input becomes the current
   * time through parse.
   */
  public static String getDateMinsFromDates(String dateStr) {
    Date date = parse(dateStr);
    if(date == null){
      return getFormatMin(new Date());
    }
    return getFormatMin(date);
  }

  /**
   * Pads month and day to two digits, e.g. 5 March gives "03月05日"; a null date means today.
   */
  public static String getDateMonthDayStr(Date date) {
    if(date == null){
      date = new Date();
    }
    if(lInstance == null){
      lInstance = Calendar.getInstance();
    }
    lInstance.setTime(date);
    // Calendar.MONTH is zero-based, hence the +1.
    int lMonth = lInstance.get(Calendar.MONTH)+1;
    int lDayOfMonth = lInstance.get(Calendar.DAY_OF_MONTH);
    String lMonthStr = "";
    if(lMonth<10){
      lMonthStr = "0"+lMonth+"月";
    }else{
      lMonthStr = lMonth+"月";
    }
    
    String lDayStr = "";
    if(lDayOfMonth<10){
      lDayStr = "0"+lDayOfMonth+"日";
    }else{
      lDayStr = lDayOfMonth+"日";
    }
    return lMonthStr+lDayStr;
  }

  /**
   * Maps the hour to a period code: 0–8 gives 0, 9–12 gives 1, 13–18 gives 2, 19–23 gives 3; e.g.
   * 12:30 has hour 12 and yields 1. The codes feed getDatePeriedStr(int).
   */
  public static int getDatePeried(Date date) {
    if(date == null){
      date = new Date();
    }
    lInstance.setTime(date);
    int lHour = lInstance.get(Calendar.HOUR_OF_DAY);
    int lPeriodType = 1;
    if(lHour>=0 && lHour<=8){
      lPeriodType=0;
    }else if(lHour>8 && lHour<=12){
      lPeriodType=1;
    }else if(lHour>12 && lHour<=18){
      lPeriodType=2;
    }else{
      lPeriodType=3;
    }
    
    return lPeriodType;
  }

  public static String getDatePeriedStr(Date date) {
    if(date == null){
      date = new Date();
    }
    lInstance.setTime(date);
    int lHour = lInstance.get(Calendar.HOUR_OF_DAY);
    String lPeriodType = "";
    if(lHour>=0 && lHour<=8){
      // The ternary yields "en" only when LanguageUtils.isCN() is false, so non-Chinese settings
      // look up the language map and fall back to the Chinese greeting if the key is absent.
      if("en".equals(LanguageUtils.isCN()?"zh":"en")){
        lPeriodType = GsonUtil.getLanguageMapValue("app_work_hub_good_morning", "早上好，");
      }else{
        lPeriodType = "早上好，";
      }
    }else if(lHour>8 && lHour<=12){
      if("en".equals(LanguageUtils.isCN()?"zh":"en")){
        lPeriodType = GsonUtil.getLanguageMapValue("app_work_hub_good_morning", "上午好，");
      }else{
        lPeriodType = "上午好，";
      }
    }else if(lHour>12 && lHour<=18){
      if("en".equals(LanguageUtils.isCN()?"zh":"en")){
        lPeriodType = GsonUtil.getLanguageMapValue("app_work_hub_good_afternoon", "下午好，");
      }else{
        lPeriodType = "下午好，";
      }
    }else{
      if("en".equals(LanguageUtils.isCN()?"zh":"en")){
        lPeriodType = GsonUtil.getLanguageMapValue("app_work_hub_good_night", "晚上好，");
      }else{
        lPeriodType = "晚上好，";
      }
    }
    
    return lPeriodType;
  }

  /**
   * Keeps only ASCII digits in order, e.g. "/Date(123)/" gives "123"; a null string throws on
   * length().
   */
  public static String getDateStr(String str) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < str.length(); i++) {
      if(str.charAt(i) >= '0' && str.charAt(i) <= '9'){
        builder.append(str.charAt(i));
      }
    }
    return builder.toString();
  }

  public static String getFormatDate(Date date){
    return formatDate.format(date);
  }

  public static String getFormatDateDetail(String dateStr){
      return getFormatDateDetail(getDate2(dateStr));
  }

  public static String getFormatDateS(Date date){
    return simpleFormaDate.format(date);
  }

  public static String getFormatMin(Date date){
    return formatMin.format(date);
  }

  public static String getFormatSecond(Date date){
    return formatSecond.format(date);
  }

  /**
   * Despite its name, lHours holds whole minutes; e.g. 3,725,000 ms gives 3725 s, then 62 minutes,
   * which exceeds 60 and yields "1 h 2 min". Exactly 3600 s yields "0 h 60 min", and up to 60 s
   * rounds up to "0 h 1 min".
   */
  public static String getHourTimeStr(long lNotificationCreatedAt, long lUpdateTime) {
  	if(lUpdateTime <= lNotificationCreatedAt){
  	  return "0 h 0 min";
  	}
  	long lTime = (lUpdateTime-lNotificationCreatedAt)/1000;
  	String lTimeStr ="";
  	if(lTime<=60){
  	  lTimeStr = "0 h 1 min";
  	}else{
  	  long lHours = lTime/60;	
  	  if(lHours<=60){
  	  	lTimeStr = "0 h "+lHours+" min";
  	  }else{
  	  	long lHours60 = lHours/60;
  	  	long lMins = lHours%60;
  	  	lTimeStr = lHours60+" h "+lMins+" min";
  	  }
  	}
  	return lTimeStr;
  }

  /**
   * The formatted string is only logged; the returned Date simply wraps the given milliseconds.
   */
  public static Date getLongToDate(long lInAndOutUpdatedAt) {
     Date lDate = new Date(lInAndOutUpdatedAt);
     String lFormatSecond = simpleFormaSecond.format(lInAndOutUpdatedAt);
     Logutils.i(TAG, "===lFormatSecond=="+lFormatSecond);
    return lDate;
  }

  /**
   * Returns 0 for empty or rejected strings and for already dash-formatted dates, so only
   * digit-bearing epoch strings produce a nonzero value.
   */
  public static long getSecondTime(String dateStr) {
    if (isInValidStr(dateStr)) {
      return 0L;
    }
    
    if (isParsedDateStr(dateStr)) {
      return 0L;
    }
    
    return Long.parseLong(getDateStr(dateStr));
  }

  /**
   * Same digit extraction as getDateStr, but a failed parse (no digits, or too many for a long) is
   * caught and returns 0.
   */
  public static Long getTimestamp(String date){
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < date.length(); i++) {
      if(date.charAt(i) >= '0' && date.charAt(i) <= '9'){
        builder.append(date.charAt(i));
      }
    }
    try {
        return Long.parseLong(builder.toString());
    } catch (Exception e) {
        e.printStackTrace();
    }
    return 0L;
  }

  public static String getUTcStr() {
    Calendar lUTCFromLocalTimeCalendar = TimeUtils.getUTCFromLocalTimeCalendar();
    Date lTime = lUTCFromLocalTimeCalendar.getTime();
    long lTimeInMillis = lUTCFromLocalTimeCalendar.getTimeInMillis();
    // Both strings format the same instant; only the first is returned, the second is logged
    // alongside it.
    String lFormatDateS = getFormatSecond(lUTCFromLocalTimeCalendar.getTime());
    String lFormatDateSF = getFormatSecond(new Date(lTimeInMillis));
    Logutils.i(TAG, "==lFormatDateS=="+lFormatDateS+"==lFormatDateSF=="+lFormatDateSF);
    return lFormatDateS;
  }

  public static long getUTcTimeMillis() {
    Calendar lUTCFromLocalTimeCalendar = TimeUtils.getUTCFromLocalTimeCalendar();
    return lUTCFromLocalTimeCalendar.getTimeInMillis();
  }

  /**
   * True only when the start is strictly before now and now is strictly before the end; an empty
   * start or end leaves a null date, which makes isLessTime false.
   */
  public static boolean isBetweenTime(String lStartTime, String lEndTime) {
   try{
    Date lStartDate = null;
    if(!TextUtils.isEmpty(lStartTime)){
      lStartDate = parse(lStartTime);
    }
    Date lEndDate = null;
    if(!TextUtils.isEmpty(lEndTime)){
      lEndDate = parse(lEndTime);
    }
    boolean lLessTime = isLessTime(lStartDate);
    boolean lLessTime2 = isLessTime(new Date(),lEndDate);
    if(lLessTime && lLessTime2){
      return true;
    }else{
      return false;
    }
   }catch(Exception e){
     
   }
    return false;
  }
 
 /**
  * 
  * @param year 年
  * @param month 月
  * @return 是否当前月
  */
  public static boolean isCurrentMonth(int year , int month){
  	 Log.i("123", "month "+month);
  	 Calendar ca=Calendar.getInstance();
  	 // month is one-based here and converted to Calendar's zero-based field, e.g. 12 becomes 11
  	 // for December.
  	 ca.set(year, month-1, 1);
  	 return isCurrentMonth(ca.getTime());
  }
  
  /**
   * 
   * @param date1
   * @param date2
   * @return 是否同一天
   */
   public static boolean isEqualDate(Date date1 , Date date2){
    Calendar ca1=Calendar.getInstance();
    ca1.setTime(date1);
    Calendar ca2=Calendar.getInstance();
    ca2.setTime(date2);
    // Time of day is ignored; only year, month and day in the default time zone are compared.
    return ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR)
    		&& ca1.get(Calendar.MONTH) == ca2.get(Calendar.MONTH)
    		&& ca1.get(Calendar.DAY_OF_MONTH) == ca2.get(Calendar.DAY_OF_MONTH);
   }

  private static boolean isInValidStr(String date) {
    // A string counts as valid when non-empty and not containing both "-" and "Date"; e.g.
    // "/Date(-1000)/" is rejected, while "/Date(1000)/" and "2017-01-24" pass.
    if (!TextUtils.isEmpty(date)
        && (!date.contains("-") || !date.contains("Date"))) {
      return false;
    }
    Log.w(TAG, "日期为空或者数据无效");
    return true;
  }
  
  /**
	 * 按天比较date1是否早于date2
	 * @param date1
	 * @param date2
	 * @return 小于 true， 否则false；
	 */
  public static boolean isLessDate(Date date1, Date date2){
	 Calendar ca1=Calendar.getInstance();
	 ca1.setTime(date1);
	 Calendar ca2=Calendar.getInstance();
	 ca2.setTime(date2);
	 if(ca1.get(Calendar.YEAR) < ca2.get(Calendar.YEAR)){ //年
      return true;
	 }else if (ca1.get(Calendar.YEAR ) == ca2.get(Calendar.YEAR)) {
		if(ca1.get(Calendar.MONTH) < ca2.get(Calendar.MONTH)){//月比较
       	 return true;
        }else if(ca1.get(Calendar.MONTH) == ca2.get(Calendar.MONTH)){
           //状态年月相等，比较天
	       if(ca1.get(Calendar.DAY_OF_MONTH)<ca2.get(Calendar.DAY_OF_MONTH)){
	    	  return true;
		   }else{
		      return false;
		   }
		}else{
			return false;
		}
	}else{
		return false;
	}
  }

  /**
   * Checks refDate against the current moment; null returns false.
   */
  public static boolean isLessTime(Date refDate) {
    if (refDate == null) {
      return false;
    }
    return isLessTime(refDate, new Date());
  }
  
  /**
   * Dash-containing text without "Date" is treated as already formatted, so the string formatters
   * return it unchanged instead of reading digits.
   */
  private static boolean isParsedDateStr(String dateStr){
    if (dateStr.contains("-") && (!dateStr.contains("Date"))) {
      return true;
    }
    return false;
  }
  
  /**
	 * 判断传入日期是否大于当前日期
	 * @param date
	 * @return 大于 true， 否则false；
	 */
  public static boolean isSuperDate(Date date){
	// Today and earlier days both return false, leaving only dates on a later calendar day.
	return !(isToDay(date) || isLessDate(date));
  }
  
  /**
	 * 判断传入年月是否大于当前月份
	 * @param year 年
	 * @param month 月
	 * @return 大于 true， 否则false；
	 */
  public static boolean isSuperMonth(int year , int month){
  	Log.i("123", "month "+month);
  	Calendar compareCa=Calendar.getInstance();
  	compareCa.set(year, month-1, 1);
  	
  	Calendar ca=Calendar.getInstance();
	// True only for a strictly later month; the current month itself returns false.
	return ca.get(Calendar.YEAR)<compareCa.get(Calendar.YEAR)
			|| (ca.get(Calendar.YEAR)==compareCa.get(Calendar.YEAR) && ca.get(Calendar.MONTH)<compareCa.get(Calendar.MONTH));
  }
  
  public static boolean isToDay(Date dateStr){
  	Calendar ca=Calendar.getInstance();
  	ca.setTime(new Date());
  	
  	Calendar compareCa=Calendar.getInstance();
  	compareCa.setTime(dateStr);
  	// Same month and year via isCurrentMonth, then the same day of month.
  	return DateUtils.isCurrentMonth(dateStr) && ca.get(Calendar.DAY_OF_MONTH)==compareCa.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * 把String类型解析为Date类型，如果解析失败，当前时间为默认返回值
   * @param dateStr
   * @return
   */
  public static Date parse(String dateStr){
  	
  	Date parseDate = new Date();
  	if (TextUtils.isEmpty(dateStr)) {
	  return parseDate;	
	}
  	String date = dateStr.trim();
  	try{
  		if (date.length() == 10) {
  			parseDate = formatDate.parse(date);
  		}else if (date.length() == 16) {
  	  	    parseDate = formatMin.parse(date);
  	    }else if (date.length() == 19) {
  		    parseDate = formatSecond.parse(date);
  		}else {
  		    Log.e(TAG, "parse: 解析日期出错");
  		    parseDate = new Date();
  	    }
  	}catch(ParseException e){
  		return new Date();
  	}
    return parseDate;
  }

  public static String getFormatDate(Date date, int field, int amount) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Calendar is lenient by default, so out-of-range values roll over: 30 January with
    // DAY_OF_MONTH and amount 5 becomes 4 February.
    calendar.set(field, calendar.get(field) + amount);
    return formatDate.format(calendar.getTime());
  }

  public static String getFormatDateDetail(Date date){
      // Builds a new minute-precision formatter on each call; its output matches
      // getFormatMin(Date).
      SimpleDateFormat minuteFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
      return minuteFormat.format(date);
  }

  /**
   * Empty or rejected input gives "", dash-formatted input is returned unchanged, and anything
   * else is read as epoch milliseconds.
   */
  public static String getFormatMin(String dateStr){
    if (isInValidStr(dateStr)) {
      return "";
    }
    if (isParsedDateStr(dateStr)) {
      return dateStr;
    }
    return formatMin.format(getDate2(dateStr));
  }

  public static String getFormatSecond(String dateStr){
    if (isInValidStr(dateStr)) {
      return "";
    }
    if (isParsedDateStr(dateStr)) {
      return dateStr;
    }
    return formatSecond.format(getDate2(dateStr));
  }

  /**
   * 
   * @param refDate 
   * @param lHasCheckForIsLessTime 
   * @return refDate是否早于lHasCheckForIsLessTime
   */
  public static boolean isLessTime(Date refDate, Date lHasCheckForIsLessTime) {
    // Strictly earlier only; equal instants or any null argument return false.
    if(refDate!=null && lHasCheckForIsLessTime!=null){
      long time = refDate.getTime();
      long time2 = lHasCheckForIsLessTime.getTime();
      if (time<time2) {
        return true;
      }
    }
    return false;
  }

 /**
  * 
  * @param dateStr 
  * @return 2017-01-24这种日期格式字符串
  */
  public static String getFormatDate(String dateStr) {
  	if (isInValidStr(dateStr)) {
        return "";
      }
      if (isParsedDateStr(dateStr)) {
        return dateStr;
      }
      return getFormatDate(getDate2(dateStr));
   }

  public static boolean isCurrentMonth(Date date) {
    Calendar ca=Calendar.getInstance();
    ca.setTime(date);
    return isCurrentMonth(ca);
  }

  public static boolean isToDay(String dateStr) {
    Date date = null;
    try {
      // parse turns unreadable text into the current time, so such input counts as today.
      date=parse(dateStr.trim());
    } catch (Exception e) {
      Log.i(TAG, "isToDay: 解析日期报错");
      e.printStackTrace();
    }
    return isToDay(date);
  }

  public static boolean isCurrentMonth(Calendar calendar){
    Calendar ca=Calendar.getInstance();
    return ca.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && ca.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
  }

   public static boolean isLessDate(Date compareDate){
  	 Calendar ca=Calendar.getInstance();
       return isLessDate(compareDate, ca.getTime());
   }

  /**
   * Codes 0 to 2 pick morning, forenoon and afternoon greetings; any other value, including
   * negatives, falls to the evening greeting.
   */
  public static String getDatePeriedStr(int daPeriedType) {
    String lPeriodType = "";
    if(daPeriedType==0){
      if(!LanguageUtils.isCN()){
        lPeriodType = GsonUtil.getLanguageMapValue("app_work_hub_good_morning", "早上好，");
      }else{
        lPeriodType = "早上好，";
      }
    }else if(daPeriedType==1){
      if(!LanguageUtils.isCN()){
        lPeriodType = GsonUtil.getLanguageMapValue("app_work_hub_good_morning", "上午好，");
      }else{
        lPeriodType = "上午好，";
      }
    }else if(daPeriedType==2){
      if(!LanguageUtils.isCN()){
        lPeriodType = GsonUtil.getLanguageMapValue("app_work_hub_good_afternoon", "下午好，");
      }else{
        lPeriodType = "下午好，";
      }
    }else{
      if(!LanguageUtils.isCN()){
        lPeriodType = GsonUtil.getLanguageMapValue("app_work_hub_good_night", "晚上好，");
      }else{
        lPeriodType = "晚上好，";
      }
    }
    
    return lPeriodType;
  }
  
 /**
  * 
  * @param lUpdateTime
  * @return 返回毫秒转换成小时的数据
  */
  public static double getHours(long lUpdateTime) {
     // Divides in floating point, so 5,400,000 ms gives 1.5 hours.
     return (lUpdateTime/1000.0)/60.0/60.0;
  }

 /**
  * Expects a Calendar.DAY_OF_WEEK value; anything outside SUNDAY through SATURDAY returns "未知".
  */
 public static String getWeekString(int dayOfWeek) {
 	 String lStrWeek = "未知";
    	switch(dayOfWeek){
    	 case Calendar.SUNDAY:
    	   lStrWeek = "星期日";
    	   break;
    	 case Calendar.MONDAY:
     	   lStrWeek = "星期一";
     	   break;
    	 case Calendar.TUESDAY:
      	   lStrWeek = "星期二";
      	   break;
    	 case Calendar.WEDNESDAY:
      	   lStrWeek = "星期三";
      	   break;
    	 case Calendar.THURSDAY:
      	   lStrWeek = "星期四";
      	   break;
    	 case Calendar.FRIDAY:
       	   lStrWeek = "星期五";
       	   break;
    	 case Calendar.SATURDAY:
       	   lStrWeek = "星期六";
       	   break;
    	}
    	return lStrWeek;
    }

}
