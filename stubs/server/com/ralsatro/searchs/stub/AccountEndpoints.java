// Stand-in for the shop's backend: the account endpoints (log in with password, SMS code or a
// third-party account, register, passwords, bound phone, profile and QR code, dealer information,
// settings, cancelling the account, scanning (website login, member and shop-staff codes), provinces
// with cities and areas).
// An SMS code "sent" is kept in Model.smsCodes (phone → code), where a test reads it.
package com.ralsatro.searchs.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(StubServer s) {
        s.get("wapSqLoginJSON.action", AccountEndpoints::login);
        s.get("wapSendRegisterVerifyCodeJSON.action", AccountEndpoints::sendCode);
        s.get("wapSendRegisterVerifyCodeByCheckJSON.action", AccountEndpoints::sendRegisterCode);
        s.get("sendCodeForUpdataPhoneJSON.action", AccountEndpoints::sendBindPhoneCode);
        s.get("wapSqQuickLoginJSON.action", AccountEndpoints::quickLogin);
        s.get("verificationCodeRegisterPhoneNew.action", AccountEndpoints::register);
        s.get("modifyPasswordEPFJSON.action", AccountEndpoints::changePassword);
        s.get("wapVerificationCodeForSearchs.action", AccountEndpoints::resetPassword);
        s.get("wapAmendTelephoneJSON.action", AccountEndpoints::bindPhone);
        s.get("updateBasicInfo.action", AccountEndpoints::updateProfile);
        s.get("obtainMemberTwoBarCodeJSON.action", AccountEndpoints::memberQrCode);
        s.get("saveOrUpdateMemberinfo.action", AccountEndpoints::saveDealerInfo);
        s.get("listProvinceCityAreasJSON.action", AccountEndpoints::provinceCityAreas);
        s.get("homePinAppTPLogin.action", AccountEndpoints::thirdPartyLogin);
        s.get("homePinAppTPRelation.action", AccountEndpoints::thirdPartyLink);
        s.get("weChatLoginAccountExistJSON.action", AccountEndpoints::weChatAccountExists);
        s.get("appOfWeChatLoginJSON.action", AccountEndpoints::weChatJointLogin);
        s.get("memberSettingJSON.action", AccountEndpoints::settings);
        s.get("updateIsCanclePushJSON.action", AccountEndpoints::updatePush);
        s.get("cancleMember.action", AccountEndpoints::cancelMember);
        s.get("scanQRCodeForLoginJSON.action", AccountEndpoints::scanLogin);
        s.get("scanMemberTwoBarCodeJSON.action", AccountEndpoints::scanMemberCode);
        s.get("scanMemberBySmidJSON.action", AccountEndpoints::scanStaffCode);
    }

    // ---- session ----

    /** HttpResult<MemberData> with token and sign: account (or phone) and password. */
    static Object login(StubServer.Request q, Model model) {
        Model.Member m = model.memberByAccount(q.param("account"));
        if (m == null || m.password == null || !m.password.equals(q.param("password"))) {
            return fail(1, "账号或密码错误");
        }
        return ok(Shapes.memberData(model, m, true));
    }

    /** HttpResult<MemberData> with token and sign: phone and the SMS code sent to it. */
    static Object quickLogin(StubServer.Request q, Model model) {
        String phone = q.param("telephone");
        if (!codeMatches(model, phone, q.param("verificationCode"))) {
            return fail(1, "验证码错误");
        }
        Model.Member m = model.memberByAccount(phone);
        if (m == null) {
            return fail(1, "该手机号尚未注册");
        }
        model.smsCodes.remove(phone);
        return ok(Shapes.memberData(model, m, true));
    }

    /** HttpResult<MemberData> with token and sign: a new member in the chosen city station. */
    static Object register(StubServer.Request q, Model model) {
        String phone = q.param("telephone");
        if (model.memberByAccount(phone) != null || model.memberByAccount(q.param("account")) != null) {
            return fail(1, "该手机号已注册");
        }
        if (!codeMatches(model, phone, q.param("verificationCode"))) {
            return fail(1, "验证码错误");
        }
        String password = q.param("password", "");
        if (password.length() < 6) {
            return fail(1, "密码至少6个字符");
        }
        model.smsCodes.remove(phone);
        Model.Member m = newMember(model, q.param("account", phone), password, phone,
                q.longParam("member.warehouseId", 0));
        m.companyPro = q.param("member.companyPro");
        m.companyProId = q.longParam("member.companyProId", 0);
        return ok(Shapes.memberData(model, m, true));
    }

    private static Model.Member newMember(Model model, String account, String password, String phone,
                                          long warehouseId) {
        Model.Member m = new Model.Member();
        m.memberId = model.newId();
        m.account = account;
        m.password = password;
        m.telephone = phone;
        m.companyMobilePhone = phone;
        m.memberName = account;
        m.nickname = account;
        m.customerName = account;
        m.type = 1;
        m.memberType = 1;
        m.status = 1;
        m.seeShoppingCart = 1;
        // a new account is a plain customer: its wallet and vouchers on the Mine tab
        m.accountType = 1;
        m.viewWallet = 1;
        m.viewVoucher = 1;
        m.viewCashCoupon = 1;
        m.uniqueKey = "sq" + m.memberId;
        m.token = "tk-" + m.memberId + "-" + Long.toHexString(System.nanoTime() & 0xffff);
        m.sign = "sg-" + m.memberId + "-" + Long.toHexString(System.nanoTime() & 0xffff);
        Model.Warehouse w = model.warehouse(warehouseId);
        if (w != null) {
            m.warehouseId = w.warehouseId;
            m.warehouseName = w.warehouseName;
            m.city = w.warehouseName;
            // the company's city is the address data's city of the station (its id, not the station's)
            for (Model.Province p : model.provinces) {
                for (Model.City c : p.cities) {
                    if (c.city.startsWith(w.warehouseName)) {
                        m.companyCity = c.city;
                        m.companyCityId = c.cityId;
                    }
                }
            }
        }
        model.members.add(m);
        return m;
    }

    // ---- SMS codes ----

    /** HttpResult: a code for a login, a password reset or cancelling the account. */
    static Object sendCode(StubServer.Request q, Model model) {
        return send(model, q.param("telephone"));
    }

    /** HttpResult: a code for registering; the phone must not be registered yet. */
    static Object sendRegisterCode(StubServer.Request q, Model model) {
        if (model.memberByAccount(q.param("telephone")) != null) {
            return fail(1, "该手机号已注册");
        }
        return send(model, q.param("telephone"));
    }

    /** HttpResult: a code for binding a phone; the phone must not belong to another member. */
    static Object sendBindPhoneCode(StubServer.Request q, Model model) {
        if (model.memberByAccount(q.param("telephone")) != null) {
            return fail(1, "该手机号已被绑定");
        }
        return send(model, q.param("telephone"));
    }

    private static Object send(Model model, String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(1, "请填写正确的手机号码");
        }
        String code = String.format("%06d", (phone.hashCode() & 0x7fffffff) % 1000000);
        model.smsCodes.put(phone, code);
        return Envelope.okMessage("验证码已发送", null);
    }

    private static boolean codeMatches(Model model, String phone, String code) {
        return phone != null && code != null && code.equals(model.smsCodes.get(phone));
    }

    // ---- password and phone ----

    /** HttpResult: the member's old password, then the new one. */
    static Object changePassword(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        if (m.password == null || !m.password.equals(q.param("oldPassword"))) {
            return fail(1, "原密码错误");
        }
        if (q.param("password", "").length() < 6) {
            return fail(1, "密码至少6个字符");
        }
        m.password = q.param("password");
        return ok();
    }

    /**
     * HttpResult: with a password, sets the password of the phone's member after its SMS code;
     * without one, only checks the code.
     */
    static Object resetPassword(StubServer.Request q, Model model) {
        String phone = q.param("telephone");
        if (!codeMatches(model, phone, q.param("verificationCode"))) {
            return fail(1, "验证码错误");
        }
        if (!q.has("password")) {
            return ok();
        }
        Model.Member m = model.memberByAccount(phone);
        if (m == null) {
            return fail(1, "该手机号尚未注册");
        }
        if (q.param("password").length() < 6) {
            return fail(1, "密码至少6个字符");
        }
        m.password = q.param("password");
        model.smsCodes.remove(phone);
        return ok();
    }

    /** HttpResult: binds the new phone (after its code) to the member mId. */
    static Object bindPhone(StubServer.Request q, Model model) {
        Model.Member m = model.memberById(q.longParam("mId", 0));
        if (m == null) {
            return Envelope.sessionExpired();
        }
        String phone = q.param("telephone");
        if (!codeMatches(model, phone, q.param("verificationCode"))) {
            return fail(1, "验证码错误");
        }
        model.smsCodes.remove(phone);
        m.telephone = phone;
        m.companyMobilePhone = phone;
        return Envelope.okMessage("绑定成功", null);
    }

    // ---- profile ----

    /** HttpResult<MemberData>: sex, birthday, nickname and portrait, each when sent. */
    static Object updateProfile(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        if (q.has("member.sex")) m.sex = q.intParam("member.sex", m.sex);
        if (q.has("member.birthday")) m.birthday = q.longParam("member.birthday", m.birthday);
        if (q.has("member.nickname")) m.nickname = q.param("member.nickname");
        if (q.has("member.portrait")) m.portrait = q.param("member.portrait");
        return ok(Shapes.memberData(model, m, false));
    }

    /**
     * HttpResult<QRCordInfo>: the text of the member's QR code, ".../memberTwoBarCode/KEY-TYPE"
     * (the scanner sends what follows the last '/').
     */
    static Object memberQrCode(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        return ok(obj("memberTwoBarCode", "https://m.searchs.example/memberTwoBarCode/" + m.uniqueKey
                + "-" + q.intParam("voucherType", 0)));
    }

    /** HttpResult: the dealer's company information, each field when sent. */
    static Object saveDealerInfo(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Map<String, List<String>> p = q.params();
        if (p.containsKey("member.companyMainPerson")) m.companyMainPerson = q.param("member.companyMainPerson");
        if (p.containsKey("member.companyMobilePhone")) m.companyMobilePhone = q.param("member.companyMobilePhone");
        if (p.containsKey("member.companyName")) m.companyName = q.param("member.companyName");
        if (p.containsKey("member.companyPhone")) m.companyPhone = q.param("member.companyPhone");
        if (q.has("member.memberShip")) m.memberShip = q.intParam("member.memberShip", 0);
        if (q.has("member.staffSize")) m.staffSize = q.intParam("member.staffSize", 0);
        if (q.has("member.designerNum")) m.designerNum = q.intParam("member.designerNum", 0);
        if (q.has("member.companyCity")) m.companyCity = q.param("member.companyCity");
        if (q.has("member.companyCityId")) m.companyCityId = q.longParam("member.companyCityId", 0);
        if (q.has("member.companyPro")) m.companyPro = q.param("member.companyPro");
        if (q.has("member.companyProId")) m.companyProId = q.longParam("member.companyProId", 0);
        if (p.containsKey("member.companyDetailAddress")) m.companyDetailAddress = q.param("member.companyDetailAddress");
        if (p.containsKey("member.companyWebsite")) m.companyWebsite = q.param("member.companyWebsite");
        if (p.containsKey("member.bankAccount")) m.bankAccount = q.param("member.bankAccount");
        if (p.containsKey("member.bankAccountName")) m.bankAccountName = q.param("member.bankAccountName");
        if (p.containsKey("member.bankAddress")) m.bankAddress = q.param("member.bankAddress");
        if (q.has("member.memberStatus")) m.memberStatus = q.intParam("member.memberStatus", 0);
        if (q.has("member.businessLicencebdPath")) m.businessLicencebdPath = q.param("member.businessLicencebdPath");
        if (q.has("member.sex")) m.sex = q.intParam("member.sex", m.sex);
        if (q.has("member.receptionAreaPath")) m.receptionAreaPath = q.param("member.receptionAreaPath");
        if (q.has("member.employeeAreaPath")) m.employeeAreaPath = q.param("member.employeeAreaPath");
        return Envelope.okMessage("保存成功", null);
    }

    // ---- provinces and cities ----

    /** HttpResult<AddressAllData>: provinces → cities → areas (area ids = city id * 100 + n). */
    static Object provinceCityAreas(StubServer.Request q, Model model) {
        List<Object> provinces = new ArrayList<>();
        for (Model.Province p : model.provinces) {
            List<Object> cities = new ArrayList<>();
            for (Model.City c : p.cities) {
                List<Object> areas = new ArrayList<>();
                for (int i = 0; i < c.areas.size(); i++) {
                    areas.add(obj("areaId", c.areaId(i), "area", c.areas.get(i)));
                }
                cities.add(obj("cityId", c.cityId, "city", c.city, "areas", areas));
            }
            provinces.add(obj("provinceId", p.provinceId, "province", p.province, "cities", cities));
        }
        return ok(obj("province", provinces));
    }

    // ---- third-party accounts ----

    /** The member linked to one of the ids; an empty id links no one. */
    private static Model.Member memberByLink(Model model, String weChatId, String qqOpenId, String sinaId) {
        for (Model.Member m : model.members) {
            if (weChatId != null && !weChatId.isEmpty() && weChatId.equals(m.weChatId)) return m;
            if (qqOpenId != null && !qqOpenId.isEmpty() && qqOpenId.equals(m.qqOpenId)) return m;
            if (sinaId != null && !sinaId.isEmpty() && sinaId.equals(m.sinaMicroblogId)) return m;
        }
        return null;
    }

    /** AuthMemberData: the member linked to the WeChat/QQ/Weibo id, made on first use. */
    static Object thirdPartyLogin(StubServer.Request q, Model model) {
        String weChatId = q.has("unionid") ? q.param("unionid") : q.has("weChatId") ? q.param("weChatId") : null;
        String qq = q.has("qqOpenId") ? q.param("qqOpenId") : null;
        String sina = q.has("sinaMicroblogId") ? q.param("sinaMicroblogId") : null;
        if (weChatId == null && qq == null && sina == null) {
            return obj("error", true);
        }
        Model.Member m = memberByLink(model, weChatId, qq, sina);
        if (m == null) {
            m = newMember(model, "tp_" + model.newId(), null, null, 0);
            m.nickname = q.param("nickname", m.nickname);
            m.portrait = q.param("appImgUrl");
            m.weChatId = weChatId;
            m.qqOpenId = qq;
            m.sinaMicroblogId = sina;
        }
        return obj("error", false, "member", Shapes.member(m));
    }

    /** AuthMemberData: links the WeChat (the unionid of the openid sent)/QQ/Weibo id to the member mid2. */
    static Object thirdPartyLink(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        String weChatId = null;
        for (Model.WeChatUser u : model.weChatUsers) {
            if (u.openid.equals(q.param("weChatId"))) weChatId = u.unionid;
        }
        String qq = q.has("qqOpenId") ? q.param("qqOpenId") : null;
        String sina = q.has("sinaMicroblogId") ? q.param("sinaMicroblogId") : null;
        Model.Member other = memberByLink(model, weChatId, qq, sina);
        if (other != null && other != m || weChatId == null && qq == null && sina == null) {
            return obj("error", true);
        }
        if (weChatId != null) m.weChatId = weChatId;
        if (qq != null) m.qqOpenId = qq;
        if (sina != null) m.sinaMicroblogId = sina;
        return obj("error", false, "member", Shapes.member(m));
    }

    /** HttpResult<MemberData>: the member linked to the WeChat unionid (with session), or none. */
    static Object weChatAccountExists(StubServer.Request q, Model model) {
        Model.Member m = memberByLink(model, q.param("unionid"), null, null);
        return ok(m == null ? obj() : Shapes.memberData(model, m, true));
    }

    /** The unionid WeChat gives for an openid and its access token (the real server asks WeChat), or null. */
    private static String weChatUnionId(Model model, String openid, String accessToken) {
        for (Model.WeChatUser u : model.weChatUsers) {
            if (u.openid.equals(openid) && u.accessToken.equals(accessToken)) return u.unionid;
        }
        return null;
    }

    /**
     * HttpResult<MemberData> with session: registerType 3 links the WeChat user (by its unionid, the
     * key weChatAccountExists looks up) to the account and password given; otherwise a new member in
     * the chosen city station is made for it.
     */
    static Object weChatJointLogin(StubServer.Request q, Model model) {
        String unionid = weChatUnionId(model, q.param("openid"), q.param("access_token"));
        if (unionid == null) {
            return fail(1, "微信授权失败");
        }
        Model.Member m;
        if ("3".equals(q.param("registerType"))) {
            m = model.memberByAccount(q.param("member.account"));
            if (m == null || m.password == null || !m.password.equals(q.param("member.password"))) {
                return fail(1, "账号或密码错误");
            }
        } else {
            m = memberByLink(model, unionid, null, null);
            if (m == null) {
                m = newMember(model, "wx_" + model.newId(), null, null, q.longParam("warehouseId", 0));
            }
        }
        m.weChatId = unionid;
        return ok(Shapes.memberData(model, m, true));
    }

    // ---- settings ----

    /** HttpResult<SettingData> */
    static Object settings(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        return ok(obj("companyTypeCode", model.companyTypeCode, "isCanclePush", m.isCanclePush));
    }

    /** HttpResult: turns the member's push off (1) or on (0). */
    static Object updatePush(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        m.isCanclePush = q.intParam("isCanclePush", 0);
        return Envelope.okMessage(m.isCanclePush == 1 ? "已关闭推送" : "已开启推送", null);
    }

    /** HttpResult: removes the member after the SMS code sent to its phone. */
    static Object cancelMember(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        if (!codeMatches(model, m.telephone, q.param("verificationCode"))) {
            return fail(1, "验证码错误");
        }
        model.smsCodes.remove(m.telephone);
        model.members.remove(m);
        return Envelope.okMessage("账号已注销", null);
    }

    /**
     * HttpResult: a merchant scanned a member's QR code (KEY-TYPE); errorCode 101 with scanmid and
     * voucherType outside data tells the scanner to sell that member vouchers of that type.
     */
    static Object scanMemberCode(StubServer.Request q, Model model) {
        q.requireMember(model);
        String code = q.param("memberTwoBarCode", "");
        int dash = code.lastIndexOf('-');
        Model.Member buyer = dash < 0 ? null : memberByKey(model, code.substring(0, dash));
        if (buyer == null || !code.substring(dash + 1).matches("\\d{1,2}")) {
            return fail(1, "二维码无效");
        }
        Map<String, Object> answer = ok();
        answer.put("errorCode", 101);
        answer.put("scanmid", buyer.memberId);
        answer.put("voucherType", Integer.parseInt(code.substring(dash + 1)));
        return answer;
    }

    /** HttpResult: the member scanned a shop staff member's share code (smid): records the referrer. */
    static Object scanStaffCode(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        Model.Member staff = memberByKey(model, q.param("smid"));
        if (staff == null || staff == m) {
            return fail(1, "二维码无效");
        }
        m.referrerId = staff.memberId;
        return Envelope.okMessage("绑定成功", null);
    }

    private static Model.Member memberByKey(Model model, String uniqueKey) {
        for (Model.Member m : model.members) {
            if (uniqueKey != null && uniqueKey.equals(m.uniqueKey)) return m;
        }
        return null;
    }

    /** HttpResult: confirms the website login shown as the QR code qrCodeName for the member. */
    static Object scanLogin(StubServer.Request q, Model model) {
        Model.Member m = q.requireMember(model);
        if (!q.has("qrCodeName")) {
            return fail(1, "二维码已失效");
        }
        model.scanLogins.put(q.param("qrCodeName"), m.memberId);
        return ok();
    }
}
