/*
 * Static helpers for Bitmap work: scaling and sampled decoding, cropping or padding to an aspect
 * ratio, stacking two images vertically, gradient and solid fills, drawing text lines onto a
 * bitmap, thumbnail extraction, and conversion between bitmaps, files, streams and byte arrays.
 * The methods keep no shared mutable state. imageCrop pads portrait images by building a strip
 * with createBitmapColor and passing both images to mergeBitMapTopBottom. File and stream readers
 * release their handles through closeQuietly. Some methods recycle bitmaps passed to them
 * (mergeBitMapTopBottom, imageCrop, bmpToByteArray), so callers must not draw those inputs
 * afterwards.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.ixviVel.bean.IxviVelBillBean;
import com.weldetra.zhuyibang.netmanagerutils.utils.ScreenUtils;
import com.weldetra.zhuyibang.rootcommon.EasApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    /**
     * 按比例缩放bitmap
     */
    public static Bitmap bmpCompress(Bitmap pBitmap, float pScaleX, float pScaleY) {
        // Scales the whole source with filtering on; for example, factors 0.5 and 0.5 on an
        // 800x600 bitmap give 400x300. The input is not recycled.
        Matrix matrix = new Matrix();
        matrix.setScale(pScaleX, pScaleY);
        return Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(), pBitmap.getHeight(), matrix, true);
    }

    /**
     * 按宽度320采样解码图片
     */
    public static Bitmap compressSampling(String pPath) {
        // Decodes twice. The bounds-only pass fills outWidth and outHeight without allocating
        // pixels, and the second pass decodes pixels with the chosen sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pPath, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        options.inSampleSize = 1;
        // lTargetHeight is the height the image would have at width 320. For 1280x960 it is
        // 960*320/1280 = 240, and the sample size becomes max(1280/320, 960/240) = 4, which
        // decodes to about 320x240. For images narrower than 320 both integer ratios are 0, and
        // BitmapFactory treats any value of 1 or less as 1.
        int lTargetHeight = outHeight * 320 / outWidth;
        options.inSampleSize = Math.max(outWidth / 320, outHeight / lTargetHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pPath, options);
    }

    /**
     * 根据屏幕宽度计算图片的缩放比例
     */
    public static float getImageScale(Context pContext, Bitmap pBitmap) {
        // A null bitmap yields a fixed scale of 2.0.
        if (pBitmap == null) {
            return 2.0f;
        }
        int width = pBitmap.getWidth();
        int height = pBitmap.getHeight();
        int defaultWidth = ScreenUtils.getDefaultWidth(pContext);
        int defaultHeight = ScreenUtils.getDefaultHeight(pContext);
        float scale = 1.0f;
        // Every matching branch returns defaultWidth/width. For example, a 540-wide bitmap on a
        // 1080 default gives 2.0. Scale stays 1.0 only when the width equals defaultWidth with
        // height at most defaultHeight, or the width is smaller and the height equals
        // defaultHeight.
        if (width > defaultWidth && height > defaultHeight) {
            scale = defaultWidth * 1.0f / width;
        } else if (width < defaultWidth && height < defaultHeight) {
            scale = defaultWidth * 1.0f / width;
        } else if (width <= defaultWidth && height > defaultHeight) {
            scale = defaultWidth * 1.0f / width;
        } else if (width > defaultWidth && height <= defaultHeight) {
            scale = defaultWidth * 1.0f / width;
        }
        return scale;
    }

    public static Bitmap imageCrop(Bitmap bitmap, int wRatio, int hRatio, boolean bRecycleOld) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        int nw;
        int nh;
        int retX;
        int retY;
        // Landscape case: nh is the height that keeps wRatio:hRatio at full width. For example,
        // 1600x900 at 4:3 gives nh = 1200, which is taller than 900, so the else branch keeps nh =
        // 900 and narrows nw to 900*4/3 = 1200.
        if (w > h) {
            //横向的
            nh = (w * hRatio / wRatio);
            if (h > nh) {//最终显示的高度已经小于原图高度
                nw = w;
                retX = 0;
                retY = (h - nh) / 2;
            } else {//截取横向的
                nh = h;
                nw = h * wRatio / hRatio;
                retX = (w - nw) / 2;
                retY = 0;

            }
        } else {
            //竖向的
            nw = h * hRatio / wRatio;
            if (w > nw) {//底部添加背景填充
                retX = (w - nw) / 2;
                nh = (w * wRatio / hRatio);
                // Padding trace for 900x1000 at 4:3: nh = 900*4/3 = 1200, so a 900x200 gradient
                // strip (light blue to white) is stacked below, giving 900x1200.
                int lTempHeight = (nh - h);
                nw = w;

                Logutils.i(TAG, "==lNewHeight==" + nh + "==h=" + h + "=lTempHeight==" + lTempHeight);
                /**第一步，先生成背景*/
                Bitmap pNewWhiteBgBitmap = BitmapUtils.createBitmapColor(nw, lTempHeight,
                        new int[]{
                                ContextCompat.getColor(EasApplication.appContext, R.color.color_bg_blue_e6f1fc),
                                ContextCompat.getColor(EasApplication.appContext, R.color.color_white)
                        });
                // This path returns early. mergeBitMapTopBottom recycles the source bitmap and the
                // strip regardless of bRecycleOld, and returns null if either is already recycled.
                // Both widths are nw, so neither image is rescaled.
                return BitmapUtils.mergeBitMapTopBottom(bitmap, pNewWhiteBgBitmap, true);

            } else {
                nw = w;
                nh = (w * wRatio / hRatio);
                retX = 0;
                retY = (h - nh) / 2;
            }
        }

        // If createBitmap throws (for example nh > h, or nw > w), the error is logged and the
        // original bitmap is returned. The equals check below then keeps it from being recycled.
        Bitmap backBitmap = bitmap;
        try {
            // 从左上角开始截取
            backBitmap = Bitmap.createBitmap(bitmap, 0, 0, nw, nh);
        } catch (Exception pE) {
            pE.printStackTrace();

            Logutils.i(TAG, "====Exception===getDownLoadBitmap=nw==" +
                    nw + "=nh=" + nh + "==pE==" + pE);
        }

        if (bRecycleOld) {
            if (bitmap != null && !bitmap.equals(backBitmap)) {
                bitmap.recycle();
            }
        }

        return backBitmap;
    }


    public static File saveBitmapFile(String pRootPath, Bitmap pBitmap) {
        // The file name comes from ImageViewUtils.getPhotoFileName under pRootPath. PNG is
        // lossless, so the quality argument 100 has no effect.
        File file = new File(pRootPath + File.separator + ImageViewUtils.getPhotoFileName());
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(
                    new FileOutputStream(file));
            pBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(bos);
            file.delete();
        } finally {
            // closeQuietly tolerates null and repeated closes, so running it after the explicit
            // close, or after the catch block, is harmless.
            closeQuietly(bos);
        }
        return file;
    }

    /**
     * 合并两张bitmap为一张
     */
    public static Bitmap compoundBitmap(Bitmap initasBitmap, Bitmap overlayBitmap, float left, float top) {
        // Any exception is swallowed. A failure before the copy returns null; a failure
        // afterwards, such as a null overlay, returns the base copy without the overlay.
        Bitmap bitmap = null;
        try {
            // The base is copied into a mutable ARGB_8888 bitmap so a Canvas can draw on it.
            // Neither input is modified or recycled.
            bitmap = Bitmap.createBitmap(initasBitmap)
                    .copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            int w = initasBitmap.getWidth();
            int h = initasBitmap.getHeight();
            int w_2 = overlayBitmap.getWidth();
            int h_2 = overlayBitmap.getHeight();

            Logutils.i(TAG, "==w==" + w + "==h=" + h);
            Logutils.i(TAG, "==left==" + left + "==top=" + top);
            Logutils.i(TAG, "==w_2==" + w_2 + "==h_2=" + h_2);

            // The overlay is placed at pixel offsets (left, top) of the base, and any part beyond
            // the base bounds is clipped.
            canvas.drawBitmap(overlayBitmap, left, top, paint);

            canvas.save();
            canvas.restore();

        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * 合并两张bitmap为一张（上下拼接）
     */
    public static Bitmap mergeBitMapTopBottom(Bitmap pTopBitmap, Bitmap pBottomBitmap, boolean pMaxWidthFlag) {
        // Returns null when either image is null or already recycled. Both inputs must be
        // drawable.
        if (pTopBitmap == null || pTopBitmap.isRecycled() || pBottomBitmap == null || pBottomBitmap.isRecycled()) {
            Logutils.e(TAG, "pTopBitmap=" + pTopBitmap + ";pBottomBitmap=" + pBottomBitmap);

            return null;
        }
        Logutils.i(TAG, "==合并==pTopBitmap=" + pTopBitmap + ";pBottomBitmap=" + pBottomBitmap);

        int lWidth = 0;
        // The merged width is the larger or smaller of the two input widths, so it always equals
        // one of them.
        if (pMaxWidthFlag) {//宽度取大
            lWidth = pTopBitmap.getWidth() > pBottomBitmap.getWidth() ?
                    pTopBitmap.getWidth() : pBottomBitmap.getWidth();
        } else {//宽度取小
            lWidth = pTopBitmap.getWidth() < pBottomBitmap.getWidth() ?
                    pTopBitmap.getWidth() : pBottomBitmap.getWidth();
        }
        Bitmap lTopBitmap = pTopBitmap;
        Bitmap lBottomBitmap = pBottomBitmap;
        /**先缩放*/
        if (pTopBitmap.getWidth() != lWidth) {//缩小或拉大
            int lHeight = (int) (pTopBitmap.getHeight() / (pTopBitmap.getWidth() * 1.0f) * lWidth);
            lTopBitmap = Bitmap.createScaledBitmap(pTopBitmap, lWidth, lHeight, false);

        } else if (pBottomBitmap.getWidth() != lWidth) {//缩小或拉大
            int lHeight = (int) (pBottomBitmap.getHeight() / (pBottomBitmap.getWidth() * 1.0f) * lWidth);
            lBottomBitmap = Bitmap.createScaledBitmap(pBottomBitmap, lWidth, lHeight, false);
        }
        // The output height is the sum of the two heights after scaling.
        int lHeight = lTopBitmap.getHeight() + lBottomBitmap.getHeight();

        Bitmap lBackBitmap = Bitmap.createBitmap(lWidth, lHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(lBackBitmap);

        Rect pTopRect = new Rect(0, 0, lTopBitmap.getWidth(), lTopBitmap.getHeight());
        Rect pBottomBitmapRect = new Rect(0, 0, lBottomBitmap.getWidth(), lBottomBitmap.getHeight());
        // The bottom destination starts at the top image's height and is exactly as tall as the
        // bottom image, so it is drawn without stretching.
        Rect rectOfBottom = new Rect(0,
                lTopBitmap.getHeight(),
                lWidth,
                lHeight
        );
        canvas.drawBitmap(lTopBitmap, pTopRect, pTopRect, null);
        canvas.drawBitmap(lBottomBitmap, pBottomBitmapRect, rectOfBottom, null);

        // The result is a new bitmap, so both original inputs are recycled here. Callers must stop
        // using them after this call.
        if (pTopBitmap != null && !pTopBitmap.equals(lBackBitmap)
                && !pTopBitmap.isRecycled()) {
            pTopBitmap.recycle();

        }
        if (pBottomBitmap != null && !pBottomBitmap.equals(lBackBitmap)
                && !pBottomBitmap.isRecycled()) {
            pBottomBitmap.recycle();

        }

        return lBackBitmap;
    }

    /**
     * 生成渐变的bitmap
     */
    public static Bitmap createBitmapColor(int pWidth, int pheight, int[] pColor) {
        Bitmap backBitmap = Bitmap.createBitmap(pWidth, pheight, Bitmap.Config.ARGB_8888);
        int[] pShaderColor;
        // LinearGradient needs at least two colours. Null or empty input therefore falls back to
        // two whites, and a single colour is doubled, which gives a flat fill.
        if (pColor == null || pColor.length == 0) {
            pShaderColor = new int[]{
                    ContextCompat.getColor(EasApplication.appContext, R.color.color_white),
                    ContextCompat.getColor(EasApplication.appContext, R.color.color_white)
            };
        } else if (pColor.length == 1) {//一个的情况下
            pShaderColor = new int[]{pColor[0],
                    pColor[0]
            };
        } else {
            pShaderColor = pColor;
        }


        Canvas canvas = new Canvas(backBitmap);
        Paint paint = new Paint();
        // The gradient runs diagonally from the top-left to the bottom-right corner, with stops
        // spread evenly because positions is null. The drawn rectangle covers exactly that span,
        // so MIRROR tiling never shows.
        LinearGradient lg = new LinearGradient(
                0,
                0,
                pWidth,
                pheight,
                pShaderColor,
                null,
                Shader.TileMode.MIRROR
        );
        paint.setShader(lg);
        canvas.drawRect(
                0,
                0,
                pWidth,
                pheight,
                paint
        );
        return backBitmap;
    }

    /**
     * 生成alignment_bottom nameAndPrice 为bitmap
     */
    public static Bitmap generateBitmap(List<String> pProductName, int pProductNameSize, int pTextColor) {
        // The first entry is drawn at a fixed text size of 56. The second entry goes beside it,
        // and any further entries go below, at pProductNameSize. The list must hold at least two
        // entries, because get(0) and get(1) are called unconditionally.
        TextPaint pProductNameTextPaint = new TextPaint();
        pProductNameTextPaint.setTextSize(56);// 设置字号
        pProductNameTextPaint.setColor(pTextColor);//设置颜色

        TextPaint pProductNamePriceTextPaint = new TextPaint();
        pProductNamePriceTextPaint.setTextSize(pProductNameSize);// 设置字号
        pProductNamePriceTextPaint.setColor(pTextColor);//设置颜色

        int pFirstWidth = 0;
        int pSecondWidth = 0;
        int pTrueMaxWidth = 0;
        int lTempWith = 0;
        StringBuilder sb = new StringBuilder();
        // pTrueMaxWidth is the larger of first width + second width + a 20px gap and the width of
        // each later entry. For example, a first line of 300, a second of 120 and a third of 500
        // give max(440, 500) = 500.
        for (int k = 0; k < pProductName.size(); k++) {
            String pString = pProductName.get(k);
            if (k == 0) {
                pFirstWidth = (int) Math.ceil(pProductNameTextPaint.measureText(pString));
                lTempWith = pFirstWidth + pSecondWidth + 20;
            } else if (k == 1) {
                pSecondWidth = (int) Math.ceil(pProductNamePriceTextPaint.measureText(pString));
                lTempWith = pFirstWidth + pSecondWidth + 20;
            } else {
                lTempWith = (int) Math.ceil(pProductNamePriceTextPaint.measureText(pString));
            }
            if (pTrueMaxWidth < lTempWith) {
                pTrueMaxWidth = lTempWith;
            }
            // Entries 0 and 1 are not appended. Entry 2 is appended as is, and every later entry
            // is preceded by a newline, so sb holds the lines from index 2 onward. With exactly
            // two entries, sb stays empty.
            if (k == 2 || k < 2) {
                if (k >= 2) {
                    sb.append(pString);

                }
            } else {
                sb.append("\n");
                sb.append(pString);
            }
        }

        /**获得宽度*/

        StaticLayout layoutDetail = new StaticLayout(
                sb,
                pProductNamePriceTextPaint,
                pTrueMaxWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.3f,
                0.0f,
                true
        );
        StaticLayout layoutFirst = new StaticLayout(
                pProductName.get(0),
                pProductNameTextPaint,
                pFirstWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.3f,
                0.0f,
                true
        );
        StaticLayout layoutSecond = new StaticLayout(
                pProductName.get(1),
                pProductNamePriceTextPaint,
                pSecondWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.3f,
                0.0f,
                true
        );

        // Width adds only a 20px left margin. Height is the detail block plus the first line plus
        // 20px above and below.
        int pSecodnwidth = pTrueMaxWidth + 20;
        int pSecodnHeight = layoutDetail.getHeight() + 2 * 20 + layoutFirst.getHeight();

        Bitmap backBitmap = Bitmap.createBitmap(pSecodnwidth, pSecodnHeight, Bitmap.Config.ARGB_8888);

        //layoutSecond 比 layoutFirst低
        int lSecondMarginTop = layoutFirst.getHeight() / 2 - layoutSecond.getHeight() / 2;

        Canvas mCanvas = new Canvas(backBitmap);
        mCanvas.translate(20, 20);
        layoutFirst.draw(mCanvas);
        // Moves right past the first line and the gap, then down by the centring offset, before
        // drawing the second line.
        mCanvas.translate(pFirstWidth + 20, lSecondMarginTop);
        layoutSecond.draw(mCanvas);
        // Undoes the horizontal shift. The net vertical move since the first line is layoutFirst's
        // height, so the detail block starts directly below the first line.
        mCanvas.translate(-(pFirstWidth + 20),
                layoutFirst.getHeight() - lSecondMarginTop); //画布平移的距离
        layoutDetail.draw(mCanvas);

        mCanvas.save();
        mCanvas.restore();
        return backBitmap;
    }

    /**
     * 生成纯色的bitmap
     */
    public static Bitmap generateBitmapTranslate(int pWidth, int pheight, int pResIdColor) {
        // pResIdColor is a colour resource id, not a colour value. It is resolved through the
        // application context and fills the whole bitmap.
        Bitmap backBitmap = Bitmap.createBitmap(pWidth, pheight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(backBitmap);
        canvas.drawColor(ContextCompat.getColor(EasApplication.appContext, pResIdColor));

        canvas.save();
        canvas.restore();
        return backBitmap;
    }

    /**
     * 缩放bitmap
     */
    public static Bitmap zoomImg(Bitmap pImgBitmap, double newWidth, double newHeight) {
        // Any exception, for example a null bitmap, is swallowed and null is returned.
        Bitmap newbm = null;
        try {
            // 获得图片的宽高
            int width = pImgBitmap.getWidth();
            int height = pImgBitmap.getHeight();

            // 计算缩放比例
            float scaleWidth = (float) newWidth / width;
            // The two axes are scaled independently. For example, 1000x500 to 500x500 gives
            // factors of 0.5 and 1.0, so the aspect ratio is not kept.
            float scaleHeight = (float) newHeight / height;

            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            // 得到新的图片
            newbm = Bitmap.createBitmap(pImgBitmap, 0, 0, width, height, matrix,
                    true);
        } catch (Exception e) {
        }
        return newbm;
    }

    /**
     * 按最大像素数缩放bitmap
     */
    public static Bitmap zoomImg(Bitmap mBitmap, double max) {
        // dRatio is how many times the pixel count exceeds max. An image already within max is
        // returned as is, not copied.
        double dRatio = mBitmap.getWidth() * mBitmap.getHeight() / max;
        if (dRatio <= 1) {
            return mBitmap;
        }
        // Scaling each side by 1/sqrt(dRatio) brings the area to about max. For example, 4000x3000
        // with max 3,000,000 gives a ratio of 4, a scale of 0.5, and 2000x1500.
        float mScale = (float) (1 / Math.sqrt(dRatio));

        Matrix matrix = new Matrix();
        matrix.postScale(mScale, mScale);
        Bitmap bmScale = Bitmap.createBitmap(mBitmap, 0, 0,
                mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);

        return bmScale;
    }

    public static Bitmap getBitmapFormDrawable(Drawable pDrawable) {
        if (pDrawable == null)
            return null;
        // Opaque drawables are rendered to RGB_565, which has no alpha channel. Any other opacity
        // uses ARGB_8888.
        Bitmap.Config config =
                pDrawable.getOpacity() != (PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        // The output is always 1125x2625, whatever the drawable's intrinsic size. The drawable is
        // stretched to fit, and its bounds stay changed after the call.
        Bitmap bitmap = Bitmap.createBitmap(1125, 2625, config);
        Canvas canvas = new Canvas(bitmap);
        pDrawable.setBounds(0, 0, 1125, 2625);
        pDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * 将字符串解析为int，为空或解析失败时返回默认值
     */
    public static int parseInt(String pintValue, int pDefaultValue) {
        try {
            int result;
            // Surrounding spaces count as unparsable; for example, " 5" returns pDefaultValue, as
            // does any out-of-range number.
            if (pintValue == null || pintValue.length() <= 0) {
                result = pDefaultValue;
            } else {
                result = Integer.parseInt(pintValue);
            }
            return result;
        } catch (Exception e) {
            return pDefaultValue;
        }
    }

    /**
     * 通过文件路径使用InputStream方式  获取Bitmap
     */
    public static Bitmap urlToBitmap(String pPath) {
        // pPath is a local file path. A missing file returns null, and decodeStream also gives
        // null for data it cannot decode.
        Bitmap drawable = null;
        FileInputStream lInputStream = null;
        try {

            lInputStream = new FileInputStream(pPath);
            drawable = BitmapFactory.decodeStream(
                    lInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(lInputStream);
        }
        return drawable;
    }

    /**
     * 通过文件路径使用InputStream方式  获取Bitmap，并填充到列表中
     */
    public static void urlsToBitmap(List<String> pPath, List<IxviVelBillBean> pDrawable) {
        // A list created here is filled but never reaches the caller, so results are visible only
        // through a non-null list passed in.
        if (pDrawable == null) {
            pDrawable = new ArrayList<>();
        }
        // Earlier contents are cleared first. Missing files are skipped, so indices may not match
        // pPath, and an undecodable file still adds a bean holding a null bitmap.
        pDrawable.clear();
        if (pPath != null) {
            for (String lPath : pPath) {
                FileInputStream lInputStream = null;
                try {
                    lInputStream = new FileInputStream(lPath);
                    Bitmap tImgBitmap = BitmapFactory.decodeStream(
                            lInputStream);
                    IxviVelBillBean tBean = new IxviVelBillBean();
                    tBean.setDownLoadDrawable(tImgBitmap);
                    pDrawable.add(tBean);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(lInputStream);
                }
            }
        }
    }

    /**
     * 获取网络文件流转化成字节数组  (Deprecated)
     */
    @Deprecated
    public static byte[] getHtmlByteArray(final String pUrl) {
        URL url;
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            url = new URL(pUrl);
            conn = (HttpURLConnection) url.openConnection();
            // The stream is opened only for HTTP 200. In every other case inputStream stays null,
            // and inputStreamToByte then fails internally and returns null.
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return inputStreamToByte(inputStream);
        } finally {
            closeQuietly(inputStream);
            // Disconnecting after the stream is closed releases the connection even when the body
            // was never read.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 将输入流转化成字节流
     */
    public static byte[] inputStreamToByte(InputStream pInputStream) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            // Reads one byte at a time until end of stream. The stream is not closed here, because
            // the caller owns it.
            while ((ch = pInputStream.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();

            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static byte[] bmpToByteArray(Bitmap this_, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compresses before recycling, because compress needs the pixels. After a recycle the
        // caller must not use this_.
        this_.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            this_.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static Bitmap extractThumbNail(final String path,
                                          final int roundHeight, final int roundWidth,
                                          final boolean crop) {
        // junit Assert throws AssertionFailedError for a null or empty path or a non-positive
        // size, so these checks stop the method instead of returning null.
        Assert.assertTrue(path != null && !path.equals("") && roundHeight > 0
                && roundWidth > 0);

        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {

            // With inJustDecodeBounds the decode normally returns null and only fills outWidth and
            // outHeight, so the recycle is a guard.
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                bitmap.recycle();
            }
            Logutils.d(TAG, "extractThumbNail: round=" + roundWidth + "x"
                    + roundHeight + ", crop=" + crop);
            // beX compares heights and beY compares widths against the requested box.
            final double beX = (double) options.outHeight / (double) roundHeight;
            final double beY = (double) options.outWidth / (double) roundWidth;
            Logutils.d(TAG, "extractThumbNail: extract beX = " + beY + ", beY = " + beX);

            // Crop mode takes the smaller ratio, so the decoded image still covers the box; fit
            // mode takes the larger one. For example, 4000x3000 into 200x200 gives beX = 15 and
            // beY = 20, so crop samples by 15 and fit by 20.
            options.inSampleSize = (int) (crop ? (beX > beY ? beY : beX) : (beX < beY ? beY : beX));
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }


            //NOTE: out of memory error
            while (options.outHeight * options.outWidth / options.inSampleSize > MAX_DECODE_PICTURE_SIZE) {
                options.inSampleSize++;
            }

            int newHeight = roundHeight;
            int newWidth = roundWidth;
            // Computes the final size that keeps the aspect ratio. For 4000x3000 into 200x200,
            // crop gives 266x200 and fit gives 200x150.
            if (crop) {
                if (beX > beY) {
                    newHeight = (int) ((newWidth * 1.0 * options.outHeight) / options.outWidth);
                } else {
                    newWidth = (int) ((newHeight * 1.0 * options.outWidth) / options.outHeight);
                }
            } else {
                if (beX < beY) {
                    newHeight = (int) ((newWidth * 1.0 * options.outHeight) / options.outWidth);
                } else {
                    newWidth = (int) ((newHeight * 1.0 * options.outWidth) / options.outHeight);
                }
            }

            options.inJustDecodeBounds = false;
            Logutils.i(TAG, "bitmap required size=" + newWidth + "x" + newHeight
                    + ", orig=" + options.outWidth + "x" + options.outHeight + ", sample=" + options.inSampleSize);
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                Logutils.e(TAG, "bitmap decode failed");
                return null;
            }
            Logutils.i(TAG, "bitmap decoded size=" + bitmap.getWidth() + "x"
                    + bitmap.getHeight());
            // Scales to exactly newWidth x newHeight with filtering. inSampleSize only reduces by
            // whole factors.
            final Bitmap scale = Bitmap.createScaledBitmap(bitmap, newWidth,
                    newHeight, true);
            if (scale != null) {
                bitmap.recycle();
                bitmap = scale;
            }

            if (crop) {
                // Cuts a centred box; >>1 halves the overflow. For 266x200, the x offset is 33 and
                // the y offset is 0.
                final Bitmap cropped = Bitmap.createBitmap(bitmap,
                        (bitmap.getWidth() - roundWidth) >> 1,
                        (bitmap.getHeight() - roundHeight) >> 1, roundWidth,
                        roundHeight);
                if (cropped == null) {
                    return bitmap;
                }

                bitmap.recycle();
                bitmap = cropped;
                Logutils.i(TAG, "bitmap croped size=" + bitmap.getWidth() + "x"
                        + bitmap.getHeight());
            }
            return bitmap;
        } catch (OutOfMemoryError e) {
            Logutils.e(TAG, "decode bitmap failed: " + e.getMessage());
        }
        return null;
    }

    /**
     * Upper bound on outHeight*outWidth/inSampleSize, enforced by the sampling loop in
     * extractThumbNail.
     */
    private static final int MAX_DECODE_PICTURE_SIZE = 1920 * 1440;

    /**
     * 将文件指定位置，指定长度的字节读出来
     *
     * @param filePath 文件路径
     * @param offset   读取起始位置
     * @param len      读写长度，-1 表示整个文件
     * @return
     */
    public static byte[] readFromFile(String filePath, int offset, int len) {
        byte[] ret = null;
        if (filePath == null) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            Logutils.i(TAG, "readFromFile: file not found");
            return null;
        }

        // A len of -1 means the whole file. The length is cast to int, so files larger than
        // Integer.MAX_VALUE do not fit.
        if (len == -1) {
            len = (int) file.length();
        }

        int totalLen = (int) offset + len;
        Logutils.d(TAG, "readFromFile : offset = " + offset + " len = " + len + " offset + len = " + totalLen);

        // 检查参数
        if (offset < 0) {
            Logutils.e(TAG, "readFromFile invalid offset:" + offset);
            return null;
        }
        if (len <= 0) {
            Logutils.e(TAG, "readFromFile invalid len:" + len);
            return null;
        }
        // The range must lie inside the file. For example, offset 90 with len 20 on a 100-byte
        // file gives 110 > 100, so the method returns null.
        if ((int) offset + len > (int) file.length()) {
            Logutils.e(TAG, "readFromFile invalid file len:" + file.length());
            return null;
        }

        // If seek or read throws, null is returned.
        RandomAccessFile in = null;
        try {
            in = new RandomAccessFile(filePath, "r");
            ret = new byte[(int) len];
            // 定位文件指定位置
            in.seek(offset);
            // readFully either fills the whole array or throws, which the catch turns into null.
            in.readFully(ret);
            in.close();
        } catch (Exception e) {
            Logutils.e(TAG, "readFromFile : errMsg = " + e.getMessage());
            e.printStackTrace();
            ret = null;
        } finally {
            closeQuietly(in);
        }
        return ret;
    }

    /**
     * Accepts null. An IOException from close is logged and swallowed, so it is usable from
     * finally blocks after an explicit close.
     */
    private static void closeQuietly(Closeable pCloseable) {
        if (pCloseable == null) {
            return;
        }
        try {
            pCloseable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
