/*
 * Static file helpers for the app: they open, pick and share files through Android intents, copy,
 * rename, size and delete files and folder trees, split a file into numbered part files and merge
 * them back, turn file and content URIs into local paths, and read JSON from files or assets into
 * maps and beans. Folder locations come from SDCardHelper, and the global context comes from
 * EasApplication.appContext. The one piece of mutable shared state is sUri, which bitmapToUri and
 * deleteUri read and clear so that each conversion first tries to remove the image from the
 * previous call. splitFile and the public merge work as a pair: the first writes part_<index>.tmp
 * files into a cache folder, and the second appends every file of that folder to a target in
 * part-number order.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.netmanagerutils.utils.DateUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.weldetra.zhuyibang.rootcommon.bean.AppKeyJsonBean;
import com.weldetra.zhuyibang.rootcommon.bean.AppLanguageBean;
import com.weldetra.zhuyibang.rootcommon.bean.AppkeyAndroidJsonBean;
import com.weldetra.zhuyibang.rootcommon.bean.FileBean;
import com.weldetra.zhuyibang.rootcommon.bean.StartImagesBean;
import com.weldetra.zhuyibang.rootcommon.dialog.StartCallback;
import com.weldetra.zhuyibang.rootcommon.repository.AsyncRepository;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import app.promotion.task.PromotionTaskRepository;
import app.util.AppHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class FileUtils {
    //显示的大小为B
    public static final int SIZETYPE_B = 1;
    //显示的大小为KB
    public static final int SIZETYPE_KB = 2;
    //显示的大小为MB
    public static final int SIZETYPE_MB = 3;
    //显示的大小为GB
    public static final int SIZETYPE_GB = 4;
    public static final String IMAGE = "image/*";               //图片
    public static final String VIDO = "video/*";               //视频
    public static final String AUDIO = "audio/*";               //音频
    public static final String DOC = "application/msword";       //doc
    public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";       //docx
    public static final String XLS = "application/vnd.ms-excel";      //xls
    public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";      //xlsx
    public static final String PPT = "application/vnd.ms-powerpoint";  //ppt
    public static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";  //pptx
    public static final String PDF = "application/pdf";  //pdf
    public static final String ZIP = "application/zip";  //zip
    public static final String TXT = "text/plain";  //txt


    private static final String TAG = "FileUtils";
    /**
     * Content URI of the last image inserted by bitmapToUri. The next bitmapToUri call deletes it
     * through deleteUri before inserting, and it stays null when an insert fails.
     */
    public static Uri sUri;


    /**
     * 调用第三方应用打开文件
     */
    public static void openFileCategory(final String pAbsoluteFilePath, Context pContext) {
        File file = new File(pAbsoluteFilePath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri lFileUri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lFileUri = FileProvider.getUriForFile(EasApplication.appContext, AppHolder.getPackageName() + ".provider", file);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(lFileUri, "*/*");
        pContext.startActivity(intent);
    }

    /**
     * 选择指定类型的文件
     */
    public static void openTypeFileCategory(Activity activity, String pFileTypeStr, int requestCode) {
        String[] arrayFileType = null;
        if (pFileTypeStr.contains(";")) {
            arrayFileType = pFileTypeStr.split(";");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(pFileTypeStr);
        if (arrayFileType != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayFileType);
        }
        activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    /**
     * 将文件类型数组转换为以分号分隔的 MIME 类型字符串
     */
    public static String fileTypeArrayToStr(String[] pFileTypes) {
        if (pFileTypes == null || pFileTypes.length <= 0) {
            return "*/*";
        }
        StringBuilder lBuilder = new StringBuilder();
        for (int i = 0; i < pFileTypes.length; i++) {
            String lFileType = pFileTypes[i];
            if (TextUtils.isEmpty(lFileType)) {
                continue;
            }
            if (lFileType.contains("image")) {
                lBuilder.append(IMAGE);
                lBuilder.append(";");
            } else if (lFileType.contains("video")) {
                lBuilder.append(VIDO);
                lBuilder.append(";");
            } else if (lFileType.contains("docx")) {
                lBuilder.append(DOCX);
                lBuilder.append(";");
            } else if (lFileType.contains("doc")) {
                lBuilder.append(DOC);
                lBuilder.append(";");
            } else if (lFileType.contains("xlsx")) {
                lBuilder.append(XLSX);
                lBuilder.append(";");
            } else if (lFileType.contains("xls")) {
                lBuilder.append(XLS);
                lBuilder.append(";");
            } else if (lFileType.contains("pptx")) {
                lBuilder.append(PPTX);
                lBuilder.append(";");
            } else if (lFileType.contains("ppt")) {
                lBuilder.append(PPT);
                lBuilder.append(";");
            } else if (lFileType.contains("pdf")) {
                lBuilder.append(PDF);
                lBuilder.append(";");
            } else if (lFileType.contains("zip")) {
                lBuilder.append(ZIP);
                lBuilder.append(";");
            } else if (lFileType.contains("txt")) {
                lBuilder.append(TXT);
                lBuilder.append(";");
            } else if (lFileType.contains("word")) {
                lBuilder.append(DOC);
                lBuilder.append(";");
            }
        }
        String lResult = lBuilder.toString();
        // 去掉末尾的分号
        if (lResult.contains(";")) {
            // Each appended type carries its own ";", so a non-empty result always ends in one;
            // for example "application/pdf;" becomes "application/pdf".
            lResult = lResult.substring(0, lResult.length() - 1);
        }
        // Empty here only when every element was empty or unrecognised.
        if (TextUtils.isEmpty(lResult)) {
            return "*/*";
        }
        return lResult;
    }


    /**
     * 删除图片缓存
     */
    public static void deleteCachePic() {

        // deleteCachePic, deleteCacheApk and deleteSpliteFile each hand their folder to
        // deleteCacheAsync with no listener, so the caller gets no notice when clearing finishes.
        String lCacheFilePath = SDCardHelper.getCachePicFolderPath();
        deleteCacheAsync(lCacheFilePath, null);
    }

    /**
     * 删除apk缓存
     */
    public static void deleteCacheApk() {

        String lCacheFilePath = SDCardHelper.getApkFileCachePath();
        deleteCacheAsync(lCacheFilePath, null);
    }

    /**
     * 删除切分文件缓存
     */
    public static void deleteSpliteFile() {
        String lCacheFilePath = SDCardHelper.getFileSplitDir(EasApplication.appContext);
        deleteCacheAsync(lCacheFilePath, null);
    }


    /**
     * 清除缓存并回调
     */
    public static void deleteCacheAsync(String pDeleteFilePath, StartCallback pOnDeleteFileCallbackListener) {
        // The clearing runs inside AsyncRepository.clearCache; this method only adapts its result
        // callback to the listener, which may be null.
        AsyncRepository.clearCache(pDeleteFilePath, new INetResultLister() {
            @Override
            public void netSuccess(Result pResult) {
                if (pOnDeleteFileCallbackListener != null) {
                    pOnDeleteFileCallbackListener.onSuccess();
                }
            }

            @Override
            public void netError(Throwable pE, String pCode, int pCurrentId) {
                // A failed clear is also reported to the listener as onSuccess, so the listener
                // learns only that clearing has ended, not whether it worked.
                if (pOnDeleteFileCallbackListener != null) {
                    pOnDeleteFileCallbackListener.onSuccess();
                }
            }
        });
    }


    /**
     * bitmap 保存 文件
     */
    public static void bitmapToFile(Bitmap pBitmap, OnBitmapToFileCallBackListener pOnBitmapToFileCallBackListener) {
        // Returns at once, with no callback, when the cache picture location or the bitmap is
        // null. Writing is delegated to PromotionTaskRepository.saveBitmapToSdCard, and on success
        // the listener receives the same File whose absolute path was passed there.
        File filePic = SDCardHelper.getCachePicFolderFile();
        if (filePic == null || pBitmap == null) {
            return;
        }
        PromotionTaskRepository.saveBitmapToSdCard(pBitmap, filePic.getAbsolutePath(), new INetResultLister() {
            @Override
            public void netSuccess(Result pResult) {
                if (pOnBitmapToFileCallBackListener != null) {
                    pOnBitmapToFileCallBackListener.fileCallBack(filePic);
                }
            }

            // A failed save is dropped here, so the listener never fires and callers such as
            // systemShareBitmap do nothing.
            @Override
            public void netError(Throwable pE, String pCode, int pCurrentId) {

            }
        });
    }

    /**
     * 图片转为uri
     */
    public static Uri bitmapToUri(Context context, Bitmap bitmap) {
        // The bitmap is inserted into the MediaStore images collection and the returned URI string
        // is parsed. Any exception is swallowed and leaves sUri null, including the one from
        // parsing the null string that insertImage returns on failure.
        try {
            // Removes the image from the previous call first, so repeated conversions do not pile
            // up in the gallery.
            if (sUri != null) {
                deleteUri(context, sUri);
                sUri = null;
            }
            //保存图片并获取保存图片的返回路径
            String url = MediaStore.Images.Media.insertImage(EasApplication.appContext.getContentResolver(),
                    bitmap, "图片转换", null);
            //解析返回的图片路径
            sUri = Uri.parse(url);
        } catch (Exception e) {
        }
        // The new content URI, or null when the insert failed.
        return sUri;
    }


    /**
     * 复制单个文本示例
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    public static void copyFile(String oldPath, String newPath) {
        // Copies in 1 KB chunks, and try-with-resources closes both streams. Nothing is copied
        // when the source does not exist, and any I/O error is logged and swallowed, so the caller
        // gets no result either way.
        try {
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1024];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
            Logutils.i(TAG, "======复制单个文件成功===newPath=" + newPath + "==oldPath==" + oldPath);
        } catch (Exception e) {
            Logutils.i(TAG, "==Exception====复制单个文件操作出错====" + e);
            e.printStackTrace();
        }
    }

    public static boolean fileExists(String pAbsoluteFilePath) {
        File lFile = new File(pAbsoluteFilePath);
        return lFile.exists();
    }

    // 复制文件
    public static String fileCopy(String sourceFileUri, String targetFileUri) {
        // Takes plain file-system paths despite the parameter names. Returns targetFileUri after a
        // full copy, or "" when the source is missing or any step throws. An existing target is
        // overwritten because FileOutputStream truncates it.
        if (!fileExists(sourceFileUri)) {
            return "";
        }
        InputStream fosfrom = null;
        OutputStream fosto = null;
        try {
            fosfrom = new FileInputStream(new File(sourceFileUri));
            fosto = new FileOutputStream(new File(targetFileUri));
            byte bt[] = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) != -1) {
                fosto.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.close();

            return targetFileUri;

        } catch (Exception e) {
            // On failure both streams are closed here. The success path above closes them itself,
            // and there is no finally block.
            if (fosfrom != null) {
                try {
                    fosfrom.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fosto != null) {
                try {
                    fosto.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return "";

    }

    /**
     * Drains inputStream into a file named after pFileName inside the other-app cache folder,
     * creating the folder when needed. Returns null when inputStream is null. The stream is read
     * to its end but not closed here; closing is left to the caller.
     */
    private static File createTemporalFileFrom(InputStream inputStream, String pFileName) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];

            String lCacheFilePath = SDCardHelper.getOtherAppFileCachePath();
            File cacheFile = new File(lCacheFilePath);
            if (!cacheFile.exists()) {
                cacheFile.mkdirs();
            }

            // new File(pFileName).getName() keeps only the last path segment, so "dir/../a.pdf"
            // becomes "a.pdf". The canonical-parent check then rejects names that still leave the
            // folder, such as "..", whose target resolves to the folder's own parent.
            targetFile = new File(cacheFile, new File(pFileName).getName());
            if (!cacheFile.getCanonicalFile().equals(targetFile.getCanonicalFile().getParentFile())) {
                throw new IOException("Invalid file name: " + pFileName);
            }
            // A leftover file of the same name is removed first so the new copy replaces it.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            OutputStream outputStream = new FileOutputStream(targetFile);

            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return targetFile;
    }

    /**
     * 根据文件路径拷贝到对应的缓存目录 然后返回
     */
    public static String fileCopyFromFileUri(Uri pLFileUri, String pTargetFileDirPath) {
        // Resolves the file URI to its path, then copies that file under its own name into
        // pTargetFileDirPath, creating the folder when absent and removing any file already there.
        // Returns the copy's absolute path, or "" when the URI is null, the source is missing, the
        // name is empty or the copy fails.
        if (pLFileUri == null) {
            return "";
        }
        String lFilePathFromFileUri = getFilePathFromFileUri(pLFileUri);
        File lFile = new File(lFilePathFromFileUri);
        if (!lFile.exists()) {
            return "";
        }
        String lFileName = getFileName(lFilePathFromFileUri);
        Logutils.i(TAG, "==lFilePathFromFileUri===" + lFilePathFromFileUri + "==lFileName==" + lFileName);
        if (TextUtils.isEmpty(lFileName)) {
            return "";
        }
        File lTargetDirFile = new File(pTargetFileDirPath);
        if (!lTargetDirFile.exists()) {
            lTargetDirFile.mkdirs();
        }
        File lTargetFile = new File(lTargetDirFile, lFileName);
        if (lTargetFile.exists()) {
            lTargetFile.delete();
        }
        String lTargetFilePath = lTargetFile.getAbsolutePath();
        return fileCopy(lFile.getAbsolutePath(), lTargetFilePath);
    }

    /**
     * 格式化单位
     *
     * @param fileS
     * @return
     */
    private static String FormetFileSize(long fileS) {
        // Picks the largest binary unit the size reaches, with 1024, 1048576 (1024²) and
        // 1073741824 (1024³) as the bounds, and prints two decimals. Example: 1536 / 1024 = 1.5
        // gives "1.50KB"; 0 gives "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    /**
     * 格式化单位
     *
     * @param size
     * @param sizeType
     * @return
     */
    private static double FormetFileSize(long size, int sizeType) {
        // Converts bytes to the unit named by a SIZETYPE_ constant and rounds to two decimals by
        // formatting and then parsing the text back. Example: 1536 with SIZETYPE_KB gives "1.50",
        // which becomes 1.5. An unknown sizeType returns 0.
        DecimalFormat df = new DecimalFormat("#.00");
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) size));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1073741824));
                break;
            default:
                break;
        }
        return fileSizeLong;
    }

    /**
     * 获取指定文件或文件夹大小
     */
    private static long getFileSizes(File f) throws Exception {
        // Sums the lengths of all regular files under f, recursing into subfolders. listFiles
        // returns null for a non-folder or an unreadable one; the resulting exception reaches the
        // caller, whose catch then reports 0.
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 取得指定文件大小
     */
    private static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                // For a freshly opened file stream, available() gives the bytes left to read,
                // which is the file's length.
                size = fis.available();
            } finally {
                fis.close();
            }
        } else {
            f.createNewFile();
            Logutils.e(TAG, "获取文件大小不存在!");
        }
        return size;
    }

    /**
     * 获取文件或文件夹大小，按指定单位返回
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // Measures a file, or a folder recursively, and converts the byte count with
        // FormetFileSize(long, int). Any failure during measuring is logged and the result becomes
        // 0.
        File file = new File(filePath);
        long fileS = 0;
        try {
            if (file.isDirectory()) {
                fileS = getFileSizes(file);
            } else {
                fileS = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logutils.e(TAG, "获取文件大小失败!");
        }
        return FormetFileSize(fileS, sizeType);
    }

    /**
     * 获取文件大小并写入文件bean，返回格式化后的大小
     */
    public static String getAutoFileOrFilesSize(String filePath, FileBean pFileBean) {
        // Measures the same way as getFileOrFilesSize but also stores the raw byte count in
        // pFileBean, which must not be null, and returns the auto-scaled text. For example,
        // 2097152 bytes gives "2.00MB".
        File file = new File(filePath);
        long fileS = 0;
        try {
            if (file.isDirectory()) {
                fileS = getFileSizes(file);
            } else {
                fileS = getFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logutils.e(TAG, "获取文件大小失败!");
        }
        pFileBean.setFileLength(fileS);
        return FormetFileSize(fileS);
    }

    /**
     * 删除指定文件或文件夹
     */
    public static void deleteFileDirectory(File file) {
        // Deletes depth-first: a folder's entries are removed before the folder, because
        // File.delete only removes empty folders. A null argument is ignored, a missing path is
        // only logged, and delete results are not checked.
        if (file == null) {
            return;
        }
        String filePath = file.getAbsolutePath();
        Logutils.i(TAG, "delete file path=" + filePath);
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                int len = files.length;
                for (int i = 0; i < len; i++) {
                    deleteFileDirectory(files[i]);
                }
            }
            file.delete();
        } else {
            Logutils.e(TAG, "delete file no exists " + filePath);
        }
    }



    /**
     * 删除指定文件或文件夹中路径包含 webview 的部分
     */
    public static void deleteFile(File file) {
        // Walks the whole tree under file but deletes only entries whose absolute path contains
        // "webview" or "WebView", with no other casing. Every entry below a matching folder shares
        // that substring in its path, so a matching folder is emptied and then removed. Example:
        // .../app_webview/Cache/a is deleted while .../cache/img.png is kept.
        if (file == null) {
            return;
        }
        String filePath = file.getAbsolutePath();
        Logutils.i(TAG, "delete file path=" + filePath);
        if (file.exists()) {
            if (file.isFile()) {
                if (filePath.contains("webview") || filePath.contains("WebView")) {
                    file.delete();
                }
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                int len = files.length;
                for (int i = 0; i < len; i++) {
                    deleteFile(files[i]);
                }
            }
            // A folder reaches this point only after its children were visited, so a matching
            // folder is empty here when all its entries were deleted.
            if (filePath.contains("webview") || filePath.contains("WebView")) {
                file.delete();
            }
        } else {
            Logutils.e(TAG, "delete file no exists " + filePath);
        }
    }

    /**
     * 删除文件或目录
     */
    public static boolean delete(String filePath) {
        // Dispatches on what is at the path: a file goes to deleteFile(String) and a folder to the
        // recursive deleteDirectory. Returns false for a missing path.
        File file = new File(filePath);
        if (!file.exists()) {
            System.out.println("删除文件失败:" + filePath + "不存在！");
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }


    /**
     * 删除单个文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                return file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除文件夹以及目录
     *
     * @param filePath
     * @return
     */
    public static boolean deleteDirectory(String filePath) {
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // File normalises a trailing separator, so "/a/b" and "/a/b/" name the same folder
            // here.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            System.out.println("删除目录失败：" + filePath + "不存在！");
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        // Stops at the first entry that cannot be deleted. Later entries and the folder itself
        // stay in place, and the method returns false.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } // 删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            System.out.println("删除目录失败！");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            System.out.println("删除目录" + filePath + "成功！");
            return true;
        } else {
            return false;
        }
    }

    public static void notifyStstemRefresh(String pAbsoluteFilePath) {
        // Asks the media scanner, through the ACTION_MEDIA_SCANNER_SCAN_FILE broadcast, to index
        // the file so gallery and file apps see it. reNameLocalFile calls this after a move.
        Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentBroadcast.setData(Uri.fromFile(new File(pAbsoluteFilePath)));
        EasApplication.appContext.sendBroadcast(intentBroadcast);
    }

    /**
     * 切分文件
     */
    public static void splitFile(File file, String pCacheFilePath, int pThreadSize, int size) {
        // Splits file into ceil(length / size) parts, each written by getWrite to part_<index>.tmp
        // under pCacheFilePath. Every part but the last covers exactly size bytes, and the last
        // takes the remainder. Example: 2500 bytes with size 1024 gives count 3 and the parts
        // [0,1024), [1024,2048) and [2048,2500).
        long fileSize = file.length();
        long partSize = size;
        int count;
        // Integer ceiling division: an exact multiple needs no extra part, and anything else needs
        // one more.
        if (fileSize % partSize == 0) {
            count = (int) (file.length() / partSize);
        } else {
            count = (int) (file.length() / partSize + 1);
        }
        RandomAccessFile rndFile = null;
        try {
            rndFile = new RandomAccessFile(file, "r");
            long length = rndFile.length();
            long averageSize = length / count;
            // With one part the loop below is skipped, and the tail step copies the file from 0 to
            // its length into part_0.tmp.
            if (count <= 1) {
                partSize = averageSize;
            }
            long endPos = 0;
            // Each getWrite returns where its read stopped, which becomes the next part's start,
            // so the parts meet with no gap or overlap.
            for (int i = 0; i < count - 1; i++) {
                // 每一块从上一块读取结束的位置开始
                endPos = getWrite(file.getAbsolutePath(), pCacheFilePath, i, endPos, (i + 1) * partSize);
            }

            // The last part runs from the end of the previous part to the real file length. It is
            // skipped when nothing is left.
            if (length - endPos > 0) {
                getWrite(file.getAbsolutePath(), pCacheFilePath, count - 1, endPos, length);
            }
        } catch (FileNotFoundException e) {
            Logutils.e(TAG, "没有找到文件 srcFilePath:" + file.getAbsolutePath());
            Logutils.e(TAG, "没有找到文件 srcFilePath:=====" + e);
            e.printStackTrace();
        } catch (IOException e) {
            Logutils.e(TAG, "IOException");
            e.printStackTrace();
        } finally {
            if (rndFile != null) {
                try {
                    rndFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 得到的是当前读取的时候的位置
     *
     * @param fileUrl
     * @param pCacheFilePath
     * @param index
     * @param start
     * @param end
     */
    public static long getWrite(String fileUrl, String pCacheFilePath, int index, long start, long end) {
        // Copies bytes [start, end) of fileUrl into pCacheFilePath/part_<index>.tmp, opening both
        // sides as RandomAccessFile. Returns the source pointer where copying stopped, which is
        // end unless the source is shorter.
        File file = new File(fileUrl);
        RandomAccessFile destAccessFile = null;
        RandomAccessFile rndFile = null;
        long currPos = 0;
        try {
            String filePath = fileUrl;

            rndFile = new RandomAccessFile(new File(filePath), "r");
            File destDir = new File(pCacheFilePath + File.separator + "part_" + index + ".tmp");
            // The cache folder must already exist, because RandomAccessFile does not create
            // missing parent folders. That failure lands in the catch below.
            destAccessFile = new RandomAccessFile(destDir, "rw");
            byte[] tempbytes = new byte[1024];
            int byteread = 0;
            // 定位文件指针到每个线程指定位置
            rndFile.seek(start);
            // Reads go in blocks of at most 1024 bytes while the pointer is before end, and the
            // last block is cut so that a part stops exactly at end.
            while (rndFile.getFilePointer() < end) {
                byteread = rndFile.read(tempbytes, 0, (int) Math.min(tempbytes.length, end - rndFile.getFilePointer()));
                if (byteread == -1) {
                    break;
                }
                destAccessFile.write(tempbytes, 0, byteread);
            }
            // The returned pointer is the start offset of the next part. It is end if anything
            // above threw.
            currPos = rndFile.getFilePointer();
            rndFile.close();
            destAccessFile.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logutils.e(TAG, "getWrite Exception");
            currPos = end;
        }
        return currPos;
    }

    /**
     * 合并文件
     */
    private static void merge(String filePath, String pCacheFilePath, int pThreadSize) {
        // Appends the sorted cache files to filePath through one RandomAccessFile opened in rw
        // mode, whose pointer advances after each write. Only the first pThreadSize sorted entries
        // are read. Any exception is logged, and the target keeps whatever was written before it.
        RandomAccessFile randomAccessFile = null;
        try {
            // 使用随机访问文件打开目标文件
            randomAccessFile = new RandomAccessFile(new File(filePath), "rw");
            File dir = new File(pCacheFilePath);
            File[] cacheFiles = dir.listFiles();
            // Shorter names first, then by name, so "part_2.tmp" comes before "part_10.tmp".
            Arrays.sort(cacheFiles, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    int lDiff = a.getName().length() - b.getName().length();
                    return lDiff != 0 ? lDiff : a.getName().compareTo(b.getName());
                }
            });
            // 依次打开每个分块的临时文件，读取每个字节，写入目标文件，最终实现文件的复制
            for (int i = 0; i < pThreadSize; i++) {
                // Each part is opened, copied fully in 1 KB blocks and closed by
                // try-with-resources before the next one starts.
                try (RandomAccessFile reader = new RandomAccessFile(cacheFiles[i], "r")) {
                    byte[] buffer = new byte[1024];
                    int hasRead = 0;
                    while ((hasRead = reader.read(buffer)) != -1) {
                        randomAccessFile.write(buffer, 0, hasRead);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Logutils.e(TAG, "merge Exception" + e.getMessage());
        } finally {
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static String getFilePathFromFileUri(Uri pFileUri) {
        if (pFileUri == null) {
            return "";
        }
        return pFileUri.getPath();
    }

    public static String getFileRealNameFromUri(Uri pFileUri) {

        // Reads the display name through DocumentFile.fromSingleUri. Returns null for a null URI
        // or when no DocumentFile can be made.
        if (pFileUri == null) {
            return null;
        }
        DocumentFile file = DocumentFile.fromSingleUri(EasApplication.appContext, pFileUri);
        if (file == null) {
            return null;
        }
        return file.getName();

    }

    public static String getFileName(String filePath) {

        // Keeps the text after the last "/": "/a/b/c.txt" gives "c.txt", a name without a slash
        // comes back unchanged, and null or empty input gives "".
        if (TextUtils.isEmpty(filePath)) {
            return "";
        } else {
            int start = filePath.lastIndexOf("/");
            if (start >= 0) {
                filePath = filePath.substring(start + 1);
            }
            return filePath;
        }
    }

    public static String getFileFromUri(Uri fileUri) {
        // Turns a URI into a local path the app can read. file and unrecognised schemes are copied
        // into the other-app cache folder through fileCopyFromFileUri. content URIs go through
        // getFilePathFromContentUri, which uses the provider's DATA column or otherwise copies the
        // stream. Returns null for a null URI, and "" or null when resolving fails.
        if (fileUri == null) {
            return null;
        }
        String uri = fileUri.getScheme();
        String finalResult = "";
        switch (uri) {
            case ContentResolver.SCHEME_FILE:
                finalResult = fileCopyFromFileUri(fileUri, SDCardHelper.getOtherAppFileCachePath());
                break;

            case ContentResolver.SCHEME_CONTENT:
                finalResult = getFilePathFromContentUri(fileUri);
                break;
            // Any other scheme is treated like a file URI, whose path is then checked for
            // existence before copying.
            default:
                finalResult = fileCopyFromFileUri(fileUri, SDCardHelper.getOtherAppFileCachePath());
                break;

        }
        return finalResult;

    }

    public static void deleteUri(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            if (uri.toString().startsWith("content://")) {
                context.getContentResolver().delete(uri, null, null);
            } else {
                File f = new File(getFileFromUri(uri));
                if (f.exists() && f.isFile()) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            // Any failure clears sUri, so bitmapToUri does not try to delete the same URI again.
            sUri = null;
        }

    }

    private static String getFilePathFromContentUri(Uri pContentUri) {
        // Queries the provider for the DATA and DISPLAY_NAME columns of the first row. When the
        // DATA column is present, its value is returned as the path, possibly null. When it is
        // absent, the content is copied into the cache under the display name. A null or empty
        // cursor gives null.
        if (pContentUri == null) {
            return null;
        }
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA, OpenableColumns.DISPLAY_NAME};
        // content协议
        ContentResolver contentResolver = EasApplication.appContext.getContentResolver();
        Cursor cursor = contentResolver.query(pContentUri, filePathColumn, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int pathColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (pathColumnIndex > -1) {
                    filePath = cursor.getString(pathColumnIndex);
                } else {
                    String fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    // An empty display name, or one without a dot, is replaced by the name
                    // DocumentFile reports, which may itself be null.
                    if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
                        fileName = getFileRealNameFromUri(pContentUri);
                        Logutils.d(TAG, "===lFileRealNameFromUri==" + fileName);
                    }
                    Logutils.d(TAG, "===lFileRealNameFromUri===fileName==" + fileName);
                    filePath = getPathFromInputStreamUri(pContentUri, fileName);
                }
            }
            cursor.close();
        }
        return filePath;

    }

    /**
     * 读取 uri 对应的输入流，保存到缓存目录并返回文件路径
     */
    private static String getPathFromInputStreamUri(Uri pUri, String pFileName) {
        // Copies the URI's content into the cache through createTemporalFileFrom and returns the
        // copy's path. Returns null for a URI with no authority or when opening, naming or copying
        // fails, for example when createTemporalFileFrom rejects the name. The stream is closed in
        // every case.
        String authority = pUri.getAuthority();
        InputStream inputStream = null;
        String filePath = null;
        if (authority != null) {
            try {
                inputStream = EasApplication.appContext.getContentResolver().openInputStream(pUri);
                filePath = createTemporalFileFrom(inputStream, pFileName).getPath();
            } catch (Exception e) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return filePath;
    }


    public static Map<String, String> getLanguageJsonDataMap(String path) {

        // Reads the whole file into one buffer sized by available(), decodes it with the platform
        // default charset and parses it with GsonUtil as a flat string-to-string map. An
        // unreadable or empty file gives null rather than an empty map.
        String fileResultS = "";
        try {
            File file = new File(path);
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                fileResultS = new String(buffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Logutils.i(TAG, "===fileResultS==getLanguageJsonData===" + fileResultS);

        if (TextUtils.isEmpty(fileResultS)) {
            return null;
        } else {
            Map<String, String> lAppLanguageBeanMap = GsonUtil.parseJsonToMapS(fileResultS);
            return lAppLanguageBeanMap;
        }
    }


    public static Map<String, String> getAssetsLanguageJsonDataMap(String path) {
        // Gives the same result as getLanguageJsonDataMap but reads from the app's assets. Lines
        // are joined without separators, which JSON tolerates because its line breaks are plain
        // whitespace.
        StringBuilder sb = new StringBuilder();
        AssetManager am = EasApplication.appContext.getAssets();
        try {
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(am.open(path)));//path是文件的路径
            String next = "";
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read error discards any partial text, so the method returns null instead of
            // parsing a fragment.
            sb.delete(0, sb.length());
        }

        Logutils.i(TAG, "===fileResultS==getLanguageJsonData===" + sb);

        if (TextUtils.isEmpty(sb)) {
            return null;
        } else {
            Map<String, String> lAppLanguageBeanMap = GsonUtil.parseJsonToMapS(sb.toString());
            return lAppLanguageBeanMap;
        }
    }

    /**
     * 读取 assets 中的文件内容
     */
    public static String getFromAssets(Context context, String fileName) {
        // Returns the asset's text with line breaks removed, or whatever was read before a
        // failure. A missing asset gives "".
        StringBuffer lResult = new StringBuffer();
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(context.getResources().getAssets().open(fileName)))) {
            String line;
            while ((line = bufReader.readLine()) != null) {
                lResult.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lResult.toString();
    }

    public static AppLanguageBean getLanguageJsonData(String path) {

        // Reads the file the same way as getLanguageJsonDataMap but maps the JSON onto
        // AppLanguageBean. Gives null when the file is missing or empty.
        String fileResultS = "";
        try {
            File file = new File(path);
            try (FileInputStream fis = new FileInputStream(file)) {
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                fileResultS = new String(buffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Logutils.i(TAG, "===fileResultS==getLanguageJsonData===" + fileResultS);

        if (TextUtils.isEmpty(fileResultS)) {
            return null;
        } else {
            AppLanguageBean lAppLanguageBean = GsonUtil.parseJsonToBean(fileResultS, AppLanguageBean.class);
            return lAppLanguageBean;
        }
    }

    /**
     * Merges every file in pCacheFilePath into the file at filePath. Does nothing when the
     * directory is missing or empty.
     */
    public static void merge(String pCacheFilePath, String filePath) {
        File dir = new File(pCacheFilePath);
        if (!dir.exists()) {
            return;
        }
        if (dir.listFiles().length <= 0) {
            return;
        }
        // The entry count is passed as the number of parts, so merge reads every entry of the
        // folder; any other file there is appended too.
        merge(filePath, pCacheFilePath, dir.listFiles().length);

    }


    public static void openFileWpsApp(Context context, String absoluteFilePath) {
        // Opens the file in one specific app by explicit component. The package name and activity
        // class are fixed, and the URI travels as EXTRA_STREAM, not as intent data. On API 24+ the
        // FileProvider URI is granted to that package up front with grantUriPermission, since this
        // ACTION_VIEW intent sets no grant flag. When that activity is not installed,
        // ActivityNotFoundException shows a toast.
        Uri lFileUri = null;
        try {
            File lFile = new File(absoluteFilePath);
            Intent wpsIntent = new Intent(Intent.ACTION_VIEW);
            wpsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                lFileUri = FileProvider.getUriForFile(EasApplication.appContext, AppHolder.getPackageName() + ".provider", lFile);
                context.grantUriPermission("cn.wps.moffice_eng", lFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);


            } else {
                lFileUri = Uri.fromFile(lFile);
            }
            Logutils.i(TAG, "==uri==" + lFileUri);
            wpsIntent.setClassName("cn.wps.moffice_eng",
                    "cn.wps.moffice.documentmanager.PreStartActivity2");
            wpsIntent.putExtra(Intent.EXTRA_STREAM, lFileUri);
            context.startActivity(wpsIntent);

        } catch (ActivityNotFoundException e) {
            CustomToast.makeFromResource(R.string.string_file_error_open).show();
        }


    }

    public static void openFileOtherApp(Context context, String absoluteFilePath, Uri pFileUri) {
        try {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, pFileUri);

            // The intent is typed application/pdf whatever the file is. The read-grant flag lets
            // the chosen app open a FileProvider URI, and the chooser is titled from
            // R.string.string_file_open.
            sendIntent.setType("application/pdf");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.string_file_open)));

        } catch (ActivityNotFoundException e) {
            CustomToast.makeText(context.getString(R.string.string_file_error_open)).show();
        }


    }

    public static void systemShareLink(Context context, Uri pFileUri, String pAbsoluteFilePath) {
        try {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, pFileUri);
            sendIntent.setType(IMAGE);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "测试标题");
            // setType runs twice and the last call wins, so the intent goes out as text/plain
            // carrying the stream extra together with the fixed subject, text and title extras.
            sendIntent.setType(mTEXT_TYPE);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "分享内容");
            sendIntent.putExtra(Intent.EXTRA_TITLE, "测试标题");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.string_share)));

        } catch (ActivityNotFoundException e) {
            CustomToast.create(EasApplication.appContext, context.getString(R.string.string_share_error),
                    Toast.LENGTH_SHORT, 0, 0).show();
        }
    }


    public static void systemSharePicNew(Context context, Uri pFileUri) {
        // The exclusion list is built before the null check, so the PackageManager query runs even
        // when pFileUri is null.
        final List<ComponentName> lShareActivities = getExcludShareActivities(mIMAGE_TYPE);
        try {
            if (pFileUri == null) {
                CustomToast.makeText(context.getString(R.string.string_share_error)).show();
                return;
            }
            Logutils.i(TAG, "===lShareActivities===" + lShareActivities.size());
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, pFileUri);
            sendIntent.setType(mIMAGE_TYPE);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            Parcelable[] lParcelables = lShareActivities.toArray(new Parcelable[0]);

            Intent intent = Intent.createChooser(sendIntent, context.getString(R.string.string_share));
            // EXTRA_EXCLUDE_COMPONENTS hides every listed component from the chooser. Given how
            // getExcludShareActivities builds the list, only the three named activities it leaves
            // out can stay visible among the handlers its query found.
            intent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, lParcelables);
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            CustomToast.makeText(context.getString(R.string.string_share_error)).show();
        }
    }

    public static void systemSharePic(Context context, Uri pFileUri) {
        // Shares an image URI through the system chooser. A null URI shows the error toast
        // instead, and a missing handler is caught the same way.
        try {
            if (pFileUri == null) {
                CustomToast.makeText(context.getString(R.string.string_share_error)).show();
                return;
            }

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, pFileUri);
            sendIntent.setType(mIMAGE_TYPE);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.string_share)));

        } catch (ActivityNotFoundException e) {
            CustomToast.makeText(context.getString(R.string.string_share_error)).show();
        }
    }

    public static void systemShareBitmap(Context context, Bitmap pBitmap) {
        // Runs asynchronously in two steps: bitmapToFile writes the bitmap, then its callback
        // wraps the file in a URI, from the FileProvider on API 24+, and calls systemSharePic. If
        // the save fails, nothing is shown. The sUri log is informational only.
        Logutils.i(TAG, "=lUri===" + sUri);
        bitmapToFile(pBitmap, new OnBitmapToFileCallBackListener() {
            @Override
            public void fileCallBack(File pFile) {
                Logutils.i(TAG, "=limageUri==" + pFile.getAbsolutePath());
                Uri limageUri = Uri.fromFile(pFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    limageUri = FileProvider.getUriForFile(EasApplication.appContext, AppHolder.getPackageName() + ".provider", pFile);
                }
                Logutils.i(TAG, "=limageUri==" + limageUri);
                systemSharePic(context, limageUri);
            }
        });

    }

    public static void systemShareText(Context context, String pShareContent) {
        // Shares pShareContent as text/plain through the system chooser and shows a toast when no
        // activity handles it.
        try {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, pShareContent);
            sendIntent.setType(mTEXT_TYPE);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.string_share)));

        } catch (ActivityNotFoundException e) {
            CustomToast.makeText(context.getString(R.string.string_share_error)).show();
        }
    }

    public static void systemSharePicDialog(List<ResolveInfo> pResolveInfos, Context context, Uri pUri) {
        // Builds one explicit ACTION_SEND per resolved activity and shows them in a chooser, with
        // the first as the main target and all of them as EXTRA_INITIAL_INTENTS. pResolveInfos
        // must hold at least one entry, because lIntents.get(0) throws on an empty list.
        // ActivityNotFoundException is not caught here.
        List<Intent> lIntents = new ArrayList<Intent>();
        for (ResolveInfo info : pResolveInfos) {
            String packageName = info.activityInfo.packageName;
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, pUri);
            sendIntent.setType(mIMAGE_TYPE);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
            lIntents.add(sendIntent);
        }
        Parcelable[] lParcelables = lIntents.toArray(new Parcelable[0]);
        Logutils.i(TAG, "===lParcelables==" + lParcelables.length);
        Intent intent = Intent.createChooser(lIntents.get(0), "分享");
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, lParcelables);
        context.startActivity(intent);
    }

    public static void systemShareDialog(List<ResolveInfo> pResolveInfos, Context context, String pTitle, String pShareContent) {
        // Text version of systemSharePicDialog: one explicit text/plain intent per entry, with the
        // first also used as the chooser target titled pTitle. An empty list makes lIntents.get(0)
        // throw.
        List<Intent> lIntents = new ArrayList<Intent>();
        Intent sendIntent = new Intent(Intent.ACTION_SEND).setType(mTEXT_TYPE);
        for (ResolveInfo mShare : pResolveInfos) {
            String packageName = mShare.activityInfo.packageName;
            sendIntent = new Intent(Intent.ACTION_SEND).setType(mTEXT_TYPE);
            sendIntent.putExtra(Intent.EXTRA_TEXT, pShareContent);
            sendIntent.setComponent(new ComponentName(packageName, mShare.activityInfo.name));
            lIntents.add(sendIntent);
        }

        Intent intent = Intent.createChooser(lIntents.get(0), pTitle);

        Parcelable[] lParcelables = lIntents.toArray(new Parcelable[0]);
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, lParcelables);
        context.startActivity(intent);
    }

    /**
     * Intent type used by systemSharePicNew, systemSharePic and systemSharePicDialog, and passed
     * to getExcludShareActivities.
     */
    private static final String mIMAGE_TYPE = "image/";

    private static final String mTEXT_TYPE = "text/plain";

    private static List<ComponentName> getExcludShareActivities(String pShareAuthor) {
        // Queries every activity that handles ACTION_SEND for pShareAuthor, used as a MIME type,
        // and returns their components for exclusion.
        Logutils.i(TAG, "===lShareActivities=getExcludShareActivities==");
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType(pShareAuthor);
        List<ResolveInfo> mResolveInfos = EasApplication.appContext.getPackageManager().queryIntentActivities(sendIntent, 0); // 获取当前系统中安装的能响应 intent 的组件
        List<ComponentName> lShareActivities = new ArrayList<>();
        for (ResolveInfo info : mResolveInfos) {
            Logutils.i(TAG, "===info.activityInfo.packageName==" + info.activityInfo.packageName + "=== info.activityInfo==" + info.activityInfo.name);
            // Within three fixed packages, only three fixed activity names are kept off the list.
            // Every other activity, from those packages or any other, is added, so the list covers
            // every resolved handler except those named ones.
            if (info.activityInfo.packageName.equals("com.tencent.mm") ||
                    info.activityInfo.packageName.equals("com.tencent.wework")
                    || info.activityInfo.packageName.equals("com.alibaba.android.rimet")) {
                if (!info.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI")
                        && !info.activityInfo.name.equals("com.tencent.wework.launch.AppSchemeLaunchActivity") &&
                        !info.activityInfo.name.equals("com.alibaba.android.rimet.biz.BokuiActivity")
                ) {
                    lShareActivities.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                }
            } else {
                lShareActivities.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));

            }
        }
        return lShareActivities;
    }


    private static List<ResolveInfo> getShareActivities(String pShareAuthor) {

        // Queries ACTION_SEND handlers for the pShareAuthor type. Returns, as a raw List in query
        // order, only the ResolveInfo entries whose package and activity both match the fixed
        // names below.
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(pShareAuthor);

        PackageManager packageManager = EasApplication.getInstance().getPackageManager();
        List mShareActivities = new ArrayList();

        List<ResolveInfo> mResolveInfos = packageManager.queryIntentActivities(intent, 0);// 获取当前系统中安装的能响应 intent 的组件

        List<ResolveInfo> mWeiXin = new ArrayList<>();
        List<ComponentName> lShareActivities = new ArrayList<>();


        for (ResolveInfo info : mResolveInfos) {
            Logutils.i(TAG, "===info.activityInfo.packageName==" + info.activityInfo.packageName + "=== info.activityInfo==" + info.activityInfo.name);
            if (info.activityInfo.packageName.equals("com.tencent.mm") ||
                    info.activityInfo.packageName.equals("com.tencent.mobileqq")
                    || info.activityInfo.packageName.equals("com.alibaba.android.rimet")) {
                if (info.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI")
                        || info.activityInfo.name.equals("com.tencent.mobileqq.activity.JumpActivity") ||
                        info.activityInfo.name.equals("com.alibaba.android.rimet.biz.BokuiActivity")
                ) {
                    mWeiXin.add(info);
                } else {
                    lShareActivities.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                }
            } else {
                lShareActivities.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));

            }
        }


        mShareActivities.addAll(mWeiXin);
        return mShareActivities;
    }

    private static String getResourcesUri(int pResId, Context context) {
        Resources resources = context.getResources();
        String uriPath = "android.resource://" + resources.getResourcePackageName(pResId) + "/"
                + resources.getResourceTypeName(pResId) + "/" + resources.getResourceEntryName(pResId);
        Logutils.i(TAG, "===getResourcesUri==uriPath==" + uriPath);
        return uriPath;
    }


    /**
     * 重命名文件并移动到缓存目录
     *
     * @param pOldFile
     * @param pNewFileName
     */
    public static void reNameLocalFile(String pOldFile, String pNewFileName) {
        // Moves the file, not a copy, into the other-app cache folder under pNewFileName, then
        // asks the media scanner to index the new path. Returns silently when the file is missing
        // or the new name is empty. After a successful move the old path no longer exists.
        Logutils.i(TAG, "=pOldFile==" + pOldFile + "=pNewFileName==" + pNewFileName);
        File lFile = new File(pOldFile);
        if (!lFile.exists()) {
            return;
        }
        if (TextUtils.isEmpty(pNewFileName)) {
            return;
        }
        String lCacheFilePath = SDCardHelper.getOtherAppFileCachePath();
        File cacheFile = new File(lCacheFilePath);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }

        File newFile = new File(cacheFile, pNewFileName);
        lFile.renameTo(newFile);
        notifyStstemRefresh(newFile.getAbsolutePath());


    }


    /**
     * 获取系统是否 安装指定应用
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isInstallApp(Context context,
                                       String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // Scans every package the PackageManager returns and compares names ignoring case. A null
        // manager or package list gives false.
        if (packageManager == null) {
            return false;
        }


        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos == null) {
            return false;
        }
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized ArrayList<FileBean> getAllDataFileBean(String pCacheFilePath, String pKeyWords) {
        // Lists the regular files directly inside pCacheFilePath, without subfolders, and creates
        // the folder when missing. Builds a FileBean for each with path, formatted size, name,
        // last-modified time, extension and openability. synchronized on the class, so concurrent
        // callers run one at a time. The order is whatever listFiles returns.
        ArrayList<FileBean> lInfoList = new ArrayList<>();
        File lFileDirectory = new File(pCacheFilePath);
        if (!lFileDirectory.exists()) {
            lFileDirectory.mkdirs();
        }


        // 获得目录下的文件对象数组
        File[] files = lFileDirectory.listFiles();
        // 文件对象为空 停止以下操作
        if (files == null || files.length == 0) return lInfoList;


        File mFileFile = null;
        for (int i = 0; i < files.length; i++) {
            mFileFile = files[i];
            String fileName = "";
            String fileType = "";
            String fileEditName = "";
            boolean isOpenFile = false;


            // 文件
            if (!mFileFile.isFile()) continue;

            // 文件名称
            fileName = TextUtils.isEmpty(mFileFile.getName()) ? "" : mFileFile.getName();
            // With a non-empty keyword, only names containing it (case-sensitive) are kept. An
            // empty keyword keeps every file.
            if (!TextUtils.isEmpty(pKeyWords) && (TextUtils.isEmpty(fileName) || !fileName.contains(pKeyWords))) {
                continue;
            }
            // 文件类型
            if (fileName.contains(".")) {
                // Type and edit name split at the last dot, and the type keeps the dot:
                // "report.v2.pdf" gives ".pdf" and "report.v2". A name without a dot leaves both
                // empty and isEnableOpen false.
                fileType = fileName.substring(fileName.lastIndexOf("."));

                fileEditName = fileName.substring(0, fileName.lastIndexOf("."));

                // 是否支持打开
                isOpenFile = StringUtils.checkSupportFile(fileType);
            }


            // 文件上次修改时间
            long lastModifiedTime = mFileFile.lastModified();


            // 文件绝对路径
            final String filePath = mFileFile.getAbsolutePath();

            FileBean lFileBean = new FileBean();
            lFileBean.setFilePath(filePath);
            // getAutoFileOrFilesSize also stores the raw byte count in lFileBean, so the bean gets
            // both the number and its text.
            lFileBean.setFileLengthS(getAutoFileOrFilesSize(filePath, lFileBean));
            lFileBean.setFileName(fileName);
            lFileBean.setFileCreateTime(DateUtils.getFormatMin(new Date(lastModifiedTime)));
            lFileBean.setFileType(fileType);
            lFileBean.setFileEditName(fileEditName);
            lFileBean.setIsEnableOpen(isOpenFile);

            lInfoList.add(lFileBean);


        }


        return lInfoList;
    }

    /**
     * 根据路径获取文件信息
     */
    public static FileBean getFileBeanFromPath(String path) {

        // Builds a lighter FileBean than getAllDataFileBean, with only path, name, extension and
        // edit name and no size or time. Unlike the list method, a name without a dot keeps the
        // whole name as its edit name. Returns null when the path is not an existing regular file.
        File lFile = new File(path);
        if (!lFile.exists() || !lFile.isFile()) {
            return null;
        }
        FileBean lFileBean = new FileBean();
        // 文件名称
        String fileName = TextUtils.isEmpty(lFile.getName()) ? "" : lFile.getName();
        // 文件类型
        String fileType = "";
        // 文件名称
        String fileEditName = "";
        if (fileName.contains(".")) {
            fileType = fileName.substring(fileName.lastIndexOf("."));

            fileEditName = fileName.substring(0, fileName.lastIndexOf("."));
        } else {
            fileEditName = fileName;
        }

        lFileBean.setFilePath(path);
        lFileBean.setFileName(fileName);
        lFileBean.setFileType(fileType);
        lFileBean.setFileEditName(fileEditName);

        return lFileBean;
    }


    /**
     * 读取本地 appkey json 数据并保存各平台的 appid
     */
    public static AppKeyJsonBean getAppkeyJsonData(String path) {

        // Reads the whole JSON file and parses it with GsonUtils.parseGsonData into
        // AppKeyJsonBean. Each non-empty Android app id is then stored in the "file_install_app"
        // preferences file. A missing file leaves the text empty before parsing.
        File file = new File(path);

        FileInputStream fis;
        String fileResultS = "";
        try {
            fis = new FileInputStream(file);
            try {
                byte[] buffer = new byte[fis.available()];
                fis.read(buffer);
                fileResultS = new String(buffer);
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logutils.i(TAG, "===fileResultS===" + fileResultS);
        AppKeyJsonBean lAppLanguageBean = GsonUtils.parseGsonData(fileResultS, AppKeyJsonBean.class, false).data;
        if (lAppLanguageBean != null) {
            AppkeyAndroidJsonBean lAndroidKey = lAppLanguageBean.getAndroidKey();
            lAppLanguageBean.getIosKey();
            if (lAndroidKey != null) {
                String lWXApiID = lAndroidKey.getWXApiID();
                String lDTOpenID = lAndroidKey.getDTOpenID();
                String lAMapID = lAndroidKey.getAMapID();

                // Each id has its own key, and an empty id leaves any value stored earlier
                // untouched. The bean is returned whether or not anything was written.
                if (!TextUtils.isEmpty(lWXApiID)) {
                    SpfHelp.putString2Spf("file_install_app", "key_appid_wx", lWXApiID);
                }
                if (!TextUtils.isEmpty(lDTOpenID)) {
                    SpfHelp.putString2Spf("file_install_app", "key_appid_dingding", lDTOpenID);
                }
                if (!TextUtils.isEmpty(lAMapID)) {
                    SpfHelp.putString2Spf("file_install_app", "key_appid_amap", lAMapID);
                }

                Logutils.i(TAG, "===lWXApiID==" + lWXApiID + "====lDTOpenID====" + lDTOpenID + "==lAMapID==" + lAMapID);

            }

        }
        return lAppLanguageBean;
    }


    public  static List<StartImagesBean> getImageJsonData(String path) {
        // Reads the file into a buffer sized by available() and parses it with
        // GsonUtils.parseListGsonData as a JSON array of StartImagesBean. A read failure leaves
        // the text empty before parsing.
        File lFile = new File(path);

        FileInputStream fis;
        String fileResultS="";
        try {
            fis = new FileInputStream(lFile);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fileResultS = new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logutils.i(TAG, "===fileResultS===" + fileResultS);
        List<StartImagesBean> lStartImages = GsonUtils.parseListGsonData(fileResultS, StartImagesBean.class,false).data;
        return lStartImages;
    }
}
