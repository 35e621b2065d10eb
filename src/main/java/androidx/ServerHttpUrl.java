/*
 * Collects the server endpoints as string constants, each made by appending a fixed relative API
 * path to one shared base. Only base reads the environment, and every other field is base plus a
 * literal path, so all endpoints move together when the server changes. Callers pick a field and
 * send their request to it. No request is made here.
 */
package androidx;

/** The shop server's addresses; the base is the setting wuyoda.server (a Java system property). */
public final class ServerHttpUrl {
    /**
     * This is read once, when the class is first initialized, so setting the property later
     * changes neither base nor any URL below. The base must end in a slash, because each path is
     * appended with no separator.
     */
    static final String base = System.getProperty("wuyoda.server", "http://127.0.0.1:8080/");
    /**
     * Because base is not a compile-time constant, none of these fields is a constant variable.
     * Other classes therefore read them at run time instead of inlining a copy. Each value is
     * plain concatenation: a base ending in "/" followed by "api/favorite/add".
     */
    public static final String addFavorite = base + "api/favorite/add";
    public static final String addFootprint = base + "api/footprint/add";
    public static final String addressDelete = base + "api/address/delete";
    public static final String addressList = base + "api/address/list";
    public static final String addShoppingCard = base + "api/cart/add";
    public static final String bankList = base + "api/bank/list";
    public static final String buy_now = base + "api/order/buy-now";
    public static final String cancel_list = base + "api/order/cancel-reasons";
    public static final String cancel_send = base + "api/order/cancel-send";
    public static final String cancelAccount = base + "api/user/cancel";
    public static final String cancelOrder = base + "api/order/cancel";
    public static final String cart_num = base + "api/cart/num";
    public static final String categoryIndex = base + "api/category/index";
    public static final String categorySecondary = base + "api/category/secondary";
    public static final String catProduct = base + "api/category/products";
    /**
     * The intl endpoints share the api/intl/ prefix and sit beside their plain counterparts, such
     * as gatCreateOrder for order creation and gatShoppingCart for the cart list.
     */
    public static final String createOrderIntlUrl = base + "api/intl/order/create";
    public static final String deleteFavorite = base + "api/favorite/delete";
    public static final String deleteFootprint = base + "api/footprint/delete";
    public static final String deleteShoppingCart = base + "api/cart/delete";
    public static final String favorites_search = base + "api/favorite/search";
    public static final String gatAddAddressInfo = base + "api/address/add";
    public static final String gatCreateOrder = base + "api/order/create";
    public static final String gatShoppingCart = base + "api/cart/list";
    public static final String get_prom = base + "api/coupon/promo";
    public static final String getCartName = base + "api/cart/ship-names";
    public static final String getHomeProduct = base + "api/home/products";
    public static final String getLogisticsProgress = base + "api/order/logistics";
    public static final String getPaymentResults = base + "api/pay/result";
    public static final String historicalFootprint = base + "api/footprint/list";
    public static final String homeNotice = base + "api/notice/list";
    public static final String homepageCategory = base + "api/home/categories";
    public static final String homepageShopIsTop = base + "api/home/top-products";
    public static final String hotScenic = base + "api/scenic/hot";
    public static final String hotSearch = base + "api/search/hot";
    public static final String indexCover = base + "api/home/cover";
    public static final String integral = base + "api/points/list";
    public static final String intlBind = base + "api/user/intl-bind";
    public static final String juhePay = base + "api/pay/juhe";
    /** Adding an address for an intl user. */
    public static final String n = base + "api/intl/address/add";
    public static final String newNotice = base + "api/notice/detail";
    public static final String orders_search = base + "api/order/search";
    public static final String perfectInformation = base + "api/user/profile";
    public static final String phone_register = base + "api/user/register-phone";
    public static final String phoneCodeLogin = base + "api/user/login-phone";
    public static final String popupIndex = base + "api/home/popup";
    public static final String preferentialGoods = base + "api/product/preferential";
    public static final String productDetails = base + "api/product/details";
    public static final String productList = base + "api/product/list";
    public static final String refund_review_index = base + "api/order/cancel-info";
    public static final String save_promoter = base + "api/invite/save-promoter";
    public static final String searchGoodsList = base + "api/search/goods";
    public static final String searchHistory = base + "api/search/history";
    public static final String send_mail = base + "api/code/mail";
    /**
     * This is the intl form of gatShoppingCart: the same cart/list path under api/intl/.
     */
    public static final String shoppingCartIntlUrl = base + "api/intl/cart/list";
    public static final String shoppingDirectory = base + "api/page/shopping-guide";
    public static final String switchIdentity = base + "api/user/switch-identity";
    /** The payment result for an intl user. */
    public static final String t0 = base + "api/intl/pay/result";
    public static final String twmpProductScreen = base + "api/product/screen/famous";
}
