/*
 * Encodes text into a black-and-white QR bitmap and reads codes back from images. There are three
 * decode routes: ZXing's QRCodeReader (scan → scanBitmap → getReult), ZXing's MultiFormatReader
 * with a binarizer fallback (syncDecodeQRCode(Bitmap)), and the HMS scan kit (scanPicCode, used by
 * syncDecodeQRCode(String)). getDecodeAbleBitmap prepares a downsampled bitmap from a file path
 * for these readers. The shared HINTS map configures only the MultiFormatReader route.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.EasApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class QRCodeUtil {
    private static final String TAG = "QRCodeUtil";
    /**
     * The map is filled once in the static block below and shared by every MultiFormatReader
     * decode. It is public and mutable, so changes made elsewhere affect all later decodes.
     */
    public static final Map<DecodeHintType, Object> HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    static {
        List<BarcodeFormat> allFormats = new ArrayList<BarcodeFormat>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        HINTS.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        // The format list lets MultiFormatReader try all seventeen listed barcode types, not just
        // QR, and CHARACTER_SET asks for UTF-8 text.
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }

    /**
     * 生成二维码图片
     *
     * @param text
     *            String-text表示文本
     * @param width
     *            int-width表示生成二维码的宽度
     * @param height
     *            int-height表示生成二维码的高度
     * @return Bitmap-bitmap表示返回的二维码位图 图片中黑色部分的值为 0xff000000， 白色部分值为 0xffffffff.
     */
    public static Bitmap createImage(String text, int width, int height) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码
            hints.put(EncodeHintType.MARGIN, 1);            //设置二维码边的空度，非负数
            // MARGIN 1 keeps a one-module quiet zone. QRCodeWriter scales the matrix to the
            // requested size, and imgWidth and imgHeight come from the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int imgWidth = matrix.getWidth();
            int imgHeight = matrix.getHeight();
            int[] pixels = new int[imgWidth * imgHeight];
            for (int y = 0; y < imgHeight; y++) {
                for (int x = 0; x < imgWidth; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row-major. In a 200-wide matrix, module (x=3, y=2)
                        // maps to index 2*200+3 = 403, and setPixels below uses the same stride.
                        pixels[y * imgWidth + x] = 0xff000000;
                    } else {
                        pixels[y * imgWidth + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws WriterException, so callers must handle a null bitmap.
        return null;
    }

    /**
     * 将二维码周围的空白删掉
     *
     * @param matrix
     *            图片矩阵
     * @return 大部分删除之后的矩阵
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // The bits inside the matrix's enclosing rectangle (rec[0]=left, rec[1]=top) are copied
        // into a fresh matrix whose origin is that corner, which drops the surrounding blank
        // border.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * 解码图片
     */
    public static Bitmap getDecodeAbleBitmap(String picturePath) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picturePath, opts);
            //要缩小的倍数
            int sampleSize = opts.outHeight / 400;
            Logutils.i(TAG, "==getDecodeAbleBitmap====sampleSize=====" + sampleSize + "===options.outHeight==" + opts.outHeight + "===picturePath===" + picturePath);
            if (sampleSize <= 0) {
                sampleSize = 1;
            } else if (sampleSize >= 2) {
                sampleSize = 2;
            }
            opts.inSampleSize = sampleSize;
            opts.inJustDecodeBounds = false;
            // RGB_565 halves the memory per pixel compared with ARGB_8888. Any decode exception is
            // logged and turns into null.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            opts.inDither = true;
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath, opts);
            return bitmap;
        } catch (Exception e) {
            Logutils.i(TAG, "==getDecodeAbleBitmap====Exception===e==" + e);
            return null;
        }
    }

    /**
     * 识别二维码
     */
    public static String getReult(Bitmap bitmap) {
        // A null bitmap skips the scan. Both a null and an empty result are returned as null.
        String result = null;
        if (bitmap != null)
            result = scanBitmap(bitmap);
        if (!TextUtils.isEmpty(result)) {
            return result;
        } else {
            return null;
        }
    }

    /**
     * 处理乱码的问题
     */
    private static String recode(String str) {
        String formart = "";
        try {
            // If every character fits ISO-8859-1, its bytes are re-read as GB2312. Pure ASCII such
            // as "abc" comes back unchanged, and any string with characters outside ISO-8859-1 is
            // kept as-is. An unsupported charset yields "".
            boolean ISO = Charset.forName("ISO-8859-1").newEncoder()
                    .canEncode(str);
            if (ISO) {
                formart = new String(str.getBytes("ISO-8859-1"), "GB2312");
            } else {
                formart = str;
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return formart;
    }


    /**
     * 扫描二维码图片的方法
     */
    private static com.google.zxing.Result scan(Bitmap bitmap) {
        Logutils.i(TAG, "===scan=" + bitmap);
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        //不能变大小
        Bitmap tempMyBitmap = bitmap.createBitmap(bitmap);
        int width = tempMyBitmap.getWidth(), height = tempMyBitmap.getHeight();
        int[] pixels = new int[width * height];
        tempMyBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        BinaryBitmap tempBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Logutils.i(TAG, "===tempBitmap=" + tempBitmap);
        QRCodeReader zxingReader = new QRCodeReader();
        try {
            // Only QRCodeReader is used here, with UTF-8 hints. Not found, checksum and format
            // failures are all logged and end in null.
            com.google.zxing.Result re = zxingReader.decode(tempBitmap,
                    hints);
            return re;
        } catch (NotFoundException e) {
            Logutils.i(TAG, "==NotFoundException==" + e);
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
            Logutils.i(TAG, "==ChecksumException==" + e);
        } catch (FormatException e) {
            e.printStackTrace();
            Logutils.i(TAG, "==FormatException==" + e);
        }
        return null;
    }

    /**
     * Converts the ZXing result to a string and passes it through recode. It returns null when
     * scan found nothing.
     */
    private static String scanBitmap(Bitmap bitmap) {
        com.google.zxing.Result result = scan(bitmap);
        Logutils.i(TAG, "==scanBitmap====result==" + result);
        String scanResult = null;
        if (result != null) {
            scanResult = result.toString();
            Logutils.i(TAG, "==scanBitmap====result==" + result.toString());
            scanResult = recode(scanResult);
            return scanResult;
        } else {
            return null;
        }
    }

    public static String scanPicCode(Bitmap scanBitmap){
        // Photo mode asks the HMS scan kit to analyse a still bitmap. Only the first hit's
        // original value is used, and "" is returned when there are no hits or the value is empty,
        // never null.
        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(EasApplication.appContext, scanBitmap,new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
        //解析对象数组是否为空
        String codeResult="";
        if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
            codeResult=hmsScans[0].getOriginalValue();
            Logutils.i(TAG, "==scanPicCode=="+codeResult);
        }
        return codeResult;
    }

    //图片解码
    public  static  String syncDecodeQRCode(String path) {
        // The file is downsampled first and then decoded through HMS, so the result follows
        // scanPicCode's "" convention.
        Bitmap scanBitmap= QRCodeUtil.getDecodeAbleBitmap(path);
        return scanPicCode(scanBitmap);
    }

    /**
     * 同步解析bitmap二维码。
     *
     * @param bitmap 要解析的二维码图片
     * @return 返回二维码图片里的内容 或 null
     */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        Logutils.i(TAG, "===syncDecodeQRCode===bitmap==" + bitmap);
        String result = null;
        RGBLuminanceSource source = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            // The first attempt uses HybridBinarizer with the shared HINTS. Any exception,
            // including a null bitmap, falls into the catch.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS)
                    .getText();
        } catch (Exception e) {
            e.printStackTrace();
            Logutils.i(TAG, "===syncDecodeQRCode===Exception==" + e);

            // The source exists only if pixel extraction succeeded. In that case a second decode
            // is tried with GlobalHistogramBinarizer, and any failure there is swallowed.
            if (source != null) {
                try {
                    return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)),
                            HINTS).getText();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }
        // result is never assigned, so reaching this line always returns null.
        return result;
    }

}
