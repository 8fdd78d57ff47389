/*
 * Static string helpers for the app: rounding numbers and trimming zero decimals, checking URLs,
 * file types, lengths and characters, building absolute and token-bearing URLs, turning a "{k=v,
 * ...}" string or a push-button bean into a parameter map, and compressing text with GZIP or raw
 * Deflate plus Base64 without padding. Most methods stand alone, but getSecurityToken uses
 * getStrsub, getCookieVideoUrl uses checkUrlstr, and isContainChineseOrSpecial and
 * getEncodeURIComponet use the character checks. compress/uncompress and zipString/unzipString are
 * inverse pairs that cannot read each other's output. getCookieVideoUrl reads the shared
 * AppState.userToken, which initCookieValue loads from SpfHelp storage when it is unset.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.tabMessage.bean.MessageModeJudgeBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushTextButtonBean;
import com.weldetra.zhuyibang.tabMessage.bean.MessagePushTextButtonParamsBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

public class StringUtils {
    //保留指定位数小数
    public static double doubleParseToDouble(double d, int i){
        try{
            // String.format uses Locale.US, so the decimal separator is always a dot. A negative
            // i throws and gives 0.0.
            // Example: d=3.14159, i=2 formats as "3.14" and returns 3.14.
            return Double.parseDouble(String.format(Locale.US, "%." + i + "f", d));
        }catch (Exception ex) {
            return 0.0;
        }
    }
    //保留指定位数小数
    public static double strParseToDouble(String str, int i){
        // Null or empty text, and any text Double.parseDouble rejects, gives 0.0, so a real zero
        // cannot be told apart from a failed parse. Otherwise it rounds the same way as
        // doubleParseToDouble: "1.234" with i=1 gives 1.2.
        if(!TextUtils.isEmpty(str)){
            try{
                double d = Double.parseDouble(str);
                return Double.parseDouble(String.format(Locale.US, "%." + i + "f", d));
            }catch (Exception ex) {
                return 0.0;
            }
        }else{
            return 0.0;
        }
    }
    /**
     * BigDecimal.valueOf uses the double's shortest decimal form, so 2.675 rounds HALF_UP to
     * 2.68. NaN and infinity throw and give 0.0.
     */
    public static double doubleToFloat(double d,int i){
        try{
            BigDecimal value = BigDecimal.valueOf(d);
            // A negative i rounds to tens, hundreds and so on: d=1234, i=-2 gives 1200.0.
            BigDecimal  value1 = value.setScale(i, BigDecimal.ROUND_HALF_UP);
            return value1.doubleValue();
        }catch (Exception ex) {
            return 0.0;
        }
    }
    /**
     * Drops a zero fractional part and any trailing zeros, and gives "0" for null, empty or
     * unparsable text.
     */
    public static String strSubmitZero(String str){//去掉为零元的样式
        if(TextUtils.isEmpty(str)){
            return "0";
        }
        if(TextUtils.equals("0",str)){
            return "0";
        }
        // Only text with a dot that ends in 0 takes this shortcut: "12.00" has fraction "00",
        // which parses to 0, so "12" is returned.
        if(str.contains(".") && str.endsWith("0")){//最后的数字
            String strRight = str.substring(str.lastIndexOf(".")+1);
            int rightValue = 0;
            try{
                rightValue = Integer.parseInt(strRight);
            }catch (Exception ex){}
            if(rightValue == 0){
                return str.substring(0,str.lastIndexOf("."));
            }
        }
        try{
            // Any other text goes through BigDecimal. "12.50" has fraction 50, so it skips the
            // shortcut and becomes "12.5". toPlainString keeps "100" from turning into "1E+2" once
            // the trailing zeros are stripped.
            return new BigDecimal(str).stripTrailingZeros().toPlainString();
        }catch (Exception ex){
            return "0";
        }
    }
    private static final String TAG = "StringUtils";

    private static final Pattern URL = Pattern.compile("^(https|http)://.*?$(net|com|.com.cn|org|me|)");

    /**
     * Null or blank text is rejected before matching. Anything else must match the whole URL
     * pattern.
     */
    public static boolean isUrl(String str) {
        if (str == null || str.trim().length() == 0) {
            return false;
        }
        return URL.matcher(str).matches();
    }

    /**
     * 根据两个余数从结果字符串中截取安全令牌
     */
    public static String getSecurityToken(String resultString,int lRemainderTen,int lRemainderSecond){
        lRemainderTen = lRemainderTen % 10 + 10;//10-19
        //2.动态调整location
        lRemainderSecond = lRemainderSecond % 10 + 10;
        String lSecurityToken = StringUtils.getStrsub(resultString, lRemainderTen, lRemainderTen + lRemainderSecond);
        Logutils.i(TAG,"==lRemainderTen=="+lRemainderTen+"==lRemainderSecond="+lRemainderSecond);
        return lSecurityToken;
    }

    /**
     * Parses a flat "{k=v, k2=v2}" string, the shape Map.toString produces, not real JSON. Each
     * pair is trimmed and split on '='. Text without enclosing braces gives an empty map. A pair
     * with no '=' is dropped, and so is an empty value such as "k=", because split discards
     * trailing empty strings. In "a=b=c" only "b" is kept, values containing commas are split
     * apart, and a later duplicate key overwrites an earlier one.
     */
    public static HashMap<String,String> jsonStrToMap(String lParams){
        HashMap<String,String> maparams = new HashMap<>();
        if(!TextUtils.isEmpty(lParams) ){
            if(lParams.startsWith("{") && lParams.endsWith("}")){
                lParams = lParams.substring(1,lParams.length()-1);
                String[] lSplit = lParams.split(",");
                if (lSplit != null) {
                    for(int i = 0; i < lSplit.length; i++){
                        String lReplayMessageOneParam = lSplit[i];
                        String lTrimReplayMessageOneParams = lReplayMessageOneParam.trim();
                        Logutils.i(TAG,"====lReplayMessageOneParams===" + lReplayMessageOneParam + "===lTrimReplayMessageOneParams==" + lTrimReplayMessageOneParams);
                        String[] lSplitOnePa = lTrimReplayMessageOneParams.split("=");
                        if (lSplitOnePa != null) {
                            if(lSplitOnePa.length >= 2){
                                String lOneParams = lSplitOnePa[0];
                                String lOneParamValue = lSplitOnePa[1];
                                maparams.put(lOneParams,lOneParamValue);
                            }
                        }
                    }
                }
            }
        }
        return maparams;
    }
    /**
     * Reads the module name as dot-separated segments. The first segment picks the mode type: 1 or
     * 2 for the two UrlConfig hosts, 3 or 4 for the two literal names, else 0. The second picks
     * detail 2 or list 1, else 0, and later segments are ignored. Example: "ui-app-live.detail.x"
     * gives mode 3 and detail 2. Bean parameters are copied unless the module is a list, skipping
     * null entries and empty keys; a later duplicate key wins. An empty module gives 0, 0 and an
     * empty map.
     */
    public static MessageModeJudgeBean judgeNotifyMessageModel(MessagePushTextButtonBean mPushModeBean){
        String mModule = mPushModeBean.getModule();
        MessageModeJudgeBean modeJudgeBean = new MessageModeJudgeBean();
        int mModeType = 0;//模块类型 1-4，由模块名第一段决定
        int mDetailType = 0;//详情类型 2=详情 1=列表
        Map<String,String> maparams = new HashMap<>();
        Logutils.i(TAG,"===lModule==" + mModule);
        if(!TextUtils.isEmpty(mModule)){
            String[] lSplit = mModule.split("\\.");
            Logutils.i(TAG,"===lSplit==length=" + lSplit.length);
            if(lSplit != null && lSplit.length > 0){
                for(int i = 0; i < lSplit.length; i++){
                    String lSple = lSplit[i];
                    if(i == 0){//分析一部分
                        if(TextUtils.equals(UrlConfig.cmsTaskServiceHost,lSple)){
                            mModeType = 1;
                        }else if(TextUtils.equals(UrlConfig.helpServiceHost,lSple)){
                            mModeType = 2;
                        }else if(TextUtils.equals("ui-app-live",lSple)){//ui-app-live 直播
                            mModeType = 3;
                        }else if(TextUtils.equals("ui-app-score",lSple)){
                            mModeType = 4;
                        }
                    }else if(i == 1){//分析第二部分
                        if(TextUtils.equals("detail",lSple)){
                            mDetailType = 2;
                        }else if(TextUtils.equals("list",lSple)){
                            mDetailType = 1;
                        }
                    }
                }
            }
            if(mDetailType == 0 || mDetailType == 2){//参数的处理
                List<MessagePushTextButtonParamsBean> lParamBean = mPushModeBean.getParamBean();
                if(lParamBean != null && lParamBean.size() > 0){
                    for(MessagePushTextButtonParamsBean lParamsBean:lParamBean){
                        if(lParamsBean != null){
                            String paramKey = lParamsBean.getParamKey();
                            String paramValue = lParamsBean.getParamValue();
                            if(!TextUtils.isEmpty(paramKey)){
                                maparams.put(paramKey,paramValue);
                            }
                        }
                    }
                }
            }

        }
        modeJudgeBean.setModeType(mModeType);
        modeJudgeBean.setDetailType(mDetailType);
        modeJudgeBean.setMaparams(maparams);
        return modeJudgeBean;
    }
    /**
     * Matches substrings of the lowercased text, so the extension can sit anywhere: "a.DOCX" and
     * "/x.pdf?v=1" both pass. Null or empty gives false.
     */
    public static boolean checkSupportFile(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        str = str.toLowerCase();

        if(str.contains(".pdf") || str.contains(".text")
                ||str.contains(".txt") || str.contains(".xls")
                || str.contains(".xlc") || str.contains(".doc")
                || str.contains(".ppt")){//只支持这几种类型
            return true;
        }
        return false;
    }

    public static boolean checkStrMoreEighteen(String str) {
        boolean empty =  TextUtils.isEmpty(str);
        if(empty){
            return false;
        }
        return str.length() > 18;
    }

    /**
     * Unlike checkStrMoreEighteen, null or empty counts as too short, so an empty value fails a
     * minimum-length check.
     */
    public static boolean checkStrLessSix(String str) {
        boolean empty =  TextUtils.isEmpty(str);
        if(empty){
            return true;
        }
        return str.length() < 6;
    }

    public static boolean checkStrIsSame(String str, String str1) {
        boolean checked = str.equals(str1);
        return checked;
    }

    /**
     * Makes the URL absolute via checkUrlstr, then appends AppState.userToken as ___zyb_token. It
     * joins with '&' when a '?' already exists ("v.mp4?a=1&___zyb_token=...") and with '?'
     * otherwise. The token is appended unencoded and is read at call time, so initCookieValue must
     * already have run if it may be unloaded. Null or empty input gives "".
     */
    public static String getCookieVideoUrl(String videoUrl) {
        videoUrl = checkUrlstr(videoUrl);
        if(!TextUtils.isEmpty(videoUrl)){
            if(videoUrl.contains("?")){
                videoUrl = videoUrl + "&___zyb_token="+ AppState.userToken;
            }else{
                videoUrl = videoUrl + "?___zyb_token="+ AppState.userToken ;
            }
        }else{
            videoUrl = "";
        }
        return videoUrl;
    }
    /**
     * Shifts every char below 127 except space, control chars included, up by 65248, and maps a
     * space (32) to 12288. So "A1" becomes "Ａ１". Chars from 127 up are kept as they are. Null or
     * empty gives "".
     */
    public static String ToDBC(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
    /**
     * 获取网络图片地址的文件名
     *
     * 如 /img/icon.png  则返回 icon.png
     * */
    public static String getFileNameFromUrl(String url){
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int lastIndex = url.lastIndexOf("/");
        if(url.contains("?")){//?x=xx&x1=xx&&
            int lastNumbIndex = url.indexOf("?");
            if(lastIndex >= 0 && lastIndex < lastNumbIndex ){
                url = url.substring(lastIndex + 1,lastNumbIndex);
                return url;
            }
        }
        if(lastIndex >= 0){
            url = url.substring(lastIndex + 1);
        }
        return url;
    }
    /**
     * Text starting with "http" (so "https" too) is kept. Otherwise one leading "../" and then one
     * leading "/" are removed and UrlConfig.prodWebUrl is prefixed, so "../img/a.png" and
     * "/img/a.png" both become prodWebUrl + "img/a.png". Null or empty gives "".
     */
    public static String checkUrlstr(String urlstr){
        if(!TextUtils.isEmpty(urlstr)){
            if(!urlstr.startsWith("http")){
                if(urlstr.startsWith("../")){
                    urlstr = urlstr.substring(3);
                }
                if(urlstr.startsWith("/")){
                    urlstr = urlstr.substring(1);
                }
                urlstr = UrlConfig.prodWebUrl + urlstr;
            }
        }else{
            urlstr = "";
        }
        return urlstr;
    }
    public static boolean isContainChineseOrSpecial(String str){
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return isContainChinese(str) || isSpecialChar(str);
    }
    /**
     * Looks for any char in U+4E00–U+9FA5, so CJK punctuation is not counted. The pattern is
     * compiled on every call. Unlike isContainChineseOrSpecial, this method does not screen out
     * null, and Pattern.matcher throws on it.
     */
    public static boolean isContainChinese(String str) {
        String chinesepattern = "[\u4E00-\u9FA5]";//含有中文
        Pattern p = Pattern.compile(chinesepattern);
        Matcher m = p.matcher(str);
        if (m.find()) {//含有中文
            return true;
        }
        return false;
    }
    /**
     * True when any of the UrlConfig identifiers appears as a plain substring anywhere in the URL,
     * path and query included, not only in the host.
     */
    public static boolean isInnerDomain(String lUrl){
        if(TextUtils.isEmpty(lUrl)){
            return false;
        }
        return lUrl.contains(UrlConfig.projectName) || lUrl.contains(UrlConfig.projectCode)
                || lUrl.contains(UrlConfig.devAppId) || lUrl.contains(UrlConfig.uatAppId)
                || lUrl.contains(UrlConfig.devCrmId) || lUrl.contains(UrlConfig.companyName)
                || lUrl.contains(UrlConfig.uatCrmId) || lUrl.contains(UrlConfig.uatDomain)
                || lUrl.contains(UrlConfig.companyCode) ;
    }
    /**
     * True if any char is one of the listed ASCII or full-width punctuation marks, a space or
     * underscore, or a newline, carriage return or tab. ASCII '-' and '"' are not in the set, and
     * neither are letters, digits or CJK characters.
     */
    public static boolean isSpecialChar(String str) {// 特殊字符
        String specialstr = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(specialstr);
        Matcher m = p.matcher(str);
        if (m.find()) {//特殊字符
            return true;
        }
        return false;
    }
    //压缩数据的要求编码要为uft-8，压缩数据后用base64编码
    public static String compress(String text) {
        // Null or empty text returns null, not "".
        if (text == null || text.length() == 0) {
            return null;
        }
        String base64Compressed = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes("utf-8"));
            // The GZIP stream must be closed before toByteArray so that its trailer is written. If
            // the write fails, the error is only printed and whatever bytes were produced are
            // still encoded.
            gzip.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // NO_PADDING alone still inserts a line break every 76 characters. uncompress must decode
        // with a matching flag.
        base64Compressed = Base64.encodeToString(out.toByteArray(), Base64.NO_PADDING);
        return base64Compressed;
    }

    /**
     * 解压缩
     * @param compressedBase64Text
     * @return
     */
    public static String uncompress(String compressedBase64Text) {
        byte[] compressedText;
        if (TextUtils.isEmpty(compressedBase64Text)){
            return null;
        }
        // Invalid Base64 makes decode throw IllegalArgumentException. A corrupt or truncated GZIP
        // stream is only logged, and whatever was inflated before the error is returned, possibly
        // "".
        compressedText = Base64.decode(compressedBase64Text, Base64.NO_PADDING);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(compressedText);
        GZIPInputStream gunzip = null;
        try {
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Logutils.e(TAG, "e = " + e);
        } finally {
            try {
                out.close();
                if (gunzip != null) {
                    gunzip.close();
                }
            } catch (IOException e) {
                Logutils.e(TAG, "e = " + e);
            }
        }
        // Bytes are decoded only after the loop, so a multibyte UTF-8 char split across two
        // 256-byte reads stays intact.
        String uncompressedText = new String(out.toByteArray(), Charset.forName("utf-8"));
        return uncompressedText;
    }
    /**
     * 返回 startIndex ~ endIndex 之间的字段
     * */
    public static String getStrsub(String str, int startIndex, int endIndex) {
        // The substring is taken only when the string is longer than endIndex: "abcdef", 1, 4
        // gives "bcd". Otherwise, and for null or empty input, the argument comes back unchanged:
        // "abc", 1, 4 gives "abc".
        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            if (length > endIndex) {
                return str.substring(startIndex, endIndex);
            }

        }
        return str;
    }
    /**
     * 字符串解压
     * @param zipStr 压缩字符串
     */
    @SuppressWarnings("null")
    public static String unzipString(String zipStr) {
        // Inverse of zipString: Base64 decode, then inflate a zlib stream 256 bytes at a time.
        // sb.toString() uses the platform default charset, matching zipString's getBytes().
        byte[] decode = Base64.decode(zipStr, Base64.NO_PADDING);

        Inflater decompresser = new Inflater();
        decompresser.setInput(decode);
        byte[] result = new byte[256];
        ByteArrayOutputStream sb = new ByteArrayOutputStream(256);
        try {
            while (!decompresser.finished()) {
                int resultLength = decompresser.inflate(result);
                // A zero-length step that needs more input or a preset dictionary means the data
                // ended before the stream was complete, so null is returned.
                if (resultLength == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    return null;
                }
                sb.write(result, 0, resultLength);
            }
        } catch (DataFormatException e) {
            e.printStackTrace();
            return null;
        }finally{
            // end() frees the native inflater on every path, the early null returns included.
            decompresser.end();
        }
        return sb.toString();
    }

    /**
     * 字符串压缩
     * @param sourceStr 待压缩字符串
     */
    public static String zipString(String sourceStr){
        // The default Deflater writes a zlib header, which unzipString's default Inflater expects.
        // A null argument throws.
        Deflater compresser = new Deflater(Deflater.BEST_COMPRESSION);
        compresser.setInput(sourceStr.getBytes());
        // finish() must come before the loop. Without it deflate keeps returning 0 and finished()
        // never becomes true.
        compresser.finish();

        byte[] result = new byte[256];
        ByteArrayOutputStream sb = new ByteArrayOutputStream(256);
        while(!compresser.finished()){
            int resultLength = compresser.deflate(result);
            sb.write(result, 0, resultLength);
        }
        compresser.end();

        return Base64.encodeToString(sb.toByteArray(), Base64.NO_PADDING);
    }
    public static void initCookieValue() {
        // When either token is empty, both are reloaded, so a token already held in AppState is
        // overwritten too.
        if(TextUtils.isEmpty(AppState.userToken)||TextUtils.isEmpty(AppState.refreshToken)){
            AppState.userToken = SpfHelp.getStringFormSpf("file_user_info", "key_user_token");
            AppState.refreshToken = SpfHelp.getStringFormSpf("file_user_info", "key_user_cookie");
        }

    }
    public static void initUserIdValue() {
        if(AppState.loginType <= 0){
            // Runs only while loginType is zero or negative, so a positive value already in
            // AppState is kept.
            AppState.loginType = SpfHelp.getIntFormSpf("file_user_info", "key_user_info_id");
        }

    }

    public static String getEncodeURIComponet(String lImageReallyUrl) {
        // With no '/', lastIndexOf gives -1 and index becomes 0, so the whole string is treated as
        // the file name. A null argument throws.
        int index = lImageReallyUrl.lastIndexOf("/")+1;
        String lNameCh = lImageReallyUrl.substring(index);
        // Only the last path segment is encoded, and only when it has Chinese. Example: "a/图.png"
        // becomes "a/%E5%9B%BE.png". Spaces become "%20".
        if(isContainChinese(lNameCh)){
            try {
                lNameCh = URLEncoder.encode(lNameCh, "utf-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            lImageReallyUrl = lImageReallyUrl.substring(0,index);
            lImageReallyUrl = lImageReallyUrl + lNameCh;
        }
        return lImageReallyUrl;
    }
}
