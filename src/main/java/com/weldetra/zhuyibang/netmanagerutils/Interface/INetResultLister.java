package com.weldetra.zhuyibang.netmanagerutils.Interface;

// Empty defaults so listeners only override the callbacks they need.
public interface INetResultLister  extends IBaseNetResultLister{

    /**
     * netSuccess and netError have no default, so every listener must handle both.
     */
    @Override
    default void netNextNoDate() {
    }

    @Override
    default void netNoDate() {
    }

    @Override
    default void netFinish() {
    }

    @Override
    default void lastId(int lastId) {
    }

    @Override
    default void currentProgress(long progress) {
    }
}
