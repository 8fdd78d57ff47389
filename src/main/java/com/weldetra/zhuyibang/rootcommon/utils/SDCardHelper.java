/*
 * Builds the app's storage paths and moves data between memory and files: the cached address-book
 * JSON, text files, byte arrays and bitmaps, plus registering saved images with the media store.
 * Most path getters join a base directory with a fixed folder name and create that folder with
 * mkdirs when it is absent. The picture getters then add a file name prefixed with a time value
 * from DateUtils, so calls at different times give different names. The base is getSDCardPath or
 * getSDCardPrivatePath, which fall back to the app cache directory when external storage is not
 * mounted, or CommonUtil's cache and SD path helpers. Failures are mostly caught and logged, so
 * callers see false, null or an empty string rather than an exception.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.weldetra.zhuyibang.netmanagerutils.utils.CommonUtil;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import org.apache.commons.io.IOUtils;


import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * sdcard 帮助类
 */
public class SDCardHelper {

    private static String TAG = "SDCardHelper";

    /**
     * Same text as the folder name getFileSplitDir hard-codes, so code using either refers to the
     * same directory name.
     */
    public static final String SPLIT_FILE_FOLDER = "zybSplitFileFolder";

    /**
     * Shared by saveJsonToSDCard and readJsonTextFile, so the reader opens the file the writer
     * produced in the address-book directory.
     */
    private static String ADDRESS_BOOK_CACHE_JSON_FILE_NAME = "addressBookCacheJson.text";

    /**
     * 保存Json到通讯录缓存目录下的缓存文件
     */
    public static void saveJsonToSDCard(String pJson) {
        String lAddressBookDir = EasApplication.getInstance().getAddressBookDir();
        File lFolder = new File(lAddressBookDir);
        Logutils.i(TAG, "=lAddressBookDir==" + lAddressBookDir);
        // The mount check runs before any folder is created, so an unmounted card leaves the disk
        // untouched and the method returns with nothing saved; building lFolder above does not
        // touch the disk.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Logutils.i(TAG, "===sdCard非写入状态==");
            return;
        }
        try {
            if (!lFolder.exists()) {//如果文件夹不存在
                lFolder.mkdirs();//创建文件夹
            }
            File lJsonTextFile = new File(lFolder, ADDRESS_BOOK_CACHE_JSON_FILE_NAME);
            // FileOutputStream truncates an existing file, so each save replaces the previous
            // cache instead of appending to it.
            OutputStream out = new FileOutputStream(lJsonTextFile);
            try {
                // getBytes uses the platform default charset; the reader decodes with the same
                // charset. A null pJson throws here and lands in the catch below.
                byte[] b = pJson.getBytes();
                out.write(b);
            } finally {
                out.close();
            }
            Logutils.i(TAG, "===保存成功==");
        } catch (Exception e) {
            e.printStackTrace();
            Logutils.i(TAG, "===保存失败==");
        }
    }

    /**
     * 读取通讯录缓存目录下缓存文件里的Json到字符串
     */
    public static String readJsonTextFile(String pJson) {
        String lAddressBookDir = EasApplication.getInstance().getAddressBookDir();
        Logutils.i(TAG, "=lAddressBookDir==" + lAddressBookDir);
        StringBuilder sb = new StringBuilder();
        try {
            // No mount check is done here; a missing file throws FileNotFoundException, which is
            // caught, so the result is the empty string.
            File lJsonTextFile = new File(lAddressBookDir + "/" + ADDRESS_BOOK_CACHE_JSON_FILE_NAME);
            try (InputStream in = new FileInputStream(lJsonTextFile)) {
            int i = -1;
            // The bytes are decoded with the platform default charset, the same one getBytes uses
            // when saving.
            InputStreamReader reader = new InputStreamReader(in);
            // Reads one char per call until read returns -1, appending each to the builder.
            while((i = reader.read()) != -1){
                sb.append((char)i);
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If reading fails partway, the characters read before the failure are still returned.
        return sb.toString();
    }

    /**
     * 读取文本文件的内容
     * @param filePath 文件夹路径
     * @param fileName 文件名称
     * @return 文件内容，读取失败时为空字符串
     */
    public static String getTextFileString(String filePath, String fileName) {
        String content = "";
        Logutils.i(TAG, "=filePath==" + filePath + "==filename==" + fileName);
        try {
            File file = new File(filePath + "/" + fileName);
            // A missing file skips all reading and returns the initial empty string.
            if (file.exists()) {
                FileInputStream in = new FileInputStream(file);
                try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
                String text = "";
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips \n and \r\n, and each line gets "\n" back, so "a\r\nb"
                    // becomes "a\nb\n" and non-empty output always ends with a newline.
                    text = text + line + "\n";
                }
                // The text, encoded as UTF-8, goes through IOUtils.toString before it is returned. Any
                // exception from reading or from that call leaves content as the empty string.
                content = IOUtils.toString(text.getBytes("utf-8"), "utf-8");
                Logutils.i(TAG, "==content=" + content);
                return content;
                } finally {
                    // Runs before the return above completes, so the stream is closed on success
                    // and on failure.
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 发言截屏文件路径
     */
    public static File getBillPicFilePath() {
        // getSDCardPath gives the external storage root when mounted, otherwise the app cache
        // directory.
        String lDirPath = getSDCardPath() + File.separator +"zybBill";
        File lFolder = new File(lDirPath);
        if (!lFolder.exists()) {//如果文件夹不存在
            lFolder.mkdirs();//创建文件夹
        }
        //时间戳
        long cuT = DateUtils.getCurrentSystemTimeStr();
        // A time value of 123 yields the name "123bill.png" inside zybBill.
        return new File(lDirPath, cuT + "bill.png");
    }

    /**
     * 获取检查扫码报告图片，地址
     */
    public static File getIxviVelBillPicFilePath() {
        // The folder is created from the same path that getIxviVelBillPicRoorFilePath returns, so
        // both stay in step.
        String lPath = getIxviVelBillPicRoorFilePath();
        File lFolder = new File(lPath);
        if (!lFolder.exists()) {//如果文件夹不存在
            lFolder.mkdirs();//创建文件夹
        }
        //时间戳
        long cuT = DateUtils.getCurrentSystemTimeStr();
        return new File(lPath, cuT + "codebill.jpg");
    }

    /**
     * 获取检查扫码报告图片，地址
     */
    public static String getIxviVelBillPicRoorFilePath() {
        // Only builds the path and creates no folder, so a caller writing here must create it or
        // use getIxviVelBillPicFilePath first.
        return CommonUtil.getCacheDirectoryPath(EasApplication.appContext) + File.separator +"zybCodeBill";
    }

    /**
     * 获取绘制签名图片的缓存文件路径
     * @param name
     */
    public static String getSingutureFilePath(String name) {
        // The file name is getToday's value plus name plus ".png"; calls with the same getToday
        // value and the same name return the same path, so a later save overwrites the earlier
        // one.
        String str = TimeUtils.getToday() + "";
        String filename = str + name + ".png";
        String folderPath = CommonUtil.getCacheDirectoryPath(EasApplication.appContext) + File.separator + "zybsinguture";
        final File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = folderPath + File.separator + filename;
        return path;
    }

    public static File getCachePicFolderFile(){
        // Based on getSDCardPrivatePath, the app's external Pictures directory when mounted,
        // otherwise the cache directory.
        String lPath = getSDCardPrivatePath() + File.separator + "zybCachePic";
        Logutils.i(TAG, "=limageUri==" + lPath);
        File lFolder = new File(lPath);
        if (!lFolder.exists()) {//如果文件夹不存在
            lFolder.mkdirs();//创建文件夹
        }
        long cuT = DateUtils.getCurrentSystemTimeStr();
        return new File(lPath, cuT + "zybcache.png");
    }

    public static String getCachePicFolderPath(){
        // Same folder as getCachePicFolderFile, but this one neither creates the folder nor adds a
        // file name.
        String lPath = getSDCardPrivatePath() + File.separator + "zybCachePic";
        Logutils.i(TAG, "=limageUri==" + lPath);
        return lPath;
    }

    /**
     * 获取文件分割存放目录，不存在时创建
     */
    public static String getFileSplitDir(Context context) {
        // Unlike the other SD path getters, the base comes from the context passed in instead of
        // EasApplication.appContext.
        String folderPath = CommonUtil.getSDPath(context) + File.separator + "zybSplitFileFolder";
        final File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return folderPath;
    }

    /**
     * 获取水印图片文件路径
     */
    public static String getWaterFilePath(){
        String folderPath = CommonUtil.getSDPath(EasApplication.appContext) + File.separator + "zybWaterFile";
        final File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is fixed, so every call returns the same path and each save replaces the
        // previous watermark image.
        String path = folderPath + File.separator + "zyb_water.png";
        return path;
    }

    /**
     * 获取水印背景图片文件路径
     */
    public static String getWaterBgFilePath(){
        String folderPath = CommonUtil.getSDPath(EasApplication.appContext) + File.separator + "zybWaterFile";
        final File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Sits in the same zybWaterFile folder as getWaterFilePath, under a different fixed name.
        String path = folderPath + File.separator + "zyb_water_bg.png";
        return path;
    }

    /**
     * 水印图片存放目录
     */
    public static String getpicWaterCacheDir(){
        String lAddBookDirPath = CommonUtil.getSDPath(EasApplication.appContext) + File.separator + "zybPicWaterFiles";
        File lAddBookFolder = new File(lAddBookDirPath);
        // Also checks isDirectory; when a regular file occupies the path, mkdirs fails and the
        // path is still returned.
        if (!lAddBookFolder.exists() || !lAddBookFolder.isDirectory()) {//如果文件夹不存在
            lAddBookFolder.mkdirs();//创建文件夹
        }
        return lAddBookDirPath;
    }

    public static File getpicWaterPhotoeDir(){
        // Uses getSDCardPath as the base, unlike getpicWaterCacheDir, which uses
        // CommonUtil.getSDPath, so the two zybPicWaterFiles folders can be different directories.
        String lAddBookDirPath = getSDCardPath() + File.separator + "zybPicWaterFiles";
        File lAddBookFolder = new File(lAddBookDirPath);
        if (!lAddBookFolder.exists() || !lAddBookFolder.isDirectory()) {//如果文件夹不存在
            lAddBookFolder.mkdirs();//创建文件夹
        }
        long cuT = DateUtils.getCurrentSystemTimeStr();
        String imageUri = cuT + "zyb_h5_water_cache.png";
        return new File( lAddBookDirPath, imageUri );
    }

    /**
     * 视频和图片的缓存目录
     * @return 目录路径
     */
    public static String getVideoAndpicCacheDir(){
        // Same create-if-missing pattern as getpicWaterCacheDir, under the zybVideoFiles folder.
        String lAddBookDirPath = CommonUtil.getSDPath(EasApplication.appContext) + File.separator + "zybVideoFiles";
        File lAddBookFolder = new File(lAddBookDirPath);
        if (!lAddBookFolder.exists() || !lAddBookFolder.isDirectory()) {//如果文件夹不存在
            lAddBookFolder.mkdirs();//创建文件夹
        }
        return lAddBookDirPath;
    }

    /**
     * 获取Apk文件，缓存地址
     */
    public static String getApkFileCachePath(){
        // Returns the path only; no folder is created.
        String folderPath = CommonUtil.getCacheDirectoryPath(EasApplication.appContext) + File.separator + "zybApkFileCache";
        return folderPath ;
    }

    /**
     * 其他文件的缓存地址
     */
    public static String getOtherAppFileCachePath( ){
        // Returns the path only; no folder is created.
        String folderPath = CommonUtil.getCacheDirectoryPath(EasApplication.appContext) + File.separator + "zybOtherFileCache";
        return folderPath;
    }


    /**
     * 用来检验是否有sd卡, 有正常读写sd卡则结果为true,否则为false.
     *
     * @return True if SDCard is Mounted; False if SDCrad is unusable
     */
    public static boolean isSDCardMounted() {
        String status = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; states such as MEDIA_MOUNTED_READ_ONLY give false.
        boolean lSdCardExist = status.equals(Environment.MEDIA_MOUNTED);

        return lSdCardExist;
    }

    /**
     * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
     */
    public static boolean isSdCardExist() {
        // Performs the same check as isSDCardMounted.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取SD卡的根目录
     * 首先判断是否有SD卡，如果没有SD卡，改为获取Cache目录
     */
    public static String getSDCardPath() {
        if (isSDCardMounted()) {
            // The root of shared external storage, not an app-specific directory.
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // Fallback when external storage is not mounted, so path getters built on this always
            // get a path, though in internal cache.
            return EasApplication.appContext.getCacheDir().getAbsolutePath();
        }
    }

    /**
     * 获取SD卡的私有目录的绝对路径
     */
    public static String getSDCardPrivatePath() {
        if (isSDCardMounted()) {
            // getExternalFilesDir with DIRECTORY_PICTURES gives an app-specific folder on external
            // storage.
            return EasApplication.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            return EasApplication.appContext.getCacheDir().getAbsolutePath();
        }
    }


    /**
     * 写入文件到sdcard 私有目录下的指定文件夹
     *
     * @param contentBytes
     *            写入内容
     * @param folderName
     *            要存入的文件夹名称。 例：第一级目录/第二级目录
     * @param divFileName
     *            例：分割文件名称 221.jpg
     * @return 是否写入成功
     */
    public static boolean saveFileToSDCard(byte[] contentBytes, String folderName, String divFileName) {

        // When not mounted, returns false without creating folders or writing.
        if (isSDCardMounted()) {
            Logutils.i(TAG, "==isSDCardMounted==TRUE" );
            // 文件路径
            File folder = new File(getSDCardPrivatePath() + File.separator + folderName);
            Logutils.i(TAG, "==file:" + folder.toString() + folder.exists());

            if (!folder.exists()) {
                boolean flagss = folder.mkdirs();
                Logutils.i(TAG, "==创建文件夹:" + flagss);
            }

            BufferedOutputStream outputStream = null;
            try {
                // An existing file with the same name is overwritten.
                outputStream = new BufferedOutputStream(new FileOutputStream(new File(folder,divFileName)));
                // A null contentBytes throws here, is caught, and the method returns false.
                outputStream.write(contentBytes, 0, contentBytes.length);
                outputStream.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Reached only after an exception in the write, since success returns true inside the
            // try.
            return false;

        } else {
            return false;
        }
    }

    /**
     * 保存Bitmap到sd卡 PNG格式
     *
     * @param bitmapToSave
     * @param FullPathDir
     *            ./sdcard/xutilsCacheDir/xxxx.png
     */
    public static synchronized boolean saveBitmap2SDCardPng(Bitmap bitmapToSave, String FullPathDir) {
        // The method is synchronized on the SDCardHelper class, as is saveBitmap2SDCard, so the
        // two never run at the same time.
        File fileWrite = new File(FullPathDir);
        try {
            try (FileOutputStream fos = new FileOutputStream(fileWrite)) {
            // PNG is lossless, and Bitmap.compress ignores the quality value for it. The parent
            // folder is not created here; if it is missing, FileNotFoundException is caught and
            // false returned.
            bitmapToSave.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 保存Bitmap到本地 JPEG格式
     *
     * @param bitmapToSave
     * @param lFullPathDir
     *            例：/sdcard/xutils/ddhbCache/tempPic/xxxxxx.png
     */
    public static synchronized boolean saveBitmap2SDCard(Bitmap bitmapToSave, String lFullPathDir) {
        File fileWrite = null;
        fileWrite = new File(lFullPathDir);
        try {
            try (FileOutputStream fos = new FileOutputStream(fileWrite)) {
            // JPEG at quality 100, the top of the 0 to 100 range. The parent folder must already
            // exist, otherwise the result is false.
            bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 从SDCard获取所有数据
     *
     * @param filePath
     */
    public static byte[] loadFileFromSDCard(String filePath) {
        // Returns null when storage is unmounted, the file is missing, or reading fails.
        if (isSDCardMounted()) {
            File file = new File(filePath);
            if (file.exists()) {
                BufferedInputStream in = null;
                ByteArrayOutputStream out = null;
                try {
                    out = new ByteArrayOutputStream();
                    in = new BufferedInputStream(new FileInputStream(file));
                    // Copies in 8 KB chunks; the whole file ends up in memory in the returned
                    // array.
                    byte[] temp = new byte[1024 * 8];
                    int size = 0;
                    while ((size = in.read(temp)) != -1) {
                        out.write(temp, 0, size);
                        out.flush();
                    }
                    return out.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * pc 导入照片不通知照相机刷新的解决方法
     *
     * @param file
     */
    public static void notifyCameraRefresh(File file) {
        // This action is the media scanner's scan-file broadcast. The scan covers the
        // single file given.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        EasApplication.appContext.sendBroadcast(intent);
    }

    /**
     * 通知系统图片刷新.如果没有通知刷新。照相机或相册 里是看不到的.
     *
     * @param filePath
     *            filePath :path String 地址
     */
    public static void notifyCameraRefreshPATH(String filePath) {
        // A null or empty path returns at once with no insert or broadcast.
        if (TextUtils.isEmpty(filePath)) {
            return ;
        }
        File lFile = new File(filePath);
        ContentValues values = new ContentValues();
        // Stores the absolute path in the DATA column; the MIME type is always image/png whatever
        // the file holds.
        values.put(MediaStore.Images.Media.DATA, lFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_TAKEN is put as the text of the current time in milliseconds.
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() + "");
        ContentResolver resolver = EasApplication.appContext.getContentResolver();
        // A media-store row is inserted first, then the scan broadcast for the same file is sent.
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Uri uri = Uri.fromFile(lFile);
        EasApplication.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

    }


    /**
     * 复制文件到Pictures目录 后 通知刷新.
     *
     * @param filePathIn
     *            传入文件路径filePathIn
     * @param displayName
     *            新的文件名称。
     */
    public static void notifyCameraRefreshPathAsyc( String filePathIn , String displayName ) {
        // A null or empty input path returns before any media-store row is created.
        if (TextUtils.isEmpty(filePathIn)) {
            return;
        }
        File fileIn = new File( filePathIn );
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DESCRIPTION, "This is water image");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.TITLE, "Image.png");
        // RELATIVE_PATH places the new entry under the Pictures folder of shared storage.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/");
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = EasApplication.appContext.getContentResolver();
        // The row is created before the source file is read, so a failing copy can leave an entry
        // without content.
        Uri insertUri = resolver.insert(external, values);
        BufferedInputStream inputStream = null;
        OutputStream os = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(fileIn));
            // When insert returns null no output stream is opened, and the copy is skipped.
            if (insertUri != null) {
                os = resolver.openOutputStream(insertUri);
            }
            if (os != null) {
                byte[] buffer = new byte[1024*4];
                int len = 0;
                // Copies in 4 KB chunks from the source file into the media-store entry.
                while ((len = inputStream.read(buffer)) != -1){
                    os.write(buffer, 0,len);
                }
                os.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Both streams are closed here whether or not the copy succeeded.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static boolean clearCrashLogCache(String errorLogSDCardRootDir,String errorLog){
        // Returns true only when the file existed and delete succeeded; a missing file gives
        // false.
        boolean lDeleteSuc = false;
        File crashHandleLogFile= new File(errorLogSDCardRootDir,errorLog);
        if(crashHandleLogFile.exists()){
            lDeleteSuc = crashHandleLogFile.delete();
        }
        // Logs whether the file still exists after the delete attempt, together with the delete
        // result.
        Logutils.i(TAG,"==file.exists()===" + crashHandleLogFile.exists() + "====lDelete==" +lDeleteSuc );
        return lDeleteSuc;
    }

    /**
     * 文件的复制回调
     */
    public static interface CopyFileCallback{

        /**
         * A single-method interface, so callers can supply it as a lambda.
         */
        void copyCallback( Uri uri);

    }
}
