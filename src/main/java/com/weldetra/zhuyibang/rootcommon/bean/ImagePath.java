/*
 * Describes one image that may be a local path, a remote URL or a bitmap. Static helpers convert
 * between it, file and URL lists, and upload keys. Most helpers treat a null list as empty and
 * return a new list, while the rename helpers move files on disk as a side effect. Only the type
 * and path travel through Parcel. The other fields, such as file, bitmap, ids and flags, are not
 * written and come back at their defaults from CREATOR.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.weldetra.zhuyibang.netmanagerutils.utils.EnumUtils;
import com.weldetra.zhuyibang.workspace.bean.StudyParkTrainWorkRecordFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePath implements Parcelable {
    /**
     * PATH entries are read as local file paths by the helpers below, and URL entries are made
     * from source URLs. The ordinal is what gets parceled, so both sides of a parcel must use the
     * same constant order.
     */
    public enum Type {PATH, URL, BITMAP}

    private File file;
    private Type type;
    private String imagePath;
    private String imageId;
    private String fileType;
    private boolean goodMessage;
    private boolean isFeedBack;
    /**
     * Numeric id copied from source beans by the URL conversion helpers; 0 until set.
     */
    private int mPicId;
    private Bitmap mBitmap;

    public ImagePath() {

    }

    /**
     * PATH entries become userNo plus the bare file name, so "u1" and "/sd/a.jpg" give "u1a.jpg".
     * Any other type keeps imagePath unchanged. The result has one key per entry, in order, and a
     * null list gives an empty array.
     */
    public static String[] getFileKeys(List<ImagePath> images, String userNo) {
        String[] fileKeys = null;
        if (images != null) {
            fileKeys = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                ImagePath imagePath = images.get(i);
                if (imagePath.getType() == Type.PATH) {
                    fileKeys[i] = userNo + new File(imagePath.getImagePath()).getName();
                } else {
                    fileKeys[i] = imagePath.getImagePath();
                }
            }
        } else {
            fileKeys = new String[0];
        }
        return fileKeys;
    }

    public static String[] getFileKeys(List<ImagePath> images, String userNo, String relativeUrl) {
        String[] fileKeys = null;
        if (images != null) {
            fileKeys = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                ImagePath imagePath = images.get(i);
                if (imagePath.getType() == Type.PATH) {
                    // Same as the two-argument form, with relativeUrl between userNo and the file
                    // name: "u1", "img/" and "/sd/a.jpg" give "u1img/a.jpg".
                    fileKeys[i] = userNo + relativeUrl  + new File(imagePath.getImagePath()).getName();
                } else {
                    fileKeys[i] = imagePath.getImagePath();
                }
            }
        } else {
            fileKeys = new String[0];
        }
        return fileKeys;
    }

    public static List<ImagePath> fileBeanUrl2ImagePath(List<StudyParkTrainWorkRecordFileBean> datas) {
        if (datas == null) return new ArrayList<>();
        List<ImagePath> imageUrls = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            StudyParkTrainWorkRecordFileBean urlBean = datas.get(i);
            // Null entries are dropped, so the result can be shorter than the input. The bean's id
            // and mime type are copied onto the new URL entry.
            if (urlBean != null) {
                ImagePath imagePath = new ImagePath(Type.URL, urlBean.getUrl());
                imagePath.setPicId(urlBean.getId());
                imagePath.setFileType(urlBean.getMime());
                imageUrls.add(imagePath);
            }
        }
        return imageUrls;
    }

    public static List<ImagePath> imageBeanUrl2ImagePath(List<ImagePicBean> datas) {
        if (datas == null) return new ArrayList<>();
        List<ImagePath> imageUrls = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            ImagePicBean urlBean = datas.get(i);
            // Null entries are dropped; only the URL and id are copied.
            if (urlBean != null) {
                ImagePath imagePath = new ImagePath(Type.URL, urlBean.getUrl());
                imagePath.setPicId(urlBean.getId());
                imageUrls.add(imagePath);
            }
        }
        return imageUrls;
    }

    /**
     * Only PATH entries are kept. Each one is moved to a sibling named path plus its old name, and
     * that new File is what is returned, or the original File when the move fails: "/d/x.png" with
     * "p_" gives "/d/p_x.png".
     */
    public static List<File> imagePath2FileList(List<ImagePath> imageList, String path) {
        if (imageList == null) return new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            ImagePath imagePath = imageList.get(i);
            if (imagePath.getType() == Type.PATH) {
                File file = new File(imagePath.getImagePath());
                // If the path has no parent directory, getParent is null and the new File resolves
                // against the working directory.
                File file1 = new File(file.getParent(), path + file.getName());
                fileList.add(file.renameTo(file1) ? file1 : file);
            }
        }
        return fileList;
    }

    public static List<File> filePath2FileList(List<FileBean> imageList, String path) {
        if (imageList == null) return new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            FileBean imagePath = imageList.get(i);
            // Unlike imagePath2FileList, every entry is handled whatever its type. The target File
            // is added regardless of the rename result.
            File file = new File(imagePath.getFilePath());
            File file1 = new File(file.getParent(), path + file.getName());
            file.renameTo(file1);
            fileList.add(file1);
        }
        return fileList;
    }

    public static List<File> imageUrl2FileList(List<String> imageList) {
        // An empty prefix renames each file to its own name, so the returned Files point at the
        // input paths.
        return imageUrl2FileList(imageList, "");
    }

    public static List<File> imageUrl2FileList(List<String> imageList, String path) {
        if (imageList == null) return new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            String fileName = imageList.get(i);
            // Entries containing a parent-directory segment are skipped
            if (!(fileName.contains("../"))) {
                File file = new File(fileName);
                File file1 = new File(file.getParent(), path + file.getName());
                // The new File is added whatever renameTo returns.
                file.renameTo(file1);
                fileList.add(file1);
            }
        }
        return fileList;
    }

    public static List<ImagePath> imageUrl2ImagePath(List<String> imageList) {
        if (imageList == null) return new ArrayList<>();
        List<ImagePath> imagePaths = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            String fileName = imageList.get(i);
            // Every string becomes a URL entry, including local paths and null entries.
            ImagePath imagePath = new ImagePath(Type.URL, fileName);
            imagePaths.add(imagePath);
        }
        return imagePaths;
    }

    public static String getImageUrl(String[] imageUrl) {
        // Joins the entries with ';' and then cuts the trailing separator: ["a","b"] gives "a;b"
        // and an empty array gives "". Null elements appear as the text null.
        String url = "";
        for (int j = 0; j < imageUrl.length; j++) {
            url += imageUrl[j] + ";";
        }
        // Skipped for an empty array, where there is no trailing separator to remove.
        if(!TextUtils.isEmpty(url)){
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    public static List<String> imagePath2ImageUrl(List<ImagePath> imageList) {
        if (imageList == null) return new ArrayList<>();
        List<String> fileList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            ImagePath imagePath = imageList.get(i);
            // Copies imagePath for every entry whatever its type, so local paths and URLs appear
            // mixed in input order.
            fileList.add(imagePath.getImagePath());
        }
        return fileList;
    }

    public static int getUrlPicCount(List<ImagePath> images) {
        int index = 0;
        // Counts only URL entries, so [URL, PATH, URL] gives 2. The list must not be null.
        for (ImagePath image : images) {
            if (image.getType() == Type.URL) {
                index++;
            }
        }
        return index;
    }

    public ImagePath(Type type, String imagePath) {
        this.type = type;
        this.imagePath = imagePath;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        return "ImagePath{" +
                "type=" + type +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the type ordinal before the path, and createFromParcel reads them back in that
        // order. type must be set before parceling, since ordinal() is called on it.
        dest.writeInt(this.type.ordinal());
        dest.writeString(this.imagePath);
    }

    protected ImagePath(Parcel in) {
        this.imagePath = in.readString();
    }

    public static final Creator<ImagePath> CREATOR = new Creator<ImagePath>() {
        @Override
        public ImagePath createFromParcel(Parcel source) {
            int tempType = source.readInt();
            // EnumUtils.valueOf turns the stored ordinal back into a Type.
            ImagePath.Type type = EnumUtils.valueOf(ImagePath.Type.class, tempType);
            String imagePath = source.readString();
            return new ImagePath(type, imagePath);
        }

        @Override
        public ImagePath[] newArray(int size) {
            return new ImagePath[size];
        }
    };


    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public int getPicId(){
        return mPicId;
    }

    public void setPicId(int picId) {
        this.mPicId = picId;
    }

    public boolean isGoodMessage() {
        return goodMessage;
    }

    public void setGoodMessage(boolean goodMessage) {
        this.goodMessage = goodMessage;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isFeedBack() {
        return isFeedBack;
    }

    public void setFeedBack(boolean feedBack) {
        isFeedBack = feedBack;
    }
}
