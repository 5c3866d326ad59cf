/*
 * Stand-in for the TY server's billing actions: the game's discount rate and pay ways, the user's
 * wallets (balance and TY coins), game orders (Alipay, SwiftPass, official WeChat, TY coins) and
 * TY-coin top-ups. No money moves: every order is left unpaid, and wallets are empty unless a
 * test's own call (setAccount) fills them.
 */
package tyserver;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class Billing {
    /** The game's discount (0.8 = 8折) and the pay ways it takes; a test may change them. */
    public static volatile float rate = 1;
    public static volatile String[] payway = {"alipay", "officialweixin", "spay", "tyb"};

    private static class Account {
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal tyb = BigDecimal.ZERO;
        String paypass;
    }

    private static final Map<String, Account> accounts = new HashMap<String, Account>();
    private static int orders;

    /** A test's call: the wallets and pay password of the user logged in with token. */
    public static synchronized void setAccount(String token, String balance, String tyb, String paypass) {
        Account a = account(token);
        a.balance = new BigDecimal(balance);
        a.tyb = new BigDecimal(tyb);
        a.paypass = paypass;
    }

    private static Account account(String token) {
        Account a = accounts.get(token);
        if (a == null) {
            a = new Account();
            accounts.put(token, a);
        }
        return a;
    }

    static synchronized String answer(String action, Map<String, String> p) throws Exception {
        String token = p.get("token");
        if (token == null || token.isEmpty() || token.equals("null")) {
            throw new TYServer.Fail(1002, "请先登录");
        }
        Account a = account(token);
        switch (action) {
            case "usercenter.getgamerate":
                return new JSONObject().put("rate", rate).put("payway", new JSONArray(Arrays.asList(payway))).toString();
            case "sdk.getpayaccount":
                return wallet(a).toString();
            case "usercenter.paygame":
                return gameOrder(p);
            case "usercenter.paytianyugame": {
                BigDecimal money = money(p);
                if (a.tyb.compareTo(money) < 0) {
                    throw new TYServer.Fail(2004, "宇币余额不足");
                }
                a.tyb = a.tyb.subtract(money);
                return wallet(a).put("order_no", orderNo()).toString();
            }
            case "usercenter.paygameorder":
                return topUp(a, p);
            default:
                throw new TYServer.Fail(404, "unknown action " + action);
        }
    }

    private static JSONObject wallet(Account a) throws Exception {
        return new JSONObject().put("balance", a.balance.setScale(2).toPlainString())
                .put("tyb_num", a.tyb.stripTrailingZeros().toPlainString());
    }

    private static BigDecimal money(Map<String, String> p) throws Exception {
        try {
            BigDecimal money = new BigDecimal(p.get("money"));
            if (money.signum() > 0) {
                return money;
            }
        } catch (RuntimeException e) {
            // reported below
        }
        throw new TYServer.Fail(2001, "金额错误");
    }

    private static synchronized String orderNo() {
        return "TY" + System.currentTimeMillis() + (++orders);
    }

    /** A game order: the amount after the discount, and what the chosen pay way needs to pay it. */
    private static String gameOrder(Map<String, String> p) throws Exception {
        String way = p.get("payway");
        if (!Arrays.asList(payway).contains(way)) {
            throw new TYServer.Fail(2003, "不支持的支付方式");
        }
        if (empty(p.get("roleid")) || empty(p.get("serverid")) || empty(p.get("productname"))) {
            throw new TYServer.Fail(2002, "订单参数错误");
        }
        BigDecimal pay = money(p).multiply(new BigDecimal(String.valueOf(rate))).setScale(2, BigDecimal.ROUND_HALF_UP);
        return order(way, pay, p.get("productname")).toString();
    }

    /** TY coins bought by Alipay, or from the balance with the pay password: money / rate coins. */
    private static String topUp(Account a, Map<String, String> p) throws Exception {
        BigDecimal pay = money(p);
        if ("alipay".equals(p.get("payway"))) {
            return order("alipay", pay, "宇币").toString();
        }
        if (a.paypass == null) {
            throw new TYServer.Fail(2005, "未设置支付密码");
        }
        if (!a.paypass.equals(p.get("paypass"))) {
            throw new TYServer.Fail(2006, "支付密码错误");
        }
        if (a.balance.compareTo(pay) < 0) {
            throw new TYServer.Fail(2007, "余额不足");
        }
        a.balance = a.balance.subtract(pay);
        a.tyb = a.tyb.add(pay.divide(new BigDecimal(String.valueOf(rate)), 0, BigDecimal.ROUND_HALF_UP));
        return wallet(a).put("order_no", orderNo()).toString();
    }

    private static JSONObject order(String way, BigDecimal pay, String subject) throws Exception {
        String no = orderNo();
        JSONObject o = new JSONObject().put("order_no", no).put("payamount", pay.toPlainString());
        if (way.equals("alipay")) {
            o.put("alipay", "out_trade_no=\"" + no + "\"&subject=\"" + subject + "\"&total_fee=\"" + pay + "\"");
        } else if (way.equals("spay")) {
            o.put("spayconfig", new JSONObject().put("token_id", UUID.randomUUID().toString().replace("-", "")));
        } else if (way.equals("officialweixin")) {
            o.put("payamount", pay.doubleValue()).put("officialweixinconfig", "order_no=" + no + "&body=" + subject);
        }
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
