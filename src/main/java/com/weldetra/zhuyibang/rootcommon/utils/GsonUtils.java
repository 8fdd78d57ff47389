/*
 * Turns raw server response text into Result objects and passes each outcome's code and message to
 * CodeCheckUtils.checkCodeAndToast before returning it. Empty input, parse failures and, in most
 * methods, a positive status field end in a non-null Result carrying an error code, -200 for the
 * single-object parsers and -1 for the list parsers, so callers branch on the code instead of
 * catching exceptions. The list and paged variants parse into ResultListData or ResultPageListData
 * first and copy the fields they need into a fresh Result.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * gson数据解析
 *
 */

public class GsonUtils {

    private static final String TAG = "GsonUtils";

	/**
	 * 解析后台数据
	 *
	 * @param s
	 * @return
	 */
	public static <T> Result<T> parseGsonData(String s, Class<T> clz,boolean isToast) {
		Result<T> result;
        if (TextUtils.isEmpty(s)) {
			result = new Result<>();
			result.code = -200;
			result.message ="服务器异常";
		} else {
			try {
				result = Result.fromJson(s, clz);
				if (result == null) {
					result = new Result<>();
					result.code = -200;
					result.message = "解析异常";
				}else if(result.status > 0){
                    result.code = -200;
                    result.message ="服务器异常";
                }
                Logutils.i(TAG, "result" + result.toString());
            } catch (Exception e) {
                Logutils.i(TAG, "后台数据格式不正确 s --》 " + s);
				Logutils.i(TAG, "后台数据格式不正确，解析异常");
				e.printStackTrace();
				result = new Result<>();
				result.code = -200;
				result.message ="服务器异常";
			}
		}

		// Both branches pass the same value as isToast to the checker.
		if (!isToast) {
            CodeCheckUtils.checkCodeAndToast(result.code,result.getMessage(),false);
        } else {
            CodeCheckUtils.checkCodeAndToast(result.code,result.getMessage(),true);
        }
		return result;
	}

	/**
	 * 解析后台数据
	 *
	 * @param s
	 * @return
	 */
	public static <T> Result<T> parseGsonDataStudy(String s, Class<T> clz) {
		Result<T> result;
        // This variant writes statusCode and statusMsg instead of code and message, does not look
        // at status, and always calls the checker with false.
        if (TextUtils.isEmpty(s)) {
			result = new Result<>();
			result.statusCode = -200;
			result.statusMsg ="服务器异常";
		} else {
			try {
				result = Result.fromJson(s, clz);
				if (result == null) {
					result = new Result<>();
					result.statusCode = -200;
					result.statusMsg = "解析异常";
				}
                Logutils.i(TAG, "result" + result.toString());
            } catch (Exception e) {
                Logutils.i(TAG, "后台数据格式不正确 s --》 " + s);
                Logutils.i(TAG, "后台数据格式不正确，解析异常");
				e.printStackTrace();
				result = new Result<>();
				result.statusCode = -200;
				result.statusMsg ="服务器异常";
			}
		}
        CodeCheckUtils.checkCodeAndToast(result.statusCode,result.statusMsg,false);
		return result;
	}

	/**
	 * 解析带集合的数据
	 *
	 * @param s
	 * @return
	 */
	public static <T> Result<List<T>> parseListGsonData(String s, Class<T> clz,boolean isToast) {
		ResultListData<T> resultListData = null;
		Result<List<T>> result = new Result<>();
        if (TextUtils.isEmpty(s)) {
			result.code = -1;
			result.message ="服务器异常";
		} else {
			try {
				// If fromJson throws, resultListData stays null, so the copy below is skipped and
				// the -1 code set in the catch is kept.
				resultListData = ResultListData.fromJson(s, clz);
				if (resultListData == null) {
					resultListData = new ResultListData<>();
					resultListData.code = -1;
					resultListData.message = "解析异常";
				}else if(resultListData.status > 0){
                    resultListData.code = -1;
                    resultListData.message ="服务器异常";
                }
            } catch (Exception e) {
                e.printStackTrace();
				result.code = -1;
				result.message ="服务器异常";
			}
		}

		if (resultListData != null) {
			result.code = resultListData.code;
			// A missing list is replaced by an empty one, so callers can iterate result.data
			// without a null check whenever parsing produced an object.
			if (resultListData.data == null) {
				List<T> data = new ArrayList<>();
                result.data = data;
			} else {
				result.data = resultListData.data;
			}
			result.message = resultListData.getMessage();
            result.IsSuccess = resultListData.IsSuccess;
        }

		if (!isToast) {
            CodeCheckUtils.checkCodeAndToast(result.code,result.getMessage(),false);
        } else {
            CodeCheckUtils.checkCodeAndToast(result.code,result.getMessage(),true);
        }
		return result;
	}


	/**
	 * 解析带集合的分页数据
	 *
	 * @param s
	 * @return
	 */
	public static <T> Result<PageData<T>> parsePageListGsonData(String s, Class<T> clz,boolean isToast) {
		// Only null is caught here; an empty string goes on to the parser and takes the error
		// paths below.
		if(s == null){
			Result<PageData<T>> result = new Result<>();
			result.code = -1;
			result.message ="服务器异常";
			return result;
		}
		ResultPageListData<T> resultListData = null;
		try {
			resultListData = ResultPageListData.fromJson(s, clz);
			if (resultListData == null) {
				resultListData = new ResultPageListData<>();
				resultListData.code = -1;
				resultListData.message = "服务器异常";
			}else if(resultListData.status > 0){
                resultListData.code = -1;
                resultListData.message ="服务器异常";
            }
            Logutils.i(TAG,"resultList s --》 " + resultListData.toString());
        } catch (Exception e) {
			Logutils.i(TAG,"后台数据格式不正确 s --》 " + s);
            Logutils.i(TAG,"后台数据格式不正确，解析异常");
			e.printStackTrace();
			Result<PageData<T>> result = new Result<>();
			result.code = -1;
			result.message ="服务器异常";
			return result;
		}

		Result<PageData<T>> result = new Result<>();
		// isToast here also selects which field set is read: false copies code, data and message,
		// true copies statusCode, responseData and statusMsg. The status > 0 override writes code,
		// so it reaches result only on the false branch.
		if (!isToast) {
			result.code = resultListData.code;
			if (resultListData.data == null) {
				PageData<T> data = new PageData<>();
				result.data = data;
			} else {
				result.data = resultListData.data;
			}
			result.message = resultListData.getMessage();
        } else {
			//使用statusCode、responseData、statusMsg格式的数据
			result.code = resultListData.statusCode;
			if (resultListData.responseData == null) {
				PageData<T> data = new PageData<>();
				result.data = data;
			} else {
				result.data = resultListData.responseData;
			}
			result.message = resultListData.statusMsg;
        }

		result.IsSuccess = resultListData.IsSuccess;
        Logutils.i(TAG,"result s --》 " + result.toString());
        // The checker always gets resultListData's code and message with true, whichever field set
        // was copied above.
        CodeCheckUtils.checkCodeAndToast(resultListData.code,resultListData.getMessage(),true);
		return result;
	}
}
