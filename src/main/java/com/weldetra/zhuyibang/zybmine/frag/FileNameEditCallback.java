/*
 * Carries one file's type, name and path from the rename dialog to the fragment: when the dialog
 * returns the edited name, onResult hands all four values to renameFile on the stored fragment.
 */
package com.weldetra.zhuyibang.zybmine.frag;

import com.weldetra.zhuyibang.rootcommon.dialog.ResultCallback;

/**
 * 本地文件名编辑回调
 */
public final class FileNameEditCallback implements ResultCallback {
    public final LocalFileManageFrag owner;
    public final String fileType;
    public final String fileName;
    public final String filePath;

    public FileNameEditCallback(LocalFileManageFrag owner, String fileType, String fileName, String filePath) {
        this.owner = owner;
        this.fileType = fileType;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public final void onResult(String editName) {
        this.owner.renameFile(fileType, fileName, filePath, editName);
    }
}
