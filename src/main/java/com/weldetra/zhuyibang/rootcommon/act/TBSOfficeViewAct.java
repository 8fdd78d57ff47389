/*
 * Viewer that opens a local file, whose path arrives as the study_park_pdf_url extra, in a
 * SuperTbsReaderView below a title bar. onCreate reads the path, sets the title, registers the
 * reader's callbacks and then calls openPdfFile; the file-path callback displays pdfFile, so the
 * listeners must be registered and pdfFile assigned before loadFile runs. An empty path, a thrown
 * exception and the reader's open-failure callback all show the same error toast. The reader is
 * released in onDestroy, and getResources keeps the configuration at its defaults.
 */
package com.weldetra.zhuyibang.rootcommon.act;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;
import com.weldetra.zhuyibang.rootcommon.widget.SuperTbsReaderView;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled")
public class TBSOfficeViewAct extends BaseAppAct {


    @BindView(R.id.iv_btn_title_bar_left)
    ImageView mIvBtnTitleBarLeft;
    @BindView(R.id.tv_title_bar)
    TextView mTvTitleBar;
    @BindView(R.id.iv_btn_title_bar_right)
    ImageView mIvBtnTitleBarRight;
    @BindView(R.id.tv_btn_title_bar_right)
    TextView mTvBtnTitleBarRight;
    @BindView(R.id.rl_head)
    RelativeLayout mRlHead;
    @BindView(R.id.tbs_pdf_view)
    SuperTbsReaderView mTbsPdfView;
    private String pdfUrl = "";
    private File pdfFile;

    /**
     * Any bundle passed is copied into the intent extras; callers must put the file path under
     * study_park_pdf_url, or the viewer has nothing to open.
     */
    public static void start(Context context, Bundle data) {
        Intent intent = new Intent(context, TBSOfficeViewAct.class);
        if (data != null) {
            intent.putExtras(data);
        }
        context.startActivity(intent);
    }

    private void readPdfUrl() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra can return null here; openPdfFile treats null and empty the same.
            pdfUrl = intent.getStringExtra("study_park_pdf_url");
        }
        Logutils.i("TBSOfficeViewAct", "===pdfUrl==" + pdfUrl);
    }

    private void setTitleText() {
        mTvTitleBar.setText(R.string.string_file_priview);
    }

    private void setupPdfViewListeners() {
        // 设置获取文件路径的监听，把要打开的文件交给阅读视图
        mTbsPdfView.setOnGetFilePathListener(new SuperTbsReaderView.FilePathListener() {
            @Override
            public void onGetFilePath(SuperTbsReaderView mTbsReaderView) {
                mTbsReaderView.displayFile(pdfFile);
            }
        });
        // 打开文件失败时提示
        mTbsPdfView.setOnOpenFileFaildListenter(() -> CustomToast.makeFromResource(R.string.string_open_file_error).show());
    }

    private void openPdfFile() {
        if (TextUtils.isEmpty(pdfUrl)) {
            CustomToast.makeFromResource(R.string.string_open_file_error).show();
        } else {
            try {
                // pdfFile is set before loadFile because the reader's file-path callback reads it.
                pdfFile = new File(pdfUrl);
                mTbsPdfView.loadFile();
            } catch (Exception e) {
                e.printStackTrace();
                CustomToast.makeFromResource(R.string.string_open_file_error).show();
            }
        }
    }


    @Override
    public Resources getResources() {
        // Runs on every call rather than once, so each resource lookup sees the default
        // configuration.
        Resources resources = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();// 重置
        //用于disable 掉apk中使用api获取到的系统当前字号，让其不对Activity中系统控件的字号进行影响
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return resources;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        touchBlockEnabled = false;
        setContentView(R.layout.act_load_office_file);
        ButterKnife.bind(this);
        readPdfUrl();
        setTitleText();
        setupPdfViewListeners();
        showDefaultPopup();
        openPdfFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsPdfView != null) {
            // The null check covers a destroy that happens before the views were bound.
            mTbsPdfView.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.iv_btn_title_bar_left, R.id.tv_btn_title_bar_right})
    public void onViewClicked(View view) {
        // Only the left title-bar icon has a case; it closes the viewer.
        switch (view.getId()) {
            case R.id.iv_btn_title_bar_left:
                finish();
                break;
        }
    }
}
