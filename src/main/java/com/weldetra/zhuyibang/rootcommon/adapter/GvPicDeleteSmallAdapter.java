/*
 * Feeds a grid with compact image cells for each ImagePath, plus a trailing add cell in CANEDIT
 * mode while mIsShowAdd is set. Cells whose fileType contains "video/" also switch on a video
 * thumbnail indicator. Clearing a cell notifies deleteListener if present, removes the entry and
 * refreshes. Tapping a cell goes to itemClickListener or, without one, opens ImagePathAct on the
 * whole list. getCount, getItem and getView depend on the same extra last index.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.act.ImagePathAct;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.utils.ImageViewUtils;
import com.weldetra.zhuyibang.rootcommon.utils.Logutils;
import com.weldetra.zhuyibang.rootcommon.widget.DeleteBillItemView;

import java.util.ArrayList;
import java.util.List;

public class GvPicDeleteSmallAdapter extends BaseListAdapter<ImagePath> {

    public OnAddClickListener addClickListener;
    public OnItemDeleteListener deleteListener;
    public Type type = Type.CANEDIT;
    public OnItemClickListener itemClickListener;
    private boolean mIsShowAdd = true;
    /**
     * When set, this is read at the same index as dataList and trimmed with it on delete, so both
     * lists have to stay aligned.
     */
    private ArrayList<String> names;

    public GvPicDeleteSmallAdapter(List<ImagePath> data, Context context, OnAddClickListener addClickListener) {
        super(data, context);
        this.addClickListener = addClickListener;
    }

    public GvPicDeleteSmallAdapter(List<ImagePath> data, Context context, OnAddClickListener addClickListener, OnItemClickListener itemClickListener, OnItemDeleteListener deleteListener) {
        super(data, context);
        this.addClickListener = addClickListener;
        this.itemClickListener = itemClickListener;
        this.deleteListener = deleteListener;
    }

    /**
     * Fixes the display mode at construction. This constructor leaves deleteListener null, so a
     * clear only removes the entry locally.
     */
    public GvPicDeleteSmallAdapter(List<ImagePath> data, Context context, OnAddClickListener addClickListener, OnItemClickListener itemClickListener, Type type) {
        super(data, context);
        this.addClickListener = addClickListener;
        this.itemClickListener = itemClickListener;
        this.type = type;
    }

    private DeleteBillItemView createItemView(final int i) {
        final DeleteBillItemView itemView = new DeleteBillItemView(context, i, R.layout.gv_bill_delete_item_70);
        ImagePath uri = dataList.get(i);
        if (names != null) {
            itemView.setTv_name(names.get(i));
        }
        if (uri.getType() == ImagePath.Type.URL) {
            itemView.setUrl(uri.getImagePath());
        } else if (uri.getType() == ImagePath.Type.PATH) {
            itemView.setPath(uri.getImagePath());
        } else {
            itemView.setUrl(uri.getImagePath());
        }
        if (type == Type.ONLY_SHOW) {
            itemView.getIv_clear().setVisibility(View.GONE);
        }

        String fileType = uri.getFileType();
        // A fileType such as "video/mp4" passes VISIBLE to setIvVideoThumbnail. Null, empty or
        // non-video types pass GONE, which also resets the indicator on every cell this builds.
        if (!TextUtils.isEmpty(fileType) && fileType.contains("video/")) {
            itemView.setIvVideoThumbnail(View.VISIBLE);
        } else {
            itemView.setIvVideoThumbnail(View.GONE);
        }

        itemView.setCallBack(i, new DeleteBillItemView.BillDeleteCallBack() {
            @Override
            public void onClearClick(int position) {
                // The listener runs before the entry is removed, so it still sees it at position.
                // mIsShowAdd is then set back on so the add cell returns.
                if (deleteListener != null) {
                    deleteListener.onItemDelete(position);
                }

                mIsShowAdd = true;
                dataList.remove(position);
                if (names != null) {
                    names.remove(position);
                }
                // The refresh rebuilds every cell, so each callback's position lines up with the
                // shortened list again.
                notifyDataSetChanged();
            }

            @Override
            public void onAvatarClick(int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemView, position);
                } else
                    // 点击查看大图
                    if (context instanceof Activity) {
                        ImagePathAct.start((Activity) context, dataList, position);
                    }
            }
        });
        return itemView;
    }

    @Override
    public ImagePath getItem(int position) {
        // The add cell's index and anything beyond return null. For example, with four images,
        // position 4 gives null.
        if (dataList != null && position < dataList.size()) {
            return dataList.get(position);
        }
        return null;
    }

    public void setShowAdd(boolean show) {
        // No refresh happens here; the caller has to call notifyDataSetChanged for the change to
        // show.
        mIsShowAdd = show;
    }

    @Override
    public int getCount() {
        Logutils.i("GvPicDeleteSmallAdapter", "===mIsShowAdd==" + mIsShowAdd);
        // With four images, ONLY_SHOW or a hidden add cell gives 4, and otherwise 5. A null list
        // gives 0 or 1.
        if (type == Type.ONLY_SHOW || !mIsShowAdd) {
            return dataList == null ? 0 : dataList.size();
        } else {
            return dataList == null ? 1 : dataList.size() + 1;
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new cell is normally built on each call; the recycled view passed in is not reused.
        View result = view;
        if (type == Type.ONLY_SHOW) {
            result = createItemView(i);
        } else {
            if (mIsShowAdd) {
                // The last index is the add cell. With four images that is index 4, and indexes 0
                // to 3 are image cells.
                if (i == getCount() - 1) {
                    result = LayoutInflater.from(context).inflate(
                            R.layout.gv_bill_pic_add_item_70, null);
                    ImageView iv_btn_add = result
                            .findViewById(R.id.iv_btn_add);
                    ImageViewUtils.setGlideResourceImageRound(iv_btn_add, R.mipmap.pic_add_large, 8);

                    result.setOnClickListener(v -> {
                        if (addClickListener != null) {
                            addClickListener.onAddClick(v);
                        }
                    });

                    if (type == Type.ONLY_SHOW) {
                        result.setVisibility(View.GONE);
                    }
                } else if (i != getCount()) {
                    result = createItemView(i);
                }
            } else {
                result = createItemView(i);
            }
        }
        return result;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public interface OnAddClickListener {
        void onAddClick(View view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public enum Type {
        ONLY_SHOW,
        CANEDIT,
    }
}
