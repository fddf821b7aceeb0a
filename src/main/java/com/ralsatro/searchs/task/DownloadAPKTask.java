/*
 * Downloads an update package into app storage while a progress dialog shows the percentage, then
 * asks the system to open the file for installation. Creating the task starts it, so it must be
 * constructed on the main thread with an Activity that outlives the download. doInBackground
 * returns the written file or null, and onPostExecute uses that null to choose between the failure
 * toast and the install intent.
 */
package com.ralsatro.searchs.task;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.ralsatro.searchs.entity.update.UpdateBean;
import com.ralsatro.searchs.http.BuildApi;
import com.ralsatro.searchs.utils.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载新版本安装包（显示进度），完成后打开安装界面
 */
public class DownloadAPKTask extends AsyncTask<Void, Integer, File> {

    private final Activity activity;
    private final UpdateBean updateBean;
    private ProgressDialog progressDialog;

    public DownloadAPKTask(Activity activity, UpdateBean updateBean) {
        this.activity = activity;
        this.updateBean = updateBean;
        // Because execute() runs in the constructor, new DownloadAPKTask(...) alone starts the
        // work; calling execute() again on the same object would throw.
        execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setMax(100);
        // The user cannot dismiss the dialog; only onPostExecute closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected File doInBackground(Void... voids) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        // The name follows the version, e.g. versionName 3.2 gives searchs_3.2.apk, so downloading
        // the same version again overwrites the earlier file.
        File apk = new File(dir, "searchs_" + updateBean.getVersionName() + ".apk");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) downloadUrl(updateBean.getVersionAddress()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            // Any status other than 200 counts as failure and nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // getContentLength is -1 when the server sends no length; progress is then never
            // published and the bar stays at 0.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            try {
                OutputStream out = new FileOutputStream(apk);
                try {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // done * 100 is computed in long, so large files cannot overflow, e.g.
                            // 3,000,000 of 12,000,000 bytes gives 25.
                            publishProgress((int) (done * 100 / total));
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return apk;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 设置了接口地址（searchs.base.url）时，安装包也从那个主机下载，路径不变
     */
    private static URL downloadUrl(String address) throws MalformedURLException {
        URL url = new URL(address);
        String base = System.getProperty(BuildApi.BASE_URL_PROPERTY);
        // Without the property the address is used unchanged.
        if (base == null) {
            return url;
        }
        URL host = new URL(base);
        // getFile keeps the path and query of the address, and a base without a port gives -1,
        // which means the protocol's default port.
        return new URL(host.getProtocol(), host.getHost(), host.getPort(), url.getFile());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File apk) {
        progressDialog.dismiss();
        if (apk == null) {
            MyToast.showShortToast("下载失败，请稍后再试");
            return;
        }
        MyToast.showShortToast("下载完成");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            MyToast.showShortToast("请到 " + apk.getParent() + " 安装新版本");
        }
    }
}
