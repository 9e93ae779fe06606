/*
 * Shows an app-update prompt with a version label and description, and on confirm downloads the
 * new package with FileDownloader and passes it to the installer. The OK button calls downloadApk,
 * which registers taskDownloadListener; that listener drives the progress bar, and on completion
 * it dismisses the dialog and installs from the path the download wrote to. Both the download and
 * the install derive that path from the app_name string through TasksManager.createPath, so the
 * two calls must stay in step. Cancel only dismisses the dialog.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.download.TasksManager;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.utils.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * App更新
 */

public class UpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Static, so each constructor call overwrites it and it holds the activity of the most
     * recently created dialog; the listener and downloadApk read it for resources, the download
     * path and the install.
     */
    private static Activity mActivity;
    private TextView version;
    private TextView description;
    private Button btnOK, btnCancel;
    private ProgressBar progressBar;
    private LinearLayout btnModule;
    private View spaceView;
    private String url, release, detail;

    /**
     * Stores the URL, release label and detail text before init runs, because init writes release
     * and detail into the text views.
     */
    public UpdateDialog(Activity activity, String url, String release, String detail) {
        super(activity, R.style.custom_dialog);
        mActivity = activity;
        this.url = url;
        this.release = release;
        this.detail = detail;
        init();
    }

    //初始化界面控件
    private void init() {
        // The no-title feature has to be requested before setContentView on the next lines; the
        // window throws if content has already been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        View mView = View.inflate(mActivity, R.layout.dialog_update, null);
        setContentView(mView);
        version = findViewById(R.id.dialog_update_version);
        description = findViewById(R.id.dialog_update_description);
        progressBar = findViewById(R.id.update_progress_bar);
        btnModule = findViewById(R.id.btn_update_module);
        spaceView = findViewById(R.id.spacing_line_thick);
        //获取id
        btnOK = mView.findViewById(R.id.btn_ok);
        btnCancel = mView.findViewById(R.id.btn_cancel);
        //设置监听事件
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        version.setText(release);
        description.setText(detail);
    }

    //设置控件的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Starts the download first, then replaces the button row and divider with the
                // progress bar, so OK cannot be pressed a second time while the download runs.
                downloadApk(url);
                btnModule.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Most callbacks only forward to the sample listener; progress, completed and error are the
     * ones that update the dialog or the user.
     */
    public FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

        @Override
        protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
        }

        @Override
        protected void connected(final BaseDownloadTask task, final String etag, final boolean isContinue,
                                 final int soFarBytes, final int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
            super.blockComplete(task);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            // Computes the percentage in float before truncating, e.g. 512 of 2048 bytes gives
            // 0.25 * 100 = 25, where integer division would stay at 0 until the end; a total of
            // zero yields NaN or infinity here rather than an exception.
            progressBar.setProgress((int) (soFarBytes / (float) totalBytes * 100));
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            // Dismisses before launching the installer, which reads the same createPath(app_name)
            // location that downloadApk wrote to, so the file it finds is the one just downloaded.
            dismiss();
            Utils.installApk(mActivity, TasksManager.getInstance().createPath(mActivity.getResources().getString(R.string.app_name)));
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            // On failure only a toast is shown; the dialog is not dismissed.
            ToastUtils.showShortToast(mActivity, mActivity.getResources().getString(R.string.download_failure));
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            super.warn(task);
        }
    };

    /**
     * Builds one FileDownloader task for the given URL that writes to the app_name-based path,
     * asks for at most 100 progress callbacks and reports to taskDownloadListener; start() runs it
     * in the background.
     */
    public void downloadApk(String url) {
        FileDownloader.getImpl().create(url)
                .setPath(TasksManager.getInstance().createPath(mActivity.getResources().getString(R.string.app_name)))
                .setCallbackProgressTimes(100)
                .setListener(taskDownloadListener)
                .start();

    }
}
