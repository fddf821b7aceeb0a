/*
 * Checks AppUtil's session round trip. At first no account is stored. Saving member, token, sign
 * and chat token makes both AppUtil and HomeApp's static fields report member 42. removeAccount
 * and removeChatAccount return every getter to its empty value.
 */
package com.ralsatro.searchs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ralsatro.searchs.app.HomeApp;
import com.ralsatro.searchs.chat.ChatTokenData;
import com.ralsatro.searchs.entity.personal.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 登录会话的保存、读取和清除
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilTest {

    @Test
    public void keepsReadsAndClearsTheSession() {
        // The test assumes no account is stored when it begins; a session left by other code would
        // fail this first check.
        assertNull(AppUtil.getAccount());
        assertFalse(AppUtil.hasLogin());

        Member member = new Member();
        member.setMemberId(42);
        member.setCustomerName("张三");
        AppUtil.saveAccount(member);
        AppUtil.saveToken("token-1");
        AppUtil.saveSign("sign-1");
        AppUtil.saveChatToken(new Gson().fromJson("{\"token\":\"chat-1\",\"senderId\":7}", ChatTokenData.class));

        assertTrue(AppUtil.hasLogin());
        // Saving also updates HomeApp's static hasLogin and memberId, the latter as the decimal
        // string "42".
        assertTrue(HomeApp.hasLogin);
        assertEquals("42", HomeApp.memberId);
        assertEquals(42, AppUtil.getMemberId());
        assertEquals("张三", AppUtil.getAccount().getCustomerName());
        assertEquals("token-1", AppUtil.getToken());
        assertEquals("sign-1", AppUtil.getSign());
        assertEquals("chat-1", AppUtil.getChatToken().getToken());

        AppUtil.removeAccount();
        AppUtil.removeChatAccount();

        assertNull(AppUtil.getAccount());
        assertFalse(AppUtil.hasLogin());
        assertFalse(HomeApp.hasLogin);
        // After removal the id falls back to -1 and token and sign to empty strings, not null,
        // while account and chat token read as null.
        assertEquals(-1, AppUtil.getMemberId());
        assertEquals("", AppUtil.getToken());
        assertEquals("", AppUtil.getSign());
        assertNull(AppUtil.getChatToken());
    }
}
