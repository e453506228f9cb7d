/*
 * Wraps one OkDownload task with automatic retries and progress and status callbacks to an
 * XDownloadListener. start deletes any existing file and queues a fresh task. taskEnd either
 * finishes, reports a cancel, or hands the failure to DownloadErrorHandler, which deletes the
 * partial file and re-queues the same task after 5 seconds until retryCount is used up. isRunning
 * blocks a second start until the download finishes, is cancelled or gives up.
 */
package com.minotix.heclass.api;

import android.os.Handler;
import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;

public class Download {
    private String TAG = this.getClass().getSimpleName();
    private DownloadTask downloadTask;
    /**
     * This holds the offset at the last progress callback, so the difference to the next one gives
     * the bytes fetched in between.
     */
    private long currentOffsetTemp=0;
    private XDownloadListener listener;
    public Download setXDownloadListenerListener(XDownloadListener listener){
        this.listener=listener;
        return this;
    }

    public XDownloadListener getListener() {
        return listener;
    }

    private int retryCount=5;
    public Download setRetryCount(int retryCount){
        this.retryCount=retryCount;
        return this;
    }
    /**
     * Counts failures since the last start, and start resets it to 0.
     */
    private int errorIndex=0;
    private boolean isRunning=false;
    private DownloadListener1 downloadListener=new DownloadListener1() {
        @Override
        public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            if(listener!=null)listener.onDownloadMessage("开始下载...");
        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
            if(listener!=null){
                // For example, 512000 of 1024000 bytes gives 50%. If the previous offset was
                // 409600, the speed argument is (512000-409600)/1024 = 100 KB since the last
                // callback, which comes about once per second.
                listener.onDownloadProgress((int)((double)currentOffset/totalLength*100D),(int) ((currentOffset-currentOffsetTemp)/1024));
                currentOffsetTemp=currentOffset;
            }
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
            if(task.getFile()==null)return;
            switch (cause){
                case COMPLETED:
                    isRunning=false;
                    if(listener!=null)listener.onDownloadComplete(task.getFile().getPath(),task.getUrl());break;
                case CANCELED:
                    isRunning=false;
                    if(listener!=null)listener.onDownloadError("下载被取消...");break;
                // Errors and any other end causes go to the retry logic, which leaves isRunning
                // true while a retry is pending.
                default:DownloadErrorHandler(task,realCause);
                break;
            }
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {
        }
    };

    public void cancel(){
        // Drops a pending delayed retry first, so a cancel made during the 5-second wait is not
        // undone by reDownload.
        handler.removeCallbacks(reDownload);
        // When the dispatcher reports a successful cancel, the flag is left for taskEnd's CANCELED
        // case to clear.
        if(downloadTask!=null&&!OkDownload.with().downloadDispatcher().cancel(downloadTask))isRunning=false;
    }

    public void start(String downloadUrl,String downloadFileString){
        start(downloadUrl,new File(downloadFileString));
    }
    public void start(String downloadUrl,File downloadFile){
        if(isRunning){
            return ;
        }
        isRunning=true;
        errorIndex=0;
        currentOffsetTemp=0;
        // Deleting the target together with setPassIfAlreadyCompleted(false) makes every start
        // download from scratch.
        if(downloadFile.exists())downloadFile.delete();
        // Callbacks are delivered on the UI thread and progress at most once every 1000 ms, which
        // the speed figure in progress depends on.
        downloadTask = new DownloadTask.Builder(downloadUrl,downloadFile)
                .setAutoCallbackToUIThread(true)
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false)
                .build();
        downloadTask.enqueue(downloadListener);

    }

    private void DownloadErrorHandler(DownloadTask task, Exception realCause) {
        if(realCause!=null&&realCause.getMessage()!=null){
            Log.e(TAG, "DOWNLOAD FAIL : "+realCause.getMessage());
        }else{
            Log.e(TAG, "DOWNLOAD FAIL : 未知异常");
        }
        task.getFile().delete();
        currentOffsetTemp=0;
        // With retryCount 5, failures 1 to 5 schedule a retry and show (1/5) to (5/5), and the
        // sixth failure reports the final error.
        if(errorIndex++ <retryCount){
            if(listener!=null)listener.onDownloadMessage("正在重试("+(errorIndex)+"/"+retryCount+")...");
            handler.postDelayed(reDownload,5000);
        }else{
            isRunning=false;
            if(listener!=null)listener.onDownloadError("下载失败...");
        }
    }

    private Runnable reDownload=new Runnable() {
        @Override
        public void run() {
            // Re-queues the same task object with the same listener.
            downloadTask.enqueue(downloadListener);
        }
    };

    /**
     * new Handler() binds to the looper of the thread that builds this object, so the object must
     * be created on a thread with a looper, usually the main thread.
     */
    private Handler handler=new Handler();
}
