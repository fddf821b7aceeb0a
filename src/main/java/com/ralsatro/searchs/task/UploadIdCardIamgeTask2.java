/*
 * Uploads one in-memory image to a SOAP image service in the background and reports the outcome on
 * the main thread. Constructing the task queues it at once on a pool shared by the class.
 * onPreExecute shows a wait dialog. doInBackground sends the bytes and turns the reply or failure
 * into one string. onPostExecute hides the dialog, shows a toast, and on success posts a
 * BasicInfoEvent carrying that string. The two error constants double as sentinels: a result equal
 * to either means failure, and anything else means success.
 */
package com.ralsatro.searchs.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.ralsatro.searchs.event.BasicInfoEvent;
import com.ralsatro.searchs.ui.widget.picture.PictureFileUtils;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.MyToast;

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

public class UploadIdCardIamgeTask2 extends AsyncTask<String, Object, String> {
    private static final String METHOD = "toWriteImageWithOutPath";
    private static final String WS_NAMESPACE = "http://images.app.example";
    private static final String SOAP_ACTION = WS_NAMESPACE + "/" + METHOD;
    private static final String WS_URL = "https://203.0.113.10:9124/imagewebservice/iws?wsdl";
    private Context context;
    private byte[] imageBytes;
    private String token;
    private String localPath;
    private static final String UPLOAD_CONNECT_ERROR = "服务器通信超时，请稍后再试";
    private static final String UPLOAD_SERVICES_ERROR = "服务器连接失败，请检查网络状态";
    /**
     * Static, so every upload from this class shares these eight threads; any extra uploads wait
     * in the pool's queue.
     */
    private static final ExecutorService UPLOAD_EXECUTOR = newFixedThreadPool(8);

    public UploadIdCardIamgeTask2(Context context, byte[] imageBytes, String localPath, String token) {
        this.context = context;
        this.imageBytes = imageBytes;
        this.localPath = localPath;
        this.token = token;
        Log.d("巢", "----request------>" + imageBytes);
        // The task starts itself, so callers must not call execute as well, and must construct it
        // on the main thread as AsyncTask requires.
        executeOnExecutor(UPLOAD_EXECUTOR);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DialogUtils.showHubWaitDialog(context, "上传图片中...");
    }

    @Override
    protected String doInBackground(String... params) {
        SoapObject request = new SoapObject(WS_NAMESPACE, METHOD);
        // arg0 to arg4 are positional parameters of the remote method. The byte array goes out as
        // base64 through the MarshalBase64 registered below, and arg2 is fixed to jpg.
        request.addProperty("arg0", imageBytes);
        request.addProperty("arg1", "0");
        request.addProperty("arg2", "jpg");
        request.addProperty("arg3", 0);
        request.addProperty("arg4", token);
        Log.d("巢", "----request------>" + request.getName());

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        MarshalBase64 marshalBase64 = new MarshalBase64();
        // Without this registration ksoap2 cannot serialize the byte[] held in arg0.
        marshalBase64.register(envelope);
        envelope.xsd = SoapSerializationEnvelope.XSD;
        envelope.bodyOut = request;
        envelope.dotNet = false;
        Log.d("巢", "----envelope------>" + envelope);

        String temp = "";
        // When the system property searchs.upload.url is set, it replaces the built-in endpoint.
        HttpTransportSE ht = new HttpTransportSE(System.getProperty("searchs.upload.url", WS_URL));

        try {
            ht.call(SOAP_ACTION, envelope);
            Object object = envelope.bodyIn;
            Log.d("巢", "----object------>" + object);
            // The first property of the reply body is the result. If bodyIn is neither a
            // SoapObject nor a SoapFault, temp stays empty, and onPostExecute counts that as a
            // success.
            if (object instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) object;
                temp = soapObject.getProperty(0).toString();
            } else if (object instanceof SoapFault) {
                temp = UPLOAD_CONNECT_ERROR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the call or from reading property 0 becomes the second sentinel,
            // so the result is never null.
            temp = UPLOAD_SERVICES_ERROR;
        }
        Log.d("巢", "----temp------>" + temp);
        return temp;
    }

    @Override
    protected void onPostExecute(String strings) {
        super.onPostExecute(strings);
        String path = new File(Environment.getExternalStorageDirectory().getPath(), PictureFileUtils.DEFAULT_CACHE_DIR).getAbsolutePath();
        Log.d("巢", "strings-------------" + strings);
        Log.d("巢", "path-------------" + path);

        // The dialog is hidden on both branches, so it closes whether the upload failed or
        // succeeded.
        if (strings.equals(UPLOAD_CONNECT_ERROR) || strings.equals(UPLOAD_SERVICES_ERROR)) {
            DialogUtils.hideHubWaitDialog();
            MyToast.showShortToast("上传失败");
        } else {
            Log.d("巢", "上传成功path===>" + strings);
            DialogUtils.hideHubWaitDialog();
            MyToast.showShortToast("上传成功");
            EventBus.getDefault().post(new BasicInfoEvent(40, strings));
        }
    }

    /**
     * Core and maximum size are both nTreads and idle threads do not time out. The
     * LinkedBlockingQueue is unbounded, so surplus tasks queue instead of being rejected.
     */
    public static ExecutorService newFixedThreadPool(int nTreads) {
        return new ThreadPoolExecutor(nTreads, nTreads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    }
}
