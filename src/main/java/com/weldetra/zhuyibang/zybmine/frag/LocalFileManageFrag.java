/*
 * Lists local files so the user can open, rename or delete one, or switch to a multi-select mode
 * and delete several at once. A single file's actions start at the adapter's edit listener, which
 * opens a bottom menu; delete and rename each pass through a dialog and end with searchFiles
 * reloading the list. The multiSelectMode flag, flipped by the title-bar button, decides whether
 * tapping an item updates the selection or tries to open the file. Batch delete goes through
 * FileRepository only after a confirm dialog, and the list reloads whether that call succeeds or
 * fails.
 */
package com.weldetra.zhuyibang.zybmine.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.netmanagerutils.Interface.INetResultLister;
import com.weldetra.zhuyibang.rootcommon.act.TBSOfficeViewAct;
import com.weldetra.zhuyibang.rootcommon.bean.FileBean;
import com.weldetra.zhuyibang.rootcommon.config.AppState;
import com.weldetra.zhuyibang.rootcommon.dialog.ErrorCallback;
import com.weldetra.zhuyibang.rootcommon.dialog.ShareCallBack;
import com.weldetra.zhuyibang.rootcommon.repository.FileRepository;
import com.weldetra.zhuyibang.rootcommon.utils.DialogShowUtils;
import com.weldetra.zhuyibang.rootcommon.utils.FileUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Result;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

/**
 * 本地文件管理页面
 */
public class LocalFileManageFrag extends LocalFileManageBaseFrag {
    /**
     * 是不是显示多选管理
     */
    private boolean multiSelectMode = false;

    /**
     * 删除选择要删除的文件
     */
    private void deleteSelectedFiles() {
        // An empty selection returns before any loading indicator or repository call, so
        // confirming a delete with nothing ticked does nothing.
        if (selectedFiles.size() <= 0) {
            return;
        }
        // The indicator shown here is dismissed by cancelLoading in both callbacks below, so
        // either outcome ends the loading state.
        showLoading(false, "");
        FileRepository.deleteFiles(selectedFiles, new INetResultLister() {

            @Override
            public void netSuccess(Result result) {
                //清除选择的链表文件
                selectedFiles.clear();
                cancelLoading();
                searchFiles();
            }

            // Failure takes the same path as success: the selection is dropped and the list is
            // re-queried, so the screen shows whichever files remain, and no error message is
            // shown from here.
            @Override
            public void netError(Throwable t, String msg, int code) {
                //清除选择的链表文件
                selectedFiles.clear();
                cancelLoading();
                searchFiles();
            }
        });
    }

    /**
     * 显示删除文件的确定对话框
     */
    private void confirmDeleteSelected() {
        // Cancelling this dialog leaves selectedFiles untouched; only onConfirm reaches
        // deleteSelectedFiles.
        String message = getString(R.string.string_confirm_delete_file);
        String cancelText = getString(R.string.string_cancle);
        String confirmText = getString(R.string.string_confirm);
        DialogShowUtils.showAlertDialog(getActivity(), message, "", 0.4F, 66, View.GONE, cancelText, confirmText,
                new ErrorCallback() {
                    @Override
                    public void onConfirm() {
                        //删除选择要删除的文件
                        deleteSelectedFiles();
                    }
                });
    }

    /**
     * 删除文件
     */
    private void deleteFile(FileBean bean) {
        // The path is read before the dialog opens and captured by the callback. On confirm that
        // one path is deleted through FileUtils, not FileRepository, and the list is then
        // reloaded.
        String filePath = bean.getFilePath();
        String message = getString(R.string.string_confirm_delete_file);
        String cancelText = getString(R.string.string_cancle);
        String confirmText = getString(R.string.string_confirm);
        DialogShowUtils.showAlertDialog(getActivity(), message, "", 0.4F, 66, View.GONE, cancelText, confirmText,
                new ErrorCallback() {
                    @Override
                    public void onConfirm() {
                        FileUtils.deleteFile(filePath);
                        searchFiles();
                    }
                });
    }

    /**
     * 管理按钮的点击状态的切换
     */
    private void toggleManageMode() {
        // Each toggle discards any selection, so entering or leaving multi-select starts with
        // nothing selected.
        multiSelectMode = !multiSelectMode;
        selectedFiles.clear();
        if (multiSelectMode) {
            mLlFileSearchView.setVisibility(View.GONE);
            mTvBtnTitleBarRight.setText(R.string.string_cancle);
            // The multi-select bar is shown only when the list has files; leaving the mode hides
            // it in every case.
            if (allFiles.size() > 0) {
                mLlMulitySelectView.setVisibility(View.VISIBLE);
            }
            // Multi-select and edit mode are set as opposites: in multi-select the per-item edit
            // action is off, and in normal mode it is back on.
            if (adapter != null) {
                adapter.setMultiSelect(true);
                adapter.setEditMode(false);
            }
        } else {
            mLlFileSearchView.setVisibility(View.VISIBLE);
            mTvBtnTitleBarRight.setText(R.string.string_manage);
            mLlMulitySelectView.setVisibility(View.GONE);

            if (adapter != null) {
                adapter.setMultiSelect(false);
                adapter.setEditMode(true);
            }
        }
        // The list is re-queried after each toggle so the adapter redraws in the new mode.
        searchFiles();
    }

    /**
     * 进入的时候接收数据
     */
    public static LocalFileManageFrag newInstance(Bundle bundle) {
        LocalFileManageFrag frag = new LocalFileManageFrag();
        // A null bundle leaves the fragment with no arguments; handleArguments in this class
        // ignores its bundle anyway.
        if (bundle != null) {
            frag.setArguments(bundle);
        }
        return frag;
    }

    /**
     * 显示文件的菜单按钮
     * 用alert显示进入文件一样的底部按钮
     */
    private void showFileMenu(FileBean bean) {
        // share is left empty, so only delete and rename do anything from this menu.
        DialogShowUtils.showFileAlertButtomDialog(getActivity(), new ShareCallBack() {
            @Override
            public void share() {
                //没有分享功能
            }

            @Override
            public void delete() {
                deleteFile(bean);
            }

            @Override
            public void rename() {
                showRenameDialog(bean);
            }
        });
    }

    /**
     * 重命名文件
     */
    private void showRenameDialog(FileBean bean) {
        final String fileName = bean.getFileName();
        final String fileType = bean.getFileType();
        final String filePath = bean.getFilePath();
        final String fileEditName = bean.getFileEditName();
        // The callback keeps the original name, type and path so that renameFile can rebuild and
        // compare the new name once the dialog returns.
        DialogShowUtils.showAlertEditDialog(getActivity(), fileName, fileEditName,
                new FileNameEditCallback(LocalFileManageFrag.this, fileType, fileName, filePath));
    }

    @Override
    public void handleArguments(Bundle bundle) {

    }

    @Override
    public void showContent() {

    }

    /**
     * 将确认按钮设置为删除样式
     */
    @Override
    protected void setupTitleBarRight() {
        // Reuses initTitleBar so the confirm button shows the delete text on a red rounded
        // background.
        initTitleBar();
    }

    /**
     * 将确认按钮设置为删除样式
     */
    private void initTitleBar() {
        mTvBtnConfirm.setText(R.string.string_delete);
        mTvBtnConfirm.setBackgroundResource(R.drawable.shape_red_bg_corner_20);
    }

    /**
     * 将文件重命名
     */
    public void renameFile(String fileType, String fileName, String filePath, String reName) {
        // The type is appended exactly as given and no dot is added: input "notes" with fileType
        // ".pdf" becomes "notes.pdf". If that equals the current name, nothing is renamed and the
        // list is not reloaded.
        final String fileNewName = reName + fileType;
        if (TextUtils.equals(fileName, fileNewName)) {
            return;
        }
        FileUtils.reNameLocalFile(filePath, fileNewName);
        searchFiles();
    }

    /**
     * 点击按钮的监听
     */
    @Override
    public void onAdapterReady() {
        // No listeners are attached when there is no adapter.
        if (adapter == null) {
            return;
        }
        //编辑
        this.adapter.setEditListener(position -> {
            // Positions index allFiles directly, so the adapter has to show allFiles in the same
            // order; a null entry is ignored.
            final FileBean bean = allFiles.get(position);
            if (bean == null) {
                return;
            }
            showFileMenu(bean);
        });
        //点击
        this.adapter.setSelectListener(position -> {
            // In multi-select a tap only refreshes the selection state and never opens the file.
            if (multiSelectMode) {
                updateSelectionState();
                return;
            }
            FileBean bean = allFiles.get(position);
            if (bean == null) {
                return;
            }
            // A file opens in TBSOfficeViewAct only when AppState.isFirstLaunch is set and the
            // bean allows opening. Its path goes under the "study_park_pdf_url" key. Every other
            // case shows the same cannot-open toast.
            if (AppState.isFirstLaunch) {
                if (bean.getIsEnableOpen()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("study_park_pdf_url", bean.getFilePath());
                    TBSOfficeViewAct.start(getActivity(), bundle);
                } else {
                    CustomToast.makeText(getString(R.string.string_file_error_open_and_wps)).show();
                }
            } else {
                CustomToast.makeText(getString(R.string.string_file_error_open_and_wps)).show();
            }
        });

    }

    /**
     * 附加按钮的点击方法
     */
    @Override
    public void onTitleAction(View view) {
        switch (view.getId()) {
            //全选的父控件
            case R.id.cb_local_file_all:
            // The checkbox and its label run the same select-all action.
            case R.id.tv_btn_local_file_all:
                selectAllFiles();
                break;
            case R.id.tv_btn_title_bar_right:
                // Switches between normal and multi-select mode, which also clears the selection
                // and reloads the list.
                toggleManageMode();
                break;
            // Deleting always asks for confirmation first. The delete runs only from the dialog's
            // onConfirm callback.
            case R.id.tv_btn_confirm:
                //显示删除文件的确定对话框
                confirmDeleteSelected();
                break;
            default:
                break;
        }
    }
}
