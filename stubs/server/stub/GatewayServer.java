// Stand-in for the payment SDK's gateway (a billing service): its key exchange, encryption and calls; payments stay unpaid or declined.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Key;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The gateway under /Gateway, /Merchant and /Payment. Key exchange: the app sends its RSA public key and gets the
 * gateway's public key and a KeyID. Every signed call carries its AES key and IV RSA-encrypted with the gateway's
 * key (KeyInfo header), the AES-encrypted request (Data) and the app's signature of the body; each reply carries
 * its own AES key RSA-encrypted with the app's key, the AES-encrypted URL-encoded reply and the gateway's
 * signature. Merchants get trade tokens by plain JSON (GetTokenByTrade: MerchantTradeNo, TotalAmount, MemberID;
 * GetTokenByUser: MemberID). Card payments are declined, ATM and CVS payments are created unpaid, unless a test
 * calls markPaid. A UnionPay payment, and a card payment of a trade whose issuer asks for 3-D Secure (askThreeD), is
 * finished on the gateway's page (/Page/id): the page hands the encrypted answer to window.AndroidtoJs.threeDResultData.
 */
public final class GatewayServer {
    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keys;
    private final Map<String, PublicKey> appKeys = new HashMap<>();
    private final Map<String, JsonObject> trades = new HashMap<>(), payTokens = new HashMap<>(), pages = new HashMap<>();
    private final Map<String, List<JsonObject>> memberCards = new HashMap<>();
    private HttpServer http;
    private String caller;

    public GatewayServer() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("gateway stand-in at " + new GatewayServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8081).url());
    }

    public synchronized GatewayServer start(int port) throws IOException {
        // Plain HTTP on the loopback address only, where a real payment gateway is reached over
        // HTTPS.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** For tests only: the trade of this token is paid by the next payment made for it. */
    public synchronized void markPaid(String token) { trades.get(token).addProperty("paid", true); }

    /** For tests only: the card's issuer asks for 3-D Secure on the card payments of this token's trade. */
    public synchronized void askThreeD(String token) { trades.get(token).addProperty("threeD", true); }

    /** The trade of a token: MerchantTradeNo, TotalAmount, MemberID, and status ("unpaid", "waiting", "paid"). */
    public synchronized JsonObject trade(String token) { return trades.get(token); }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/Page/")) {
            page(ex, pages.remove(path.substring(6)));
            return;
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        JsonObject body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        try {
            if (path.startsWith("/Merchant/")) {
                reply(ex, merchant(path, body, ex.getRequestHeaders().getFirst("UUID")), null);
            } else if (path.equals("/Payment/GetCardKind")) {
                String bin = s(body, "CardBin");
                reply(ex, obj("RtnCode", bin.startsWith("4") || bin.startsWith("5") ? 1 : 0, "RtnMsg", "Success"), null);
            } else if (path.equals("/Gateway/ExchangeKey")) {
                PublicKey app = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(s(body, "PublicKey"))));
                String uuid = ex.getRequestHeaders().getFirst("UUID"), keyId = Long.toHexString(random.nextLong());
                appKeys.put(uuid + keyId, app);
                reply(ex, obj("RtnCode", 1, "RtnMsg", "Success", "ServerPublicKey",
                        Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()), "KeyID", keyId), app);
            } else {
                // The signed calls put the KeyID in the header named KeyID and the device id in UUID.
                PublicKey app = appKeys.get(ex.getRequestHeaders().getFirst("UUID") + ex.getRequestHeaders().getFirst("KeyID"));
                Signature verify = Signature.getInstance("SHA256withRSA");
                if (app != null) {
                    verify.initVerify(app);
                    verify.update(raw);
                }
                if (app == null || !verify.verify(Base64.getDecoder().decode(String.valueOf(ex.getRequestHeaders().getFirst("Signature"))))) {
                    reply(ex, obj("TransCode", 2, "TransMsg", "Key or signature not valid"), null);
                    return;
                }
                JsonObject info = JsonParser.parseString(new String(rsa(Cipher.DECRYPT_MODE, keys.getPrivate(),
                        Base64.getDecoder().decode(ex.getRequestHeaders().getFirst("KeyInfo")), 256), StandardCharsets.UTF_8)).getAsJsonObject();
                Cipher aes = aes(Cipher.DECRYPT_MODE, s(info, "key"), s(info, "iv"));
                JsonObject req = JsonParser.parseString(new String(aes.doFinal(Base64.getDecoder().decode(s(body, "Data"))),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                caller = ex.getRequestHeaders().getFirst("UUID") + ex.getRequestHeaders().getFirst("KeyID");
                reply(ex, gateway(path, req), app);
            }
        } catch (Exception e) {
            reply(ex, obj("TransCode", 9, "TransMsg", String.valueOf(e)), null);
        }
    }

    private JsonObject merchant(String path, JsonObject body, String uuid) {
        JsonObject data = JsonParser.parseString(s(body, "Data")).getAsJsonObject(), trade = new JsonObject();
        if (s(body, "MerchantID").isEmpty()) return obj("TransCode", 2, "TransMsg", "MerchantID is required");
        trade.addProperty("MerchantID", s(body, "MerchantID"));
        trade.addProperty("MemberID", s(data, "MemberID"));
        trade.addProperty("status", "unpaid");
        if (path.endsWith("GetTokenByTrade")) {
            if (!data.has("TotalAmount") || data.get("TotalAmount").getAsInt() <= 0) return obj("TransCode", 1, "Data", GSON.toJson(obj("RtnCode", 10200, "RtnMsg", "TotalAmount is not valid")));
            trade.addProperty("MerchantTradeNo", s(data, "MerchantTradeNo"));
            trade.addProperty("TotalAmount", data.get("TotalAmount").getAsInt());
        } else if (s(data, "MemberID").isEmpty()) {
            return obj("TransCode", 1, "Data", GSON.toJson(obj("RtnCode", 10200, "RtnMsg", "MemberID is required")));
        }
        String token = "T" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        trades.put(token, trade);
        return obj("TransCode", 1, "TransMsg", "Success", "Data", GSON.toJson(obj("RtnCode", 1, "RtnMsg", "Success", "Token", token)));
    }

    private JsonObject gateway(String path, JsonObject req) {
        switch (path) {
            case "/Gateway/GetAppItemListXML":
                return obj("RtnCode", 1, "RtnMsg", "Success", "XmlItemList", "<Items><Link001>" + url() + "help</Link001>"
                        + "<TextAtmPaymentConfirmNote>請於期限內轉帳</TextAtmPaymentConfirmNote><TextAtmPaymentResultNote>轉帳完成後訂單才會付款</TextAtmPaymentResultNote>"
                        + "<TextCvsCodePaymentConfirmNote>請至超商繳費</TextCvsCodePaymentConfirmNote><TextCvsCodePaymentResultNote>繳費後訂單才會付款</TextCvsCodePaymentResultNote>"
                        + "<TextCvsBarcodePaymentConfirmNote>請至超商出示條碼</TextCvsBarcodePaymentConfirmNote><TextCvsBarcodePaymentResultNote>繳費後訂單才會付款</TextCvsBarcodePaymentResultNote>"
                        + "<TextCreditCardBonusConfirmNote>紅利折抵</TextCreditCardBonusConfirmNote><TextCreditCardInstallmentBankAlertBody>分期銀行</TextCreditCardInstallmentBankAlertBody>"
                        + "<TextFlexibleInstallmentExampleAlertBody>彈性分期</TextFlexibleInstallmentExampleAlertBody></Items>");
            case "/Gateway/GetUIInfo": {
                JsonObject trade = trades.get(s(req, "Token"));
                if (trade == null) return obj("RtnCode", 10100, "RtnMsg", "Token not found");
                JsonArray cards = new JsonArray();
                for (JsonObject c : cards(trade)) cards.add(obj("PayToken", s(c, "PayToken"), "BankName", "測試銀行", "Card6No",
                        s(c, "CardNo").substring(0, 6), "Card4No", s(c, "CardNo").substring(s(c, "CardNo").length() - 4), "CardType", "VISA", "Code", "", "IsValid", 1));
                JsonArray banks = new JsonArray();
                banks.add(obj("Code", "004", "Name", "臺灣銀行", "EnName", "Bank of Taiwan"));
                banks.add(obj("Code", "822", "Name", "中國信託", "EnName", "CTBC Bank"));
                // Every payment type and a fixed list of two banks are offered for every trade,
                // whatever the merchant's settings.
                return obj("RtnCode", 1, "RtnMsg", "Success", "PaymentUIType", trade.has("TotalAmount") ? 2 : 3, "RememberCard", 1, "Redeem", "0",
                        "CreditInstallmentInfoList", new JsonArray(), "FlexibleInstallmentInfoList", new JsonArray(),
                        "CardPeriodInfo", obj("PeriodType", "", "Frequency", 0, "ExecTimes", 0),
                        "PaymentTypeList", obj("CreditCard", 1, "UnionPay", 1, "ATM", 1, "CVS", 1, "Barcode", 1),
                        "MerchantCardType", obj("VMJ", 1, "AMEX", 0, "UnionPay", 0, "ForeignCard", 1), "CardList", cards,
                        "TotalAmount", trade.has("TotalAmount") ? trade.get("TotalAmount").getAsInt() : 0,
                        "ATMInfo", obj("PayToken", payToken(s(req, "Token"), "ATM", null), "BankList", banks),
                        "CVSInfo", obj("PayToken", payToken(s(req, "Token"), "CVS", null), "ExpireDate", 4320, "StoreExpireDate", 4320, "CVSCode", "FAMILY"),
                        "BarcodeInfo", obj("PayToken", payToken(s(req, "Token"), "Barcode", null), "ExpireDate", 7),
                        "UnionPayInfo", obj("PayToken", payToken(s(req, "Token"), "UnionPay", null)));
            }
            case "/Gateway/GetPayToken": {
                JsonObject trade = trades.get(s(req, "MerchantID")), card = req.getAsJsonObject("CardInfo");
                if (trade == null) return obj("RtnCode", 10100, "RtnMsg", "Token not found");
                JsonObject bound = card.has("BindCardPayToken") ? payTokens.get(s(card, "BindCardPayToken")) : null;
                if (bound != null) return obj("RtnCode", 1, "RtnMsg", "Success", "PayToken", payToken(s(req, "MerchantID"), "Card", bound.get("card").getAsJsonObject()));
                String problem = cardProblem(s(card, "CardNo"), s(card, "CardValidMM"), s(card, "CardValidYY"), s(card, "CardCVV2"));
                if (problem != null) return obj("RtnCode", 10300, "RtnMsg", problem);
                JsonObject stored = obj("CardNo", s(card, "CardNo"), "CardValidMM", s(card, "CardValidMM"), "CardValidYY", s(card, "CardValidYY"));
                if (card.has("RememberCard") && card.get("RememberCard").getAsInt() == 1 && !s(trade, "MemberID").isEmpty()) {
                    stored.addProperty("PayToken", payToken(s(req, "MerchantID"), "Bind", stored));
                    cards(trade).add(stored);
                }
                return obj("RtnCode", 1, "RtnMsg", "Success", "PayToken", payToken(s(req, "MerchantID"), "Card", stored));
            }
            case "/Payment/EditBindCard": {
                JsonObject card = req.getAsJsonObject("CardInfo"), bound = payTokens.get(s(card, "BindCardPayToken"));
                if (bound == null || !"Bind".equals(s(bound, "kind"))) return obj("RtnCode", 10100, "RtnMsg", "Card not found");
                JsonObject stored = bound.getAsJsonObject("card");
                String problem = cardProblem(s(stored, "CardNo"), s(card, "CardValidMM"), s(card, "CardValidYY"), s(card, "CardCVV2"));
                if (problem != null) return obj("RtnCode", 10300, "RtnMsg", problem);
                stored.addProperty("CardValidMM", s(card, "CardValidMM"));
                stored.addProperty("CardValidYY", s(card, "CardValidYY"));
                return obj("RtnCode", 1, "RtnMsg", "Success");
            }
            case "/Payment/DeleteBindCard": {
                JsonObject bound = payTokens.remove(s(req, "BindCardPayToken"));
                if (bound == null || !"Bind".equals(s(bound, "kind"))) return obj("RtnCode", 10100, "RtnMsg", "Card not found");
                cards(trades.get(s(bound, "token"))).remove(bound.getAsJsonObject("card"));
                return obj("RtnCode", 1, "RtnMsg", "Success");
            }
            case "/Gateway/BindPaymentInfo": {
                JsonObject trade = trades.get(s(req, "MerchantID"));
                if (trade == null) return obj("RtnCode", 10100, "RtnMsg", "Token not found");
                String problem = cardProblem(s(req, "CardNo"), String.valueOf(req.get("CardValidMM").getAsInt()), String.valueOf(req.get("CardValidYY").getAsInt()), s(req, "CardCVV"));
                if (problem != null) return obj("RtnCode", 10300, "RtnMsg", problem);
                JsonObject stored = obj("CardNo", s(req, "CardNo"), "CardValidMM", String.valueOf(req.get("CardValidMM")), "CardValidYY", String.valueOf(req.get("CardValidYY")));
                stored.addProperty("PayToken", payToken(s(req, "MerchantID"), "Bind", stored));
                cards(trade).add(stored);
                return obj("RtnCode", 1, "RtnMsg", "Success", "PayToken", s(stored, "PayToken"));
            }
            case "/Gateway/CreatePayment":
                return createPayment(req);
            default:
                return obj("RtnCode", 404, "RtnMsg", "Unknown call " + path);
        }
    }

    /** Description is the pay token of the chosen method (ATM: "token:bank code"; card: "token" or "token:stages"). */
    private JsonObject createPayment(JsonObject req) {
        String[] parts = s(req, "Description").split(":");
        JsonObject pay = payTokens.get(parts[0]);
        if (pay == null) return obj("RtnCode", 10100, "RtnMsg", "PayToken not found");
        JsonObject trade = trades.get(s(pay, "token"));
        if (!"unpaid".equals(s(trade, "status"))) return obj("RtnCode", 10400, "RtnMsg", "Trade already handled");
        int amount = trade.get("TotalAmount").getAsInt();
        if (!String.valueOf(amount).equals(s(req, "TotalAmount"))) return obj("RtnCode", 10200, "RtnMsg", "TotalAmount does not match");
        boolean paid = trade.has("paid");
        String tradeNo = "G" + System.currentTimeMillis();
        JsonObject reply = obj("RtnCode", 1, "RtnMsg", "Success", "MerchantID", s(trade, "MerchantID"), "OrderInfo", obj("MerchantTradeNo",
                s(trade, "MerchantTradeNo"), "TradeNo", tradeNo, "TradeAmt", amount, "PaymentType", s(pay, "kind"), "TradeStatus", paid ? "1" : "0"));
        String expire = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 3 * 86400000L));
        switch (s(pay, "kind")) {
            case "Card":
                if (trade.has("threeD") && !req.has("page")) return page(req, "ThreeDInfo", "ThreeDURL");
                if (!paid) return obj("RtnCode", 10500, "RtnMsg", "Card declined by the issuer");
                String no = s(pay.getAsJsonObject("card"), "CardNo");
                // The authorisation code here is a random number from 100000 to 999998, not one
                // given by the card's issuer.
                reply.add("CardInfo", obj("AuthCode", String.valueOf(100000 + random.nextInt(899999)), "Amount", amount, "Card6No", no.substring(0, 6),
                        "Card4No", no.substring(no.length() - 4), "Stage", parts.length > 1 ? Integer.parseInt(parts[1]) : 0));
                break;
            case "ATM":
                if (parts.length < 2) return obj("RtnCode", 10200, "RtnMsg", "Bank is required");
                // The virtual account is a random number, not an account that any bank holds.
                reply.add("ATMInfo", obj("BankCode", parts[1], "vAccount", String.valueOf(9000000000000L + random.nextInt(999999999)), "ExpireDate", expire));
                break;
            case "UnionPay":
                if (!req.has("page")) return page(req, "UnionPayInfo", "UnionPayURL");
                if (!paid) return obj("RtnCode", 10500, "RtnMsg", "UnionPay payment not completed");
                break;
            case "CVS":
                reply.add("CVSInfo", obj("PaymentNo", "LLL" + (10000000 + random.nextInt(89999999)), "ExpireDate", expire));
                break;
            default:
                reply.add("BarcodeInfo", obj("Barcode1", "1231106FB", "Barcode2", "00000" + (1000000000L + random.nextInt(899999999)),
                        "Barcode3", String.format("1231%011d", amount), "ExpireDate", expire));
        }
        trade.addProperty("status", paid ? "paid" : "waiting");
        return reply;
    }

    /** A page that finishes the payment: the same request, made again for the caller's key once the page is done. */
    private JsonObject page(JsonObject req, String info, String field) {
        String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        req.addProperty("page", caller);
        pages.put(id, req);
        return obj("RtnCode", 1, "RtnMsg", "Success", info, obj(field, url() + "Page/" + id, "PayToken", s(req, "Description")));
    }

    /** The page hands the payment's answer, encrypted for the app's key, to the app's AndroidtoJs interface. */
    private void page(HttpExchange ex, JsonObject req) throws IOException {
        String answer = req == null ? GSON.toJson(obj("TransCode", 2, "TransMsg", "Page not found"))
                : GSON.toJson(seal(createPayment(req), appKeys.get(s(req, "page"))));
        // The page answers at once, with no step by the card holder, where a real 3-D Secure or
        // UnionPay page usually asks the holder to confirm.
        send(ex, "text/html; charset=utf-8", ("<html><body><script>window.AndroidtoJs.threeDResultData('" + answer
                + "', '');</script></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private String payToken(String token, String kind, JsonObject card) {
        String payToken = kind + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        JsonObject pay = obj("token", token, "kind", kind);
        if (card != null) pay.add("card", card);
        payTokens.put(payToken, pay);
        return payToken;
    }

    private List<JsonObject> cards(JsonObject trade) {
        return memberCards.computeIfAbsent(s(trade, "MerchantID") + "/" + s(trade, "MemberID"), k -> new ArrayList<>());
    }

    /** Null when the card number passes the Luhn check and the date and CVV are well formed, else the problem. */
    private static String cardProblem(String no, String mm, String yy, String cvv) {
        // Only the number's Luhn sum, the expiry date and the CVV format are checked, and no
        // issuer is asked.
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (d < 0 || d > 9) return "Card number is not valid";
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        if (no.length() < 13 || sum % 10 != 0) return "Card number is not valid";
        try {
            int month = Integer.parseInt(mm), year = Integer.parseInt(yy) % 100;
            java.util.Calendar now = java.util.Calendar.getInstance();
            if (month < 1 || month > 12 || year * 12 + month < (now.get(java.util.Calendar.YEAR) % 100) * 12 + now.get(java.util.Calendar.MONTH) + 1) return "Card expired";
        } catch (NumberFormatException e) {
            return "Card date is not valid";
        }
        return cvv.matches("\\d{3,4}") ? null : "CVV is not valid";
    }

    /** Sends the reply: plain when app is null, else encrypted for the app's key; signed with the gateway's key. */
    private void reply(HttpExchange ex, JsonObject reply, PublicKey app) throws IOException {
        byte[] out;
        try {
            if (app != null) {
                reply = seal(reply, app);
                ex.getResponseHeaders().add("KeyInfo", s(reply, "KeyInfo"));
                reply.remove("KeyInfo");
            }
            out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            Signature sign = Signature.getInstance("SHA256withRSA");
            sign.initSign(keys.getPrivate());
            sign.update(out);
            ex.getResponseHeaders().add("Signature", Base64.getEncoder().encodeToString(sign.sign()));
        } catch (Exception e) {
            throw new IOException(e);
        }
        send(ex, "application/json", out);
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The reply AES-encrypted (URL-encoded JSON) with a new key, and that key RSA-encrypted for the app (KeyInfo). */
    private JsonObject seal(JsonObject reply, PublicKey app) throws IOException {
        try {
            String key = word(32), iv = word(16);
            return obj("TransCode", 1, "TransMsg", "Success", "Data", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, iv)
                    .doFinal(URLEncoder.encode(GSON.toJson(reply), "UTF-8").getBytes(StandardCharsets.UTF_8))), "KeyInfo",
                    Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, app, GSON.toJson(obj("key", key, "iv", iv)).getBytes(StandardCharsets.UTF_8), 245)));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static byte[] rsa(int mode, Key key, byte[] in, int block) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(mode, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += block) out.write(rsa.doFinal(in, i, Math.min(block, in.length - i)));
        return out.toByteArray();
    }

    private static Cipher aes(int mode, String key, String iv) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return aes;
    }

    private String word(int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        return b.toString();
    }

    private static String s(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private static JsonObject obj(Object... kv) { return GSON.toJsonTree(map(kv)).getAsJsonObject(); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
