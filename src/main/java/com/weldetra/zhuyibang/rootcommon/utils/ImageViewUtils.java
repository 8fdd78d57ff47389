/*
 * Builds one Glide request per call from a URL string, file path, bitmap or resource id,
 * optionally adds a placeholder and a rounded, circular or scale transform, and loads the result
 * into the given view. Two private helpers hold the shared steps: rounded turns a dp radius into
 * pixels through the application context, and holders attaches the placeholder. The cache methods
 * choose a thread for each of Glide's two caches. The selector openers configure the picture
 * selector with the shared GlideEngine, and the picked media returns to the caller under the
 * request code.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.weldetra.zhuyibang.rootcommon.EasApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Loads images into ImageViews with Glide (from a URL, a file, a bitmap or a resource; plain,
 * rounded or round) and opens the picture selector.
 */
public class ImageViewUtils {

    /**
     * Math.max keeps the pixel radius at 1 or more, so a radius of 0 dp, or one too small to round
     * to a whole pixel, still gives RoundedCorners a positive value, which it requires.
     */
    private static RequestOptions rounded(int radiusDp) {
        return RequestOptions.bitmapTransform(new RoundedCorners(
                Math.max(1, DensityUtil.dip2px(EasApplication.appContext, radiusDp))));
    }

    /**
     * A placeholder of 0 means none, and the builder comes back unchanged. Otherwise the same
     * drawable shows while loading and when the load fails, so a failed or null source still shows
     * the placeholder.
     */
    private static <T> RequestBuilder<T> holders(RequestBuilder<T> builder, int placeholder) {
        if (placeholder != 0) {
            return builder.placeholder(placeholder).error(placeholder);
        }
        return builder;
    }

    public static void setGlideUrlImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void setGlideUrlImage(String url, ImageView imageView, int placeholder) {
        holders(Glide.with(imageView).load(url), placeholder).into(imageView);
    }

    public static void setGlideUrlImageCircle(String url, ImageView imageView, int placeholder) {
        holders(Glide.with(imageView).load(url), placeholder)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * A round image; the border (borderDp wide, in borderColor) is drawn by the view's
     * background around it.
     */
    public static void setGlideUrlImageCircleBoder(String url, ImageView imageView, int placeholder, int borderDp, int borderColor) {
        // The border is made by padding: the oval background fills the whole view, and the padding
        // shrinks the area where the round image is drawn, leaving a ring of background borderDp
        // wide, converted to pixels, visible around it.
        int border = DensityUtil.dip2px(imageView.getContext(), borderDp);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        // borderColor must be a color resource id, not a color value, because it is resolved
        // through ContextCompat.getColor.
        ring.setColor(ContextCompat.getColor(imageView.getContext(), borderColor));
        imageView.setBackground(ring);
        imageView.setPadding(border, border, border, border);
        setGlideUrlImageCircle(url, imageView, placeholder);
    }

    public static void setGlideUrlImageRound(String url, ImageView imageView, int radiusDp) {
        Glide.with(imageView).load(url).apply(rounded(radiusDp)).into(imageView);
    }

    public static void setGlideUrlImageRound(String url, ImageView imageView, int placeholder, int radiusDp) {
        holders(Glide.with(imageView).load(url), placeholder).apply(rounded(radiusDp)).into(imageView);
    }

    /**
     * scaleType 1 fits the whole image in, 2 crops it to fill the view.
     */
    public static void setGlideUrlImageScare(String url, ImageView imageView, int placeholder, int scaleType) {
        RequestBuilder<Drawable> builder = holders(Glide.with(imageView).load(url), placeholder);
        // Any other scaleType adds no transform, so Glide chooses one from the view's own scale
        // type.
        if (scaleType == 1) {
            builder = builder.fitCenter();
        } else if (scaleType == 2) {
            builder = builder.centerCrop();
        }
        builder.into(imageView);
    }

    public static void setGlideFileImage(String path, ImageView imageView) {
        // A null path is passed as a null model instead of calling new File(null). Glide treats a
        // null model as a failed load, so the placeholder overloads show their placeholder.
        Glide.with(imageView).load(path == null ? null : new File(path)).into(imageView);
    }

    public static void setGlideFileImage(String path, ImageView imageView, int placeholder) {
        holders(Glide.with(imageView).load(path == null ? null : new File(path)), placeholder).into(imageView);
    }

    public static void setGlideFileImageRound(String path, ImageView imageView, int radiusDp, int placeholder) {
        holders(Glide.with(imageView).load(path == null ? null : new File(path)), placeholder)
                .apply(rounded(radiusDp)).into(imageView);
    }

    public static void setGlideBitmaoImage(Bitmap bitmap, ImageView imageView, int placeholder) {
        holders(Glide.with(imageView).load(bitmap), placeholder).into(imageView);
    }

    public static void setGlideBitmaoFitXyImage(Bitmap bitmap, ImageView imageView, int placeholder) {
        // Set before the load because Glide reads the view's scale type when the request is
        // attached in into().
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        setGlideBitmaoImage(bitmap, imageView, placeholder);
    }

    public static void setGlideBitmaoImageCenterCrop(Bitmap bitmap, ImageView imageView, int placeholder) {
        holders(Glide.with(imageView).load(bitmap), placeholder).centerCrop().into(imageView);
    }

    public static void setGlideBitmapImageRound(ImageView imageView, Bitmap bitmap, int radiusDp) {
        Glide.with(imageView).load(bitmap).apply(rounded(radiusDp)).into(imageView);
    }

    public static void setGlideResourceImage(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    public static void setGlideResourceImageCircle(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    public static void setGlideResourceImageRound(ImageView imageView, int resId, int radiusDp) {
        Glide.with(imageView).load(resId).apply(rounded(radiusDp)).into(imageView);
    }

    public static void setGlideGif(ImageView imageView, int resId) {
        Glide.with(imageView).asGif().load(resId).into(imageView);
    }

    /**
     * Shows the buffering image and runs its animation, or stops and hides it.
     */
    public static void setBufferVisibility(ImageView imageView, boolean visible) {
        // Only an Animatable drawable, such as an animation list, is started or stopped. Any other
        // drawable is just shown or hidden.
        Drawable drawable = imageView.getDrawable();
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (drawable instanceof Animatable) {
            if (visible) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }

    public static void clearGlideMemoryCache() {
        // Glide's memory cache may only be cleared on the main thread. A call from any other
        // thread does nothing and reports no error.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(EasApplication.appContext).clearMemory();
        }
    }

    /**
     * Glide's disk cache may only be cleared off the main thread.
     */
    public static void clearGlideDiskCache() {
        // From the main thread, each call starts a new thread and returns before the files are
        // deleted. From a worker thread, the call blocks until the clearing is done.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(EasApplication.appContext).clearDiskCache()).start();
        } else {
            Glide.get(EasApplication.appContext).clearDiskCache();
        }
    }

    /**
     * A file name from the current time, "IMG_yyyyMMdd_HHmmss.jpg".
     */
    public static String getPhotoFileName() {
        // Names have one-second resolution, so two calls in the same second return the same
        // string.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
    }

    /**
     * Picks up to maxNum images (or takes a photo), keeping those already selected; the result
     * comes back to the activity's onActivityResult under requestCode.
     */
    public static void openPicSelect(Activity activity, int requestCode, int maxNum, List<LocalMedia> selected) {
        // Opens images only, with a camera tile and compression. Files below the
        // minimumCompressSize threshold are left uncompressed, and the already selected items
        // arrive pre-ticked.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(100)
                .selectionMedia(selected)
                .forResult(requestCode);
    }

    /**
     * The caller chooses the media type when creating model. This method adds the engine, the
     * count limit, compression and optional cropping.
     */
    public static void openGalleryPicSelect(PictureSelectionModel model, int requestCode, int maxNum, boolean crop) {
        model.loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .compress(true)
                .enableCrop(crop)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * Records or picks a video of at most seconds seconds.
     */
    public static void openGalleryVideoSelect(PictureSelectionModel model, int requestCode, int seconds) {
        // Exactly one file is allowed, and the same seconds limit applies both to picking an
        // existing video and to recording a new one.
        model.loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .videoMaxSecond(seconds)
                .recordVideoSecond(seconds)
                .forResult(requestCode);
    }
}
