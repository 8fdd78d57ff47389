/*
 * Holds the state of one download: the target file path, total and current lengths as longs, and
 * an int progress. progress is stored separately and never computed from the two lengths here, so
 * callers keep them consistent.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class DownLoadFileBean
{

    private String filePath;
    private long totalLength;
    private long currentLength;
    private int progress;

    public String getFilePath()
    {
        return filePath;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public long getTotalLength()
    {
        return totalLength;
    }

    public void setTotalLength(long totalLength)
    {
        this.totalLength = totalLength;
    }

    public long getCurrentLength()
    {
        return currentLength;
    }

    public void setCurrentLength(long currentLength)
    {
        this.currentLength = currentLength;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }
}
