package com.ralsatro.searchs.ui.activity.login;

/**
 * 微信联合登录(IntentUtils.redirectToJointLogin), 与JointLogin2Activity是同一个页面
 */
public class JointLoginActivity extends JointLogin2Activity {
}
