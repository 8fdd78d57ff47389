package com.weldetra.zhuyibang.rootcommon.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.weldetra.zhuyibang.tabMessage.frag.ChatFaceFragment;

/**
 * Makes the pages of the chat input panels by type; 1 is the emoticon page.
 */
public class FragmentFactory {
    public static final int TYPE_CHAT_FACE = 1;

    private static FragmentFactory instance;

    public static synchronized FragmentFactory getSingleFactoryInstance() {
        if (instance == null) {
            instance = new FragmentFactory();
        }
        return instance;
    }

    /**
     * A new page of the type, or null for an unknown type.
     */
    public Fragment getFragment(int type) {
        if (type == TYPE_CHAT_FACE) {
            return ChatFaceFragment.newInstance(new Bundle());
        }
        return null;
    }
}
