// Stand-in for the chat HTTP API (Constant.BASE_CHAT_URL: getCurrentChat, listCurrentChats) and the
// shop endpoints of chat quick-replies, the message centre, user manuals and voucher reports.
// Starts the chat web socket (ChatSocketServer) with the HTTP stand-in, over the same model.
package com.ralsatro.searchs.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ralsatro.searchs.stub.Envelope.fail;
import static com.ralsatro.searchs.stub.Envelope.obj;
import static com.ralsatro.searchs.stub.Envelope.ok;

public final class ChatEndpoints {

    private ChatEndpoints() {
    }

    /** The chat socket started with each stand-in. */
    private static final Map<StubServer, ChatSocketServer> SOCKETS = new java.util.concurrent.ConcurrentHashMap<>();

    static void register(final StubServer s) {
        final ChatSocketServer socket = ChatSocketServer.open(s.model(), 0);
        SOCKETS.put(s, socket);
        s.property(ChatSocketServer.WS_URL_PROPERTY, socket.url());
        s.onStop(() -> {
            SOCKETS.remove(s);
            socket.close();
        });

        s.post("getCurrentChat", ChatEndpoints::currentChat);
        s.post("listCurrentChats", ChatEndpoints::currentChats);
        s.get("listUsefulExpressions.action", ChatEndpoints::usefulExpressions);
        s.get("delUsefulExpressionById.action", ChatEndpoints::deleteUsefulExpression);
        s.get("insertOrUpdateUsefulExpression.action", ChatEndpoints::saveUsefulExpression);
        s.get("queryGroupMessageJson.action", ChatEndpoints::noticeGroups);
        s.get("queryMessageList.action", ChatEndpoints::notices);
        s.get("findMessageByIdJSON.action", ChatEndpoints::notice);
        s.get("listUserManualsJSON.action", ChatEndpoints::userManuals);
        s.get("listVoucherReportsJSON.action", ChatEndpoints::voucherReports);
        s.get("changeVoucherCheckStatus.action", ChatEndpoints::voucherPopupClosed);
    }

    /** The chat socket of this stand-in. */
    public static ChatSocketServer socket(StubServer s) {
        return SOCKETS.get(s);
    }

    // ---- chat ----

    /** The chat session the request's sign and token name; 101 when wrong. */
    private static Model.ChatSession chatSession(StubServer.Request q, Model model) {
        for (Model.ChatSession c : model.chatSessions) {
            if (c.token != null && c.token.equals(q.param("token")) && c.sign != null && c.sign.equals(q.param("sign"))) {
                return c;
            }
        }
        throw new Envelope.Reject(Envelope.sessionExpired());
    }

    private static boolean between(Model.ChatMessage m, long a, long b) {
        return (m.senderCurrentId == a && m.receiverCurrentId == b) || (m.senderCurrentId == b && m.receiverCurrentId == a);
    }

    /**
     * HttpResult<CurrentChatData>: currentChat = the conversation of the session's member with
     * receiverCurrentId, chatInfoes newest first (the screen reverses them).
     */
    static Object currentChat(StubServer.Request q, Model model) {
        Model.ChatSession me = chatSession(q, model);
        long other = q.longParam("receiverCurrentId", 0);
        if (other == 0) {
            return fail(1, "聊天对象不存在");
        }
        List<Object> infos = new ArrayList<>();
        List<Model.ChatMessage> list = new ArrayList<>();
        for (Model.ChatMessage m : model.chatMessages) {
            if (between(m, me.senderCurrentId, other)) list.add(m);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            infos.add(chatInfo(model, list.get(i)));
        }
        Map<String, Object> chat = conversation(model, me, other, q.intParam("receiverIdType", 0),
                q.longParam("receiverId", other), q.param("receiverName"), q.param("receiverCurrentName"), list);
        chat.put("chatInfoes", infos);
        return ok(obj("currentChat", chat));
    }

    /** HttpResult<CurrentChatData>: currentChats = the member's conversations, latest first. */
    static Object currentChats(StubServer.Request q, Model model) {
        Model.ChatSession me = chatSession(q, model);
        String keyword = q.param("receiverCurrentName", "");
        Map<Long, List<Model.ChatMessage>> byOther = new LinkedHashMap<>();
        for (Model.ChatMessage m : model.chatMessages) {
            long other;
            if (m.senderCurrentId == me.senderCurrentId) {
                other = m.receiverCurrentId;
            } else if (m.receiverCurrentId == me.senderCurrentId) {
                other = m.senderCurrentId;
            } else {
                continue;
            }
            List<Model.ChatMessage> list = byOther.get(other);
            if (list == null) {
                list = new ArrayList<>();
                byOther.put(other, list);
            }
            list.add(m);
        }
        List<Map<String, Object>> chats = new ArrayList<>();
        for (Map.Entry<Long, List<Model.ChatMessage>> e : byOther.entrySet()) {
            Model.ChatMessage first = e.getValue().get(0);
            boolean mine = first.senderCurrentId == me.senderCurrentId;
            Map<String, Object> chat = conversation(model, me, e.getKey(),
                    mine ? first.receiverIdType : 0,
                    mine ? first.receiverId : first.senderId,
                    mine ? first.receiverName : first.senderName,
                    mine ? first.receiverCurrentName : first.senderCurrentName,
                    e.getValue());
            String name = (String) chat.get("receiverCurrentName");
            if (keyword.isEmpty() || (name != null && name.contains(keyword))) {
                chats.add(chat);
            }
        }
        chats.sort(Comparator.comparingLong((Map<String, Object> c) -> (Long) c.get("lastModifiedTimestamp")).reversed());
        return ok(obj("currentChats", page(chats, q.intParam("page", 1), 20)));
    }

    /** entity CurrentChatInfo of one conversation (without its messages). */
    private static Map<String, Object> conversation(Model model, Model.ChatSession me, long other, int receiverIdType,
                                                    long receiverId, String receiverName, String receiverCurrentName,
                                                    List<Model.ChatMessage> list) {
        int unread = 0;
        long last = 0;
        String newest = "";
        for (Model.ChatMessage m : list) {
            if (m.receiverCurrentId == me.senderCurrentId && m.status == 6) unread++;
            if (m.createdTimestamp >= last) {
                last = m.createdTimestamp;
                newest = m.infoType == 1 ? "[图片]" : m.content;
            }
        }
        if (other == model.service.currentId) {
            receiverId = model.service.id;
            receiverName = model.service.name;
            receiverCurrentName = model.service.currentName;
        }
        return obj("senderType", 1, "senderId", me.senderId, "senderCurrentId", me.senderCurrentId,
                "receiverIdType", receiverIdType, "receiverId", receiverId,
                "receiverName", receiverName, "receiverCurrentId", other,
                "receiverCurrentName", receiverCurrentName == null ? receiverName : receiverCurrentName,
                "noReadNum", unread, "lastModifiedTimestamp", last * 1000, "newChatInfo", newest);
    }

    /** entity ChatInfo of one message; a product link with the product's name, price (yuan) and picture. */
    private static Map<String, Object> chatInfo(Model model, Model.ChatMessage m) {
        Model.Product p = model.product(m.productId);
        return obj("chatInfoId", m.chatInfoId, "customerInfoId", m.customerInfoId, "senderType", m.senderType,
                "senderId", m.senderId, "senderCurrentId", m.senderCurrentId, "senderName", m.senderName,
                "senderCurrentName", m.senderCurrentName, "receiverId", m.receiverId, "receiverName", m.receiverName,
                "receiverCurrentId", m.receiverCurrentId, "receiverCurrentName", m.receiverCurrentName,
                "content", m.content, "status", m.status, "infoType", m.infoType,
                "createdTimestamp", m.createdTimestamp, "productId", m.productId,
                "productName", p == null ? null : p.name, "productPrice", p == null ? 0 : p.price,
                "productPic", p == null ? null : p.pic);
    }

    // ---- quick-reply phrases ----

    /** HttpResult<UsefulExpressionData>: the member's (mid2) phrases in order. */
    static Object usefulExpressions(StubServer.Request q, Model model) {
        Model.Member member = q.requireMember(model);
        List<Model.UsefulExpression> list = new ArrayList<>();
        for (Model.UsefulExpression e : model.usefulExpressions) {
            if (e.creatorId == member.memberId) list.add(e);
        }
        list.sort(Comparator.comparingLong((Model.UsefulExpression e) -> e.orderNo));
        return ok(obj("usefulExpressions", list));
    }

    static Object deleteUsefulExpression(StubServer.Request q, Model model) {
        long id = q.longParam("usefulExpression.expressionId", 0);
        boolean removed = model.usefulExpressions.removeIf(e -> e.expressionId == id);
        return removed ? ok() : fail(1, "快捷语不存在");
    }

    /** With expressionId: changes that phrase; with creatorId: adds one at the end. */
    static Object saveUsefulExpression(StubServer.Request q, Model model) {
        String text = q.param("usefulExpression.expression", "").trim();
        if (text.isEmpty()) {
            return fail(1, "快捷语不能为空");
        }
        long id = q.longParam("usefulExpression.expressionId", 0);
        if (id != 0) {
            for (Model.UsefulExpression e : model.usefulExpressions) {
                if (e.expressionId == id) {
                    e.expression = text;
                    return ok();
                }
            }
            return fail(1, "快捷语不存在");
        }
        long creator = q.longParam("usefulExpression.creatorId", 0);
        if (model.memberById(creator) == null) {
            return Envelope.sessionExpired();
        }
        Model.UsefulExpression e = new Model.UsefulExpression();
        e.expressionId = model.newId();
        e.creatorId = creator;
        e.expression = text;
        e.createdTimestamp = System.currentTimeMillis();
        for (Model.UsefulExpression o : model.usefulExpressions) {
            if (o.creatorId == creator) e.orderNo = Math.max(e.orderNo, o.orderNo);
        }
        e.orderNo++;
        model.usefulExpressions.add(e);
        return ok();
    }

    // ---- message centre ----

    private static List<Model.Notice> noticesOf(Model model, long memberId, int messageType) {
        List<Model.Notice> list = new ArrayList<>();
        for (Model.Notice n : model.notices) {
            if ((n.memberId == 0 || n.memberId == memberId) && (messageType == 0 || n.messageType == messageType)) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparingLong((Model.Notice n) -> n.createdTimestamp).reversed());
        return list;
    }

    /** entity NewsListInfo of one message. */
    private static Map<String, Object> newsInfo(Model.Notice n) {
        return obj("messageId", n.messageId, "messageType", n.messageType, "title", n.title,
                "description", n.description, "messageContent", n.messageContent,
                "createdTimestamp", n.createdTimestamp, "unread", n.read ? 0 : 1, "unreadNum", n.read ? 0 : 1);
    }

    /** HttpResult<NewsListData>: one row per message type, its newest message and the unread count. */
    static Object noticeGroups(StubServer.Request q, Model model) {
        Model.Member member = q.requireMember(model);
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Model.Notice n : noticesOf(model, member.memberId, 0)) {
            Map<String, Object> g = groups.get(n.messageType);
            if (g == null) {
                g = newsInfo(n);
                g.put("unreadNum", 0);
                g.put("unread", 0);
                groups.put(n.messageType, g);
            }
            if (!n.read) {
                g.put("unreadNum", (Integer) g.get("unreadNum") + 1);
                g.put("unread", 1);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>(groups.values());
        return ok(obj("data", page(rows, q.intParam("currentPage", 1), q.intParam("pageSize", StartEndpoints.PAGE_SIZE))));
    }

    /** HttpResult<NewsListData>: a page of one message type, newest first; they become read. */
    static Object notices(StubServer.Request q, Model model) {
        Model.Member member = q.requireMember(model);
        List<Model.Notice> list = page(noticesOf(model, member.memberId, q.intParam("messageType", 0)),
                q.intParam("currentPage", 1), q.intParam("pageSize", StartEndpoints.PAGE_SIZE));
        List<Object> rows = new ArrayList<>();
        for (Model.Notice n : list) {
            rows.add(newsInfo(n));
            n.read = true;
        }
        return ok(obj("data", rows));
    }

    /** HttpResult<ActivityData>: one message by id; it becomes read. */
    static Object notice(StubServer.Request q, Model model) {
        Model.Member member = q.requireMember(model);
        long id = q.longParam("messageId", 0);
        for (Model.Notice n : noticesOf(model, member.memberId, 0)) {
            if (n.messageId == id) {
                n.read = true;
                return ok(obj("message", newsInfo(n)));
            }
        }
        return fail(1, "消息不存在");
    }

    // ---- manuals, reports ----

    /** HttpResult<UserManualsData>: each manual with its pictures. */
    static Object userManuals(StubServer.Request q, Model model) {
        q.optionalMember(model);
        List<Object> manuals = new ArrayList<>();
        for (Model.UserManual m : model.userManuals) {
            List<Object> pics = new ArrayList<>();
            for (String pic : m.pics) {
                pics.add(obj("manualPic", pic));
            }
            manuals.add(obj("name", m.name, "userManualPics", pics));
        }
        return ok(obj("userManuals", manuals));
    }

    /** HttpResult<VoucherReportsListData>: a page of the voucher reports (the request names no member). */
    static Object voucherReports(StubServer.Request q, Model model) {
        return ok(obj("voucherReports", page(model.voucherReports, q.intParam("currentPage", 1), q.intParam("pageSize", StartEndpoints.PAGE_SIZE))));
    }

    /** HttpResult: the member has seen the voucher pop-up; the vouchers are marked checked. */
    static Object voucherPopupClosed(StubServer.Request q, Model model) {
        Model.Member member = q.requireMember(model);
        for (Model.Voucher v : model.vouchers) {
            // the member's own vouchers and those waiting for the member's phone, as the pop-up shows them
            if (v.memberId == 0 ? v.telephone != null && v.telephone.equals(member.telephone) : v.memberId == member.memberId) v.checked = true;
        }
        return ok();
    }

    static <T> List<T> page(List<T> all, int currentPage, int pageSize) {
        if (pageSize <= 0) pageSize = 10;
        int from = Math.max(0, (currentPage - 1) * pageSize);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
