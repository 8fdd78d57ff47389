/*
 * Builds bill pictures with a QR code drawn onto them, and fetches paged task lists and single
 * task details from the server. generateBillsWithQrCode downloads the QR image once through
 * loadQrCodeBitmap. For each bill, addBillWithQrCode then calls compoundQrCode, which downloads
 * the bill picture, scales the QR image and draws it at the bill's position; the result is written
 * to a file and the bill is collected with that path. The two task calls post a form inside an
 * Observable, parse the JSON into a Result and report to an INetResultLister through netSuccess,
 * netNoDate, netNextNoDate or netError. Image downloads carry AppState.refreshToken as their
 * Cookie header.
 */
package app.ixvivel.repository;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.Target;
import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.ixviVel.bean.ImageCodeDataBean;
import com.weldetra.zhuyibang.ixviVel.bean.IxviVelBillBean;
import com.weldetra.zhuyibang.ixviVel.bean.IxviVelListBean;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.config.ApiUrls;
import com.weldetra.zhuyibang.rootcommon.repository.ApiClient;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.PageData;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.taskManage.bean.BillPicPositionBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 数据仓库
 */
public class IxviVelRepository extends ApiClient{

    /**
     * 创建带二维码的图片
     */
    private static void addBillWithQrCode(List<IxviVelBillBean> lList,Bitmap lQrBitmap,IxviVelBillBean lMCBillBean,String lqrCode
            ,List<String> lPicFiles){
        // A null bill is ignored. Otherwise the composed bitmap ends up in a file, on the bean as
        // its drawable, and as a path appended to the caller's lPicFiles; lPicFiles and lList grow
        // together, in the same order.
        if(lMCBillBean!=null){
            String lUrl=lMCBillBean.getUrl();
            String lQrCodePlace=lMCBillBean.getQrCodePlace();
            Bitmap lB=compoundQrCode(lQrBitmap,lUrl,lQrCodePlace,lMCBillBean);
            // A bill whose picture could not be composed is skipped, so the other bills still come.
            if(lB==null){
                return;
            }
            Logutils.i("IxviVelRepository","==lByteCount="+lB.getAllocationByteCount());
            // The QR code value stored on the bean is the QR image URL that was given to
            // generateBillsWithQrCode.
            lMCBillBean.setQrCode(lqrCode);
            // The file is written before its path is recorded on the bean and in lPicFiles.
            String lFilePath= SDCardHelper.getIxviVelBillPicFilePath().getAbsolutePath();
            SDCardHelper.saveBitmap2SDCard(lB,lFilePath);
            lMCBillBean.setDownLoadDrawable(lB);
            lMCBillBean.setBillIxviVelFileUrl(lFilePath);
            lPicFiles.add(lFilePath);
            lList.add(lMCBillBean);
        }
    }


    /**
     * 创建带二维码的图片
     */
    private static Bitmap compoundQrCode(final Bitmap lBitmap,final String lUrl,final String lQrCodePlace,IxviVelBillBean lMCBillBean){
        // When the bill has no URL, the QR bitmap is returned unchanged, so such a bill gets the
        // bare QR image, or null, which makes addBillWithQrCode skip it.
        Bitmap lB=lBitmap;
        if(!TextUtils.isEmpty(lUrl)){
            Bitmap lBillBitmap=loadQrCodeBitmap(lUrl);
            // Defaults used when qrCodePlace is empty or does not parse: a QR image 100 wide,
            // placed at left 10, top 10.
            float  lWidth=100;
            float  lLeft=10;
            float  lTop=10;
            if(!TextUtils.isEmpty(lQrCodePlace)){
                // qrCodePlace holds JSON for BillPicPositionBean; the parsed bean is kept on the
                // bill only when parsing succeeds, so a bill can end up with no position even
                // though the defaults were drawn.
                BillPicPositionBean lPositionBean= GsonUtil.parseJsonToBean(lQrCodePlace,BillPicPositionBean.class);
                if(lPositionBean!=null){
                    lWidth=lPositionBean.getWidth();
                    lLeft=lPositionBean.getLeft();
                    lTop=lPositionBean.getTop();
                    lMCBillBean.setBillPicPositionBean(lPositionBean);
                }
            }

            Logutils.i("IxviVelRepository","===lWidth=="+lWidth);

            // With a QR bitmap, it is zoomed with lWidth for both sizes and composed onto the bill
            // picture at (lLeft, lTop). Without one, for example when the QR URL was empty, the
            // downloaded bill picture is returned as is, and a failed bill download gives null.
            if(lBitmap!=null){
                lB=BitmapUtils.compoundBitmap(lBillBitmap,BitmapUtils.zoomImg(lBitmap,lWidth,lWidth),lLeft,lTop);
            }else{
                lB=lBillBitmap;
            }

        }
        return lB;
    }

    /**
     *  获取二维码图片
     */
    public static synchronized Bitmap loadQrCodeBitmap(String lUrl){
        // The method is synchronized on the class, so concurrent callers download one image at a
        // time, and each call blocks its thread until Glide is done. An empty URL returns null
        // without a request, and any exception is logged and also gives null.
        Bitmap lBitmap=null;
        if(!TextUtils.isEmpty(lUrl)){
            try {
                LazyHeaders.Builder lBuilder=new LazyHeaders.Builder();
                // The header value is the refreshToken held in AppState when the request is built.
                lBuilder.addHeader("Cookie",AppState.refreshToken);
                LazyHeaders lH=lBuilder.build();
                GlideUrl   lGlideUrl=new GlideUrl(lUrl,lH);
                RequestBuilder lRB=Glide.with(EasApplication.getInstance().appContext).asBitmap();
                lRB.load(lGlideUrl);
                // SIZE_ORIGINAL asks for the image at its own pixel size, and get() waits for the
                // result; a failed load surfaces as an exception, which is caught below.
                lBitmap=(Bitmap)((RequestBuilder)lRB.error(R.mipmap.message_push_error)).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            }catch (Exception e){
                Logutils.i("IxviVelRepository","====Exception=="+e);
            }

        }
        return lBitmap;
    }

    /***
     * 获取 任务列表
     */
    public static Disposable getTaskList(final Map<String,String> lMaps,final List<IxviVelListBean> lBeans,final int page, final INetResultLister lINetResultLister) {
        final String url = ApiUrls.taskPageSearchUrl();
        // postForm blocks, so the request runs inside subscribe on the schedulers that
        // applyIoSchedulers sets; an exception there goes to the error consumer below.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String response = postForm(url,lMaps);
                Logutils.i("IxviVelRepository","===getTaskListObserable===url==="+url+"====lS===="+response);
                emitter.onNext(response);
            }

        }).map(new Function<String, Result<PageData<IxviVelListBean>>>() {
            @Override
            public Result<PageData<IxviVelListBean>> apply(@NonNull String o) throws Exception {
                return GsonUtils.parsePageListGsonData(o, IxviVelListBean.class,false);
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(new Consumer<Result<PageData<IxviVelListBean>>>() {
            @Override
            public void accept(Result<PageData<IxviVelListBean>> lResult) throws Exception {
                // lBeans is the caller's list and accumulates pages: page 1 replaces its contents,
                // and later pages append to it.
                if (lResult.code == 0) {
                    if(page==1){
                        lBeans.clear();
                    }
                    PageData<IxviVelListBean> lPageData= lResult.data;
                    if(lPageData!=null){
                        List<IxviVelListBean> lList=   lPageData.records;
                        if(lList!=null){
                            lBeans.addAll(lList);
                        }
                        // The list is complete when the held count equals the server total. For
                        // example, with total 25 and 20 rows held the result is netSuccess, and a
                        // next page that brings the count to 25 gives netNextNoDate. Total 0 with
                        // no records also takes this branch; netNoDate is sent only when data is
                        // null.
                        if(lBeans.size()==lPageData.total){
                            lINetResultLister.netNextNoDate();
                        }else{
                            lINetResultLister.netSuccess(lResult);
                        }
                    }else{
                        lINetResultLister.netNoDate();
                    }

                }else {
                    // A non-zero code reports the server message and code, and also shows that
                    // message as a toast.
                    lINetResultLister.netError(null,lResult.getMessage(),lResult.code);
                    CustomToast.create(EasApplication.appContext,lResult.getMessage(),Toast.LENGTH_SHORT,0,0).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Request or parsing failures report code -1 and show the generic request-error
                // toast.
                lINetResultLister.netError(throwable,throwable.toString(),-1);
                throwable.printStackTrace();
                CustomToast.create(EasApplication.appContext,
                        EasApplication.appContext.getString(R.string.string_request_error) , Toast.LENGTH_SHORT,0,0).show();
            }
        });

    }

    /**
     * 创建图片
     * @param lLaceBills  票据
     * @param lcCodeUrl   地址
     * @param lPicFiles     图片集合
     */
    public static Observable<List<IxviVelBillBean>> generateBillsWithQrCode(final List<IxviVelBillBean> lLaceBills,final String lcCodeUrl
            ,final  List<String> lPicFiles){
        Observable<List<IxviVelBillBean>> lObservable=Observable.create(new ObservableOnSubscribe<List<IxviVelBillBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<IxviVelBillBean>> emitter) throws Exception {
                // The QR image is downloaded even when there are no bills; a null or empty bill
                // list emits an empty list.
                List<IxviVelBillBean> lList=new ArrayList<>();
                Bitmap lBitmap=loadQrCodeBitmap(lcCodeUrl);
                if(lLaceBills!=null&&lLaceBills.size()>0){
                    // A missing QR image is an error only when a QR URL was given; with an empty
                    // URL each bill goes through with its own picture alone.
                    if(lBitmap==null&&!TextUtils.isEmpty(lcCodeUrl)){
                        throw new IllegalStateException("QR code download failed");
                    }
                    for(IxviVelBillBean lMCBillBean:lLaceBills){
                        addBillWithQrCode(lList,lBitmap,lMCBillBean,lcCodeUrl,lPicFiles);
                    }
                }
                // Bills that could not be composed are left out, so the emitted list can be
                // shorter than lLaceBills.
                emitter.onNext(lList);
            }
        });
        // Nothing is downloaded or written until the caller subscribes to the returned Observable.
        return lObservable.compose(RxUtils.applyIoSchedulers());
    }

    /***
     * 获取 任务详情
     */
    public static Disposable getTaskDetail(final Map<String,String> lMaps, final INetResultLister lINetResultLister) {
        final String url = ApiUrls.taskByIdUrl();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String response = postForm(url,lMaps);
                Logutils.i("IxviVelRepository","====getTaskDetailObserable==url===="+url+"====lS===="+response);
                emitter.onNext(response);
            }

        }).map(new Function<String, Result<ImageCodeDataBean>>() {
            @Override
            public Result<ImageCodeDataBean> apply(@NonNull String o) throws Exception {
                return GsonUtils.parseGsonData(o, ImageCodeDataBean.class,false);
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(new Consumer<Result<ImageCodeDataBean>>() {
            @Override
            public void accept(Result<ImageCodeDataBean> lResult) throws Exception {
                // A success code without data is treated as a server fault: a toast is shown and
                // netNoDate is called. A non-zero code only calls netError, with no toast.
                if (lResult.code == 0) {
                    if( lResult.data!=null){
                        lINetResultLister.netSuccess(lResult);
                    }else{
                        CustomToast.create(EasApplication.appContext, "服务器异常", Toast.LENGTH_SHORT,0,0).show();
                        lINetResultLister.netNoDate();
                    }
                }else {
                    lINetResultLister.netError(null,lResult.getMessage(),lResult.code);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures report code -1, and no toast is shown here.
                lINetResultLister.netError(throwable,throwable.toString(),-1);
                throwable.printStackTrace();
            }
        });

    }
}
