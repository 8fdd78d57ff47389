/*
 * Shows local files as rows with name, size, creation time and a type icon, and tracks the chosen
 * files in a caller-owned selection list. Three flags decide the behaviour. editMode swaps the
 * edit button for the selection view. multiSelect toggles entries in and out of the list.
 * singleSelect either caps multi-selection at maxSelectCount or, without multiSelect, makes a
 * click replace the selection. Each click that changes the list redraws it so convert can reapply
 * the selected state, then reports the position to the select listener. The setters only store
 * values, so a caller that changes them must refresh the adapter itself.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.adapter.base.CommonViewHolder;
import com.weldetra.zhuyibang.rootcommon.adapter.base.SingleLayoutAdapter;
import com.weldetra.zhuyibang.rootcommon.bean.FileBean;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.widget.CustomToast;

import java.util.List;

public class LocalFileAdapter<T> extends SingleLayoutAdapter<T> {

    public List<T> items;

    /**
     * Defaults to true, so the edit button shows and the selection view is hidden until
     * setEditMode(false) is called.
     */
    private boolean editMode = true;
    private boolean multiSelect = false;
    private OnFileEditListener editListener;
    private OnFileSelectListener selectListener;

    private boolean singleSelect = false;
    /**
     * Only consulted when multiSelect and singleSelect are both on; setMaxSelectCount turns zero
     * or negative values into 1.
     */
    private int maxSelectCount = 1;

    public Context context;

    public LocalFileAdapter(Context context, List<T> datas, List<T> selectedItems) {
        super(context, R.layout.item_local_file, datas);
        items = selectedItems;
        this.context = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, T bean, final int position) {
        final FileBean fileBean = (FileBean) bean;
        if (fileBean != null) {
            String fileName = fileBean.getFileName();
            String fileSize = fileBean.getFileLengthS();
            String createTime = fileBean.getFileCreateTime();
            holder.setText(R.id.item_tv_file_size, fileSize + " " + createTime);
            holder.setText(R.id.item_tv_local_file_name, fileName);
            if (editMode) {
                holder.setVisibility(R.id.item_iv_btn_file_edit, View.VISIBLE);
                holder.setVisibility(R.id.item_cb_local_file, View.GONE);
            } else {
                holder.setVisibility(R.id.item_iv_btn_file_edit, View.GONE);
                holder.setVisibility(R.id.item_cb_local_file, View.VISIBLE);
            }
            holder.setOnClickListener(R.id.item_iv_btn_file_edit, v -> {
                if (editListener != null) {
                    editListener.onEdit(position);
                }
            });

            // With neither flag set, a row click leaves the selection alone and only notifies the
            // listener.
            holder.setOnClickListener(R.id.ll_item_select_root, v -> {
                if (multiSelect) {
                    if (items.contains(fileBean)) {
                        items.remove(fileBean);
                    } else if (singleSelect && items.size() >= maxSelectCount) {
                        CustomToast.makeText(String.format(context.getString(R.string.string_format_file_select_count_more), maxSelectCount + "")).show();
                    } else {
                        items.add(bean);
                    }
                    // Redraws every row, even when the toast path left the list unchanged.
                    notifyDataSetChanged();
                } else {
                    // Without multiSelect, clicking a file that is already selected keeps it
                    // selected; this branch never deselects.
                    if (singleSelect && !items.contains(fileBean)) {
                        items.clear();
                        items.add(bean);
                        notifyDataSetChanged();
                    }
                }
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
            });

            // Outside both selection modes the view's selected state is not set here.
            if (multiSelect || singleSelect) {
                ImageView iv_file_selected = (ImageView) holder.getView(R.id.item_cb_local_file);
                iv_file_selected.setSelected(items.contains(fileBean));
            }


            // Empty or null names stop here with the PDF icon, since the suffix checks below need
            // a string.
            if (TextUtils.isEmpty(fileName)) {
                ImageViewUtils.setGlideResourceImage(
                        holder.getImageView(R.id.item_iv_file_icon),
                        R.mipmap.icon_local_file_pdf);
                return;
            }
            // Every row starts at the PDF icon, so a recycled view never keeps the previous file's
            // icon, and names with no known suffix keep it.
            ImageViewUtils.setGlideResourceImage(
                    holder.getImageView(R.id.item_iv_file_icon),
                    R.mipmap.icon_local_file_pdf);
            // Suffix checks are case-sensitive apart from .PDF; report.TXT, for example, keeps the
            // PDF icon. The checks are independent, but no name can end with two of the listed
            // suffixes.
            if (fileName.endsWith(".pdf") || fileName.endsWith(".PDF")) {
                ImageViewUtils.setGlideResourceImage(
                        holder.getImageView(R.id.item_iv_file_icon),
                        R.mipmap.icon_local_file_pdf);
            }
            if (fileName.endsWith(".text") || fileName.endsWith(".txt")) {
                ImageViewUtils.setGlideResourceImage(
                        holder.getImageView(R.id.item_iv_file_icon),
                        R.mipmap.icon_local_file_txt);
            }
            if (fileName.endsWith(".xls") ||
                    fileName.endsWith(".xlsx") ||
                    fileName.endsWith(".xlc")) {
                ImageViewUtils.setGlideResourceImage(
                        holder.getImageView(R.id.item_iv_file_icon),
                        R.mipmap.icon_local_file_xls);
            }
            if (fileName.endsWith(".docx") || fileName.endsWith(".doc")) {
                ImageViewUtils.setGlideResourceImage(
                        holder.getImageView(R.id.item_iv_file_icon),
                        R.mipmap.icon_local_file_doc);
            }
            if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
                ImageViewUtils.setGlideResourceImage(
                        holder.getImageView(R.id.item_iv_file_icon),
                        R.mipmap.icon_local_file_ppt);
            }


        }
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount <= 0 ? 1 : maxSelectCount;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setEditListener(OnFileEditListener editListener) {
        this.editListener = editListener;
    }

    public void setSelectListener(OnFileSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnFileEditListener {
        void onEdit(int position);
    }

    public interface OnFileSelectListener {
        void onSelect(int position);
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
