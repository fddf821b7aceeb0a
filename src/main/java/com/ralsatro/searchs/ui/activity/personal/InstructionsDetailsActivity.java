/*
 * Steps through the pictures of one user manual passed as a serialized UserManualsInfo in the
 * intent extras. initData must run before initUI, because initUI reads the picture list that
 * initData fills, and the first picture is loaded as soon as the view exists. Each tap on the
 * picture advances pos and loads the next one, and a tap on the last picture leaves the screen.
 */
package com.ralsatro.searchs.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.entity.personal.UserManualPicsInfo;
import com.ralsatro.searchs.entity.personal.UserManualsInfo;
import com.ralsatro.searchs.ui.base.BaseLoadingActivity;
import com.ralsatro.searchs.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InstructionsDetailsActivity extends BaseLoadingActivity implements View.OnClickListener {
    private TextView tv_instructions_middle, tv_instructions_top, tv_instructions_bottom;
    private ImageView iv_instructions_pic;
    private UserManualsInfo userManualsInfo;
    /**
     * Index of the picture on screen; it starts at 0 because initUI shows the first picture, and
     * onClick raises it before loading.
     */
    private int pos = 0;
    /**
     * Picture count, copied once in initData; it stays 0 when the intent has no extras, so the
     * first tap then goes straight back.
     */
    private int size = 0;
    private String title = "";
    private String picUrl = "";
    /**
     * Starts empty rather than null so initUI's size check still works when no extras arrive.
     */
    List<UserManualPicsInfo> userManualPics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_details);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userManualsInfo = (UserManualsInfo) bundle.getSerializable("UserManualsInfo");
            title = userManualsInfo.getName();
            userManualPics = userManualsInfo.getUserManualPics();
            size = userManualPics.size();
        }
    }

    @Override
    protected void initUI() {
        super.initUI();

        iv_instructions_pic = (ImageView) this.findViewById(R.id.iv_instructions_pic);
        iv_instructions_pic.setOnClickListener(this);
        //加载图片
        if (userManualPics.size() > 0) {
            picUrl = userManualPics.get(0).getManualPic();
            if (!TextUtils.isEmpty(picUrl))
                ImageLoader.loadOriginImage(picUrl, iv_instructions_pic, this);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_instructions_pic) {
            Log.d("操作", "---pos--->" + pos);
            pos++;
            // With three pictures size is 3: taps move pos to 1 and 2 and load those, and the
            // third tap makes pos 3, which fails this test and leaves.
            if (pos < size) {
                picUrl = userManualPics.get(pos).getManualPic();
                ImageLoader.loadImageWithDefault(picUrl, iv_instructions_pic, this);
            } else {
                onBackPressed();
            }
        }
    }
}
