/*
 * Shows an image in an ImageView from a string URI, choosing the source by the scheme that
 * ImageBase.Scheme finds. File, asset, drawable-name and plain-number resource URIs are decoded or
 * resolved here. Http, content and unrecognized URIs go to empty protected hooks that a subclass
 * can override. One shared instance is kept, holding only the application context.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.weldetra.zhuyibang.imutil.interfaces.ImageBase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

public class ImageLoader {

    /**
     * Declared volatile so the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ImageLoader instance;
    protected final Context appContext;
    private static volatile Pattern numberPattern = Pattern.compile("[0-9]+");

    /**
     * Returns singleton class instance
     */

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    // The context of the first call wins; later calls ignore their argument and
                    // return the same instance.
                    instance = new ImageLoader(context);
                }
            }
        }
        return instance;
    }

    public ImageLoader(Context context) {
        // The application context is kept so that the statically held instance does not retain an
        // Activity.
        appContext = context.getApplicationContext();
    }

    public void display(String uri, ImageView imageView) throws IOException {
        switch (ImageBase.Scheme.fromUri(uri)) {
            case FILE:
                loadFileImage(uri, imageView);
                break;
            case ASSETS:
                loadAssetImage(uri, imageView);
                break;
            case DRAWABLE:
                loadDrawableImage(uri, imageView);
                break;
            case HTTP:
            case HTTPS:
                loadHttpImage(uri, imageView);
                break;
            case CONTENT:
                loadContentImage(uri, imageView);
                break;
            default:
                // A URI made only of digits is taken as a resource id, so "42" goes to
                // loadResourceImage with 42. Digits beyond int range make parseInt throw
                // NumberFormatException.
                if (numberPattern.matcher(uri).matches()) {
                    loadResourceImage(Integer.parseInt(uri), imageView);
                } else {
                    loadFallbackImage(uri, imageView);
                }
                break;
        }
    }

    /**
     * Load picture for assets for display
     */
    protected void loadAssetImage(String uri, ImageView imageView) throws IOException {
        String filePath = ImageBase.Scheme.ASSETS.stripPrefix(uri);
        Bitmap bitmap = null;
        // try-with-resources closes the asset stream even when decoding fails; a missing asset is
        // logged and the view is left unchanged.
        try (InputStream in = appContext.getAssets().open(filePath)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // decodeStream returns null for data it cannot decode, and that null then clears the
        // view's image.
        if (imageView != null)
            imageView.setImageBitmap(bitmap);
    }

    /**
     * load drawable Image
     */
    protected void loadDrawableImage(String uri, ImageView imageView) {
        String imageName = ImageBase.Scheme.DRAWABLE.stripPrefix(uri);
        // getIdentifier returns 0 when nothing matches, so the name is looked up as a mipmap first
        // and then as a drawable.
        int resId = appContext.getResources().getIdentifier(imageName, "mipmap", appContext.getPackageName());
        if (resId <= 0) {
            resId = appContext.getResources().getIdentifier(imageName, "drawable", appContext.getPackageName());
        }
        if (resId > 0 && imageView != null) {
            imageView.setImageResource(resId);
        }
    }


    /**
     * Hook for http images; does nothing here
     */
    protected void loadHttpImage(String uri, Object imageView) throws IOException {
    }

    /**
     * Hook for content images; does nothing here
     */
    protected void loadContentImage(String uri, ImageView imageView) throws FileNotFoundException {
    }

    /**
     * Load a local file image for display
     */
    protected void loadFileImage(String uri, ImageView imageView) throws IOException {
        String filePath = ImageBase.Scheme.FILE.stripPrefix(uri);
        File file = new File(filePath);
        // A missing file returns quietly, leaving the view's current image in place.
        if (!file.exists()) {
            return;
        }
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (imageView != null)
            imageView.setImageBitmap(bitmap);
    }

    /**
     * Load the picture with the given resource id for display
     */
    protected void loadResourceImage(int resId, ImageView imageView) {
        if (resId > 0 && imageView != null)
            imageView.setImageResource(resId);
    }

    /**
     * Hook for any other uri; does nothing here
     */
    protected void loadFallbackImage(String uri, ImageView imageView) throws IOException {
    }
}
