package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for BGAQRCode's QRCodeView. There is no camera here: start/stop only keep the
 * state a camera view would have. A result reaches the delegate through decodeQRCode (a picture
 * file or bitmap, decoded for real) or deliverScanResult (what the camera would have read),
 * the latter only while spotting, as a camera frame would.
 */
public abstract class QRCodeView extends RelativeLayout {
    protected Delegate mDelegate;
    protected final ScanBoxView mScanBoxView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mPreviewing;
    private boolean mSpotting;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes a bitmap; returns the text or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    public void startCamera() {
        mPreviewing = true;
    }

    public void startCamera(int cameraFacing) {
        startCamera();
    }

    public void stopCamera() {
        stopSpot();
        mPreviewing = false;
    }

    public void startSpot() {
        if (!mPreviewing) {
            startCamera();
        }
        mSpotting = true;
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** What a camera frame would report: passed to the delegate while spotting. */
    public void deliverScanResult(String result) {
        if (mSpotting) {
            mSpotting = false;
            postResult(result);
        }
    }

    public void decodeQRCode(String picturePath) {
        decodeQRCode(BitmapFactory.decodeFile(picturePath));
    }

    public void decodeQRCode(final Bitmap bitmap) {
        new Thread(() -> postResult(bitmap == null ? null : processBitmapData(bitmap))).start();
    }

    private void postResult(final String result) {
        mHandler.post(() -> {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        });
    }
}
