/*
 * Plain holder for one banner entry: an integer id and two strings, the file URL and a second URL,
 * each with a getter and setter. Nothing is validated, and the id reads 0 until set.
 */
package com.weldetra.zhuyibang.rootcommon.bean;

public class BannerStartShowBean
{

    private int bannerFileId;
    private String bannerFileUrl;
    private String bannerChangeUrl;

    public int getBannerFileId()
    {
        return bannerFileId;
    }

    public void setBannerFileId(int bannerFileId)
    {
        this.bannerFileId = bannerFileId;
    }

    public String getBannerFileUrl()
    {
        return bannerFileUrl;
    }

    public void setBannerFileUrl(String bannerFileUrl)
    {
        this.bannerFileUrl = bannerFileUrl;
    }

    public String getBannerChangeUrl()
    {
        return bannerChangeUrl;
    }

    public void setBannerChangeUrl(String bannerChangeUrl)
    {
        this.bannerChangeUrl = bannerChangeUrl;
    }
}
