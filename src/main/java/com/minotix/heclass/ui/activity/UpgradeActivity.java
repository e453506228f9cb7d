/*
 * Shows a newer app version passed in the intent, downloads its package on request, and installs
 * it. A tap on the start view runs download(), which builds an OkDownload task. The anonymous
 * listener then drives the circular progress bar, the speed label and the button text on the UI
 * thread. The fields for last offset, last timestamp and sample counter are shared by those
 * listener callbacks to throttle redraws and estimate speed. Once a download completes,
 * isDownloadSuccess switches the same tap from downloading to installing.
 */
package com.minotix.heclass.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.coder.circlebar.CircleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.apibean.VersionBean;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.constant.FileConstant;
import com.minotix.heclass.helper.LogHelper;
import com.minotix.heclass.helper.StringHelper;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;

/**
 * 系统升级界面
 */

public class UpgradeActivity extends BaseActivity {

    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.circle_bar)
    CircleBar circleBar;
    @BindView(R.id.tv_btn_info)
    TextView tvBtnInfo;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.v_start)
    RelativeLayout vStart;

    /**
     * Set only in initData from the "data" extra. Later methods use it without a null check
     * because a missing extra sends the user away from this screen.
     */
    private VersionBean versionBean;
    private DownloadTask downloadTask;
    /**
     * Target file of the current download attempt. The install tap reuses it after a successful
     * download.
     */
    private File newVersionFile;

    /**
     * Byte offset at the last speed sample. The displayed speed is the difference between the
     * current offset and this one.
     */
    private long currentOffsetTemp = 0;
    private boolean isDownloadSuccess = false;
    /**
     * Time of the last accepted progress redraw. Long.MAX_VALUE marks a reset: Long.MAX_VALUE +
     * 100 overflows to a negative number, so the first progress callback after a reset always
     * passes the time check.
     */
    private Long timeStampTemp = Long.MAX_VALUE;
    /**
     * Counts accepted redraws; the speed is recomputed on every tenth one.
     */
    private int speedIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        setStatusBarWhite();
        circleBar.setMaxstepnumber(100);
        circleBar.setColor(0xff5a8ddf);
    }

    @Override
    protected void initData() {
        versionBean = getIntent().getParcelableExtra("data");
        // Without version data there is nothing to show or download, so the user goes to
        // HomeActivity and this screen is finished.
        if (versionBean == null) {
            toast("获取更新数据异常...");
            startActivityFinish(HomeActivity.class);
            return;
        }

        tvVersionInfo.setText("最新版本：" + versionBean.getVersion() + "\n发布日期：" + versionBean.getTime());
        tvContent.setText(versionBean.getInfo());
        tvAbout.setText("官方网站：www.company.example\n联系电话：0000-00000000");
    }

    @Override
    public void onBackPressed() {
        // Back does not close this screen. It sends the app to the device home screen, so the
        // upgrade screen stays in the stack.
        ActivityUtils.startHomeActivity();
    }

    @Override
    protected void onDestroy() {
        // A running download stops with the screen, so its listener no longer updates it.
        if (downloadTask != null) downloadTask.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.v_start})
    public void onViewClicked() {
        // After a completed download, the kept file is installed again instead of being fetched
        // anew.
        if (isDownloadSuccess) {
            AppUtils.installApp(newVersionFile);
        } else {
            download();
        }
    }

    private void download() {
        // The start view stays disabled while a download runs. A completed or failed end
        // re-enables it; a cancel leaves it disabled.
        vStart.setEnabled(false);
        // Each attempt gets a fresh time-based name, and any file already at that path is deleted
        // so the task writes from scratch.
        newVersionFile = new File(FileConstant.PATH_UPGRADE + StringHelper.createTimeUUID());
        FileUtils.delete(newVersionFile);
        // Callbacks arrive on the UI thread, so the listener can touch views directly. Progress
        // callbacks come at most every 30 ms. setPassIfAlreadyCompleted(false) makes the task
        // download even when a completed file is found.
        downloadTask = new DownloadTask.Builder(versionBean.getUrl(), newVersionFile).
                setAutoCallbackToUIThread(true)
                .setConnectionCount(5)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build();

        downloadTask.enqueue(downloadListener);
    }

    /**
     * 下载过程监听
     */
    private DownloadListener1 downloadListener = new DownloadListener1() {

        // A negative progress leaves the ring where it is and only changes the label; the cancel
        // and error branches rely on this.
        private void setDownloadProgress(final int progress, String btnText) {
            if (progress >= 0) {
                circleBar.update(progress, 0);
            }
            tvBtnInfo.setText(btnText);
        }

        private void setSpeed(String speed) {
            if (speed != null) {
                tvSpeed.setText(speed);
            } else {
                tvSpeed.setText("");
            }
        }

        @Override
        public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            setDownloadProgress(0, "准备更新");
            setSpeed(null);
            timeStampTemp = Long.MAX_VALUE;
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {
            setDownloadProgress(0, "正在重试");
            setSpeed(null);
            timeStampTemp = Long.MAX_VALUE;
        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            setDownloadProgress(0, "正在连接");
            setSpeed(null);
            timeStampTemp = Long.MAX_VALUE;
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
            // Redraws at most once per 100 ms of wall time. Example: an offset of 512 KB out of
            // 2048 KB gives 512 / 2048 * 100 = 25, shown as " 25 %".
            if (System.currentTimeMillis() > (timeStampTemp + 100)) {
                int progress = (int) ((double) currentOffset / (double) totalLength * 100);
                setDownloadProgress(progress, " " + progress + " %");
                // Ten accepted redraws span more than one second, so the KB gained since the last
                // sample is shown as a rough per-second rate. For example, 1,048,576 more bytes
                // gives 1024 KB/s.
                if (++speedIndex >= 10) {
                    setSpeed(((int) ((currentOffset - currentOffsetTemp) / 1024)) + " KB/s");
                    currentOffsetTemp = currentOffset;
                    speedIndex = 0;
                }
                timeStampTemp = System.currentTimeMillis();
            }
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
            // End callbacks for a task without a file change nothing on screen.
            if (task.getFile() != null) {
                switch (cause) {
                    case COMPLETED:
                        toast("更新下载成功，请安装");
                        setDownloadProgress(100, "立即安装");
                        setSpeed("下载成功");
                        // Installation starts at once. isDownloadSuccess lets a later tap on the
                        // re-enabled button start it again.
                        AppUtils.installApp(task.getFile());
                        vStart.setEnabled(true);
                        isDownloadSuccess = true;
                        break;
                    case CANCELED:
                        toast("下载被取消");
                        setDownloadProgress(-1, "下载取消");
                        setSpeed("下载已取消");
                        break;
                    case ERROR:
                    default:
                        LogHelper.Debug("Download Error :" + realCause.getMessage());
                        toast("更新下载失败，请重试");
                        setDownloadProgress(-1, "立即重试");
                        setSpeed("下载失败");
                        vStart.setEnabled(true);
                        break;
                }
            }
        }
    };
}
