/*
 * Keeps an upload list of ImagePath entries in step with the LocalMedia items picked on the
 * device. The helpers assume the local picks sit at the tail of the ImagePath list in the same
 * order as localMediaList, so the size difference counts the leading entries that are not local.
 */
package com.weldetra.zhuyibang.rootcommon.utils;

import android.text.TextUtils;

import com.weldetra.zhuyibang.rootcommon.bean.ImagePath;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImageSelectUtils {

    /**
     * 获得List<ImagePath> 中本地数据的偏移量的值
     *
     * @param pathList
     * @param localMediaList
     * @return
     */
    public static int getOffset(List<ImagePath> pathList, List<LocalMedia> localMediaList) {
        return pathList.size() - localMediaList.size();
    }

    public static void removeLocalImage(int pos, List<ImagePath> imagePathList, List<LocalMedia> localMediaslist) {
        //List<ImagePath> pathList 与 本地数据集合localMediaList 对比
        //判断是不是本地数据
        int position = pos - getOffset(imagePathList, localMediaslist);
        // With 5 paths of which 2 are local the offset is 3, so pos 4 maps to local index 1;
        // positions before the offset fall outside the range and nothing is removed. imagePathList
        // is left unchanged.
        if (position >= 0 && position < localMediaslist.size()) {
            //本地数据直接删除
            localMediaslist.remove(position);
        }
    }

    /**
     * 重置上传集合中图片数据
     */
    public static void resetListData(List<LocalMedia> selectList, List<LocalMedia> localMediaList, List<ImagePath> imageList) {
        // 重置列表数据,清除选择本地相册数据，保留网络数据
        int offset = getOffset(imageList, localMediaList);
        // The offset is taken before clearing; clearing first would make it the full list size,
        // and the old local tail would be kept.
        localMediaList.clear();
        for (int i = imageList.size() - 1; i >= offset; i--) {
            imageList.remove(i);
        }
        localMediaList.addAll(selectList);
        for (int i = 0; i < selectList.size(); i++) {
            imageList.add(new ImagePath(ImagePath.Type.PATH, selectList.get(i).getCompressPath()));
        }

    }

    /**
     * 将选择的图片和视频添加到上传集合中
     */
    public static void resetListPicAndVIdeoData(List<LocalMedia> selectList, List<ImagePath> imageList) {
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            ImagePath image;
            // The compressed path is preferred, with the original as fallback; this method only
            // appends and touches no LocalMedia list.
            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                //压缩
                image = new ImagePath(ImagePath.Type.PATH, localMedia.getCompressPath());
            } else {
                //原图
                image = new ImagePath(ImagePath.Type.PATH, localMedia.getPath());
            }
            image.setFileType(localMedia.getMimeType());

            imageList.add(image);
        }
    }
}
