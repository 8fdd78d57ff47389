/*
 * Shows picked images, each loaded from a URL or a local path. A tap on an image goes to the
 * ItemDeleteListener with the view and position, so the caller can remove that entry. A fresh item
 * view is built for each position on every call.
 */
package com.weldetra.zhuyibang.rootcommon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.weldetra.zhuyibang.R;
import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.weldetra.zhuyibang.rootcommon.widget.DeleteItemView;

import java.util.List;

/**
 * 可删除的图片选择显示
 */
public class DeletableImageAdapter extends BaseListAdapter<ImagePath> {
    public ItemDeleteListener deleteListener;

    public DeletableImageAdapter(List<ImagePath> dataList, Context context,ItemDeleteListener deleteListener) {
        super(dataList, context);
        this.deleteListener = deleteListener ;
    }


    @Override
    public ImagePath getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored; each call builds a new view bound to this position.
        final DeleteItemView itemView = new DeleteItemView(context,position);
        ImagePath data = dataList.get(position);
        // An ImagePath whose type is neither URL nor PATH leaves the view without an image.
        if(data.getType()==ImagePath.Type.URL){
            itemView.setUrl(data.getImagePath(),R.mipmap.message_push_error);
        }else if(data.getType()== ImagePath.Type.PATH){
           itemView.setPath(data.getImagePath());
        }
        itemView.setCallBack(position,new DeleteItemView.ItemDeleteCallBack(){
            @Override
            public void onAvatarClick(int position) {
                if(deleteListener!=null){
                    deleteListener.onItemDelete(itemView,position);
                }
            }

            @Override
            public void onClearClick(int position) {
            }
        });
        // The clear icon is hidden, so the image tap handled above is the only way to delete.
        itemView.getIv_clear().setVisibility(View.GONE);
        return itemView;
    }

    public interface ItemDeleteListener{
        void onItemDelete(View v,int position);
    }
}
