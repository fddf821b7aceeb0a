/*
 * Uploads one picture of a multi-picture batch and records the server's reply in the shared
 * selection list. Each instance decodes the compressed file of its LocalMedia, re-encodes it to
 * bytes and sends it to the SOAP image service on an eight-thread pool shared by the class. In
 * onPostExecute every finished task, whether it succeeded or not, increments the global
 * HomeApp.count. A successful one also stores the returned string as the server URL of the list
 * entry at position. The task whose completion brings the count up to size resets it, posts a
 * PictureEvent and deletes the picture cache directory.
 */
package com.ralsatro.searchs.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import com.ralsatro.bdsdk.utils.FileUtils;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.event.PictureEvent;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.ui.widget.picture.PictureFileUtils;
import com.ralsatro.searchs.utils.PictureUtil;
import com.socks.library.KLog;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class UploadMultiImageTask extends AsyncTask<String, Object, String> {
    private static final String METHOD = "toWriteImageWithOutPath";
    private static final String WS_NAMESPACE = "http://images.app.example";
    private static final String SOAP_ACTION = WS_NAMESPACE + "/" + METHOD;
    private static final String WS_URL = "https://203.0.113.20:9124/imagewebservice/iws?wsdl";
    private Context context;
    private LocalMedia localMedia;
    private int position, size;
    private String token;
    private static final String UPLOAD_CONNECT_ERROR = "服务器通信超时，请稍后再试";
    private static final String UPLOAD_SERVICES_ERROR = "服务器连接失败，请检查网络状态";
    /**
     * Static and shared, so at most eight uploads from this class run at once and the rest queue.
     */
    private static final ExecutorService UPLOAD_EXECUTOR = newFixedThreadPool(8);

    public UploadMultiImageTask(Context context, LocalMedia localMedia, int position, int size, String token) {
        this.context = context;
        this.localMedia = localMedia;
        this.position = position;
        this.size = size;
        this.token = token;
        // Starting here means the caller creates one instance per picture, each with its own
        // position and the same batch size.
        executeOnExecutor(UPLOAD_EXECUTOR);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // Reads the compressed copy, so getCompressPath must already point to an existing file
        // when the task runs.
        File file = new File(localMedia.getCompressPath());
        String prefix = file.getName();
        prefix = prefix.substring(prefix.lastIndexOf(".") + 1);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        byte[] imgbuf = PictureUtil.bmpToByteArray(bitmap, true);

        SoapObject request = new SoapObject(WS_NAMESPACE, METHOD);
        // The bitmap was re-encoded by PictureUtil, so the bytes sent are that output rather than
        // the file's raw bytes.
        request.addProperty("arg0", imgbuf);
        request.addProperty("arg1", "0");
        request.addProperty("arg2", "jpg");
        request.addProperty("arg3", 0);
        request.addProperty("arg4", token);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        MarshalBase64 marshalBase64 = new MarshalBase64();
        marshalBase64.register(envelope);
        envelope.xsd = SoapSerializationEnvelope.XSD;
        envelope.bodyOut = request;
        envelope.dotNet = false;

        String temp = "";
        // When the system property searchs.upload.url is set, it replaces the built-in endpoint.
        HttpTransportSE ht = new HttpTransportSE(System.getProperty("searchs.upload.url", WS_URL));

        try {
            ht.call(SOAP_ACTION, envelope);
            Object object = envelope.bodyIn;
            // If bodyIn is neither a SoapObject nor a SoapFault, temp stays empty and is later
            // stored as the server URL.
            if (object instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) object;
                temp = soapObject.getProperty(0).toString();
            } else if (object instanceof SoapFault) {
                temp = UPLOAD_CONNECT_ERROR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the call or from reading property 0 becomes the second sentinel,
            // so strings is never null in onPostExecute.
            temp = UPLOAD_SERVICES_ERROR;
        }
        return temp;
    }

    @Override
    protected void onPostExecute(String strings) {
        super.onPostExecute(strings);
        String path = new File(Environment.getExternalStorageDirectory().getPath(), PictureFileUtils.DEFAULT_CACHE_DIR).getAbsolutePath();
        // The count goes up before the success check, so failed uploads still complete the batch.
        // onPostExecute runs on the main thread, so tasks do not update the shared counter
        // concurrently. Only one batch can be counted at a time, because UploadSubmitIamgeTask
        // uses the same counter.
        HomeApp.count++;
        KLog.i("path----", strings);
        if (!strings.equals(UPLOAD_CONNECT_ERROR) && !strings.equals(UPLOAD_SERVICES_ERROR)) {
            // position must be a valid index into HomeApp.resultPicSelectList; after a failure the
            // entry's server URL is left as it was.
            HomeApp.resultPicSelectList.get(position).setServerUrl(strings);
        }
        // Once every image of the batch has finished, notify and clear the compressed cache
        if (HomeApp.count == this.size) {
            KLog.i("总和-----", HomeApp.count);
            // The counter is reset before posting so the next batch starts from zero. For example,
            // with size 3 the completions raise count to 1, 2 and 3, and only the third ends the
            // batch. If fewer than size tasks were started, the batch never ends.
            HomeApp.count = 0;
            EventBus.getDefault().post(new PictureEvent(1, null));
            try {
                // Deletion errors are only logged; the event has already been posted.
                FileUtils.removeDir(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed pool with an unbounded queue: core and maximum size are both nTreads, so surplus tasks
     * wait instead of being rejected.
     */
    public static ExecutorService newFixedThreadPool(int nTreads) {
        return new ThreadPoolExecutor(nTreads, nTreads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    }
}
