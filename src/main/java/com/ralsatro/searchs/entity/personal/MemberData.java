/*
 * Bundles a member with token and sign strings and three lists, all read-only. The count lists
 * hold boxed Integers, so an element may be null and unboxing it throws NullPointerException; each
 * list getter returns null when the list is unset.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;
import java.util.List;

/**
 * 会员信息：会员本身、登录令牌和签名，以及收藏数、订单数和图片列表
 */
public class MemberData implements Serializable {

    private Member member;
    private String token;
    private String sign;
    private List<Integer> collectCounts;
    private List<Integer> orderCounts;
    private List<String> pics;

    public Member getMember() {
        return member;
    }

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }

    public List<Integer> getCollectCounts() {
        return collectCounts;
    }

    public List<Integer> getOrderCounts() {
        return orderCounts;
    }

    public List<String> getPics() {
        return pics;
    }
}
