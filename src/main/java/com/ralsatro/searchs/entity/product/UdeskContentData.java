package com.ralsatro.searchs.entity.product;

import java.io.Serializable;

/**
 * 客服（Udesk）登录内容
 */
public class UdeskContentData implements Serializable {
}
