package androidx;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.entity.ConfirmOrderCart;
import com.jalrevio.wuyoda.entity.LoginEntityData;

import java.io.File;

import kotlin.text.StringsKt;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the request bodies and URLs for the app's API calls. Every form body starts from t0() and
 * every multipart body from g0(), so the shared login and client fields always come first. A
 * method's own fields follow in the order they are added.
 */
public final class RequestParams {
    /**
     * This is the single shared instance. b, c and q0 call the file helper through it rather than
     * through this.
     */
    public static final RequestParams a = new RequestParams();

    /**
     * When a user is logged in, t0() has already added a uid taken from the stored login.
     * FormBody.Builder.add appends and never replaces, so this body then carries two uid entries:
     * the stored one first, this argument second. The same holds for every form method here that
     * adds its own uid.
     */
    public static FormBody A(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        return builder.build();
    }

    public static FormBody A0(String invitation) {
        Intrinsics.checkNotNullParameter(invitation, "invitation");
        FormBody.Builder builder = t0();
        builder.add("invitation", invitation);
        return builder.build();
    }

    public static FormBody B(String coupon_id) {
        Intrinsics.checkNotNullParameter(coupon_id, "coupon_id");
        FormBody.Builder builder = t0();
        builder.add("coupon_id", coupon_id);
        return builder.build();
    }

    public static FormBody B0(String scenic_id) {
        Intrinsics.checkNotNullParameter(scenic_id, "scenic_id");
        FormBody.Builder builder = t0();
        builder.add("scenic_id", scenic_id);
        return builder.build();
    }

    public static FormBody C(String page, String limit) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("page", page);
        builder.add("limit", limit);
        return builder.build();
    }

    // Uses a limit of "10" when bit 2 of the mask is set.
    public static FormBody D(RequestParams formParams, String page, String limit, int i, Object obj) {
        // The mask bit is 1 shifted by the position of the defaulted parameter. limit is the
        // second argument, so the bit is 1 << 1 = 2. Other bits have no effect.
        if ((i & 2) != 0) {
            limit = "10";
        }
        return formParams.C(page, limit);
    }

    public static FormBody C0(String ps_id) {
        Intrinsics.checkNotNullParameter(ps_id, "ps_id");
        FormBody.Builder builder = t0();
        builder.add("ps_id", ps_id);
        return builder.build();
    }

    public static FormBody D0(String goods_name) {
        Intrinsics.checkNotNullParameter(goods_name, "goods_name");
        FormBody.Builder builder = t0();
        builder.add("goods_name", goods_name);
        return builder.build();
    }

    public static FormBody E(String status, String page, String limit) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("status", status);
        builder.add("page", page);
        builder.add("limit", limit);
        return builder.build();
    }

    // Uses a limit of "10" when bit 4 of the mask is set.
    public static FormBody F(RequestParams formParams, String status, String page, String limit, int i, Object obj) {
        // limit is the third argument, so the bit is 1 << 2 = 4.
        if ((i & 4) != 0) {
            limit = "10";
        }
        return formParams.E(status, page, limit);
    }

    public static FormBody E0(String page, String goods_name, String city, String title, String price, String limit) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(goods_name, "goods_name");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("page", page);
        builder.add("goods_name", goods_name);
        builder.add("city", city);
        builder.add("title", title);
        builder.add("price", price);
        builder.add("limit", limit);
        return builder.build();
    }

    // Uses a limit of "10" when bit 32 of the mask is set.
    public static FormBody F0(RequestParams formParams, String page, String goods_name, String city, String title, String price, String limit, int i, Object obj) {
        // limit is the sixth argument, so the bit is 1 << 5 = 32.
        if ((i & 32) != 0) {
            limit = "10";
        }
        return formParams.E0(page, goods_name, city, title, price, limit);
    }

    // Sends the uids of the parsed cart entries as one comma-separated value.
    public static FormBody G(String cart_uid, String memo, String fare, String addressid, String coupon_id, String prom_id) {
        Intrinsics.checkNotNullParameter(cart_uid, "cart_uid");
        Intrinsics.checkNotNullParameter(memo, "memo");
        Intrinsics.checkNotNullParameter(fare, "fare");
        Intrinsics.checkNotNullParameter(addressid, "addressid");
        Intrinsics.checkNotNullParameter(coupon_id, "coupon_id");
        Intrinsics.checkNotNullParameter(prom_id, "prom_id");
        // Only the uid of each parsed entry is kept. memo, fare and the other fields are sent
        // exactly as given.
        Iterable<ConfirmOrderCart> cartList = GsonUtils.b(cart_uid, ConfirmOrderCart.class);
        Intrinsics.checkNotNullExpressionValue(cartList, "cartList");
        // Starting from an empty string means an empty cart list leaves this empty.
        String uid = "";
        // Every uid is followed by a comma, so uids 5 and 7 build "5,7,". That trailing separator
        // is then passed with ',' to StringsKt.trimEnd below.
        for (ConfirmOrderCart confirmOrderCart : cartList) {
            uid = uid + confirmOrderCart.getUid();
            uid = uid + ",";
        }
        FormBody.Builder builder = t0();
        builder.add("cart_uid", StringsKt.trimEnd(uid, ','));
        builder.add("memo", memo);
        builder.add("fare", fare);
        builder.add("addressid", addressid);
        builder.add("coupon_id", coupon_id);
        builder.add("prom_id", prom_id);
        return builder.build();
    }

    public static FormBody G0(String intl) {
        Intrinsics.checkNotNullParameter(intl, "intl");
        FormBody.Builder builder = t0();
        builder.add("intl", intl);
        return builder.build();
    }

    public static FormBody H(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        return builder.build();
    }

    public static FormBody H0(String email, String type) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(type, "type");
        FormBody.Builder builder = t0();
        builder.add("email", email);
        builder.add("type", type);
        return builder.build();
    }

    public static FormBody I(String f_uid) {
        Intrinsics.checkNotNullParameter(f_uid, "f_uid");
        FormBody.Builder builder = t0();
        builder.add("f_uid", f_uid);
        return builder.build();
    }

    public static FormBody I0(String phone, String prefix, String sign) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(sign, "sign");
        FormBody.Builder builder = t0();
        builder.add("phone", phone);
        builder.add("prefix", prefix);
        builder.add("sign", sign);
        return builder.build();
    }

    public static FormBody J(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        FormBody.Builder builder = t0();
        builder.add("id", id);
        return builder.build();
    }

    public static FormBody J0(String order_id, String total_price, String payment_method, String payer_name, String payer_phone, String citizen_id, String bank_code, String bank_number, String bank_valid_date, String safe_code) {
        Intrinsics.checkNotNullParameter(order_id, "order_id");
        Intrinsics.checkNotNullParameter(total_price, "total_price");
        Intrinsics.checkNotNullParameter(payment_method, "payment_method");
        Intrinsics.checkNotNullParameter(payer_name, "payer_name");
        Intrinsics.checkNotNullParameter(payer_phone, "payer_phone");
        Intrinsics.checkNotNullParameter(citizen_id, "citizen_id");
        Intrinsics.checkNotNullParameter(bank_code, "bank_code");
        Intrinsics.checkNotNullParameter(bank_number, "bank_number");
        Intrinsics.checkNotNullParameter(bank_valid_date, "bank_valid_date");
        Intrinsics.checkNotNullParameter(safe_code, "safe_code");
        FormBody.Builder builder = t0();
        // This fixed apitype value is sent on every call, ahead of the caller's fields.
        builder.add("apitype", "pay_send");
        builder.add("order_id", order_id);
        builder.add("total_price", total_price);
        builder.add("payment_method", payment_method);
        builder.add("payer_name", payer_name);
        // Fields go out in insertion order, which here differs from the parameter order:
        // citizen_id comes before payer_phone.
        builder.add("citizen_id", citizen_id);
        builder.add("payer_phone", payer_phone);
        builder.add("bank_code", bank_code);
        builder.add("bank_number", bank_number);
        builder.add("bank_valid_date", bank_valid_date);
        builder.add("safe_code", safe_code);
        return builder.build();
    }

    public static FormBody K(String cart_id) {
        Intrinsics.checkNotNullParameter(cart_id, "cart_id");
        FormBody.Builder builder = t0();
        builder.add("cart_id", cart_id);
        return builder.build();
    }

    public static FormBody K0(String ship) {
        Intrinsics.checkNotNullParameter(ship, "ship");
        FormBody.Builder builder = t0();
        builder.add("ship", ship);
        // Unlike t0(), this reads the login user without checking isLoggedIn. It must only be
        // called while a user is stored, or the branch below never returns normally.
        LoginEntityData data = ProjectApplication.Companion.getLoginUser();
        if (data == null) {
            Intrinsics.throwNpe();
            // throw null raises a NullPointerException if Intrinsics.throwNpe() itself returns.
            throw null;
        }
        // new=1 is added only when the user's intl is tested against "2" by Intrinsics.areEqual. In every other
        // case only ship and the shared fields are sent.
        if (Intrinsics.areEqual(data.getIntl(), "2")) {
            builder.add("new", "1");
        }
        return builder.build();
    }

    public static FormBody L(String ordersn, String total_price) {
        Intrinsics.checkNotNullParameter(ordersn, "ordersn");
        Intrinsics.checkNotNullParameter(total_price, "total_price");
        FormBody.Builder builder = t0();
        builder.add("ordersn", ordersn);
        builder.add("total_price", total_price);
        return builder.build();
    }

    public static FormBody L0(String page) {
        Intrinsics.checkNotNullParameter(page, "page");
        FormBody.Builder builder = t0();
        builder.add("page", page);
        // The page size is fixed at 10 here and callers cannot change it.
        builder.add("limit", "10");
        return builder.build();
    }

    public static FormBody M(String ordersn, String addressid) {
        Intrinsics.checkNotNullParameter(ordersn, "ordersn");
        Intrinsics.checkNotNullParameter(addressid, "addressid");
        FormBody.Builder builder = t0();
        builder.add("ordersn", ordersn);
        builder.add("addressid", addressid);
        return builder.build();
    }

    public static FormBody M0(String price, String ship_id, String num) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(ship_id, "ship_id");
        Intrinsics.checkNotNullParameter(num, "num");
        FormBody.Builder builder = t0();
        builder.add("price", price);
        builder.add("ship_id", ship_id);
        builder.add("num", num);
        return builder.build();
    }

    public static FormBody N(String email, String pass, String code, String invitation) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(pass, "pass");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(invitation, "invitation");
        FormBody.Builder builder = t0();
        builder.add("email", email);
        builder.add("pass", pass);
        builder.add("code", code);
        builder.add("invitation", invitation);
        // t0() already sends code_id, so it appears twice in this body. Both values come from
        // AppPreferences.INSTANCE.getCodeId().
        builder.add("code_id", AppPreferences.INSTANCE.getCodeId());
        // registration_id is read from JPush with the application context each time a body is
        // built.
        String registrationID = JPushInterface.getRegistrationID(ProjectApplication.Companion.getAppContext());
        Intrinsics.checkNotNullExpressionValue(registrationID, "JPushInterface.getRegist\u2026ojectApplication.context)");
        builder.add("registration_id", registrationID);
        return builder.build();
    }

    public static FormBody N0(String page, String county, String title, String price, String limit) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(county, "county");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("page", page);
        builder.add("limit", limit);
        builder.add("county", county);
        builder.add("price", price);
        return builder.build();
    }

    // Uses a limit of "10" when bit 16 of the mask is set.
    public static FormBody O0(RequestParams formParams, String page, String county, String title, String price, String limit, int i, Object obj) {
        // limit is the fifth argument, so the bit is 1 << 4 = 16.
        if ((i & 16) != 0) {
            limit = "10";
        }
        return formParams.N0(page, county, title, price, limit);
    }

    public static FormBody O(String email, String pwd, String verify) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(verify, "verify");
        FormBody.Builder builder = t0();
        builder.add("email", email);
        builder.add("pwd", pwd);
        builder.add("verify", verify);
        // AppPreferences.INSTANCE.getCodeId() is read three times: once in t0(), once for code_id and once for encry. encry
        // only lines up with the code_id that is sent if d() returns the same string each time.
        AppPreferences appPrefs = AppPreferences.INSTANCE;
        builder.add("code_id", appPrefs.getCodeId());
        String registrationID = JPushInterface.getRegistrationID(ProjectApplication.Companion.getAppContext());
        Intrinsics.checkNotNullExpressionValue(registrationID, "JPushInterface.getRegist\u2026ojectApplication.context)");
        builder.add("registration_id", registrationID);
        // encry is CommonUtils.md5 applied to verify followed directly by code_id, with no separator. For
        // example, verify "1234" and code_id "abc" give CommonUtils.md5("1234abc").
        String encry = CommonUtils.md5(verify + appPrefs.getCodeId());
        Intrinsics.checkNotNullExpressionValue(encry, "ToolsUtils.md5Decode(ver\u2026 + ConfigDao.getCodeId())");
        builder.add("encry", encry);
        return builder.build();
    }

    public static FormBody P(String goods_name) {
        Intrinsics.checkNotNullParameter(goods_name, "goods_name");
        FormBody.Builder builder = t0();
        builder.add("goods_name", goods_name);
        return builder.build();
    }

    /**
     * This carries only the shared fields from t0(). When logged out that is api_token, version,
     * platform and code_id.
     */
    public static FormBody P0() {
        return t0().build();
    }

    public static FormBody Q(String email, String code, String pwd) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        FormBody.Builder builder = t0();
        builder.add("email", email);
        builder.add("code", code);
        builder.add("pwd", pwd);
        return builder.build();
    }

    public static HttpUrl Q0(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // HttpUrl.Builder percent-encodes each query value, so code can be passed exactly as
        // received.
        HttpUrl.Builder builder = HttpUrl.Companion.get(System.getProperty("wuyoda.wechat", "https://api.weixin.qq.com/sns/oauth2/access_token")).newBuilder();
        builder.addQueryParameter("appid", "YOUR_WECHAT_APP_ID");
        builder.addQueryParameter("secret", "YOUR_WECHAT_APP_SECRET");
        builder.addQueryParameter("code", code);
        builder.addQueryParameter("grant_type", "authorization_code");
        return builder.build();
    }

    public static FormBody R(String prom_name, String total, String freight, String tax) {
        Intrinsics.checkNotNullParameter(prom_name, "prom_name");
        Intrinsics.checkNotNullParameter(total, "total");
        Intrinsics.checkNotNullParameter(freight, "freight");
        Intrinsics.checkNotNullParameter(tax, "tax");
        FormBody.Builder builder = t0();
        builder.add("prom_name", prom_name);
        builder.add("total", total);
        builder.add("freight", freight);
        builder.add("tax", tax);
        return builder.build();
    }

    public static FormBody R0(String unionid, String phone, String check) {
        Intrinsics.checkNotNullParameter(unionid, "unionid");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(check, "check");
        FormBody.Builder builder = t0();
        builder.add("unionid", unionid);
        builder.add("phone", phone);
        builder.add("check", check);
        String registrationID = JPushInterface.getRegistrationID(ProjectApplication.Companion.getAppContext());
        Intrinsics.checkNotNullExpressionValue(registrationID, "JPushInterface.getRegist\u2026ojectApplication.context)");
        builder.add("registration_id", registrationID);
        return builder.build();
    }

    public static FormBody S(String addtime) {
        Intrinsics.checkNotNullParameter(addtime, "addtime");
        FormBody.Builder builder = t0();
        builder.add("addtime", addtime);
        return builder.build();
    }

    public static FormBody T(String page, String limit) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("page", page);
        builder.add("limit", limit);
        return builder.build();
    }

    // Uses a limit of "10" when bit 2 of the mask is set.
    public static FormBody U(RequestParams formParams, String page, String limit, int i, Object obj) {
        if ((i & 2) != 0) {
            limit = "10";
        }
        return formParams.T(page, limit);
    }

    public static FormBody V(String goods_category) {
        Intrinsics.checkNotNullParameter(goods_category, "goods_category");
        FormBody.Builder builder = t0();
        builder.add("goods_category", goods_category);
        return builder.build();
    }

    public static FormBody W(String cate_id) {
        Intrinsics.checkNotNullParameter(cate_id, "cate_id");
        FormBody.Builder builder = t0();
        builder.add("cate_id", cate_id);
        return builder.build();
    }

    public static FormBody X(String page) {
        Intrinsics.checkNotNullParameter(page, "page");
        FormBody.Builder builder = t0();
        builder.add("page", page);
        return builder.build();
    }

    public static FormBody Y(String ordersn, String total_price, String pay_type, String wx_openid) {
        Intrinsics.checkNotNullParameter(ordersn, "ordersn");
        Intrinsics.checkNotNullParameter(total_price, "total_price");
        Intrinsics.checkNotNullParameter(pay_type, "pay_type");
        Intrinsics.checkNotNullParameter(wx_openid, "wx_openid");
        FormBody.Builder builder = t0();
        builder.add("ordersn", ordersn);
        builder.add("total_price", total_price);
        builder.add("pay_type", pay_type);
        // wx_openid is sent under the field name openid.
        builder.add("openid", wx_openid);
        return builder.build();
    }

    public static FormBody Z(String uid, String api_token) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(api_token, "api_token");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        builder.add("api_token", api_token);
        return builder.build();
    }

    // Adds the file as a part only when a path is given.
    public static void a(MultipartBody.Builder builder, String key, String filePath) {
        // TextUtils.isEmpty is true for both null and "". Either one skips the part and leaves the
        // builder unchanged.
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // The file is neither checked nor read here. RequestBody.create(File) opens it only
            // when the body is written, so a missing or unreadable path fails at send time. The
            // part's filename is the last path segment.
            builder.addFormDataPart(key, file.getName(), RequestBody.Companion.create(file, MediaType.Companion.parse("application/octet-stream")));
        }
    }

    public static FormBody a0(String ordersn) {
        Intrinsics.checkNotNullParameter(ordersn, "ordersn");
        FormBody.Builder builder = t0();
        builder.add("ordersn", ordersn);
        return builder.build();
    }

    public static MultipartBody b(String consignee, String province, String city, String county, String address, String mobile, String is_buy, String name, String card, String front_ID, String reverse_ID, String zipcode) {
        Intrinsics.checkNotNullParameter(consignee, "consignee");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(county, "county");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(is_buy, "is_buy");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(front_ID, "front_ID");
        Intrinsics.checkNotNullParameter(reverse_ID, "reverse_ID");
        Intrinsics.checkNotNullParameter(zipcode, "zipcode");
        // g0() supplies uid when logged in. This method adds no uid of its own.
        MultipartBody.Builder builder = g0();
        builder.addFormDataPart("consignee", consignee);
        builder.addFormDataPart("province", province);
        builder.addFormDataPart("city", city);
        builder.addFormDataPart("county", county);
        builder.addFormDataPart("address", address);
        builder.addFormDataPart("mobile", mobile);
        builder.addFormDataPart("is_buy", is_buy);
        builder.addFormDataPart("name", name);
        builder.addFormDataPart("card", card);
        builder.addFormDataPart("zipcode", zipcode);
        // The two ID images are attached last and only when a path is given. The text parts are
        // always present.
        a.a(builder, "front_ID", front_ID);
        a.a(builder, "reverse_ID", reverse_ID);
        return builder.build();
    }

    public static FormBody b0(String cart_id, String num) {
        Intrinsics.checkNotNullParameter(cart_id, "cart_id");
        Intrinsics.checkNotNullParameter(num, "num");
        FormBody.Builder builder = t0();
        builder.add("cart_id", cart_id);
        builder.add("num", num);
        return builder.build();
    }

    public static MultipartBody c(String uid, String consignee, String province, String city, String county, String address, String mobile, String is_buy, String name, String card, String front_ID, String reverse_ID, String zipcode) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(consignee, "consignee");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(county, "county");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(is_buy, "is_buy");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(front_ID, "front_ID");
        Intrinsics.checkNotNullParameter(reverse_ID, "reverse_ID");
        Intrinsics.checkNotNullParameter(zipcode, "zipcode");
        // When logged in, g0() has already added a uid part. This body then carries two uid parts,
        // with the argument second.
        MultipartBody.Builder builder = g0();
        builder.addFormDataPart("uid", uid);
        builder.addFormDataPart("consignee", consignee);
        builder.addFormDataPart("province", province);
        builder.addFormDataPart("city", city);
        builder.addFormDataPart("county", county);
        builder.addFormDataPart("address", address);
        builder.addFormDataPart("mobile", mobile);
        builder.addFormDataPart("is_buy", is_buy);
        builder.addFormDataPart("name", name);
        builder.addFormDataPart("card", card);
        builder.addFormDataPart("zipcode", zipcode);
        a.a(builder, "front_ID", front_ID);
        a.a(builder, "reverse_ID", reverse_ID);
        return builder.build();
    }

    public static FormBody c0(String email, String code) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        FormBody.Builder builder = t0();
        builder.add("email", email);
        builder.add("code", code);
        return builder.build();
    }

    public static FormBody d(String cart_id) {
        Intrinsics.checkNotNullParameter(cart_id, "cart_id");
        FormBody.Builder builder = t0();
        builder.add("cart_id", cart_id);
        return builder.build();
    }

    public static FormBody d0(String pwd, String code, String type) {
        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(type, "type");
        FormBody.Builder builder = t0();
        builder.add("pwd", pwd);
        builder.add("code", code);
        builder.add("type", type);
        return builder.build();
    }

    public static FormBody e(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        FormBody.Builder builder = t0();
        builder.add("id", id);
        return builder.build();
    }

    public static FormBody e0(String phone, String code) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        FormBody.Builder builder = t0();
        builder.add("phone", phone);
        builder.add("code", code);
        return builder.build();
    }

    public static FormBody f(String goods_id, String ps_num, String att_value, String refer_g_uid) {
        Intrinsics.checkNotNullParameter(goods_id, "goods_id");
        Intrinsics.checkNotNullParameter(ps_num, "ps_num");
        Intrinsics.checkNotNullParameter(att_value, "att_value");
        Intrinsics.checkNotNullParameter(refer_g_uid, "refer_g_uid");
        FormBody.Builder builder = t0();
        builder.add("goods_id", goods_id);
        builder.add("ps_num", ps_num);
        builder.add("att_value", att_value);
        builder.add("refer_g_uid", refer_g_uid);
        return builder.build();
    }

    public static FormBody f0(String addressid, String uid, String num, String cart_id) {
        Intrinsics.checkNotNullParameter(addressid, "addressid");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(num, "num");
        Intrinsics.checkNotNullParameter(cart_id, "cart_id");
        FormBody.Builder builder = t0();
        builder.add("addressid", addressid);
        builder.add("uid", uid);
        builder.add("num", num);
        builder.add("cart_id", cart_id);
        return builder.build();
    }

    public static HttpUrl g(String location, String keywords) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(keywords, "keywords");
        HttpUrl.Builder builder = HttpUrl.Companion.get(System.getProperty("wuyoda.amap", "https://restapi.amap.com/v3/place/around")).newBuilder();
        builder.addQueryParameter("key", "YOUR_AMAP_API_KEY");
        builder.addQueryParameter("location", location);
        builder.addQueryParameter("keywords", keywords);
        // The search settings are fixed: radius 400, offset 20 and page 1. Only this first page is
        // ever requested.
        builder.addQueryParameter("radius", "400");
        builder.addQueryParameter("offset", "20");
        builder.addQueryParameter("page", "1");
        builder.addQueryParameter("extensions", "base");
        return builder.build();
    }

    // Multipart builder carrying the common user and client fields.
    public static MultipartBody.Builder g0() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data. Without it the builder's default type is
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);
        ProjectApplication.Companion app = ProjectApplication.Companion;
        // The member parts are sent only while logged in. api_token, version, platform and code_id
        // are sent either way. Unlike t0(), no intl part is added here.
        if (app.isLoggedIn()) {
            LoginEntityData loginData = app.getLoginUser();
            if (loginData == null) {
                Intrinsics.throwNpe();
                // A logged-in state with no stored user never reaches the parts below.
                throw null;
            }
            builder.addFormDataPart("m_id", loginData.getMember_id());
            LoginEntityData loginData2 = app.getLoginUser();
            // Each later lookup reads the login user again. A null there becomes the text "null"
            // through String.valueOf rather than an exception.
            builder.addFormDataPart("m_uid", String.valueOf(loginData2 != null ? Integer.valueOf(loginData2.getUid()) : null));
            LoginEntityData loginData3 = app.getLoginUser();
            builder.addFormDataPart("uid", String.valueOf(loginData3 != null ? Integer.valueOf(loginData3.getUid()) : null));
        }
        builder.addFormDataPart("api_token", app.getUserToken());
        // The client version is the fixed number 30, sent as the string "30". t0() sends the same
        // value, so form and multipart calls stay in step only if both are changed together.
        builder.addFormDataPart("version", String.valueOf(30));
        builder.addFormDataPart("platform", "android");
        builder.addFormDataPart("code_id", AppPreferences.INSTANCE.getCodeId());
        return builder;
    }

    public static FormBody h(String province, String city) {
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        FormBody.Builder builder = t0();
        builder.add("province", province);
        builder.add("city", city);
        return builder.build();
    }

    public static FormBody h0(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        return builder.build();
    }

    public static FormBody i(String is_buy, String name, String card, String mobile, String remarks, String bank, String bankname) {
        Intrinsics.checkNotNullParameter(is_buy, "is_buy");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(remarks, "remarks");
        Intrinsics.checkNotNullParameter(bank, "bank");
        Intrinsics.checkNotNullParameter(bankname, "bankname");
        FormBody.Builder builder = t0();
        builder.add("is_buy", is_buy);
        builder.add("name", name);
        builder.add("card", card);
        builder.add("mobile", mobile);
        builder.add("remarks", remarks);
        builder.add("bank", bank);
        builder.add("bankname", bankname);
        return builder.build();
    }

    public static FormBody i0(String total, String valid, String freight, String tax, String page) {
        Intrinsics.checkNotNullParameter(total, "total");
        Intrinsics.checkNotNullParameter(valid, "valid");
        Intrinsics.checkNotNullParameter(freight, "freight");
        Intrinsics.checkNotNullParameter(tax, "tax");
        Intrinsics.checkNotNullParameter(page, "page");
        FormBody.Builder builder = t0();
        builder.add("total", total);
        builder.add("valid", valid);
        builder.add("page", page);
        builder.add("freight", freight);
        builder.add("tax", tax);
        // The page size is fixed at 10 here, whatever page is asked for.
        builder.add("limit", "10");
        return builder.build();
    }

    public static FormBody j(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        return builder.build();
    }

    public static FormBody j0(String ordersn) {
        Intrinsics.checkNotNullParameter(ordersn, "ordersn");
        FormBody.Builder builder = t0();
        builder.add("ordersn", ordersn);
        return builder.build();
    }

    public static FormBody k(String uid, String is_buy, String name, String card, String mobile, String remarks, String bank, String bankname) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(is_buy, "is_buy");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(remarks, "remarks");
        Intrinsics.checkNotNullParameter(bank, "bank");
        Intrinsics.checkNotNullParameter(bankname, "bankname");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        builder.add("is_buy", is_buy);
        builder.add("name", name);
        builder.add("card", card);
        builder.add("mobile", mobile);
        builder.add("remarks", remarks);
        builder.add("bank", bank);
        builder.add("bankname", bankname);
        return builder.build();
    }

    public static FormBody k0(String status, String page, String limit) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("status", status);
        builder.add("page", page);
        builder.add("limit", limit);
        // When logged in, t0() has already added intl from the login user. This body then carries
        // intl twice.
        LoginEntityData data = ProjectApplication.Companion.getLoginUser();
        String intl;
        // A missing user or a null intl sends an empty intl rather than failing.
        if (data == null || (intl = data.getIntl()) == null) {
            intl = "";
        }
        builder.add("intl", intl);
        return builder.build();
    }

    // Uses a limit of "10" when bit 4 of the mask is set.
    public static FormBody l0(RequestParams formParams, String status, String page, String limit, int i, Object obj) {
        // limit is the third argument, so the bit is 1 << 2 = 4.
        if ((i & 4) != 0) {
            limit = "10";
        }
        return formParams.k0(status, page, limit);
    }

    public static FormBody l(String order_id, String addressid) {
        Intrinsics.checkNotNullParameter(order_id, "order_id");
        Intrinsics.checkNotNullParameter(addressid, "addressid");
        FormBody.Builder builder = t0();
        builder.add("order_id", order_id);
        builder.add("addressid", addressid);
        return builder.build();
    }

    public static FormBody m(String addressid, String goods_id, String cart_id) {
        Intrinsics.checkNotNullParameter(addressid, "addressid");
        Intrinsics.checkNotNullParameter(goods_id, "goods_id");
        Intrinsics.checkNotNullParameter(cart_id, "cart_id");
        FormBody.Builder builder = t0();
        builder.add("addressid", addressid);
        builder.add("goods_id", goods_id);
        builder.add("cart_id", cart_id);
        return builder.build();
    }

    public static FormBody m0(String ship_uid, String total_price, String ship_price, String ship_type, String taxes_count, String coupon_id, String prom_id) {
        Intrinsics.checkNotNullParameter(ship_uid, "ship_uid");
        Intrinsics.checkNotNullParameter(total_price, "total_price");
        Intrinsics.checkNotNullParameter(ship_price, "ship_price");
        Intrinsics.checkNotNullParameter(ship_type, "ship_type");
        Intrinsics.checkNotNullParameter(taxes_count, "taxes_count");
        Intrinsics.checkNotNullParameter(coupon_id, "coupon_id");
        Intrinsics.checkNotNullParameter(prom_id, "prom_id");
        FormBody.Builder builder = t0();
        builder.add("ship_uid", ship_uid);
        builder.add("total_price", total_price);
        builder.add("ship_price", ship_price);
        builder.add("ship_type", ship_type);
        builder.add("taxes_count", taxes_count);
        builder.add("coupon_id", coupon_id);
        builder.add("prom_id", prom_id);
        return builder.build();
    }

    public static FormBody n(String cancel) {
        Intrinsics.checkNotNullParameter(cancel, "cancel");
        FormBody.Builder builder = t0();
        builder.add("cancel", cancel);
        LoginEntityData data = ProjectApplication.Companion.getLoginUser();
        // When logged out, getLoginUser() may return null, and the uid sent is then the literal
        // text "null". When logged in, t0() has already sent a uid, so two entries go out.
        builder.add("uid", String.valueOf(data != null ? Integer.valueOf(data.getUid()) : null));
        return builder.build();
    }

    public static FormBody n0(String goods_name, String page, String limit) {
        Intrinsics.checkNotNullParameter(goods_name, "goods_name");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("goods_name", goods_name);
        builder.add("page", page);
        builder.add("limit", limit);
        return builder.build();
    }

    // Uses a limit of "10" when bit 4 of the mask is set.
    public static FormBody o0(RequestParams formParams, String goods_name, String page, String limit, int i, Object obj) {
        if ((i & 4) != 0) {
            limit = "10";
        }
        return formParams.n0(goods_name, page, limit);
    }

    public static FormBody o(String ordersn) {
        Intrinsics.checkNotNullParameter(ordersn, "ordersn");
        FormBody.Builder builder = t0();
        builder.add("ordersn", ordersn);
        return builder.build();
    }

    public static FormBody p(String uid, String cancel) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(cancel, "cancel");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        builder.add("cancel", cancel);
        return builder.build();
    }

    public static FormBody p0(String ordersn, String pay_type) {
        Intrinsics.checkNotNullParameter(ordersn, "ordersn");
        Intrinsics.checkNotNullParameter(pay_type, "pay_type");
        FormBody.Builder builder = t0();
        builder.add("ordersn", ordersn);
        builder.add("pay_type", pay_type);
        return builder.build();
    }

    public static FormBody q(String uid, String cancel) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(cancel, "cancel");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        builder.add("cancel", cancel);
        return builder.build();
    }

    public static MultipartBody q0(String member_name, String member_sex, String member_birthday, String member_image, String intl) {
        Intrinsics.checkNotNullParameter(member_name, "member_name");
        Intrinsics.checkNotNullParameter(member_sex, "member_sex");
        Intrinsics.checkNotNullParameter(member_birthday, "member_birthday");
        Intrinsics.checkNotNullParameter(member_image, "member_image");
        Intrinsics.checkNotNullParameter(intl, "intl");
        MultipartBody.Builder builder = g0();
        // g0() already adds uid when logged in, so this is a second uid part. With no stored user
        // its value is the text "null".
        LoginEntityData data = ProjectApplication.Companion.getLoginUser();
        builder.addFormDataPart("uid", String.valueOf(data != null ? Integer.valueOf(data.getUid()) : null));
        builder.addFormDataPart("member_name", member_name);
        builder.addFormDataPart("member_sex", member_sex);
        builder.addFormDataPart("member_birthday", member_birthday);
        // An empty member_image leaves out the image part. The name, sex, birthday and intl parts
        // are sent regardless.
        if (member_image.length() > 0) {
            a.a(builder, "member_image", member_image);
        }
        builder.addFormDataPart("intl", intl);
        return builder.build();
    }

    public static FormBody r(String uid, String goods_name, String city, String price, String page, String limit) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(goods_name, "goods_name");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        builder.add("page", page);
        builder.add("limit", limit);
        builder.add("goods_name", goods_name);
        builder.add("city", city);
        builder.add("price", price);
        return builder.build();
    }

    // Uses a limit of "10" when bit 32 of the mask is set.
    public static FormBody s(RequestParams formParams, String uid, String goods_name, String city, String price, String page, String limit, int i, Object obj) {
        // limit is the sixth argument, so the bit is 1 << 5 = 32.
        if ((i & 32) != 0) {
            limit = "10";
        }
        return formParams.r(uid, goods_name, city, price, page, limit);
    }

    public static FormBody r0(String phone, String code) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        FormBody.Builder builder = t0();
        builder.add("phone", phone);
        builder.add("code", code);
        String registrationID = JPushInterface.getRegistrationID(ProjectApplication.Companion.getAppContext());
        Intrinsics.checkNotNullExpressionValue(registrationID, "JPushInterface.getRegist\u2026ojectApplication.context)");
        builder.add("registration_id", registrationID);
        return builder.build();
    }

    public static FormBody s0(String phone, String code, String invitation) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(invitation, "invitation");
        FormBody.Builder builder = t0();
        builder.add("phone", phone);
        builder.add("code", code);
        builder.add("invitation", invitation);
        String registrationID = JPushInterface.getRegistrationID(ProjectApplication.Companion.getAppContext());
        Intrinsics.checkNotNullExpressionValue(registrationID, "JPushInterface.getRegist\u2026ojectApplication.context)");
        builder.add("registration_id", registrationID);
        return builder.build();
    }

    public static FormBody t(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        return builder.build();
    }

    // Form builder carrying the common user and client fields.
    public static FormBody.Builder t0() {
        FormBody.Builder builder = new FormBody.Builder();
        ProjectApplication.Companion app = ProjectApplication.Companion;
        // The member fields go out only while logged in. Logged out, a body holds just api_token,
        // version, platform and code_id plus the method's own fields.
        if (app.isLoggedIn()) {
            LoginEntityData loginData = app.getLoginUser();
            if (loginData == null) {
                // A logged-in state with no stored user never reaches the fields below.
                Intrinsics.throwNpe();
                throw null;
            }
            builder.add("m_id", loginData.getMember_id());
            LoginEntityData loginData2 = app.getLoginUser();
            // Each later lookup reads the login user again. A null there becomes the text "null"
            // or an empty intl rather than an exception.
            builder.add("m_uid", String.valueOf(loginData2 != null ? Integer.valueOf(loginData2.getUid()) : null));
            LoginEntityData loginData3 = app.getLoginUser();
            String intl;
            if (loginData3 == null || (intl = loginData3.getIntl()) == null) {
                intl = "";
            }
            // intl falls back to "" when it is missing. g0() sends no intl at all, so multipart
            // calls go without it.
            builder.add("intl", intl);
            LoginEntityData loginData4 = app.getLoginUser();
            builder.add("uid", String.valueOf(loginData4 != null ? Integer.valueOf(loginData4.getUid()) : null));
        }
        // api_token is sent even when logged out, with whatever getUserToken() returns.
        builder.add("api_token", app.getUserToken());
        builder.add("version", String.valueOf(30));
        builder.add("platform", "android");
        builder.add("code_id", AppPreferences.INSTANCE.getCodeId());
        return builder;
    }

    public static FormBody u(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        return builder.build();
    }

    public static FormBody u0(String page, String limit) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("page", page);
        builder.add("limit", limit);
        return builder.build();
    }

    // Uses a limit of "10" when bit 2 of the mask is set.
    public static FormBody v0(RequestParams formParams, String page, String limit, int i, Object obj) {
        // limit is the second argument, so the bit is 1 << 1 = 2.
        if ((i & 2) != 0) {
            limit = "10";
        }
        return formParams.u0(page, limit);
    }

    public static FormBody v(String province) {
        Intrinsics.checkNotNullParameter(province, "province");
        FormBody.Builder builder = t0();
        builder.add("province", province);
        return builder.build();
    }

    public static FormBody w(String city_id, String page, String limit) {
        Intrinsics.checkNotNullParameter(city_id, "city_id");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("city_id", city_id);
        builder.add("page", page);
        builder.add("limit", limit);
        return builder.build();
    }

    // Uses a limit of "10" when bit 4 of the mask is set.
    public static FormBody x(RequestParams formParams, String city_id, String page, String limit, int i, Object obj) {
        // limit is the third argument, so the bit is 1 << 2 = 4.
        if ((i & 4) != 0) {
            limit = "10";
        }
        return formParams.w(city_id, page, limit);
    }

    public static FormBody w0(String uid, String supplier_id) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(supplier_id, "supplier_id");
        FormBody.Builder builder = t0();
        builder.add("uid", uid);
        builder.add("supplier_id", supplier_id);
        return builder.build();
    }

    public static FormBody x0(String belong_city, String page, String limit) {
        Intrinsics.checkNotNullParameter(belong_city, "belong_city");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(limit, "limit");
        FormBody.Builder builder = t0();
        builder.add("belong_city", belong_city);
        builder.add("page", page);
        builder.add("limit", limit);
        return builder.build();
    }

    // Uses a limit of "10" when bit 4 of the mask is set.
    public static FormBody y0(RequestParams formParams, String belong_city, String page, String limit, int i, Object obj) {
        // limit is the third argument, so the bit is 1 << 2 = 4.
        if ((i & 4) != 0) {
            limit = "10";
        }
        return formParams.x0(belong_city, page, limit);
    }

    public static FormBody y(String address_id, String id_card) {
        Intrinsics.checkNotNullParameter(address_id, "address_id");
        Intrinsics.checkNotNullParameter(id_card, "id_card");
        FormBody.Builder builder = t0();
        builder.add("address_id", address_id);
        builder.add("id_card", id_card);
        return builder.build();
    }

    public static FormBody z(String cart_id, String addressid) {
        Intrinsics.checkNotNullParameter(cart_id, "cart_id");
        Intrinsics.checkNotNullParameter(addressid, "addressid");
        FormBody.Builder builder = t0();
        builder.add("cart_id", cart_id);
        builder.add("addressid", addressid);
        return builder.build();
    }

    public static FormBody z0(String city_id) {
        Intrinsics.checkNotNullParameter(city_id, "city_id");
        FormBody.Builder builder = t0();
        builder.add("city_id", city_id);
        return builder.build();
    }
}
