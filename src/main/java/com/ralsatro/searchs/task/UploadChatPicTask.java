/*
 * Uploads a chat image to a SOAP image service in the background and reports the outcome. The
 * constructor stores the bytes, extension and token, then starts the task at once. onPreExecute
 * shows a wait dialog. doInBackground builds a time-based server folder and a random file name,
 * sends the bytes and maps the reply to an integer code. onPostExecute either posts a ChatPicEvent
 * with the relative picture path or hides the dialog and shows a failure toast.
 */
package com.ralsatro.searchs.task;

import android.content.Context;
import android.util.Log;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.event.ChatPicEvent;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class UploadChatPicTask extends BaseTask {

    String returnIsSuccess;
    /**
     * Written on the worker thread in doInBackground and read on the main thread in onPostExecute;
     * holds the server-relative path "/chatimage/<time>/<uuid>.<prefix>" that the success event
     * carries.
     */
    String returnPicPath;
    private String prefix;
    private byte[] imageBytes;

    private static final String WS_NAMESPACE = "http://images.appsite.example";
    private static final String WS_URL = "https://203.0.113.10:9124/imagewebservice/iws?wsdl";
    private static final String METHOD = "toWriteMutiSizeImage";
    private static final String SOAP_ACTION = WS_NAMESPACE + "/" + METHOD;
    private String token;
    private String localPath;
    private String returnIsSussess;

    public UploadChatPicTask(Context context, byte[] imageBytes, String localPath, String prefix, String token) {
        super(context);
        this.imageBytes = imageBytes;
        this.localPath = localPath;
        this.prefix = prefix;
        this.token = token;
        // Construction itself starts the task, so every field the background work reads has to be
        // assigned before this call.
        execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DialogUtils.showHubWaitDialog(context, "上传图片中...");
    }

    @Override
    protected Integer doInBackground(String... strings) {
        int result = 0;  //  -1失败  -2异常  0成功
        // memberId must parse as a long, and this runs before the try block. Example: memberId
        // "123456" gives 123456 % 5000 = 3456, so the path ends in "memberportrait/3456/123456".
        String portraitPath = "/home/imgsvc/svcimages/memberportrait/" + Long.parseLong(HomeApp.memberId) % 5000 + "/" + Long.parseLong(HomeApp.memberId);
        // The pattern puts a slash between the day part and the hour-minute part, so the time
        // string adds two folder levels under chatimage.
        String time = formatTime(System.currentTimeMillis());
        String path = "/home/imgsvc/svcimages/chatimage/" + time;
        // A random UUID keeps names from colliding when several images land in the same minute
        // folder.
        String picName = UUID.randomUUID().toString();
        returnPicPath = "/chatimage/" + time + "/" + picName + "." + prefix;
        Log.e("聊天", "path:--------------" + portraitPath);
        KLog.e("上传的聊天图片大小:-----------" + imageBytes.length);

        Log.e("聊天", "--图片保存的路径--->" + path);
        Log.e("聊天", "--图片名称--->" + picName);
        Log.e("聊天", "--返回回调图片路径--->" + returnPicPath);

        // Arguments are matched by position (arg0 to arg6), so their order must follow the service
        // method's parameter list; arg0 carries the raw image bytes.
        SoapObject request = new SoapObject(WS_NAMESPACE, METHOD);
        request.addProperty("arg0", imageBytes);
        request.addProperty("arg1", path);
        request.addProperty("arg2", "0");
        request.addProperty("arg3", picName);
        request.addProperty("arg4", prefix);
        request.addProperty("arg5", 0);
        request.addProperty("arg6", token);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Registering MarshalBase64 lets the byte[] in arg0 be written into the envelope as base64
        // text.
        new MarshalBase64().register(envelope); // serialization
        envelope.xsd = "http://www.w3.org/2001/XMLSchema";

        envelope.setOutputSoapObject(request);

        // If the "searchs.upload.url" system property is set, it replaces the built-in endpoint.
        HttpTransportSE httpTransportSE = new HttpTransportSE(System.getProperty("searchs.upload.url", WS_URL));
        Object object;

        try {
            httpTransportSE.call(SOAP_ACTION, envelope);
            object = envelope.bodyIn;

            // Any SoapObject reply leaves result at 0; the first property is only logged, so
            // success here depends on the reply's type.
            if (object instanceof SoapObject) {
                returnIsSuccess = ((SoapObject) object).getProperty(0).toString();
                Log.e("聊天", "--returnIsSuccess--->" + returnIsSuccess);
                returnIsSuccess.equals("true");
            } else if (object instanceof SoapFault) {
                result = -1;
            } else {
                result = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = -2;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Only 0 counts as success; that branch posts event code 3 with returnPicPath and does not
        // hide the wait dialog here.
        if (result == 0) {
            EventBus.getDefault().post(new ChatPicEvent(3, returnPicPath));
        } else {
            DialogUtils.hideHubWaitDialog();
            MyToast.showShortToast("上传失败");
        }
    }

    private String splicePicPath() {
        // Builds "/memberportrait/<id % 5000>/<id>/<id>.<prefix>"; for memberId "123456" and
        // prefix "jpg" that is "/memberportrait/3456/123456/123456.jpg".
        return "/memberportrait/" + Long.parseLong(HomeApp.memberId) % 5000 + "/" + Long.parseLong(HomeApp.memberId) + "/" + HomeApp.memberId + "." + prefix;
    }

    private String formatTime(Long time) {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between threads;
        // it formats in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd/HHmm");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }


}
