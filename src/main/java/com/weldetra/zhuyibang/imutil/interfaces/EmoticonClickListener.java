package com.weldetra.zhuyibang.imutil.interfaces;

/**
 * Click on an emoticon keyboard cell: the emoticon, how it was picked, and whether it was the
 * delete cell.
 */
public interface EmoticonClickListener {
    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
