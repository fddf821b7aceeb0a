// Stand-in for the shop's backend data: the in-memory model the stub HTTP API answers from.
// Seeded from stubs/server/seed.json with Gson; every write of an endpoint changes it, so the next
// read shows the change. Prices are whole yuan, as the app shows them.
package com.ralsatro.searchs.stub;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Model {

    /** System property naming another seed file. */
    public static final String SEED_PROPERTY = "searchs.stub.seed";

    public String keyword;
    public String a4Title;
    public String a14Title;
    public String companyTypeCode;
    public Version version;
    public Service service;
    public List<Warehouse> warehouses = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<LayoutTag> layoutTags = new ArrayList<>();
    public List<Advert> adverts = new ArrayList<>();
    public List<VoucherRecharge> voucherRecharges = new ArrayList<>();
    public List<CartLine> cart = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Collect> collects = new ArrayList<>();
    public List<History> history = new ArrayList<>();
    public List<Voucher> vouchers = new ArrayList<>();
    /** Install reports received (insertInstalledHistory.json). */
    public int installs;
    /** Chat sessions handed out by chatTokenJson.action. */
    public List<ChatSession> chatSessions = new ArrayList<>();
    /** Next id for rows the endpoints create. */
    public long nextId = 900000;

    public static class Version {
        public String versionCode;
        public String versionName;
        public String updateLog;
        public String versionAddress;
        public int apkSize;
        public int isForceUpdate;
        public int createdTimestamp;
    }

    /** The customer-service account the Mine tab's chat entry talks to. */
    public static class Service {
        public long id;
        public String name;
        public long currentId;
        public String currentName;
    }

    public static class Warehouse {
        public long warehouseId;
        public String warehouseName;
        public String pinyin;
    }

    /** A member account; the fields that are not secrets are named as the app's Member entity. */
    public static class Member {
        public long memberId;
        public String account;
        public String password;
        public String token;
        public String sign;
        public String memberName;
        public String nickname;
        public String customerName;
        public String telephone;
        public String companyMobilePhone;
        public String portrait;
        public int type;
        public int memberType;
        public int memberLevel;
        public int status;
        public int sex;
        public long birthday;
        public int seeShoppingCart;
        public String companyCity;
        public long companyCityId;
        public String city;
        public long warehouseId;
        public String warehouseName;
        public int accountType;
        public long walletBalance;
    }

    /** A category node: parentId 0 = first level; three levels deep. */
    public static class Category {
        public long id;
        public String name;
        public long parentId;
        public String pic;
    }

    public static class Shop {
        public long shopId;
        public String name;
        public long brandId;
        public String brandName;
        public String logo;
    }

    public static class Product {
        public long productId;
        public String code;
        public String name;
        public long categoryId;
        public long shopId;
        public int price;
        public int promotionPrice;
        public int memberShipPrice;
        public String pic;
        public int sold;
        public boolean newArrival;
        public boolean hot;
        public List<Sku> skus = new ArrayList<>();
    }

    public static class Sku {
        public long skuId;
        public String name;
        public int price;
        public int stock;
    }

    /** A home-page layout tag (section) grouping products by category. */
    public static class LayoutTag {
        public long layoutTagId;
        public String name;
        public String tagNameCheck;
        public String pic;
        public int urlType;
        public List<Long> categoryIds = new ArrayList<>();
    }

    /** An advert; slot "open" is the open-screen advert, a1/a4/a14 the home page blocks. */
    public static class Advert {
        public long advertId;
        public String slot;
        public String name;
        public String pic;
        public String url;
        public long sec;
        public boolean active;
    }

    public static class VoucherRecharge {
        public long id;
        public String pic;
        public String content;
        public int denomination;
        public int payAmount;
    }

    public static class CartLine {
        public long itemId;
        public long memberId;
        public long productId;
        public long skuId;
        public int num;
        public boolean selected;
        /** Order of adding; the largest is the brand shown first in the cart. */
        public long addedAt;
    }

    /** An order; status 1 = 待付款, 2 = 待发货, 3 = 待收货, 4 = 已完成, 5 = 已取消. */
    public static class Order {
        public long orderId;
        public long memberId;
        public int status;
        public long total;
        public long createdAt;
        public List<CartLine> lines = new ArrayList<>();
    }

    /** A favourite; type "product", "shop" or "design". */
    public static class Collect {
        public long memberId;
        public String type;
        public long targetId;
    }

    public static class History {
        public long memberId;
        public long productId;
        public long time;
    }

    public static class Voucher {
        public long voucherId;
        public long memberId;
        public int amount;
        public int status;
    }

    public static class ChatSession {
        public long senderId;
        public String senderName;
        public long senderCurrentId;
        public String senderCurrentName;
        public String token;
        public String sign;
    }

    // ---- loading ----

    /** Loads the seed named by {@link #SEED_PROPERTY}, or stubs/server/seed.json. */
    public static Model load() {
        try {
            String named = System.getProperty(SEED_PROPERTY);
            if (named != null && !named.isEmpty()) {
                return parse(new String(Files.readAllBytes(new File(named).toPath()), StandardCharsets.UTF_8));
            }
            File file = findSeedFile();
            if (file != null) {
                return parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            InputStream in = Model.class.getResourceAsStream("/seed.json");
            if (in == null) {
                in = Model.class.getResourceAsStream("seed.json");
            }
            if (in == null) {
                throw new IllegalStateException("seed.json not found (stubs/server/seed.json)");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Model.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in seed", e);
        }
    }

    public static Model parse(String json) {
        return new Gson().fromJson(json, Model.class);
    }

    /** stubs/server/seed.json under the working directory or a parent of the class output. */
    private static File findSeedFile() {
        File cwd = new File("stubs/server/seed.json");
        if (cwd.isFile()) {
            return cwd;
        }
        URL where = Model.class.getProtectionDomain().getCodeSource() == null
                ? null : Model.class.getProtectionDomain().getCodeSource().getLocation();
        if (where != null && "file".equals(where.getProtocol())) {
            File dir = new File(where.getPath());
            for (int i = 0; i < 6 && dir != null; i++, dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/server/seed.json");
                if (f.isFile()) {
                    return f;
                }
            }
        }
        return null;
    }

    // ---- look-ups ----

    public synchronized long newId() {
        return ++nextId;
    }

    public Member memberById(long memberId) {
        for (Member m : members) {
            if (m.memberId == memberId) return m;
        }
        return null;
    }

    public Member memberByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Member m : members) {
            if (token.equals(m.token)) return m;
        }
        return null;
    }

    public Member memberByAccount(String account) {
        if (account == null) return null;
        for (Member m : members) {
            if (account.equals(m.account) || account.equals(m.telephone)) return m;
        }
        return null;
    }

    public Category category(long id) {
        for (Category c : categories) {
            if (c.id == id) return c;
        }
        return null;
    }

    public List<Category> childCategories(long parentId) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (c.parentId == parentId) list.add(c);
        }
        return list;
    }

    /** The first-level ancestor of a category (itself when first level). */
    public Category topCategory(long id) {
        Category c = category(id);
        while (c != null && c.parentId != 0) {
            Category parent = category(c.parentId);
            if (parent == null) break;
            c = parent;
        }
        return c;
    }

    /** True when category id is ancestor or equal to category of. */
    public boolean categoryUnder(long of, long ancestor) {
        Category c = category(of);
        while (c != null) {
            if (c.id == ancestor) return true;
            c = c.parentId == 0 ? null : category(c.parentId);
        }
        return false;
    }

    public Shop shop(long shopId) {
        for (Shop s : shops) {
            if (s.shopId == shopId) return s;
        }
        return null;
    }

    public Product product(long productId) {
        for (Product p : products) {
            if (p.productId == productId) return p;
        }
        return null;
    }

    public Sku sku(Product p, long skuId) {
        if (p == null) return null;
        for (Sku s : p.skus) {
            if (s.skuId == skuId) return s;
        }
        return null;
    }

    public Warehouse warehouse(long warehouseId) {
        for (Warehouse w : warehouses) {
            if (w.warehouseId == warehouseId) return w;
        }
        return null;
    }

    public Warehouse warehouseByName(String name) {
        if (name == null) return null;
        for (Warehouse w : warehouses) {
            if (name.startsWith(w.warehouseName) || w.warehouseName.startsWith(name)) return w;
        }
        return null;
    }

    public LayoutTag layoutTag(long id) {
        for (LayoutTag t : layoutTags) {
            if (t.layoutTagId == id) return t;
        }
        return null;
    }

    public List<Advert> adverts(String slot) {
        List<Advert> list = new ArrayList<>();
        for (Advert a : adverts) {
            if (a.active && slot.equals(a.slot)) list.add(a);
        }
        return list;
    }

    public Advert advert(long advertId) {
        for (Advert a : adverts) {
            if (a.advertId == advertId) return a;
        }
        return null;
    }

    public List<CartLine> cartOf(long memberId) {
        List<CartLine> list = new ArrayList<>();
        for (CartLine c : cart) {
            if (c.memberId == memberId) list.add(c);
        }
        return list;
    }

    public int countOrders(long memberId, int status) {
        int n = 0;
        for (Order o : orders) {
            if (o.memberId == memberId && (status == 0 || o.status == status)) n++;
        }
        return n;
    }

    public int countCollects(long memberId, String type) {
        int n = 0;
        for (Collect c : collects) {
            if (c.memberId == memberId && type.equals(c.type)) n++;
        }
        return n;
    }

    public int countHistory(long memberId) {
        int n = 0;
        for (History h : history) {
            if (h.memberId == memberId) n++;
        }
        return n;
    }

    public int countVouchers(long memberId) {
        int n = 0;
        for (Voucher v : vouchers) {
            if (v.memberId == memberId && v.status == 0) n++;
        }
        return n;
    }

    /** Price a member pays for a product line: the SKU price, else promotion price, else list price. */
    public int unitPrice(Product p, long skuId) {
        Sku s = sku(p, skuId);
        if (s != null) return s.price;
        return p.promotionPrice > 0 ? p.promotionPrice : p.price;
    }
}
