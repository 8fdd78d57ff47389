package com.weldetra.zhuyibang.rootcommon.provider;

import androidx.core.content.FileProvider;

/**
 * 自定义的FileProvider
 */
public class ImagePickerProvider extends FileProvider {
}
