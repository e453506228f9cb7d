/*
 * Receives a download's percent progress, the KB fetched since the last update, completion with
 * file path and URL, and error or status messages.
 */
package com.minotix.heclass.api;

public interface XDownloadListener {
    void onDownloadProgress(int progress,int speedKb);
    void onDownloadComplete(String path,String url);
    void onDownloadError(String msg);
    void onDownloadMessage(String msg);
}
