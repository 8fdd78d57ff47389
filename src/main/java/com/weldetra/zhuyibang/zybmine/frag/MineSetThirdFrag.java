/*
 * Turns a local file list into a picker whose confirm button uploads the chosen files.
 * handleArguments reads the type, count limit and public flag into fields, and onAdapterReady
 * applies them to the list adapter, so it depends on the arguments being handled first. Confirm
 * runs uploadSelectedFiles, which builds File objects from selectedFiles and sends them through
 * WorkSpaceRepository.uploadSplitFiles. On success it posts the parsed results on EventBus and
 * closes the activity.
 */
package com.weldetra.zhuyibang.zybmine.frag;

import android.os.Bundle;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.bean.FileBean;
import com.weldetra.zhuyibang.rootcommon.bean.UploadFileResultBean;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.zybmine.bean.UpLoadFileRefreshEventBean;

import org.greenrobot.eventbus.EventBus;

import app.repository.WorkSpaceRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks local files for an H5 page's upload (MineSetAct types 3 and 4, opened by JsInterface):
 * type 3 takes one file, type 4 up to mine_set_file_count. The chosen files are uploaded and the
 * results handed back to the page in an UpLoadFileRefreshEventBean.
 */
public class MineSetThirdFrag extends LocalFileManageBaseFrag {
    private int fragType;
    private int fileCount;
    private String filePublic;

    public static MineSetThirdFrag newInstance(Bundle bundle) {
        MineSetThirdFrag frag = new MineSetThirdFrag();
        if (bundle != null) {
            frag.setArguments(bundle);
        }
        return frag;
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Missing keys fall back to type 3, one file and "false", so a bundle without these keys
        // gives a single-file upload sent with isOpen "false".
        fragType = bundle.getInt("mine_set_frag_type", 3);
        fileCount = bundle.getInt("mine_set_file_count", 1);
        filePublic = bundle.getString("mine_set_file_public", "false");
    }

    /** No manage mode here: the bottom button uploads the selection. */
    @Override
    protected void setupTitleBarRight() {
        mTvBtnTitleBarRight.setVisibility(View.GONE);
        mTvBtnConfirm.setText(R.string.string_confirm);
    }

    @Override
    public void onAdapterReady() {
        if (adapter == null) {
            return;
        }
        // Every type starts in single selection without edit mode; type 4 then also turns on multi
        // select capped at fileCount, so a count of 5 allows five files, while type 3 keeps one.
        // Each selection change refreshes the count and the button through updateSelectionState.
        adapter.setEditMode(false);
        adapter.setSingleSelect(true);
        if (fragType == 4) {
            adapter.setMultiSelect(true);
            adapter.setMaxSelectCount(fileCount);
        }
        adapter.setSelectListener(position -> updateSelectionState());
    }

    /** "Select all" would pass the count limit, so only the count and the button show. */
    @Override
    public void showContent() {
        mLlMulitySelectView.setVisibility(View.VISIBLE);
        mLlMulitySelectAllView.setVisibility(View.GONE);
    }

    @Override
    public void onTitleAction(View view) {
        if (view.getId() == R.id.tv_btn_confirm) {
            uploadSelectedFiles();
        }
    }

    private void uploadSelectedFiles() {
        // With nothing selected, confirm does nothing, and no request or loading indicator starts.
        if (selectedFiles.isEmpty()) {
            return;
        }
        List<File> files = new ArrayList<>();
        for (FileBean bean : selectedFiles) {
            files.add(new File(bean.getFilePath()));
        }
        Map<String, String> params = new HashMap<>();
        // The public flag travels in text form as the isOpen form value.
        params.put("isOpen", filePublic);
        showLoading(false, getString(R.string.string_file_uploading));
        disposables.add(WorkSpaceRepository.uploadSplitFiles(params, files, new INetResultLister() {
            @Override
            public void netSuccess(Result result) {
                cancelLoading();
                UpLoadFileRefreshEventBean event = new UpLoadFileRefreshEventBean();
                event.setUploadFile(true);
                // result.data is cast without a check, so uploadSplitFiles must deliver a List of
                // UploadFileResultBean here.
                event.setUploadFileResultBeans((List<UploadFileResultBean>) result.data);
                EventBus.getDefault().post(event);
                // The event is posted before the host activity finishes.
                getActivity().finish();
            }

            @Override
            public void netError(Throwable throwable, String msg, int status) {
                // On failure only the indicator is dismissed; the selection stays, so confirm can
                // be pressed again.
                cancelLoading();
            }
        }));
    }
}
