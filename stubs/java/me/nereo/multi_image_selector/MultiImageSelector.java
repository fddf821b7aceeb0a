// Stand-in for MultiImageSelector 1.2 (me.nereo.multi_image_selector.MultiImageSelector), which the
// registry does not serve. The library's own picker screen is not rebuilt: start() opens the
// system's image picker (ACTION_GET_CONTENT, image/*, several at once in multi mode) for a result,
// and carries the selector's settings as extras under the library's keys. The system picker answers
// with content URIs (getData/getClipData); the callers read the chosen file paths from the result's
// EXTRA_RESULT string list, which only a picker that fills it (for example a test) provides.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

public class MultiImageSelector {

    /** 结果：选中图片路径的 ArrayList<String> */
    public static final String EXTRA_RESULT = "select_result";

    private static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_SELECT_MODE = "select_count_mode";
    private static final String EXTRA_SHOW_CAMERA = "show_camera";
    private static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    private static final int MODE_MULTI = 1;

    private boolean mShowCamera = true;
    private int mMaxCount = 9;
    private int mMode = MODE_MULTI;
    private ArrayList<String> mOriginData;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        mMaxCount = count;
        return this;
    }

    public MultiImageSelector multi() {
        mMode = MODE_MULTI;
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        mOriginData = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMode == MODE_MULTI);
        intent.putExtra(EXTRA_SHOW_CAMERA, mShowCamera);
        intent.putExtra(EXTRA_SELECT_COUNT, mMaxCount);
        intent.putExtra(EXTRA_SELECT_MODE, mMode);
        if (mOriginData != null) {
            intent.putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, mOriginData);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }
}
