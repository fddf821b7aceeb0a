/*
 * Lets the user request a return for part of an order item by choosing a quantity, a reason, an
 * optional remark and up to nine photos, then submitting. Intent extras give the order, the
 * product and the maximum quantity. ReturnPresenter loads item details, refund rows and reason
 * choices into getDetailOrderItemProductJSON, and loads them again on every quantity change.
 * Photos live in the app-wide HomeApp.resultPicSelectList, which is shared with the grid adapter
 * and PictureUtil. Picked images are merged in and new ones compressed, then a PictureEvent
 * triggers a token request and each compressed image is uploaded with its index in that list.
 */
package com.ralsatro.searchs.ui.activity.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatro.searchs.R;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.entity.order.OrderItemProduct;
import com.ralsatro.searchs.entity.order.ReturnData;
import com.ralsatro.searchs.entity.order.ReturnSeasonData;
import com.ralsatro.searchs.event.PictureEvent;
import com.ralsatro.searchs.presenter.order.ReturnPresenter;
import com.ralsatro.searchs.task.UploadSubmitIamgeTask;
import com.ralsatro.searchs.ui.adapter.order.GridImageAdapter;
import com.ralsatro.searchs.ui.adapter.order.ReturnMoneyListAdapter;
import com.ralsatro.searchs.ui.base.BaseLoadMvpActivity;
import com.ralsatro.searchs.ui.widget.picture.LocalMedia;
import com.ralsatro.searchs.utils.DialogUtils;
import com.ralsatro.searchs.utils.ImageLoader;
import com.ralsatro.searchs.utils.ImageUtil;
import com.ralsatro.searchs.utils.MyToast;
import com.ralsatro.searchs.utils.PictureUtil;
import com.ralsatro.searchs.view.ReturnView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnActivity extends BaseLoadMvpActivity<ReturnPresenter> implements ReturnView,
        GridImageAdapter.onDeleteClickListener, GridImageAdapter.OnErrorItemClickListener, View.OnClickListener{
    /**
     * Serves as the image picker request code, as the tag the grid adapter passes back in delete
     * and retry callbacks, and as the permission request code.
     */
    private static final int CurrentRequestCode = 1;
    private ImageView iv_return_pic;
    private TextView tv_return_productName;
    private TextView tv_return_productSku;
    private TextView tv_return_maxNum;
    private EditText text_edit_num;
    private TextView btn_num_minus;
    private TextView btn_num_plus;
    private EditText et_return_tip;
    private TextView tv_return_submit;
    private RecyclerView recyclerPicture;
    private RecyclerView recycler_return_type;
    private GridImageAdapter picAdapter;
    /**
     * Holds the latest batch of compressed images, set by PictureEvent code 11 and read by
     * uploadImages once a token arrives.
     */
    private List<LocalMedia> compressImages;
    private TextView tv_return_reason;
    private LinearLayout ll_return_reason;
    private ReturnMoneyListAdapter moneyListAdapter;
    private long productId;
    private long orderId;
    private int maxNum;
    int num;
    /**
     * Zero means no reason has been chosen yet, and submit is refused while it stays zero.
     */
    int reasonId=0;
    private List<ReturnSeasonData> reasonList=new ArrayList<>();
    /**
     * Kept in the same order as reasonList, so the index the picker returns from this list selects
     * the matching ReturnSeasonData.
     */
    private List<String> reasonStringList=new ArrayList<>();
    @Override
    protected ReturnPresenter createPresenter(){
        return new ReturnPresenter(this, this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return);
        // The check comes first because EventBus throws when the same subscriber is registered
        // twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // initData must run before initUI, which prints maxNum, and initUI must run before
        // setRecyclerView and setMoneyListRecycle, which use the views it finds.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
        checkNeedPermissions();
        setRecyclerView();
        // moneyListAdapter is created only here, and getDetailOrderItemProductJSON writes into it.
        setMoneyListRecycle();
    }

    private void setRecyclerView(){
        recyclerPicture.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        picAdapter=new GridImageAdapter(this, CurrentRequestCode, new GridImageAdapter.onAddPicClickListener(){
            @Override
            public void onAddPicClick(){
                pickImage();
            }
        });
        picAdapter.setOnDeleteClickListener(this);
        picAdapter.setOnErrorItemClickListener(this, CurrentRequestCode);
        // Hands the adapter the shared HomeApp list; later edits to that list in goCompress and
        // onDeleteClick are followed by notifyDataSetChanged.
        picAdapter.setList(HomeApp.resultPicSelectList);
        // Nine matches the count passed to the picker in pickImage.
        picAdapter.setSelectMax(9);
        recyclerPicture.setAdapter(picAdapter);
    }

    @Override
    protected void initData(){
        super.initData();
        Bundle bundle=getIntent().getExtras();
        // A missing key reads as 0; with maxNum 0, the plus button always shows the limit toast.
        productId=bundle.getLong("productId");
        orderId=bundle.getLong("orderId");
        maxNum=bundle.getInt("maxNum");
    }

    @Override
    protected void initUI(){
        super.initUI();
        initToolBar("申请退货", true);
        initStateLayout();
        iv_return_pic=(ImageView) findViewById(R.id.iv_return_pic);
        tv_return_productName=(TextView) findViewById(R.id.tv_return_productName);
        tv_return_productSku=(TextView) findViewById(R.id.tv_return_productSku);
        tv_return_maxNum=(TextView) findViewById(R.id.tv_return_maxNum);
        text_edit_num=(EditText) findViewById(R.id.text_edit_num);
        et_return_tip=(EditText) findViewById(R.id.et_return_tip);
        btn_num_minus=(TextView) findViewById(R.id.btn_num_minus);
        btn_num_plus=(TextView) findViewById(R.id.btn_num_plus);
        tv_return_submit=(TextView) findViewById(R.id.tv_return_submit);
        recyclerPicture=(RecyclerView) findViewById(R.id.recycler_return_picture);
        recycler_return_type=(RecyclerView) findViewById(R.id.recycler_return_type);
        tv_return_reason=(TextView) findViewById(R.id.tv_return_reason);
        ll_return_reason=(LinearLayout) findViewById(R.id.ll_return_reason);

        tv_return_maxNum.setText("(最多可申请"+maxNum+"个)");
        // The quantity changes only through the minus and plus buttons, which keep it between 1
        // and maxNum.
        text_edit_num.setEnabled(false);
        btn_num_minus.setOnClickListener(this);
        btn_num_plus.setOnClickListener(this);
        tv_return_submit.setOnClickListener(this);
        ll_return_reason.setOnClickListener(this);
    }


    @Override
    public void onClick(View v){
        switch(v.getId()){
            case R.id.btn_num_minus:
                // The lower bound is 1. From 3 the field becomes 2 and details are reloaded for
                // quantity 2, which is passed as the third argument.
                num=Integer.valueOf(text_edit_num.getText().toString().trim());
                if(num>1){
                    text_edit_num.setText("" + (num-1));
                    int rejectedNum=Integer.valueOf(text_edit_num.getText().toString().trim());
                    showProgressDialog("加载中...");
                    mvpPresenter.detailOrderItemProductJSON(orderId,productId,rejectedNum);
                }else{
                    MyToast.showShortToast("不能再减少了哦！");
                }
                break;
            case R.id.btn_num_plus:
                num=Integer.valueOf(text_edit_num.getText().toString().trim());
                // The upper bound is maxNum: with maxNum 3, a field showing 3 gives the toast,
                // while 2 becomes 3 and reloads the details for quantity 3.
                if(num>=maxNum){
                    MyToast.showShortToast("最多可申请"+maxNum+"个");
                }else{
                    text_edit_num.setText("" + (num+1));
                    showProgressDialog("加载中...");
                    int rejectedNum=Integer.valueOf(text_edit_num.getText().toString().trim());
                    mvpPresenter.detailOrderItemProductJSON(orderId,productId,rejectedNum);
                }
                break;
            case R.id.tv_return_submit:
                String remark=et_return_tip.getText().toString().trim();
                // Reads the quantity from the field at submit time, together with the image URL
                // string that PictureUtil builds from the shared list.
                int number=Integer.valueOf(text_edit_num.getText().toString().trim());
                String images= PictureUtil.getServerImageUrl(HomeApp.resultPicSelectList);
                if(reasonId==0){
                    MyToast.showShortToast("请选择退货原因！");
                }else{
                    showProgressDialog("正在提交...");
                    mvpPresenter.submitRejectProductJSON(orderId,productId,reasonId,number,images,remark);
                }
                break;
            case R.id.ll_return_reason:
                // A new picker is built on each tap from the current reasonStringList, so reasons
                // loaded later are offered.
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options_1st, int options2nd, int options3rd, View v) {
                        // Ignores an index outside reasonList, for example a selection made while
                        // the list is empty.
                        if(options_1st < 0 || options_1st >= reasonList.size()){
                            return;
                        }
                        String tx = reasonList.get(options_1st).getContent();
                        tv_return_reason.setText(tx);
                        // The id kept for submission comes from getVoucherRechargeId of the chosen
                        // entry.
                        reasonId=reasonList.get(options_1st).getVoucherRechargeId();
                    }
                }).build();
                optionsPickerView.setPicker(reasonStringList);
                optionsPickerView.setTitleText("选择退货原因");
                optionsPickerView.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void getDetailOrderItemProductJSON(ReturnData data){
        // Receives the details for the requested quantity, first at maxNum from getFirstData, then
        // after each plus or minus tap.
        OrderItemProduct product = data.getOrderItemProduct();
        if(!TextUtils.isEmpty(product.getProductPic())){
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(product.getProductPic()), iv_return_pic, this);
        }
        tv_return_productName.setText(product.getProductName());
        tv_return_productSku.setText(product.getSkuBrief());
        // An empty money list leaves the previous rows in place instead of clearing them.
        if(data.getMoneyList().size() > 0){
            moneyListAdapter.clear();
            moneyListAdapter.addAll(data.getMoneyList());
        }
        // A non-empty reason list replaces reasonList and rebuilds reasonStringList in the same
        // order; an empty one keeps the old choices, and any earlier reasonId stays set either
        // way.
        if(data.getVrs().size() > 0){
            reasonList=data.getVrs();
            reasonStringList.clear();
            for(int i=0; i < reasonList.size(); i++){
                reasonStringList.add(reasonList.get(i).getContent());
            }
        }
    }

    @Override
    public void submitRejectProductSucceed(){
        // Finishing leads to onDestroy, which empties the shared photo list.
        finish();
    }

    private void setMoneyListRecycle(){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycler_return_type.setLayoutManager(linearLayoutManager);
        moneyListAdapter=new ReturnMoneyListAdapter(this);
        recycler_return_type.setAdapter(moneyListAdapter);
    }
    /**
     * 检查 权限
     */
    private void checkNeedPermissions(){
        // If any of the three permissions is missing, all three are requested together under
        // CurrentRequestCode.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED){
            ActivityCompat
                    .requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                            CurrentRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        // Only confirmed picker results for CurrentRequestCode are handled; a cancelled pick
        // changes nothing.
        if(requestCode == CurrentRequestCode && resultCode == RESULT_OK){
            // 图片选择结果回调
            List<String> selectList=data.getStringArrayListExtra("select_result");

            StringBuilder sb=new StringBuilder();
            for(String p : selectList){
                sb.append(p);
                sb.append("\n");
            }
            // Holds the paths chosen in the picker, which pickImage pre-filled with the current
            // selection.
            goCompress(requestCode, selectList);
        }
    }
    private void goCompress(int requestCode,List<String> selectList){
        showProgressDialog("图片上传中...");
        // PictureUtil compares the old paths with the new selection: newCompressSelect is what
        // still needs compressing, and newMediaSelect replaces the shared list's contents.
        List<LocalMedia> resultPicSelectList = HomeApp.resultPicSelectList;
        List<String> resultStringSelect= PictureUtil.getStringSelect(resultPicSelectList);
        List<LocalMedia> newCompressSelect= PictureUtil.getNewCompressSelect(resultStringSelect, selectList);
        List<LocalMedia> newMediaSelect=PictureUtil.getNewMediaSelect(resultStringSelect, selectList, resultPicSelectList);
        HomeApp.resultPicSelectList.clear();
        HomeApp.resultPicSelectList.addAll(newMediaSelect);
        KLog.i("resultSelectSize----",HomeApp.resultPicSelectList.size());
        // With nothing new to compress, the dialog closes at once; otherwise it stays open until
        // the PictureEvent with code 1 closes it.
        if(newCompressSelect.size() > 0){
            PictureUtil.compressImage(newCompressSelect, requestCode, this);
        }else{
            dismissProgressDialog();
            picAdapter.notifyDataSetChanged();
        }
    }
    /**
     * gotoGetData
     */
    @Override
    protected void getFirstData(){
        super.getFirstData();
        // The first load asks for details at the maximum quantity, before the user has changed
        // anything.
        mvpPresenter.detailOrderItemProductJSON(orderId,productId,maxNum);
    }

    @Override
    public void showLoad(){

    }

    @Override
    public void hideLoad(){
        // Closes the progress dialog opened for quantity changes, submit and uploads.
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad(){
        showLoadLayout();
    }

    @Override
    public void showLayoutContent(){
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty(){
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errorCode){
        commFailResult(errorCode);
    }

    /**
     * POSTING delivers on the thread that posts the event, and this handler touches views, so
     * events must be posted on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(PictureEvent event){
        switch(event.getWhat()){
            case 11:
                // Code 11 carries the compressed images; their upload waits for the token that
                // getTokenReq fetches and getTokenSucceed receives.
                compressImages = (List<LocalMedia>) event.getObj();
                mvpPresenter.getTokenReq();
                break;
            case 1:
                // Code 1 ends the upload step: the dialog closes and the grid is redrawn.
                dismissProgressDialog();
                recyclerPicture.setVisibility(View.VISIBLE);
                picAdapter.notifyDataSetChanged();
                Log.d("评价", "------------------------上传完成------");
                break;
        }
    }
    /**
     * 跳转相册功能
     */
    private void pickImage(){
        // Without read access on API 16 and up, this only requests the permission, with request
        // code 110, and does not open the picker.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale), 110);
        }else{
            MultiImageSelector selector=MultiImageSelector.create(this);
            // Allows nine images with the camera option, pre-filled with the paths already in the
            // shared list.
            selector.showCamera(true);
            selector.count(9);
            selector.multi();
            List<String> tempStringSelect=new ArrayList<>();
            tempStringSelect.clear();
            List<LocalMedia> resultMediaSelect =HomeApp.resultPicSelectList;
            List<String> resultStringSelect= PictureUtil.getStringSelect(resultMediaSelect);
            tempStringSelect.addAll(resultStringSelect);//相册原选图片集合
            selector.origin((ArrayList<String>) tempStringSelect);//图片参数回显
            selector.start(this, CurrentRequestCode);
        }
    }

    /**
     * 权限申请方法
     * @param permission
     * @param rationale
     * @param requestCode
     */
    private void requestPermission(final String permission,String rationale,final int requestCode){
        // When the system asks for a rationale, the request waits for the dialog's OK button;
        // cancel drops it.
        if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
            new AlertDialog.Builder(this).setTitle(R.string.mis_permission_dialog_title).setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog,int which){
                            ActivityCompat.requestPermissions(ReturnActivity.this, new String[]{permission}, requestCode);
                        }})
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null).create().show();
        }else{
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onDeleteClick(int p,View v,int type){
        // type limits this to the photo grid; p indexes the shared list, and the redraw keeps the
        // adapter in step with it.
        if(type == CurrentRequestCode){
            HomeApp.resultPicSelectList.remove(p);
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorItemClick(int position,View v,int type){
        if(type == CurrentRequestCode){
            showProgressDialog("图片上传中...");
            // Retries one failed image by sending only that entry back through compressImage.
            PictureUtil.compressImage(new ArrayList<>(Arrays.asList(HomeApp.resultPicSelectList.get(position))), CurrentRequestCode, this);
        }
    }
    @Override
    public void getTokenSucceed(String token){
        uploadImages(token);
    }

    private void uploadImages(String token){
        List<String> resultStringSelect= PictureUtil.getStringSelect(HomeApp.resultPicSelectList);
        // Each task gets the image's index in the shared list, found by path, and the batch size;
        // a path that is not found gives -1. With shared paths [a, b, c] and compressed [c], one
        // task starts with index 2 and count 1.
        for(int p=0; p < compressImages.size(); p++){
            KLog.i("图片位置---", resultStringSelect.indexOf(compressImages.get(p).getPath()));
            new UploadSubmitIamgeTask(this, compressImages.get(p), resultStringSelect.indexOf(compressImages.get(p).getPath()),
                    compressImages.size(), token);
        }
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        dismissProgressDialog();
        DialogUtils.releasePopWindow();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // The shared photo list is cleared last, so the next screen that uses
        // HomeApp.resultPicSelectList starts empty.
        HomeApp.resultPicSelectList.clear();
    }

}
