/*
 * Groups account-screen tasks that each run inside an observable: clearing caches, drawing a QR
 * code bitmap, loading the language list and uploading files. clearCache and generateQrCode return
 * observables for the caller to subscribe to. loadLanguageList and uploadFiles subscribe
 * themselves, route the parsed result to an INetResultLister and return the Disposable for
 * cancelling. loadLanguageList also fills a caller-owned selection list and stores the chosen
 * language's file URL in shared preferences.
 */
package app.repository.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.webkit.WebStorage;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.BaseResult;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SpfHelp;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.zybmine.bean.LanguageBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class MineRepository extends ApiClient {

    public static Observable<Result> clearCache() {
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // The outcome is built locally and serialized to JSON, so the same parse step used
                // for network replies produces the emitted Result.
                BaseResult result = new Result<>();
                try {
                    EasApplication.clearMemoryCache();
                    FileUtils.deleteFile(EasApplication.appContext.getCacheDir().getAbsoluteFile());
                    WebStorage.getInstance().deleteAllData();
                    // Code 0 and the saved clear time are set only after all three clears return
                    // without an exception; any throw skips them and reports -1.
                    result.code = 0;
                    result.message = "清除缓存成功";
                    SpfHelp.putLong2Spf("file_user_info",
                            "key_h5_cache_clear_last_time",
                            DateUtils.getCurrentSystemTimeStr());
                } catch (Exception pE) {
                    Logutils.i("MineRepository", "===pE===" + pE);
                    result.code = -1;
                    result.message = "清除缓存失败";
                }
                String lS_result = GsonUtil.objTojson(result);
                Logutils.i("MineRepository", "==lS===" + lS_result);
                e.onNext(lS_result);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, String.class, false)
        ).compose(RxUtils.applyIoSchedulers());
    }


    public static Observable<Bitmap> generateQrCode(String code128) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {

            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                // The logo is decoded on each subscription and passed to the encoder along with a
                // 300 pixel size and black-on-white colours.
                Bitmap logo = BitmapFactory.decodeResource(EasApplication.appContext.getResources(), R.mipmap.zyb_logo_circle);
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(code128, 300, Color.BLACK, Color.WHITE, logo);
                e.onNext(bitmap);

            }
        }).compose(RxUtils.applyIoSchedulers());
    }



    public static Disposable loadLanguageList(
            List<LanguageBean> selectList, INetResultLister netResultLister) {

        String url = ApiUrls.languagesUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS_languages = getSync(url);
                Logutils.i("MineRepository", "===url====" + url +
                        "====lS====" + lS_languages + "===pSelectList==" + selectList.size());
                e.onNext(lS_languages);
            }
        }).map(lS -> GsonUtils.parseListGsonData(lS, LanguageBean.class, false)
        ).compose(RxUtils.applyIoSchedulers()
        ).subscribe(result -> {
            // Success here is code 0; a missing or empty list reports netNoDate and returns before
            // selectList is touched.
            if (result.code == 0) {
                if (result.data == null || result.data.size() == 0) {
                    netResultLister.netNoDate();
                    return;
                }

                List<LanguageBean> languagesList = result.data;
                // The selection is reset before the scan. With no default and no tag match it ends
                // empty and no URL is stored, but netSuccess still fires.
                selectList.clear();
                if (languagesList != null && languagesList.size() > 0) {

                    Logutils.i("MineRepository",
                            "===AppGlobal.mLanguage====" + AppState.currentTag);

                    // Example: with currentTag "en" and entries zh-cn (default) then en, index 0
                    // selects zh-cn, and index 1 matches, replaces it and breaks. That leaves en
                    // selected and its file URL saved.
                    for (int i = 0; i < languagesList.size(); i++) {
                        LanguageBean languageBean = languagesList.get(i);
                        String code = languageBean.getCode();
                        // A default entry is only a fallback and the loop goes on, so a later tag
                        // match replaces it; a match stops the scan, so a default after it is
                        // never reached.
                        if (languageBean.isIsDefaultLang()) {
                            selectList.clear();
                            selectList.add(languageBean);
                        }

                        // The two Chinese tags are treated as one: with currentTag "cn", an entry
                        // coded "zh-cn" matches, and the reverse also holds.
                        if (AppState.currentTag.equals("zh-cn")
                                || AppState.currentTag.equals("cn")) {
                            if (AppState.currentTag.equals(code)
                                    || code.equals("cn")
                                    || code.equals("zh-cn")) {
                                selectList.clear();
                                selectList.add(languageBean);
                                break;
                            }
                        } else {
                            if (AppState.currentTag.equals(code)) {
                                selectList.clear();
                                selectList.add(languageBean);
                                break;
                            }
                        }
                    }

                    if (selectList.size() > 0) {
                        LanguageBean item = selectList.get(0);
                        String langFileUrl = item.getFileUrl();
                        String code = item.getCode();
                        // Chinese codes, "zh" included, store no file URL, so any URL saved
                        // earlier is left as it was.
                        if (!"zh-cn".equals(code)
                                && !"cn".equals(code)
                                && !"zh".equals(code)
                                ) {
                            SpfHelp.putString2Spf(
                                    "file_install_app",
                                    "key_app_language_url",
                                    langFileUrl);
                        }
                    }
                }
                // Called only after selectList is settled, so the listener can read the choice.
                netResultLister.netSuccess(result);
            } else {
                netResultLister.netError(null,
                        result.getMessage(), result.code);
            }
        }, e -> {
            netResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
        });
    }

    public static Disposable uploadFiles(List<File> files, INetResultLister netResultLister) {

        // The files are sent to the head image URL under the form field name "file", with null
        // passed for the other parameters.
        String url = ApiUrls.updateHeadImageUrl();

        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lS = uploadFilesWithForm(url, null, files, "file");
                Logutils.i("MineRepository", "===url====" + url + "====lS====" + lS);
                e.onNext(lS);
            }
        }).map(lS -> GsonUtils.parseGsonData(lS, String.class, false)
        ).compose(RxUtils.applyIoSchedulers()
        ).subscribe(result -> {
            // Only code 0 reports success and shows the update toast; other codes report the
            // server message without a toast.
            if (result.code == 0) {
                netResultLister.netSuccess(result);
                CustomToast.create(EasApplication.appContext,
                        EasApplication.appContext.getString(R.string.string_update_success),
                        Toast.LENGTH_SHORT, 0, 0).show();
            } else {
                netResultLister.netError(null,
                        result.getMessage(), result.code);
            }
        }, e -> {
            netResultLister.netError(e, e.toString(), -1);
            e.printStackTrace();
        });

    }
}
