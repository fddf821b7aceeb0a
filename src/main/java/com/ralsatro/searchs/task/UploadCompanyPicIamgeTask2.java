/*
 * Uploads a staff-area company image to a SOAP image service that chooses where to store it, then
 * broadcasts the returned path. Creating an instance starts the task on a private eight-thread
 * pool. A wait dialog is shown before the request. The background step reduces the reply to one
 * string: the first result property, or one of two fixed error messages. The main-thread step
 * checks for those messages to show a failure toast, or else a success toast and a BasicInfoEvent
 * with code 5.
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

public class UploadCompanyPicIamgeTask2 extends AsyncTask<String, Object, String> {

    private static final String WS_NAMESPACE = "http://images.appsite.example";
    private static final String WS_URL = "https://203.0.113.10:9124/imagewebservice/iws?wsdl";
    private static final String METHOD = "toWriteImageWithOutPath";
    private static final String SOAP_ACTION = WS_NAMESPACE + "/" + METHOD;
    /**
     * The two messages are compared by onPostExecute to detect failure, so any result string equal
     * to one of them is reported as a failed upload.
     */
    private static final String UPLOAD_SERVICES_ERROR = "服务器连接失败，请检查网络状态";
    private static final String UPLOAD_CONNECT_ERROR = "服务器通信超时，请稍后再试";

    private Context context;
    private byte[] imageBytes;
    private String localPath;
    private String token;

    public UploadCompanyPicIamgeTask2(Context context, byte[] imageBytes, String localPath,String token) {
        this.context = context;
        this.imageBytes = imageBytes;
        this.localPath = localPath;
        this.token=token;
        // A new pool per instance; calling shutdown() after submission still lets the submitted
        // upload run, then lets the pool's threads stop since nothing else can be queued.
        ExecutorService executor = newFixedThreadPool(8);
        executeOnExecutor(executor);
        executor.shutdown();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DialogUtils.showHubWaitDialog(context, "上传图片中...");
    }

    @Override
    protected String doInBackground(String... strings) {
        String temp;
        SoapObject request = new SoapObject(WS_NAMESPACE, METHOD);
        // Arguments go by position, arg0 to arg4; arg2 always declares the image as "jpg".
        request.addProperty("arg0", imageBytes);
        request.addProperty("arg1", "0");
        request.addProperty("arg2", "jpg");
        request.addProperty("arg3", 0);
        request.addProperty("arg4", token);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Without MarshalBase64 registered, the byte[] property could not be serialized; with it,
        // the bytes are sent as base64.
        new MarshalBase64().register(envelope); // serialization
        envelope.xsd = "http://www.w3.org/2001/XMLSchema";

        envelope.bodyOut = request;
        envelope.dotNet = false;

        // Setting the "searchs.upload.url" system property redirects uploads to another endpoint.
        HttpTransportSE httpTransportSE = new HttpTransportSE(System.getProperty("searchs.upload.url", WS_URL));
        Object object;

        try {
            httpTransportSE.call(SOAP_ACTION, envelope);
            object = envelope.bodyIn;
            if (object instanceof SoapObject) {
                // The server's first response property is returned as the result string.
                temp = ((SoapObject) object).getProperty(0).toString();
            } else if (object instanceof SoapFault) {
                temp = UPLOAD_CONNECT_ERROR;
            } else {
                // A body that is neither SoapObject nor SoapFault yields "", which later passes as
                // success.
                temp = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown during the call or reply handling is reported as
            // UPLOAD_SERVICES_ERROR.
            temp = UPLOAD_SERVICES_ERROR;
        }
        return temp;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        //  图片缓存目录
        String path = new File(Environment.getExternalStorageDirectory().getPath(), PictureFileUtils.DEFAULT_CACHE_DIR).getAbsolutePath();
        Log.d("巢", "strings-------------" + s);
        Log.d("巢", "path-------------" + path);
        // Failure is recognised only by the two error constants; an empty or any other string is
        // treated as the stored path.
        if (s.equals(UPLOAD_CONNECT_ERROR) || s.equals(UPLOAD_SERVICES_ERROR)) {
            DialogUtils.hideHubWaitDialog();
            MyToast.showShortToast("上传失败");
        } else {
            Log.d("巢", "上传成功path===>" + s);
            DialogUtils.hideHubWaitDialog();
            MyToast.showShortToast("员工区域图片上传成功");
            // Code 5 marks this event as the staff-area image for BasicInfoEvent subscribers.
            EventBus.getDefault().post(new BasicInfoEvent(5, s));
        }
    }

    /**
     * Fixed-size pool: core and maximum both equal number, zero keep-alive and an unbounded
     * LinkedBlockingQueue.
     */
    public static ExecutorService newFixedThreadPool(int number) {
        return new ThreadPoolExecutor(number, number,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

}
