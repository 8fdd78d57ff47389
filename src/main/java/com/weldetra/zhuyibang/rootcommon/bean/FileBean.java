/*
 * Describes one file for display and selection: path, name, an editable name, type, sizes and
 * times, plus a checked flag and an open flag. Each value has a plain getter and setter, with no
 * checks and no derivation between fields.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class FileBean
{

    /**
     * Kept as a String, while fileLastModified holds a raw long; neither is computed from the
     * other here.
     */
    private String fileCreateTime;
    private String fileEditName;
    /**
     * fileLengthS is the text form of the size and fileLength the numeric one; setting one does
     * not update the other.
     */
    private String fileLengthS;
    private String filePath;
    private String fileName;
    private String fileType;
    private long fileLastModified;
    private long fileLength;
    /**
     * Selection state, read through isChecked and written through setChecked.
     */
    private boolean mIsChecked;
    private boolean isEnableOpen;

    public String getFileCreateTime()
    {
        return fileCreateTime;
    }

    public void setFileCreateTime(String fileCreateTime)
    {
        this.fileCreateTime = fileCreateTime;
    }

    public String getFileEditName()
    {
        return fileEditName;
    }

    public void setFileEditName(String fileEditName)
    {
        this.fileEditName = fileEditName;
    }

    public String getFileLengthS()
    {
        return fileLengthS;
    }

    public void setFileLengthS(String fileLengthS)
    {
        this.fileLengthS = fileLengthS;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFileType()
    {
        return fileType;
    }

    public void setFileType(String fileType)
    {
        this.fileType = fileType;
    }

    public long getFileLastModified()
    {
        return fileLastModified;
    }

    public void setFileLastModified(long fileLastModified)
    {
        this.fileLastModified = fileLastModified;
    }

    public long getFileLength()
    {
        return fileLength;
    }

    public void setFileLength(long fileLength)
    {
        this.fileLength = fileLength;
    }

    public boolean isChecked()
    {
        return mIsChecked;
    }

    public void setChecked(boolean checked)
    {
        mIsChecked = checked;
    }

    /**
     * Returns false until setIsEnableOpen(true) is called.
     */
    public boolean getIsEnableOpen()
    {
        return isEnableOpen;
    }

    public void setIsEnableOpen(boolean enableOpen)
    {
        isEnableOpen = enableOpen;
    }
}
