package com.weldetra.zhuyibang.rootcommon.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a local document (pdf, office) with the X5 (TBS) reader. loadFile() asks the
 * FilePathListener for the file, which it hands to displayFile(); when the reader cannot open
 * it, the OpenFileFaildListener is told so that the page can fall back to another viewer.
 */
public class SuperTbsReaderView extends FrameLayout implements TbsReaderView.ReaderCallback {

    public interface FilePathListener {
        void onGetFilePath(SuperTbsReaderView view);
    }

    public interface OpenFileFaildListener {
        void onOpenFileFaild();
    }

    public interface TbsTouchListener {
        void onTbsTouchEvent(MotionEvent event);
    }

    private TbsReaderView readerView;
    private FilePathListener filePathListener;
    private OpenFileFaildListener openFileFaildListener;
    private TbsTouchListener tbsTouchListener;

    public SuperTbsReaderView(Context context) {
        this(context, null);
    }

    public SuperTbsReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(FilePathListener listener) {
        filePathListener = listener;
    }

    public void setOnOpenFileFaildListenter(OpenFileFaildListener listener) {
        openFileFaildListener = listener;
    }

    public void setOnTbsTouchListenter(TbsTouchListener listener) {
        tbsTouchListener = listener;
    }

    /**
     * Asks the FilePathListener for the file to show.
     */
    public void loadFile() {
        if (filePathListener != null) {
            filePathListener.onGetFilePath(this);
        }
    }

    /**
     * Opens the file in the X5 reader, or reports the failure.
     */
    public void displayFile(File file) {
        boolean opened = false;
        if (file != null && file.exists()) {
            try {
                if (readerView == null) {
                    readerView = new TbsReaderView(getContext(), this);
                    addView(readerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                String name = file.getName();
                String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
                if (readerView.preOpen(ext, false)) {
                    File temp = new File(getContext().getCacheDir(), "TbsReaderTemp");
                    if (!temp.exists()) {
                        temp.mkdirs();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", file.getAbsolutePath());
                    bundle.putString("tempPath", temp.getAbsolutePath());
                    readerView.openFile(bundle);
                    opened = true;
                }
            } catch (RuntimeException | IllegalAccessError e) { // the SDK refuses where its reader is not supported
                e.printStackTrace();
            }
        }
        if (!opened && openFileFaildListener != null) {
            openFileFaildListener.onOpenFileFaild();
        }
    }

    /**
     * Closes the reader; call it when the page goes away.
     */
    public void release() {
        if (readerView != null) {
            readerView.onStop();
            removeView(readerView);
            readerView = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (tbsTouchListener != null) {
            tbsTouchListener.onTbsTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
