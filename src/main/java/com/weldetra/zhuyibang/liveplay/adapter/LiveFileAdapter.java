/*
 * Lists live files by name, and a tap on a name opens the file in the PDF viewer activity. The
 * viewer opens only when the normalised URL is non-empty, passes StringUtils.isUrl and contains
 * ".pdf" or ".PDF". Any other URL shows an error toast.
 */
package com.weldetra.zhuyibang.liveplay.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.dorteNo.bean.LiveFileBean;
import com.weldetra.zhuyibang.rootcommon.act.LoadPdfCustomAct;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.utils.StringUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import java.util.List;

/**
 * 文件列表
 */
public class LiveFileAdapter<T> extends SingleLayoutAdapter<T> {


    public Context context;
    public LiveFileAdapter(Context context, List<T> datas) {
        super(context, R.layout.item_live_file, datas);
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, T item, int position) {

        // Unchecked cast: each item must be a LiveFileBean. A null item leaves the row with no
        // text and no click listener.
        LiveFileBean liveFileBean = (LiveFileBean)item;
        if (liveFileBean != null) {
            holder.setText(R.id.item_tv_filename, liveFileBean.getName());
            holder.setOnClickListener(R.id.item_tv_filename, v -> {
                //只处理PDF格式文件
                String fileUrl = StringUtils.checkUrlstr(liveFileBean.getUrl());
                // This is a substring test, not an ending test: "x.pdf?t=1" passes and "x.PDF"
                // passes, while "x.Pdf" fails and shows the toast.
                if (!TextUtils.isEmpty(fileUrl) && StringUtils.isUrl(fileUrl) && (fileUrl.contains(".pdf") || fileUrl.contains(".PDF"))) {
                    Bundle bundle = new Bundle();
                    // The normalised URL reaches the viewer under this bundle key.
                    bundle.putString("study_park_pdf_url", fileUrl);
                    LoadPdfCustomAct.start(context, bundle);
                } else {
                    CustomToast.makeFromResource(R.string.string_file_error_open_and_wps).show();
                }
            });
        }
    }
}
