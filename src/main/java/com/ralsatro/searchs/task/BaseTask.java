/*
 * Base for tasks that take String parameters and report Integer progress and results, sharing one
 * context field.
 */
package com.ralsatro.searchs.task;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 后台任务基类：参数为 String，结果为 Integer（0 成功，负数失败）
 */
public abstract class BaseTask extends AsyncTask<String, Integer, Integer> {

    protected Context context;

    public BaseTask(Context context) {
        this.context = context;
    }
}
