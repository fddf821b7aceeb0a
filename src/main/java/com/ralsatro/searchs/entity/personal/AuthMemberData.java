/*
 * Reads an error flag and a member; they stay false and null until filled from outside.
 */
package com.ralsatro.searchs.entity.personal;

import java.io.Serializable;

/**
 * 登录/授权结果：是否出错和登录的会员
 */
public class AuthMemberData implements Serializable {

    private boolean error;
    private Member member;

    public boolean isError() {
        return error;
    }

    public Member getMember() {
        return member;
    }
}
