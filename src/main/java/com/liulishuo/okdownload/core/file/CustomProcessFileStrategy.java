package com.liulishuo.okdownload.core.file;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;

/**
 * 下载文件处理：不预分配文件长度
 */
public class CustomProcessFileStrategy extends ProcessFileStrategy {

    @Override
    public boolean isPreAllocateLength(@NonNull DownloadTask task) {
        return false;
    }
}
