/*
 * Wraps two file downloads in RxJava observables and hands the results back to callers.
 * downloadFile streams progress to a caller-supplied Observer through one DownLoadFileBean that
 * the DownloadClient callbacks keep updating, and leaves disposal to that Observer.
 * downloadFileForPath runs a single OkHttpClientManager download and reports the returned path or
 * the error through an INetResultLister. It also returns the Disposable so the caller can cancel.
 * Both chains pass through RxUtils.applyIoSchedulers before subscribing.
 */
package app.message.repository;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.DownLoadListener;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.net.DownloadClient;
import com.weldetra.zhuyibang.netmanagerutils.net.OkHttpClientManager;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.DownLoadFileBean;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

public class HtmlDownLoadRepository extends ApiClient {


    /**
     * 下载文件
     */
    public static void downloadFile(final String filePath,final String downLoadUrl,final String fileName, Observer<DownLoadFileBean> subscriber){
        // Nothing runs until the Observer subscribes below, and the whole download starts inside
        // subscribe.
        Observable.create(new ObservableOnSubscribe<DownLoadFileBean>() {

            @Override
            public void subscribe(ObservableEmitter<DownLoadFileBean> emitter) throws Exception {
                // A null or empty fileName falls back to the name StringUtils.getFileNameFromUrl
                // takes from the download URL.
                String lFileName=fileName;
                if (TextUtils.isEmpty(lFileName)) {
                    lFileName= StringUtils.getFileNameFromUrl(downLoadUrl);
                }
                // One bean instance serves every emission. Each onNext hands over the same object,
                // so a subscriber that keeps the reference also sees later updates.
                DownLoadFileBean bean=new DownLoadFileBean();
                // An initial progress of 1 goes out before DownloadClient reports anything.
                bean.setProgress(1);
                emitter.onNext(bean);
                DownloadClient.download(downLoadUrl, filePath, lFileName, new DownLoadListener() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        // Success emits no final onNext. The path is only written into the shared
                        // bean, so the subscriber must read it from the bean it already holds when
                        // onComplete arrives.
                        bean.setFilePath(file.getAbsolutePath());
                        emitter.onComplete();
                    }

                    @Override
                    public void onDownLoadFail(Exception e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onDownLoading(long currentLength, long totalLength, int progress) {
                        Logutils.i("HtmlDownLoadRepository", "==onDownLoading=onNext==pS==" + currentLength + "==lProgress=" + progress);
                        // All three fields are overwritten before the bean is re-emitted, so it
                        // always reflects the latest callback.
                        bean.setProgress(progress);
                        bean.setTotalLength(totalLength);
                        bean.setCurrentLength(currentLength);
                        emitter.onNext(bean);
                    }
                });
            }
        }).compose(RxUtils.applyIoSchedulers())
                .subscribe(subscriber);
    }



    /**
     * 下载文件
     */
    public static Disposable downloadFileForPath(final String downLoadUrl, final String filePath, final String fileName, final INetResultLister listener){
        // The download runs synchronously inside subscribe, and the path string it returns is
        // emitted as the single item.
        return Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String lResultPath= OkHttpClientManager.downloadFile(downLoadUrl, filePath, fileName);
                Logutils.i("HtmlDownLoadRepository", "===lResultPath==" + lResultPath + "====downLoadUrl====" + downLoadUrl + "==filePath==" + filePath+ "==fileName="+ fileName);
                 emitter.onNext(lResultPath);
            }
        }).compose(RxUtils.applyIoSchedulers())
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String result) throws Exception {
                Logutils.i("HtmlDownLoadRepository","===result=="+ result);
                // The path is wrapped as Result.data, so the listener receives the same Result
                // shape that the other repository calls deliver.
                Result pathResult = new Result<>();
                pathResult.data = result;
                listener.netSuccess(pathResult);
            }
        },new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure, including one thrown by OkHttpClientManager.downloadFile, reaches
                // netError with code -1. A generic request-error toast is also shown through the
                // application context.
                listener.netError(throwable, throwable.toString(),-1);
                throwable.printStackTrace();
                Context context = EasApplication.appContext;
                CustomToast.create(context, context.getString(R.string.string_request_error), Toast.LENGTH_SHORT, 0, 0).show();

            }
        });
    }

}
