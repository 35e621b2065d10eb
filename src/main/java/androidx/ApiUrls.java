/*
 * Builds each server address by joining one base from ServerHttpUrl with a fixed path, once, when
 * the class is first loaded. The short names carry no meaning, so the path string is the only
 * guide to what a constant reaches. Changing a path redirects every caller of that name. Many
 * paths come in pairs, an intl/ form beside a plain one.
 */
package androidx;

/** The shop server's addresses under short names; those that are also in ServerHttpUrl come from there. */
public final class ApiUrls {
    /**
     * Every field below is a plain concatenation, so the base needs its trailing separator for
     * base + "page/privacy" to form a path.
     */
    private static final String base = ServerHttpUrl.base;
    /** Web pages: privacy policy, user agreement, app download. */
    public static final String a = base + "page/privacy";
    public static final String b = base + "page/agreement";
    public static final String c = base + "page/download";
    /** The payment-return address that the payment page leads to when it is done. */
    public static final String s0 = base + "pay/return";
    /** Pages fetched as JSON (help, about, points rules). */
    public static final String Z = ServerHttpUrl.shoppingDirectory;
    public static final String a0 = base + "api/page/delivery";
    public static final String b0 = base + "api/page/after-sales";
    public static final String W = base + "api/page/contact-us";
    public static final String c0 = base + "api/page/company";
    public static final String d0 = base + "api/page/brand";
    public static final String D1 = base + "api/page/points-rules";
    /** Product lists by group (PopularFoodActivity). */
    public static final String o0 = base + "api/product/screen/south";
    public static final String H = base + "api/product/screen/middle";
    public static final String I = base + "api/product/screen/hometown";
    /**
     * Region levels are scattered by name: z is provinces, A is cities and B is areas.
     */
    public static final String A = base + "api/region/cities";
    public static final String A1 = base + "api/invite/subordinates";
    public static final String B = base + "api/region/areas";
    public static final String B1 = base + "api/invite/system";
    public static final String C = base + "api/order/list";
    public static final String C0 = base + "api/search/history/clear";
    /**
     * Coupon endpoints: c1 list, d1 center, e1 claim, f1 order, n1 unclaimed-num, o1 num, p1
     * unclaimed-not-num.
     */
    public static final String c1 = base + "api/coupon/list";
    public static final String d1 = base + "api/coupon/center";
    /**
     * Paired intl/plain forms: order detail (D, E), confirm-cart (l, m), total (l0, m0), buy-again
     * (q0, r0), confirm (T0, U0), buy-again-confirm (V0, W0) and address edit (u, v). Choose the
     * field by whether the order is intl.
     */
    public static final String D = base + "api/intl/order/detail";
    public static final String E = base + "api/order/detail";
    /**
     * Account endpoints by path: e is email login, j0 wechat login, M0 token login, K0 register,
     * g0 password, q1 forgot-password, h0 phone and i0 email.
     */
    public static final String e = base + "api/user/login-email";
    public static final String e0 = base + "api/code/sms";
    public static final String e1 = base + "api/coupon/claim";
    public static final String f = base + "api/home/index";
    /**
     * Bank card endpoints: F0 add, I0 edit, J0 delete, G0 index, H0 default.
     */
    public static final String F0 = base + "api/bank/card/add";
    public static final String f1 = base + "api/coupon/order";
    public static final String g0 = base + "api/user/password";
    public static final String G0 = base + "api/bank/index";
    /**
     * Payment requests by method: g1 gateway, k1 alipay, l1 wechat, s bank-card.
     */
    public static final String g1 = base + "api/pay/gateway";
    public static final String h0 = base + "api/user/phone";
    public static final String H0 = base + "api/bank/default";
    public static final String i0 = base + "api/user/email";
    public static final String I0 = base + "api/bank/card/edit";
    public static final String i1 = base + "api/search/suggest";
    public static final String J0 = base + "api/bank/card/delete";
    public static final String j0 = base + "api/user/login-wechat";
    public static final String k = base + "api/cart/quantity";
    public static final String K0 = base + "api/user/register-email";
    public static final String k1 = base + "api/pay/alipay";
    public static final String L = base + "api/favorite/list";
    public static final String l = base + "api/intl/order/confirm-cart";
    public static final String m = base + "api/order/confirm-cart";
    public static final String l0 = base + "api/intl/order/total";
    public static final String m0 = base + "api/order/total";
    public static final String l1 = base + "api/pay/wechat";
    public static final String M0 = base + "api/user/token-login";
    public static final String N0 = base + "api/category/file";
    public static final String n0 = base + "api/order/address";
    public static final String n1 = base + "api/coupon/unclaimed-num";
    public static final String O = base + "api/city/recommended";
    public static final String O0 = base + "api/favorite/remove";
    public static final String o1 = base + "api/coupon/num";
    public static final String P0 = base + "api/favorite/detail";
    public static final String p1 = base + "api/coupon/unclaimed-not-num";
    public static final String Q = base + "api/scenic/detail";
    public static final String Q0 = base + "api/app/version";
    public static final String q0 = base + "api/intl/order/buy-again";
    public static final String r0 = base + "api/order/buy-again";
    public static final String q1 = base + "api/user/forgot-password";
    public static final String s = base + "api/pay/bank-card";
    public static final String S0 = base + "api/city/products";
    public static final String T0 = base + "api/intl/order/confirm";
    public static final String U0 = base + "api/order/confirm";
    /**
     * Order counters per state: t1 unpaid, u1 undelivered, v1 unreceived.
     */
    public static final String t1 = base + "api/order/count/unpaid";
    public static final String u = base + "api/intl/address/edit";
    public static final String v = base + "api/address/edit";
    public static final String u1 = base + "api/order/count/undelivered";
    public static final String V0 = base + "api/intl/order/buy-again-confirm";
    public static final String W0 = base + "api/order/buy-again-confirm";
    public static final String v1 = base + "api/order/count/unreceived";
    public static final String w = base + "api/address/default";
    public static final String X = base + "api/order/receive";
    public static final String X0 = base + "api/app/notification";
    public static final String x1 = base + "api/cart/settle";
    public static final String Y0 = base + "api/address/auth";
    public static final String z = base + "api/region/provinces";
    public static final String z1 = base + "api/invite/mine";

    /** The page that an invitation code's QR code leads to. */
    public static String a(String invitation) {
        // The code is appended as given, without encoding. For example, invitation ABC123 gives
        // base + "page/invite?invitation=ABC123".
        return base + "page/invite?invitation=" + invitation;
    }
}
