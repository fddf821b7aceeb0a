/*
 * Stores the activity as mContext when it is created and provides empty initData and initUI hooks
 * for subclasses, which SingleSubmitActivity calls in that order.
 */
package com.ralsatro.searchs.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity基类
 * initData/initUI是模板方法, 由子类在setContentView之后自己调用。
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 初始化界面
     */
    protected void initUI() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }
}
