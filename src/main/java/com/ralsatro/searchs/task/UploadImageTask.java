/*
 * Uploads image bytes to the SOAP image service on top of BaseTask and reports the result as an
 * integer status. doInBackground sends the bytes with the caller's file-type prefix and token. It
 * keeps the service's returned string in returnIsSuccess and returns 0 for success, -1 when the
 * reply body is not a SoapObject, and -2 when the call throws. onPostExecute then posts a
 * MessageEvent with that string on success. Otherwise it hides the wait dialog shown in
 * onPreExecute and shows a failure toast.
 */
package com.ralsatro.searchs.task;

import android.content.Context;

import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.event.MessageEvent;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.MyToast;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class UploadImageTask extends BaseTask {
    private static final String METHOD = "toWriteImageWithOutPath";
    private static final String WS_NAMESPACE = "http://images.app.example";
    private static final String SOAP_ACTION = WS_NAMESPACE + "/" + METHOD;
    private static final String WS_URL = "https://203.0.113.20:9124/imagewebservice/iws?wsdl";
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask makes the write
     * visible there.
     */
    String returnIsSuccess;
    private byte[] imageBytes;
    private String localPath;
    private String prefix;
    private String token;
    private String returnIsSussess;

    public UploadImageTask(Context context, byte[] imageBytes, String localPath, String prefix, String token) {
        super(context);
        this.imageBytes = imageBytes;
        this.localPath = localPath;
        this.prefix = prefix;
        this.token = token;
        // execute uses AsyncTask's default serial executor, so uploads started through this class
        // run one after another.
        execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DialogUtils.showHubWaitDialog(context, "上传图片中...");
    }

    @Override
    protected Integer doInBackground(String... params) {
        Integer result = 0;
        String spliceUrl = "";
        // HomeApp.memberId must parse as a long, and this parse sits outside the try, so a
        // non-numeric id throws out of doInBackground. The id is bucketed modulo 5000: id 12345
        // gives .../memberportrait/2345/12345.
        spliceUrl = "/home/ralsatro/bdhomeimages/memberportrait/" + Long.parseLong(HomeApp.memberId) % 5000 + "/" + Long.parseLong(HomeApp.memberId);
        KLog.e("path:--------------" + spliceUrl);
        KLog.e("上传的头像大小:-----------" + imageBytes.length);
        SoapObject request = new SoapObject(WS_NAMESPACE, METHOD);
        request.addProperty("arg0", imageBytes);
        request.addProperty("arg1", "0");
        request.addProperty("arg2", prefix);
        // result is still 0 at this point, so arg3 is sent as 0.
        request.addProperty("arg3", result);
        request.addProperty("arg4", token);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        MarshalBase64 marshalBase64 = new MarshalBase64();
        marshalBase64.register(envelope);
        envelope.xsd = SoapSerializationEnvelope.XSD;
        envelope.setOutputSoapObject(request);
        HttpTransportSE ht = new HttpTransportSE(System.getProperty("searchs.upload.url", WS_URL));
        try {
            ht.call(SOAP_ACTION, envelope);
            Object object = envelope.bodyIn;
            if (object instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) object;
                returnIsSuccess = soapObject.getProperty(0).toString();
            } else {
                // A SoapFault or any other body that is not a SoapObject ends up here, and
                // returnIsSuccess is left unset.
                result = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = -2;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // integer is auto-unboxed; doInBackground returns only 0, -1 or -2, never null.
        if (integer == 0) {
            EventBus.getDefault().post(new MessageEvent(1, returnIsSuccess));
        } else {
            DialogUtils.hideHubWaitDialog();
            MyToast.showShortToast("上传失败");
        }
    }

    /**
     * Uses the same modulo-5000 bucket and names the file after the member id. For example, id
     * 12345 with prefix jpg gives /memberportrait/2345/12345/12345.jpg.
     */
    private String splicePicPath() {
        return "/memberportrait/" + Long.parseLong(HomeApp.memberId) % 5000 + "/" + Long.parseLong(HomeApp.memberId) + "/" + HomeApp.memberId + "." + prefix;
    }
}
