/*
 * Wraps local file work in RxJava 2 Observables that report back through an INetResultLister:
 * turning a content Uri into a path, writing bitmaps to storage, stamping a watermark band onto
 * images, deleting files and listing cached files. Each public method builds its own chain.
 * Observable.create does the work inside subscribe, RxUtils.applyIoSchedulers is composed in, and
 * the Disposable of the subscription is returned so the caller can cancel it. Several methods turn
 * a Result into JSON with GsonUtil and parse it back with GsonUtils in map, so the listener gets a
 * typed Result. No fields are kept, so calls share no state.
 */
package com.weldetra.zhuyibang.rootcommon.repository;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.RxUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.FileBean;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.utils.BitmapUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtil;
import com.weldetra.zhuyibang.rootcommon.utils.GsonUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.utils.SDCardHelper;
import com.weldetra.zhuyibang.rootcommon.utils.WaterMaskUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method is static, and none of the methods shown calls a member inherited from ApiClient.
 */
public class FileRepository extends ApiClient {

    /**
     * Resolves the Uri with FileUtils.getFileFromUri and hands the lister a Result whose data is
     * that path string; any throwable goes to netError with code -1.
     */
    public static Disposable loadFileFromUri(final Uri pUri, final INetResultLister lister) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String lFileFromUri = FileUtils.getFileFromUri(pUri);
                Logutils.i("FileRepository","===pUri=="+String.valueOf(pUri)+"===lFileFromUri=="+lFileFromUri);
                // RxJava 2 rejects a null onNext value, so if the Uri cannot be resolved to a
                // path, the error consumer runs instead of the success one.
                e.onNext(lFileFromUri);
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(data -> {
            Result result = new Result();
            result.setData(data);
            // A null lister is allowed here: the work still runs and nothing is reported.
            if(lister!=null){lister.netSuccess(result);}

        }, throwable -> {
            if(lister!=null){lister.netError(throwable, throwable.toString(),-1);}
            throwable.printStackTrace();
        });
    }

    /**
     * Writes bitmaps to the given paths, as PNG when isPng is true and otherwise through
     * saveBitmap2SDCard. The lister is called with code 0 on success and -1 on failure.
     */
    public static Disposable saveBitmapsToSdCard(final List<Bitmap> bitmapsList, final List<String> paths, final boolean isPng, final INetResultLister lister){
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> e) throws Exception {
                final Result result = new Result();
                boolean lSaveResult = false;
                // The loop runs once per path, so there may be more paths than bitmaps.
                for (int lI = 0; lI < paths.size(); lI++) {
                    String mTargetPath = paths.get(lI);
                    Bitmap mBitmap = null;
                    // Bitmaps are matched to paths by index, and paths past the end of the bitmap
                    // list reuse the first bitmap. With 1 bitmap and 3 paths, all three files get
                    // bitmap 0; an empty bitmap list with any path throws, and the error consumer
                    // reports it.
                    if(bitmapsList.size()>lI){
                        mBitmap = bitmapsList.get(lI);
                    }else {
                        mBitmap = bitmapsList.get(0);
                    }
                    if(isPng){
                        lSaveResult = SDCardHelper.saveBitmap2SDCardPng(mBitmap, mTargetPath);
                    }else {
                        lSaveResult = SDCardHelper.saveBitmap2SDCard(mBitmap, mTargetPath);
                    }

                }

                Logutils.i("FileRepository", "=limageUri==" + String.valueOf(paths) + "==lSaveResult==" + lSaveResult);
                // lSaveResult is overwritten on each pass, so the code follows only the last
                // path's save. An empty paths list never sets it and gives -1.
                if(lSaveResult){
                    result.setCode(0);
                }else {
                    result.setCode(-1);
                }

                e.onNext(result);
            }
        }).compose(RxUtils.applyIoSchedulers()).subscribe(result -> {

            if(result.getCode()==0){
                lister.netSuccess(result);
            }else {
                // Only the code is set on this Result, so the message passed is whatever Result
                // holds when setMessage was never called.
                lister.netError(null, result.getMessage(), result.getCode());
            }

        }, e1 -> {
            lister.netError(e1, e1.toString(), -1);
            e1.printStackTrace();
        });
    }

    /**
     * Stamps the watermark at the bottom-left of each image and saves a PNG under saveDir. On
     * success, each ImagePath in the list is pointed at the saved file.
     */
    public static Disposable addWaterMarkToImages(final List<ImagePath> imagePaths, final Bitmap watermark, final String saveDir, final String albumPath, final INetResultLister lister){
        // Each source image first gets a band the width of the source and the height of the
        // watermark. Band and watermark are both stamped at the bottom-left with zero offsets, and
        // the outcome is saved as a PNG. The listener gets the same list, rebuilt through JSON.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Result result = new Result();
                if(imagePaths != null && imagePaths.size() > 0){
                    for (int lI = 0; lI < imagePaths.size(); lI++) {
                        ImagePath imagePath = imagePaths.get(lI);
                        String lSourcePath = imagePath.getImagePath();
                        //原图
                        Bitmap lSourceBitmap = BitmapUtils.urlToBitmap(lSourcePath);
                        // The band height is taken from the unscaled watermark height, even when
                        // the watermark itself is shrunk below.
                        int lWatermarkWidth = watermark.getWidth();
                        int lSourceWidth = lSourceBitmap.getWidth();
                        int lWatermarkHeight = watermark.getHeight();
                        // The band bitmap is built in the R.color.transparent_3 color resource and
                        // stamped onto the source before the watermark, so the watermark sits on
                        // top of it.
                        Bitmap lBandBitmap = BitmapUtils.generateBitmapTranslate(lSourceWidth, lWatermarkHeight, R.color.transparent_3);
                        Bitmap lBandedBitmap = WaterMaskUtils.createWaterMaskLeftBottom(EasApplication.appContext, lSourceBitmap, lBandBitmap, 0, 0);

                        Bitmap mBitmap;
                        // A watermark at least as wide as the source is scaled down to fit,
                        // keeping its aspect ratio. A margin of 40 pixels is taken off only when
                        // the source is wider than 40, so a 30-pixel-wide source gets a
                        // 30-pixel-wide watermark.
                        if (lWatermarkWidth >= lSourceWidth) {
                            int wDiff = lSourceWidth;
                            if (lSourceWidth > 40) {
                                wDiff = lSourceWidth - 40;
                            }
                            // Integer division rounds down. For a 1000-wide source and a 1200x300
                            // watermark, wDiff is 960 and compareH is 300*960/1200 = 240.
                            int compareH = lWatermarkHeight * wDiff / lWatermarkWidth;

                            Bitmap lScaledWatermark = BitmapUtils.zoomImg(watermark, wDiff, compareH);
                            mBitmap = WaterMaskUtils.createWaterMaskLeftBottom(EasApplication.appContext, lBandedBitmap, lScaledWatermark, 0, 0);

                        } else {
                            // A narrower watermark is stamped at its own size, with no scaling.
                            mBitmap = WaterMaskUtils.createWaterMaskLeftBottom(EasApplication.appContext, lBandedBitmap, watermark, 0, 0);
                        }

                        // The millisecond prefix gives each saved file its own name inside saveDir.
                        String lFileName = System.currentTimeMillis() + "zyb_h5_water_cache.png";
                        String mTargetPath = saveDir + File.separator + lFileName;
                        boolean lSaved = SDCardHelper.saveBitmap2SDCardPng(mBitmap, mTargetPath);
                        // When the save fails, this ImagePath keeps its source path, so the list
                        // handed back can mix saved and original paths.
                        if (lSaved){
                            imagePath.setImagePath(mTargetPath);
                            // The element set back is the same object just changed, so this keeps
                            // the list as it is.
                            imagePaths.set(lI,imagePath);
                            // On Android 10 (Q) and later the saved file is only announced to the
                            // media store. Below Q the same bitmap is also written to albumPath,
                            // with an index suffix from the second image on.
                            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.Q){
                                //将图片保存成功了，还需要让Android手机相册刷新，才能立即显示新图片。
                                SDCardHelper.notifyCameraRefreshPathAsyc(mTargetPath, lFileName);
                            }else {
                                //当手机为9.0以下希望可以保存在相册里。则保存这个地址
                                SDCardHelper.saveBitmap2SDCardPng(mBitmap, indexedPath(albumPath, lI));
                            }

                        }

                        Logutils.i("FileRepository", "===lImagePath1==" + lSourcePath + "==mTargetPath==" + mTargetPath);
                    }
                }

                // A null or empty imagePaths skips the loop, and the listener still gets a success
                // whose data is that same null or empty list.
                result.setData(imagePaths);
                String lJson = GsonUtil.objTojson(result);
                Logutils.i("FileRepository", "==addPicWaterObservable=lS==" + lJson);
                emitter.onNext(lJson);
            }
        }).map(s -> {
            // The JSON round trip turns the raw Result into Result<List<ImagePath>> for the
            // listener. Any exception thrown while loading, stamping or saving goes to netError
            // with code -1.
            Result<List<ImagePath>> lImagePaths = GsonUtils.parseListGsonData(s,ImagePath.class,false);
            return lImagePaths;
        }).compose(RxUtils.applyIoSchedulers())
                .subscribe(result -> {
                    if(lister!=null){lister.netSuccess(result);}
        }, e1 -> {
                    if(lister!=null){lister.netError(e1, e1.toString(), -1);}
            e1.printStackTrace();
        });
    }

    /**
     * Gives image index N its own file name by inserting "_N" before the extension. Index 0 and a
     * null path come back unchanged, so the first image uses albumPath itself.
     */
    private static String indexedPath(String path, int index) {
        if (index == 0 || path == null) {
            return path;
        }
        int dot = path.lastIndexOf('.');
        // A dot before the last separator belongs to a folder, and a missing dot gives -1, so the
        // suffix is appended at the end. "/a/b.d/pic" with index 1 becomes "/a/b.d/pic_1", while
        // "/a/pic.png" with index 2 becomes "/a/pic_2.png".
        if (dot <= path.lastIndexOf(File.separatorChar)) {
            return path + "_" + index;
        }
        return path.substring(0, dot) + "_" + index + path.substring(dot);
    }

    /**
     * Deletes the file path of every FileBean in order, then reports code 0. A null list or a
     * throw from FileUtils.deleteFile stops the loop and reports netError with code -1.
     */
    public static Disposable deleteFiles(final List<FileBean> files, final INetResultLister lister){
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                for (FileBean bean: files) {
                    FileUtils.deleteFile(bean.getFilePath());
                }
                Result result = new Result();

                // The success code does not depend on whether any single file was actually
                // removed.
                result.setCode(0);
                result.setData("成功");

                String lJson = GsonUtil.objTojson(result);
                Logutils.i("FileRepository", "==deleteFileObservable=lS==" + lJson);
                emitter.onNext(lJson);
            }
        }).map(s -> {
            // The Result is parsed back with String as the data type, so the lister receives a
            // Result holding the success text.
            return GsonUtils.parseGsonData(s,String.class,false);
        }).compose(RxUtils.applyIoSchedulers())
                .subscribe(result -> {
                    if(lister!=null){lister.netSuccess(result);}
                }, e1 -> {
                    if(lister!=null){lister.netError(e1, e1.toString(), -1);}
                    e1.printStackTrace();
                });
    }

    /**
     * Lists files under the other-app cache path via FileUtils.getAllDataFileBean with keyWords.
     * The list is returned as Result<List<FileBean>> after a JSON round trip.
     */
    public static Disposable getInnerFiles(final String keyWords, final INetResultLister lister){
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The search root is SDCardHelper.getOtherAppFileCachePath(), and keyWords is
                // passed through unchanged to FileUtils.getAllDataFileBean.
                ArrayList<FileBean> allDataFileBean = FileUtils.getAllDataFileBean(SDCardHelper.getOtherAppFileCachePath(), keyWords);

                Result result = new Result();
                result.setData(allDataFileBean);
                result.setCode(0);
                String lJson = GsonUtil.objTojson(result);
                Logutils.i("FileRepository", "==getInnerFileObservable=lS==" + lJson);
                emitter.onNext(lJson);
            }
        }).map(s -> {
            Result<List<FileBean>> lList = GsonUtils.parseListGsonData(s,FileBean.class,false);
            return lList;
        }).compose(RxUtils.applyIoSchedulers())
                .subscribe(result -> {
                    if(lister!=null){lister.netSuccess(result);}
                }, e1 -> {
                    if(lister!=null){lister.netError(e1, e1.toString(), -1);}
                    e1.printStackTrace();
                });
    }

}
