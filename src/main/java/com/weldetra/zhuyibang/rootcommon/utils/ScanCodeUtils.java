package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.zenlezo.act.AdviceRetrocationTypeAct;
import com.weldetra.zhuyibang.knowledgebase.act.KnowledgeBaseAct;
import com.weldetra.zhuyibang.dorteNo.act.DorteNoSignTencentSdkAct;
import com.weldetra.zhuyibang.dorteNo.act.MeetingLiveAct;
import com.weldetra.zhuyibang.dorteNo.utils.MeetingLiveUtil;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.BaseAppAct;
import com.weldetra.zhuyibang.rootcommon.act.ScanNoResultAct;
import com.weldetra.zhuyibang.rootcommon.bean.ScanResultRequestDetailBean;
import com.weldetra.zhuyibang.rootcommon.config.UrlConfig;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.studyscore.act.JudgeScoreScanSuccessResultAct;
import com.weldetra.zhuyibang.studyscore.bean.ScoreScanParamsBean;
import com.weldetra.zhuyibang.taskManage.act.TaskListAct;
import com.weldetra.zhuyibang.workspace.act.StudyParkH5WebAct;
import com.weldetra.zhuyibang.workspace.interfaceImpl.StringCallback;

/**
 * 扫码结果处理工具
 */
public class ScanCodeUtils {

    private static final String TAG = "ScanCodeUtils";

    /**
     * Lazily created shared instance; the class keeps no other mutable state, so each call works
     * only on its arguments.
     */
    private static ScanCodeUtils mInstance;

    private ScanCodeUtils() {
    }

    /**
     * Creates the instance on first use; the second null test inside the lock covers a thread that
     * waited while another thread created it.
     */
    public static ScanCodeUtils getInstance() {
        if (mInstance == null) {
            synchronized (ScanCodeUtils.class) {
                if (mInstance == null) {
                    mInstance = new ScanCodeUtils();
                }
            }
        }
        return mInstance;
    }

    public void cancleNetPost() {
    }

    /**
     * Both callbacks dismiss the loading dialog before branching, so every outcome closes it. On
     * success the fetched result is not read; routing continues from the original scan text.
     */
    public void getScanResultCheckUseful(final String pScanResult, final BaseAppAct pBaseAppAct, final boolean pIsH5, final StringCallback pNativeToJsCallBackListener) {
        pBaseAppAct.showLoadingDialog(false, "");
        AsyncRepository.fetchScanResultByUrl(pScanResult, new INetResultLister() {
            @Override
            public void netSuccess(Result pResult) {
                pBaseAppAct.dismissLoadingDialog();
                analysisCheckedUrlResult(pScanResult, pBaseAppAct, pIsH5, pNativeToJsCallBackListener);
            }

            @Override
            public void netError(Throwable pThrowable, String pMsg, int pErrorCode) {
                pBaseAppAct.dismissLoadingDialog();
                String tNoSearchDesc = pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : "未找到扫描信息";
                String tToastDesc = "";
                // With error code -10 the server message is shown when it has text, and the
                // default text otherwise. Any other code shows the raw scan text for native scans
                // and the default text for H5, so a native scan failing with code 500 puts the
                // scanned string itself on the no-result page.
                if (pErrorCode == -10) {
                    tToastDesc = TextUtils.isEmpty(pMsg) ? tNoSearchDesc : pMsg;
                } else {
                    if (!pIsH5) {
                        tToastDesc = pScanResult;
                    } else {
                        tToastDesc = tNoSearchDesc;
                    }
                }
                startNoRsultAct(tToastDesc, pBaseAppAct, pIsH5);
            }
        });
    }

    private void analysisCheckedUrlResult(final String pScanResult, final BaseAppAct pBaseAppAct, final boolean pIsH5, final StringCallback pNativeToJsCallBackListener) {
        if (pScanResult.startsWith("zyb://")) {
            //判断为本端专属扫码，非http链接
            String tZybScanParams = pScanResult.substring(6);
            Logutils.i(TAG, "==lZybScanParams==" + tZybScanParams);
            String[] tCodeParams = tZybScanParams.split("/");
            if (tCodeParams != null && tCodeParams.length >= 2) {
                String tUrl = tCodeParams[0];
                String tCodeId = tCodeParams[1];
                Logutils.d(TAG, "==lUrl==" + tUrl + "===lCodeId==" + tCodeId);
                if (!TextUtils.isEmpty(tUrl) && TextUtils.equals("url", tUrl)) {
                    getScanResultDetaildata(tCodeId, pBaseAppAct, pIsH5, pNativeToJsCallBackListener);
                } else if (!TextUtils.isEmpty(tUrl) && TextUtils.equals("app", tUrl)) {
                    //本应用二维码，内部使用
                    if (TextUtils.equals("ui-app-task", tCodeId)) {
                        //任务
                        TaskListAct.start(pBaseAppAct, new Bundle());
                        // Each in-app screen is started before the scanner is finished, and
                        // finishAct leaves an H5 host open.
                        finishAct(pBaseAppAct, pIsH5);
                    } else if (TextUtils.equals("ui-app-help", tCodeId)) {
                        //反馈建议
                        AdviceRetrocationTypeAct.start(pBaseAppAct);
                        finishAct(pBaseAppAct, pIsH5);
                    } else if (TextUtils.equals("ui-app-kb", tCodeId)) {
                        //知识库
                        KnowledgeBaseAct.launch(pBaseAppAct, new Bundle());
                        finishAct(pBaseAppAct, pIsH5);
                    } else if (TextUtils.equals("ui-app-meeting", tCodeId)) {
                        //会议管理
                        scanMeetingModel(pScanResult, pBaseAppAct, pIsH5, tCodeParams);
                    } else if (TextUtils.equals("ui-app-score", tCodeId)) {
                        //扫码判分
                        scanCoreModel(pScanResult, pBaseAppAct, pIsH5, tCodeParams);
                    } else {
                        // An unknown app id, an unknown kind and too few segments all end the same
                        // way: H5 gets the unsupported-code string and native shows the raw text.
                        startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
                    }
                } else {
                    startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
                }
            } else {
                startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
            }
        } else {
            analysisUrlResult(pScanResult, pBaseAppAct, pIsH5, pNativeToJsCallBackListener);
        }
    }

    /**
     * Needs five segments with segment 2 equal to "score-access-userinfo". Score type starts at 2
     * and becomes 3 when segment 3 is not "json" or segment 4 does not parse into
     * ScoreScanParamsBean, but the result screen is launched in both cases.
     */
    private void scanCoreModel(String pScanResult, final BaseAppAct pBaseAppAct, boolean pIsH5, String[] pCodeParams) {
        Bundle tBundle = new Bundle();
        tBundle.putInt("intent_data_score_type", 2);
        if (pCodeParams.length >= 5) {
            String tCodeIdParams = pCodeParams[2];
            String tCodeFormat = pCodeParams[3];
            String tCodeIdFormat = pCodeParams[4];
            if (TextUtils.equals("score-access-userinfo", tCodeIdParams)) {
                //扫码判分
                if (TextUtils.equals("json", tCodeFormat)) {
                    ScoreScanParamsBean tScoreScanParamsBean = GsonUtil.parseJsonToBean(tCodeIdFormat, ScoreScanParamsBean.class);
                    if (tScoreScanParamsBean != null) {
                        tScoreScanParamsBean.getProjectId();
                        tBundle.putString("intent_data_score_project_id", "" + tScoreScanParamsBean.getProjectId());
                        tBundle.putString("intent_data_score_user_id", "" + tScoreScanParamsBean.getUserId());
                    } else {
                        tBundle.putInt("intent_data_score_type", 3);
                    }
                } else {
                    tBundle.putInt("intent_data_score_type", 3);
                }
                JudgeScoreScanSuccessResultAct.launch(pBaseAppAct, tBundle);
                finishAct(pBaseAppAct, pIsH5);
            } else {
                startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
            }
        } else {
            startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
        }
    }

    private void scanMeetingModel(String pScanResult, BaseAppAct pBaseAppAct, boolean pIsH5, String[] pCodeParams) {
        if (pCodeParams.length < 5) {
            Bundle tBundle = new Bundle();
            tBundle.putInt("intent_data_meet_fragment_type", 4);
            MeetingLiveAct.start(pBaseAppAct, tBundle);
            finishAct(pBaseAppAct, pIsH5);
        } else {
            String tCodeIdParams = pCodeParams[2];
            String tCodeFormat = pCodeParams[3];
            String tCodeIdFormat = pCodeParams[4];
            if (TextUtils.equals("meet_activity_qrcode", tCodeIdParams)) {
                //会议签到码
                if (TextUtils.equals("id", tCodeFormat)) {
                    Bundle tBundle = new Bundle();
                    tBundle.putString("intent_data_meet_activity_id", tCodeIdFormat);
                    DorteNoSignTencentSdkAct.start(pBaseAppAct, tBundle);
                    finishAct(pBaseAppAct, pIsH5);
                } else {
                    startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
                }
            } else if (TextUtils.equals("meet_live_qrcode", tCodeIdParams)) {
                //会议直播码
                if (TextUtils.equals("id", tCodeFormat)) {
                    // The live id goes to MeetingLiveUtil with !pIsH5, and this branch does not
                    // call finishAct itself.
                    MeetingLiveUtil.getInstance().getMeetLiveDetail(tCodeIdFormat, pBaseAppAct, !pIsH5);
                } else {
                    startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
                }
            } else {
                startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
            }
        }
    }


    private void getScanResultDetaildata(String pCodeId, final BaseAppAct pBaseAppAct, final boolean pIsH5, final StringCallback pNativeToJsCallBackListener) {
        pBaseAppAct.showLoadingDialog(false, "");
        AsyncRepository.fetchScanDetail(pCodeId, new INetResultLister() {
            @Override
            public void netError(Throwable pThrowable, String pMsg, int pErrorCode) {
                pBaseAppAct.dismissLoadingDialog();
                startNoRsultAct("未找到扫描信息", pBaseAppAct, pIsH5);
            }

            @Override
            public void netSuccess(Result pResult) {
                pBaseAppAct.dismissLoadingDialog();
                ScanResultRequestDetailBean tData = (ScanResultRequestDetailBean) pResult.data;
                analysisUrlResult(tData.getContent(), pBaseAppAct, pIsH5, pNativeToJsCallBackListener);
            }
        });
    }

    /**
     * On an inner domain, four fixed install/test URLs (exact match only) open in a browser, while
     * other inner links go back to the H5 page or open in StudyParkH5WebAct. Other domains open in
     * a browser only when StringUtils.isUrl accepts them.
     */
    private void analysisUrlResult(String pScanResult, BaseAppAct pBaseAppAct, boolean pIsH5, StringCallback pNativeToJsCallBackListener) {
        if (StringUtils.isInnerDomain(pScanResult)) {
            //判断为本平台域名，是跳转到H5，H5再判断是否域名或者非
            if (TextUtils.equals(UrlConfig.zybTestAppUrl, pScanResult) || TextUtils.equals(UrlConfig.xybTestAppUrl, pScanResult)
                    || TextUtils.equals(UrlConfig.xybInstallUrl, pScanResult) || TextUtils.equals(UrlConfig.appInstallUrl, pScanResult)) {
                //相关下载二维码，跳转到浏览器
                skipBrowser(pScanResult, pBaseAppAct, pIsH5);
            } else {
                // An H5 scan with a null callback falls through to the native web screen with url
                // type 3.
                if (pIsH5 && pNativeToJsCallBackListener != null) {
                    //来自h5页面扫码，返回给h5页面 URL， h5 再决定需要怎样
                    String tScanResult = checkUrl(pScanResult);
                    pNativeToJsCallBackListener.onResult(tScanResult);
                } else {
                    Bundle tBundle = new Bundle();
                    tBundle.putString("web_View_Url", pScanResult);
                    tBundle.putInt("web_view_url_type", 3);
                    StudyParkH5WebAct.start(pBaseAppAct, tBundle);
                    finishAct(pBaseAppAct, pIsH5);
                }
            }
        } else {
            //外部域名，需要本地判断 是否为有效域名 是就跳转到第三方浏览器，并结束本身，如果非，toast 提示，并且结束掉本身
            if (StringUtils.isUrl(pScanResult)) {
                //三方链接，跳转相关浏览器
                skipBrowser(pScanResult, pBaseAppAct, pIsH5);
            } else {
                //非http等链接类，根据结果Toast显示或展示
                startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
            }
        }
    }

    /**
     * Only native scans finish the activity; an H5 page that started the scan stays to receive the
     * result.
     */
    private void finishAct(BaseAppAct pBaseAppAct, boolean pIsH5) {
        if (!pIsH5) {
            //原生扫码结束act
            pBaseAppAct.finish();
        }
    }

    /**
     * 浏览器跳转
     *
     * @param pScanResult pScanResult
     * @param pIsH5       pIsH5
     * @param pBaseAppAct pBaseAppAct
     */
    private void skipBrowser(String pScanResult, BaseAppAct pBaseAppAct, boolean pIsH5) {
        Intent tStartIntent = new Intent();
        tStartIntent.setAction(Intent.ACTION_VIEW);
        tStartIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        tStartIntent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri tUri = Uri.parse(pScanResult);
        tStartIntent.setData(tUri);
        Logutils.d(TAG, "==skipBrowser=====pScanResult==" + pScanResult + "==pIsH5==" + pIsH5);
        // resolveActivity is checked first because startActivity throws when no app can view the
        // URI; with no handler the no-result path runs instead.
        if (tStartIntent.resolveActivity(pBaseAppAct.getPackageManager()) != null) {
            pBaseAppAct.startActivity(tStartIntent);
            finishAct(pBaseAppAct, pIsH5);
        } else {
            startNoRsultAct(pIsH5 ? pBaseAppAct.getString(R.string.string_h5_insupport_code) : pScanResult, pBaseAppAct, pIsH5);
        }
    }

    /**
     * H5 scans get a toast of the text; native scans open ScanNoResultAct with the text under
     * "scanResult" and then close the scanner.
     */
    private void startNoRsultAct(String pScanResult, BaseAppAct pBaseAppAct, boolean pIsH5) {
        if (pIsH5) {
            CustomToast.makeText(pScanResult).show();
        } else {
            Bundle tBundle = new Bundle();
            tBundle.putString("scanResult", pScanResult);
            ScanNoResultAct.start(pBaseAppAct, tBundle);
            finishAct(pBaseAppAct, pIsH5);
        }
    }

    private String checkUrl(String pUrl) {
        String tRedirectUrl = null;
        if (!pUrl.contains("#")) {
            tRedirectUrl = pUrl;
        } else {
            Uri uri = Uri.parse(pUrl);
            String contentIntoFragment = uri.getFragment();// 获取#之后的参数
            String query = uri.getQuery(); // 获取?之后的参数
            if (contentIntoFragment != null) {
                if (query != null) {
                    tRedirectUrl = pUrl.substring(0, pUrl.indexOf("#")) + "&time="
                            + System.currentTimeMillis() + "#" + contentIntoFragment + (contentIntoFragment.contains("?") ? "&" : "?");
                } else {
                    tRedirectUrl = pUrl.substring(0, pUrl.indexOf("#")) + "?time="
                            + System.currentTimeMillis() + "#" + contentIntoFragment + (contentIntoFragment.contains("?") ? "&" : "?");
                }
            }
        }
        return tRedirectUrl;
    }
}
