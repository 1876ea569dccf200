/*
 * Stand-in for the app's backend (every "*.example" API host): an in-memory server on 127.0.0.1
 * that keeps accounts, image captchas, SMS codes and tokens and checks them, and each rider's
 * status and orders, from which it works out the rider's statistics. The SMS gateway's
 * part (a sign-in service) is {@link #deliverSms}, which only prints the code.
 * <p>
 * Answers: {"code":200,"msg":"ok","data":...} on success; a business failure is HTTP 200 with
 * {"code":4xx,"msg":"..."}; a missing or stale token is HTTP 401 (409 when the account has since
 * logged in elsewhere), as the app's ResponseErrorHandler reads those statuses. Signed-in riders
 * hold a websocket at /ws, which is sent "pull" when an open order appears near where they last
 * looked for orders.
 */
package com.quataro.zhuansongyuan.host;

import com.google.gson.Gson;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend {
    static final int TYPE_CHANGE_PWD = 1;
    static final int TYPE_REGISTER = 2;
    static final int TYPE_LOGIN = 3;
    static final int TYPE_FORGET_PWD = 4;

    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int ORDER_PAGE = 10;
    /** How far from the rider a nearby order's pickup may be, in metres. */
    private static final double NEARBY_METRES = 5000;
    /** An open order can be grabbed for 30 minutes after it was placed. */
    private static final long GRAB_MILLIS = 30 * 60 * 1000;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> replacedTokens = new HashSet<>();
    /** Orders placed that no rider has taken yet. */
    private final List<Order> openOrders = new ArrayList<>();
    /** Open push sockets ("/ws?type=courier&token=..."), by rider phone. */
    private final Map<String, List<WebSocket>> sockets = new HashMap<>();
    /** Notices, the newest last. */
    private final List<Notice> notices = new ArrayList<>();
    private int lastOrderId;
    /** Open cities, id to name. */
    private final Map<Integer, String> openCities = new LinkedHashMap<>();
    /** Each open city's training: service phone, trainer, trainer's phone and address. */
    private final Map<Integer, String[]> trainings = new HashMap<>();
    /** The storage cloud's part: the uploaded files by key. */
    private final Map<String, byte[]> storage = new HashMap<>();
    private final byte[] uploadSecret = new byte[20];
    /** Deposit payment orders not yet paid: out_trade_no to [phone, amount]. */
    private final Map<String, String[]> depositOrders = new HashMap<>();
    /** The deposit a rider must pay, in yuan. */
    public static final int DEPOSIT = 300;

    public static class Account {
        public final String phone;
        public String password;
        /** Empty until the rider sets a payment password. */
        public String payPassword = "";
        public BigDecimal money = BigDecimal.ZERO;
        public BigDecimal moneyFrozen = BigDecimal.ZERO;
        /** -2 not applied, -1 rejected, 0 under review, 1 passed. */
        public int auth = -2;
        /** 0 locked, 1 passed, 2 failed, 3 open for training. */
        public int train = 0;
        /** -1 not paid, 1 paid, 2 paid but short of the amount. */
        public int deposit = -1;
        /** Where the rider last looked for nearby orders (lat, lng), or null. */
        public double[] position;
        /** The orders the rider has taken. */
        public final List<Order> orders = new ArrayList<>();
        /** The application: the open city chosen and the storage keys of the ID photos (front, back, hand-held). */
        public int city;
        public String[] idCardKeys;
        /** The rider's withdrawals, the newest last. */
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        /** The accounts the rider has withdrawn to, the latest used first. */
        public final List<CashAccount> cashAccounts = new ArrayList<>();

        Account(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }
    }

    /** One person on an order: the shipper or a consignee. */
    public static class Party {
        public String person;
        public String address;
        public String tel = "";
        /** Its position, as the app reads it: strings of degrees. */
        public String lat = "0";
        public String lng = "0";

        public Party(String person, String address) {
            this.person = person;
            this.address = address;
        }
    }

    public static class Order {
        public final int id;
        public long createdAt = System.currentTimeMillis();
        public Party shipper;
        public final List<Party> consignees = new ArrayList<>();
        public BigDecimal totalMoney = BigDecimal.ZERO;
        public String goodsType = "";
        /** kg */
        public int weight;
        /** (order_status, app_status): (2,2) taken, (3,3) at pickup, (3,5) delivering, (4,8) and (5,8) delivered. */
        public int orderStatus = 2;
        public int appStatus = 2;
        /** When it was delivered, 0 before. */
        public long deliveredAt;
        /** Metres travelled for it. */
        public int distance;
        /** The rating it got, 1-5; 0 before it is rated. */
        public int score;
        /** What the shipper wrote with the rating. */
        public String comment = "";
        public long orderSn;
        /** The customer who placed it. */
        public String nickname = "";
        public String remark = "";
        /** The codes the shipper and the consignee hand the rider, 6 digits each. */
        public String pickupCode = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000));
        public String deliveryCode = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000));
        /** Storage keys of the two photos taken at pickup and at delivery. */
        public List<String> pickupPhotos = new ArrayList<>();
        public List<String> deliveryPhotos = new ArrayList<>();
        /** Where the rider was ("lng,lat") when it last moved on. */
        public String lastPosition = "";

        Order(int id) {
            this.id = id;
            this.orderSn = 2000000000L + id;
        }
    }

    /** Where a withdrawal goes: type 1 Alipay (alipay), 2 bank card (number and holder's name). */
    public static class CashAccount {
        public final int type;
        public final String alipay;
        public final String bankCardNumber;
        public final String bankCardName;

        public CashAccount(int type, String alipay, String bankCardNumber, String bankCardName) {
            this.type = type;
            this.alipay = alipay;
            this.bankCardNumber = bankCardNumber;
            this.bankCardName = bankCardName;
        }

        boolean same(CashAccount other) {
            return type == other.type && alipay.equals(other.alipay)
                    && bankCardNumber.equals(other.bankCardNumber) && bankCardName.equals(other.bankCardName);
        }
    }

    public static class Withdrawal {
        public final BigDecimal money;
        public final CashAccount account;
        public long createdAt = System.currentTimeMillis();
        /** 1 提现中 (the money is frozen), 2 提现完成, 3 提现失败. */
        public int status = 1;

        public Withdrawal(BigDecimal money, CashAccount account) {
            this.money = money;
            this.account = account;
        }
    }

    public static class Notice {
        public final int type;
        public final String title;
        public final String content;
        public final long createdAt = System.currentTimeMillis();

        Notice(int type, String title, String content) {
            this.type = type;
            this.title = title;
            this.content = content;
        }
    }

    {
        openCities.put(1, "武汉市");
        trainings.put(1, new String[]{"02755550100", "王培训", "13900000001", "武汉市江汉区培训中心"});
        openCities.put(2, "长沙市");
        trainings.put(2, new String[]{"073155550100", "李培训", "13900000002", "长沙市芙蓉区培训中心"});
        random.nextBytes(uploadSecret);
    }

    public void start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (Backend.this) {
                    return handle(request);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Scheme, host and port, e.g. "http://127.0.0.1:40123": the value for "app.server". */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public synchronized String captchaCode(String randomStr) {
        return captchas.get(randomStr);
    }

    public synchronized String lastSmsCode(String phone, int type) {
        return smsCodes.get(phone + "/" + type);
    }

    public synchronized void addAccount(String phone, String password) {
        accounts.put(phone, new Account(phone, password));
    }

    /** A new session for the rider, as a login opens one; for a test that starts signed in. */
    public synchronized String signIn(String phone) {
        signOut(phone);
        String token = randomHex(32);
        tokens.put(token, phone);
        return token;
    }

    /** The backend's own record of a rider, for a test to set its state. */
    public synchronized Account account(String phone) {
        return accounts.get(phone);
    }

    /** A new order taken by the rider, for a test to fill in. */
    public synchronized Order addOrder(String phone) {
        Order order = new Order(++lastOrderId);
        accounts.get(phone).orders.add(order);
        return order;
    }

    /** A notice of the type (the app asks for type 3), published now. */
    public synchronized void addNotice(int type, String title, String content) {
        notices.add(new Notice(type, title, content));
    }

    /** A new order that no rider has taken yet, picked up at (lat, lng), for a test to fill in. */
    public synchronized Order addOpenOrder(double lat, double lng) {
        Order order = new Order(++lastOrderId);
        order.orderStatus = 1;
        order.appStatus = 1;
        order.shipper = new Party("", "");
        order.shipper.lat = String.valueOf(lat);
        order.shipper.lng = String.valueOf(lng);
        openOrders.add(order);
        for (Account rider : accounts.values()) {
            if (rider.position != null && metres(rider.position[0], rider.position[1], lat, lng) <= NEARBY_METRES) {
                push(rider.phone);
            }
        }
        return order;
    }

    // ---------------------------------------------------------------------------------------

    private MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if ("/".equals(path)) { // the storage cloud's upload host: a multipart body, not a form
            return "POST".equals(request.getMethod()) ? storageUpload(request) : status(405);
        }
        boolean post = "POST".equals(request.getMethod());
        Map<String, String> form = post ? form(request) : Collections.<String, String>emptyMap();
        switch (path) {
            case "/ws":
                return pushSocket(request.getRequestUrl().queryParameter("token"));
            case "/api/sms/captcha":
                return newCaptcha();
            case "/api/sms/send":
                return post ? sendSms(form) : status(405);
            case "/api/login/password":
                return post ? loginByPassword(form) : status(405);
            case "/api/login/sms":
                return post ? loginBySms(form) : status(405);
            case "/api/register":
                return post ? register(form) : status(405);
            case "/api/logout":
                return post ? logout(request) : status(405);
            case "/api/user/forget_password":
                return post ? forgetPassword(form) : status(405);
            case "/api/user/reset_password":
                return post ? resetPassword(request, form) : status(405);
            case "/api/user/info":
                return userInfo(request);
            case "/api/user/status":
                return userStatus(request);
            case "/api/order/nearby":
                return nearbyOrders(request);
            case "/api/order/take":
                return post ? takeOrder(request, form) : status(405);
            case "/api/user/statistics":
                return statistics(request);
            case "/api/order/detail":
                return orderDetail(request);
            case "/api/order/start":
                return post ? startOrder(request, form) : status(405);
            case "/api/order/pickup":
                return post ? confirmOrder(request, form, 3, 3) : status(405);
            case "/api/order/delivery":
                return post ? confirmOrder(request, form, 3, 5) : status(405);
            case "/api/order/list":
                return orderList(request);
            case "/api/user/evaluate":
                return evaluations(request);
            case "/api/user/evaluate_score":
                return evaluationScore(request);
            case "/api/user/notices":
                return notices(request);
            case "/api/cash/withdraw":
                return post ? withdraw(request, form) : status(405);
            case "/api/cash/record":
                return cashRecords(request);
            case "/api/cash/accounts":
                return cashAccounts(request);
            case "/api/user/auth":
                return authStatus(request);
            case "/api/user/apply":
                return post ? applyRider(request, form) : status(405);
            case "/api/helper/open_city":
                return openCityList();
            case "/api/helper/train":
                return trainInfo(request);
            case "/api/qiniu/token":
                return uploadToken(request);
            case "/api/cash/deposit":
                return post ? depositOrder(request, form) : status(405);
            case "/api/pay/notify":
                return post ? payNotify(form) : status(405);
            default:
                if (path.startsWith("/storage/") && storage.containsKey(path.substring("/storage/".length()))) {
                    return new MockResponse().setHeader("Content-Type", "image/jpeg")
                            .setBody(new Buffer().write(storage.get(path.substring("/storage/".length()))));
                }
                if (path.startsWith("/captcha/") && path.endsWith(".png")) {
                    return captchaImage(path.substring("/captcha/".length(), path.length() - 4));
                }
                return status(404);
        }
    }

    private MockResponse newCaptcha() {
        String randomStr = randomHex(16);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        captchas.put(randomStr, code.toString());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("random_str", randomStr);
        data.put("path", url() + "/captcha/" + randomStr + ".png");
        return ok(data);
    }

    private MockResponse captchaImage(String randomStr) {
        String code = captchas.get(randomStr);
        if (code == null) {
            return status(404);
        }
        BufferedImage image = new BufferedImage(64, 24, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 64, 24);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 18));
        g.drawString(code, 6, 19);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return status(500);
        }
        return new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(png.toByteArray()));
    }

    private MockResponse sendSms(Map<String, String> form) {
        String phone = form.get("mobile");
        String randomStr = form.get("random_str");
        String captcha = form.get("captcha");
        int type = number(form.get("type"));
        if (!validPhone(phone)) {
            return fail(400, "请输入正确的手机号码");
        }
        // A captcha holds for one try: it is dropped before it is checked.
        String expected = randomStr == null ? null : captchas.remove(randomStr);
        if (expected == null || captcha == null || !expected.equalsIgnoreCase(captcha.trim())) {
            return fail(403, "图片验证码错误或已失效");
        }
        boolean registered = accounts.containsKey(phone);
        switch (type) {
            case TYPE_REGISTER:
                if (registered) {
                    return fail(422, "该手机号已注册");
                }
                break;
            case TYPE_CHANGE_PWD:
            case TYPE_LOGIN:
            case TYPE_FORGET_PWD:
                if (!registered) {
                    return fail(404, "该手机号未注册");
                }
                break;
            default:
                return fail(400, "验证码类型不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, code);
        deliverSms(phone, type, code);
        return ok(null);
    }

    /** The SMS gateway's part: a sign-in service, so the stand-in only prints what it would send. */
    private void deliverSms(String phone, int type, String code) {
        System.out.println("SMS to " + phone + " type " + type + ": " + code);
    }

    /** Checks and uses up the SMS code of (phone, type). */
    private boolean useSmsCode(String phone, int type, String code) {
        String key = phone + "/" + type;
        String expected = smsCodes.get(key);
        if (expected == null || code == null || !expected.equals(code.trim())) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    private MockResponse loginByPassword(Map<String, String> form) {
        String phone = form.get("mobile");
        Account account = phone == null ? null : accounts.get(phone);
        if (account == null || !account.password.equals(form.get("login_password"))) {
            return fail(403, "手机号或密码错误");
        }
        return token(account);
    }

    private MockResponse loginBySms(Map<String, String> form) {
        String phone = form.get("mobile");
        Account account = phone == null ? null : accounts.get(phone);
        if (account == null) {
            return fail(404, "该手机号未注册");
        }
        if (!useSmsCode(phone, TYPE_LOGIN, form.get("sms_code"))) {
            return fail(403, "短信验证码错误或已失效");
        }
        return token(account);
    }

    private MockResponse register(Map<String, String> form) {
        String phone = form.get("mobile");
        String password = form.get("login_password");
        if (!validPhone(phone)) {
            return fail(400, "请输入正确的手机号码");
        }
        if (accounts.containsKey(phone)) {
            return fail(422, "该手机号已注册");
        }
        if (!validPassword(password)) {
            return fail(400, "登录密码须为6-20位字母和数字组合");
        }
        if (!useSmsCode(phone, TYPE_REGISTER, form.get("sms_code"))) {
            return fail(403, "短信验证码错误或已失效");
        }
        Account account = new Account(phone, password);
        accounts.put(phone, account);
        return token(account);
    }

    private MockResponse forgetPassword(Map<String, String> form) {
        String phone = form.get("mobile");
        String password = form.get("login_password");
        Account account = phone == null ? null : accounts.get(phone);
        if (account == null) {
            return fail(404, "该手机号未注册");
        }
        if (!validPassword(password)) {
            return fail(400, "登录密码须为6-20位字母和数字组合");
        }
        if (!useSmsCode(phone, TYPE_FORGET_PWD, form.get("sms_code"))) {
            return fail(403, "短信验证码错误或已失效");
        }
        account.password = password;
        signOut(account.phone);
        return ok(null);
    }

    /** Ends this session only: the token is then refused as not logged in. */
    private MockResponse logout(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        tokens.remove(authorization(request));
        return ok(null);
    }

    /**
     * One endpoint for three changes, told apart only by what the app sends in its three fields:
     * ("", SMS code, new login password) changes the login password (SMS type 1) and ends the
     * session; (own phone, pay password, SMS code) sets or resets the payment password (type 1);
     * (pay password, the same again, SMS code) sets it on the forgotten path (type 4).
     */
    private MockResponse resetPassword(RecordedRequest request, Map<String, String> form) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        String first = form.get("old_password");
        String second = form.get("new_password");
        String third = form.get("sms_code");
        if (first == null || first.isEmpty()) {
            // change login password: ("", SMS code, new login password)
            if (!validPassword(third)) {
                return fail(400, "登录密码须为6-20位字母和数字组合");
            }
            if (!useSmsCode(account.phone, TYPE_CHANGE_PWD, second)) {
                return fail(403, "短信验证码错误或已失效");
            }
            account.password = third;
            signOut(account.phone);
            return ok(null);
        }
        boolean reset = first.equals(account.phone);
        String payPassword = reset ? second : first;
        if (payPassword == null || payPassword.isEmpty()) {
            return fail(400, "请输入支付密码");
        }
        if (!reset && !payPassword.equals(second)) {
            return fail(400, "两次支付密码不一致");
        }
        if (!useSmsCode(account.phone, reset ? TYPE_CHANGE_PWD : TYPE_FORGET_PWD, third)) {
            return fail(403, "短信验证码错误或已失效");
        }
        account.payPassword = payPassword;
        return ok(null);
    }

    private MockResponse userInfo(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", account.phone);
        data.put("pay_password", account.payPassword.isEmpty() ? 0 : 1);
        data.put("money", account.money.setScale(2).toPlainString());
        data.put("money_frozen", account.moneyFrozen.setScale(2).toPlainString());
        return ok(data);
    }

    private MockResponse userStatus(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("auth", account.auth);
        data.put("train", account.train);
        data.put("deposit", account.deposit);
        return ok(data);
    }

    /** Today's and this month's income and count, ratings and distance of the delivered orders. */
    private MockResponse statistics(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        LocalDate today = LocalDate.now();
        BigDecimal dayIncome = BigDecimal.ZERO;
        BigDecimal monthlyIncome = BigDecimal.ZERO;
        int count = 0;
        List<Order> delivered = new ArrayList<>();
        long distance = 0;
        for (Order order : account.orders) {
            if (order.deliveredAt == 0) {
                continue;
            }
            delivered.add(order);
            LocalDate day = Instant.ofEpochMilli(order.deliveredAt).atZone(ZoneId.systemDefault()).toLocalDate();
            if (day.equals(today)) {
                dayIncome = dayIncome.add(order.totalMoney);
                count++;
            }
            if (YearMonth.from(day).equals(YearMonth.from(today))) {
                monthlyIncome = monthlyIncome.add(order.totalMoney);
            }
            distance += order.distance;
        }
        List<Order> rated = rated(delivered);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("day_income", dayIncome.setScale(2).toPlainString());
        data.put("count", count);
        data.put("monthly_income", monthlyIncome.setScale(2).toPlainString());
        data.put("score", meanScore(rated));
        data.put("evaluation", rated.size());
        data.put("distance", String.valueOf(distance));
        return ok(data);
    }

    /**
     * The rider's orders with order_status = status, newest first, ORDER_PAGE a page; the finished
     * list (5) also holds the delivered orders (4).
     */
    private MockResponse orderList(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        int page = number(request.getRequestUrl().queryParameter("page"));
        int status = number(request.getRequestUrl().queryParameter("status"));
        List<Order> found = new ArrayList<>();
        for (Order order : account.orders) {
            if (order.orderStatus == status || status == 5 && order.orderStatus == 4) {
                found.add(order);
            }
        }
        found.sort((x, y) -> Long.compare(y.createdAt, x.createdAt));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Order order : page(found, page, ORDER_PAGE)) {
            Map<String, Object> row = orderRow(order);
            row.put("order_status", order.orderStatus);
            row.put("order_sn", order.orderSn);
            row.put("app_status", order.appStatus);
            data.add(row);
        }
        return ok(data);
    }

    /**
     * Open orders still grabbable whose pickup is within NEARBY_METRES of (lat, lng), newest
     * first, ORDER_PAGE a page; only for a rider who has passed review and training.
     */
    private MockResponse nearbyOrders(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        if (account.auth != 1 || account.train != 1) {
            return fail(403, "请先通过审核和培训");
        }
        double lat = Double.parseDouble(request.getRequestUrl().queryParameter("lat"));
        double lng = Double.parseDouble(request.getRequestUrl().queryParameter("lng"));
        account.position = new double[]{lat, lng};
        int page = number(request.getRequestUrl().queryParameter("page"));
        List<Order> found = new ArrayList<>();
        for (Order order : openOrders) {
            if (System.currentTimeMillis() < order.createdAt + GRAB_MILLIS
                    && metres(lat, lng, Double.parseDouble(order.shipper.lat), Double.parseDouble(order.shipper.lng)) <= NEARBY_METRES) {
                found.add(order);
            }
        }
        found.sort((x, y) -> Long.compare(y.createdAt, x.createdAt));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Order order : page(found, page, ORDER_PAGE)) {
            data.add(orderRow(order));
        }
        return ok(data);
    }

    /** What a list row tells of an order. */
    private static Map<String, Object> orderRow(Order order) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("order_id", order.id);
        row.put("created_at", String.valueOf(order.createdAt));
        row.put("shipper", order.shipper);
        row.put("consignee", order.consignees);
        row.put("total_money", order.totalMoney.setScale(2).toPlainString());
        row.put("goods_type", order.goodsType);
        row.put("weight", order.weight);
        return row;
    }

    /** The open order becomes this rider's, taken (2,2); the first rider to grab it gets it. */
    private MockResponse takeOrder(RecordedRequest request, Map<String, String> form) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        if (account.auth != 1 || account.train != 1) {
            return fail(403, "请先通过审核和培训");
        }
        int id = number(form.get("order_id"));
        Order order = null;
        for (Order open : openOrders) {
            if (open.id == id) {
                order = open;
            }
        }
        if (order == null) {
            return fail(409, "该订单已被抢走或不存在");
        }
        if (System.currentTimeMillis() >= order.createdAt + GRAB_MILLIS) {
            return fail(410, "订单已失效");
        }
        openOrders.remove(order);
        order.orderStatus = 2;
        order.appStatus = 2;
        account.orders.add(order);
        return ok(null);
    }

    /** The rated orders, the latest delivered first, page_size a page, with the total count. */
    private MockResponse evaluations(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        int pageSize = number(request.getRequestUrl().queryParameter("page_size"));
        int page = number(request.getRequestUrl().queryParameter("page"));
        if (pageSize < 1) {
            return fail(400, "每页条数不正确");
        }
        List<Order> rated = rated(account.orders);
        rated.sort((x, y) -> Long.compare(y.deliveredAt, x.deliveredAt));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : page(rated, page, pageSize)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickname", order.shipper == null ? "" : order.shipper.person);
            row.put("content", order.comment);
            row.put("avatar", "");
            row.put("score", order.score);
            list.add(row);
        }
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("total", rated.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("pagination", pagination);
        return ok(data);
    }

    /** The mean rating of the rated orders, one decimal. */
    private MockResponse evaluationScore(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("score", meanScore(rated(account.orders)));
        return ok(data);
    }

    /** The orders that have been rated. */
    private static List<Order> rated(List<Order> orders) {
        List<Order> rated = new ArrayList<>();
        for (Order order : orders) {
            if (order.score > 0) {
                rated.add(order);
            }
        }
        return rated;
    }

    /** The mean rating of the rated orders, one decimal; "0.0" with none. */
    private static String meanScore(List<Order> rated) {
        if (rated.isEmpty()) {
            return "0.0";
        }
        int scores = 0;
        for (Order order : rated) {
            scores += order.score;
        }
        return BigDecimal.valueOf(scores).divide(BigDecimal.valueOf(rated.size()), 1, RoundingMode.HALF_UP).toPlainString();
    }

    /** The notices of the type, the newest first, ORDER_PAGE a page. */
    private MockResponse notices(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        int page = number(request.getRequestUrl().queryParameter("page"));
        int type = number(request.getRequestUrl().queryParameter("type"));
        List<Notice> found = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            if (notices.get(i).type == type) {
                found.add(notices.get(i));
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Notice notice : page(found, page, ORDER_PAGE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", notice.title);
            row.put("content", notice.content);
            row.put("created_at", time(notice.createdAt));
            data.add(row);
        }
        return ok(data);
    }

    /**
     * A withdrawal of a whole amount to an Alipay account or else a bank card: the amount must be
     * within the available money (money less frozen); it is frozen and recorded as 提现中.
     */
    private MockResponse withdraw(RecordedRequest request, Map<String, String> form) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        int amount = number(form.get("amount"));
        String alipay = form.getOrDefault("alipay", "").trim();
        String cardNumber = form.getOrDefault("bank_card_number", "").trim();
        String cardName = form.getOrDefault("bank_card_name", "").trim();
        if (amount <= 0) {
            return fail(400, "请输入正确的提现金额");
        }
        CashAccount to;
        if (!alipay.isEmpty()) {
            to = new CashAccount(1, alipay, "", "");
        } else if (!cardNumber.isEmpty() && !cardName.isEmpty()) {
            to = new CashAccount(2, "", cardNumber, cardName);
        } else {
            return fail(400, "请填写提现账户");
        }
        BigDecimal money = BigDecimal.valueOf(amount);
        if (money.compareTo(account.money.subtract(account.moneyFrozen)) > 0) {
            return fail(422, "可提现余额不足");
        }
        account.moneyFrozen = account.moneyFrozen.add(money);
        account.withdrawals.add(new Withdrawal(money, to));
        account.cashAccounts.removeIf(to::same);
        account.cashAccounts.add(0, to);
        return ok(null);
    }

    /** The rider's withdrawals, the newest first, ORDER_PAGE a page. */
    private MockResponse cashRecords(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        int page = number(request.getRequestUrl().queryParameter("page"));
        List<Withdrawal> newestFirst = new ArrayList<>(account.withdrawals);
        Collections.reverse(newestFirst);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Withdrawal withdrawal : page(newestFirst, page, ORDER_PAGE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("money", withdrawal.money.setScale(2).toPlainString());
            row.put("created_at", time(withdrawal.createdAt));
            row.put("type", withdrawal.account.type);
            row.put("status", withdrawal.status);
            data.add(row);
        }
        return ok(data);
    }

    /** The accounts of the type that the rider has withdrawn to, the latest used first. */
    private MockResponse cashAccounts(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        int type = number(request.getRequestUrl().queryParameter("type"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (CashAccount cashAccount : account.cashAccounts) {
            if (cashAccount.type == type) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", cashAccount.type);
                row.put("alipay", cashAccount.alipay);
                row.put("bank_card_number", cashAccount.bankCardNumber);
                row.put("bank_card_name", cashAccount.bankCardName);
                data.add(row);
            }
        }
        return ok(data);
    }

    // ---------------------------------------------------------------------------------------
    // push

    private MockResponse pushSocket(String token) {
        final String phone = token == null ? null : tokens.get(token);
        if (phone == null) {
            return json(401, 401, "请先登录", null);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (Backend.this) {
                    List<WebSocket> open = sockets.get(phone);
                    if (open == null) {
                        sockets.put(phone, open = new ArrayList<>());
                    }
                    open.add(webSocket);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                forget(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                forget(webSocket);
            }

            private void forget(WebSocket webSocket) {
                synchronized (Backend.this) {
                    List<WebSocket> open = sockets.get(phone);
                    if (open != null) {
                        open.remove(webSocket);
                    }
                }
            }
        });
    }

    /** Tells the rider's open sockets to reload ("pull"). */
    private void push(String phone) {
        List<WebSocket> open = sockets.get(phone);
        if (open != null) {
            for (WebSocket socket : open) {
                socket.send("pull");
            }
        }
    }

    /** Open push sockets of the rider, for a test to wait on. */
    public synchronized int openSockets(String phone) {
        List<WebSocket> open = sockets.get(phone);
        return open == null ? 0 : open.size();
    }

    /** Whether a file with this key is in storage; for a test. */
    public synchronized boolean stored(String key) {
        return storage.containsKey(key);
    }

    /** The rider's application: status and, once sent, the city and the photos (their storage URLs). */
    private MockResponse authStatus(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", account.auth);
        if (account.idCardKeys != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("city", account.city);
            String[] names = {"id_card_face_src_path", "id_card_back_src_path", "id_card_hand_src_path"};
            for (int i = 0; i < 3; i++) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("pic_path", url() + "/storage/" + account.idCardKeys[i]);
                image.put("small_path", url() + "/storage/" + account.idCardKeys[i]);
                image.put("key", account.idCardKeys[i]);
                info.put(names[i], image);
            }
            data.put("info", info);
        }
        return ok(data);
    }

    /** A new application (or one again after a rejection): an open city and three uploaded photos. */
    private MockResponse applyRider(RecordedRequest request, Map<String, String> form) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        if (account.auth == 0 || account.auth == 1) {
            return fail(409, account.auth == 0 ? "资料审核中，请耐心等待" : "您已通过审核");
        }
        int city = number(form.get("city"));
        if (!openCities.containsKey(city)) {
            return fail(400, "请先选择接单城市");
        }
        String[] keys = {form.get("id_card_face"), form.get("id_card_back"), form.get("id_card_hand")};
        for (String key : keys) {
            if (key == null || !storage.containsKey(key)) {
                return fail(400, "请上传身份证照片");
            }
        }
        account.city = city;
        account.idCardKeys = keys;
        account.auth = 0;
        return ok(null);
    }

    private MockResponse openCityList() {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<Integer, String> city : openCities.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("value", city.getKey());
            row.put("label", city.getValue());
            data.add(row);
        }
        return ok(data);
    }

    /** The training of the rider's city. */
    private MockResponse trainInfo(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        String[] training = trainings.get(account.city);
        if (training == null) {
            return fail(404, "请先选择接单城市");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("server_phone", training[0]);
        data.put("principal_name", training[1]);
        data.put("principal_phone", training[2]);
        data.put("address", training[3]);
        return ok(data);
    }

    /**
     * An upload token in the storage cloud's form, "accessKey:signature:policy", the policy being
     * URL-safe base64 of {"scope","deadline"} and the signature its HMAC-SHA1 under this backend's
     * secret; it holds for an hour.
     */
    private MockResponse uploadToken(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        long expires = System.currentTimeMillis() + 3600 * 1000L;
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("scope", "rider");
        policy.put("deadline", expires / 1000);
        // Qiniu reads scope as the bucket, or bucket:key, to store into; here it is a fixed word
        // that storageUpload never checks.
        String encoded = base64(gson.toJson(policy).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Map<String, Object> data = new LinkedHashMap<>();
        // The access key is a fixed value here, whereas Qiniu finds the signing secret by the
        // access key in the token.
        data.put("token", "host-ak:" + base64(hmac(encoded)) + ":" + encoded);
        data.put("expires_timestamp", expires);
        return ok(data);
    }

    /**
     * The storage cloud's form upload: multipart fields "token", "key" and "file". The token must
     * be one this backend signed and not past its deadline; answers {"key","hash"}.
     */
    private MockResponse storageUpload(RecordedRequest request) {
        Map<String, byte[]> parts = multipart(request);
        String token = parts.containsKey("token") ? new String(parts.get("token"), java.nio.charset.StandardCharsets.UTF_8) : "";
        String[] pieces = token.split(":");
        // Only the signature here and the deadline below are checked; pieces[0], the access key,
        // is never read.
        if (pieces.length != 3 || !pieces[1].equals(base64(hmac(pieces[2])))) {
            return new MockResponse().setResponseCode(401).setBody("{\"error\":\"bad token\"}");
        }
        Map<?, ?> policy = gson.fromJson(new String(java.util.Base64.getUrlDecoder().decode(pieces[2]), java.nio.charset.StandardCharsets.UTF_8), Map.class);
        if (((Number) policy.get("deadline")).longValue() * 1000 < System.currentTimeMillis()) {
            return new MockResponse().setResponseCode(401).setBody("{\"error\":\"expired token\"}");
        }
        byte[] file = parts.get("file");
        if (file == null || !parts.containsKey("key")) {
            return new MockResponse().setResponseCode(400).setBody("{\"error\":\"file or key missing\"}");
        }
        String key = new String(parts.get("key"), java.nio.charset.StandardCharsets.UTF_8);
        storage.put(key, file);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("key", key);
        body.put("hash", etag(file));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    /** A deposit payment order for the rider; the order string names where the payment is confirmed. */
    private MockResponse depositOrder(RecordedRequest request, Map<String, String> form) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        int money = number(form.get("money"));
        if (money <= 0) {
            return fail(400, "金额不正确");
        }
        if (account.deposit == 1) {
            return fail(409, "押金已缴纳");
        }
        String tradeNo = randomHex(24);
        depositOrders.put(tradeNo, new String[]{account.phone, String.valueOf(money)});
        Map<String, Object> data = new LinkedHashMap<>();
        // Flat fields only, whereas an Alipay app-pay order string carries out_trade_no and
        // total_amount inside a biz_content JSON, along with app_id, method and a signature.
        data.put("order_string", "out_trade_no=" + tradeNo + "&total_amount=" + money + ".00&subject=deposit"
                + "&notify_url=" + url() + "/api/pay/notify");
        return ok(data);
    }

    /** The payment service confirms a paid order: only then is the deposit recorded (short: 2). */
    private MockResponse payNotify(Map<String, String> form) {
        String[] order = depositOrders.get(form.get("out_trade_no"));
        if (order == null || !"TRADE_SUCCESS".equals(form.get("trade_status"))
                || !new BigDecimal(order[1]).setScale(2).toPlainString().equals(form.get("total_amount"))) {
            return status(400);
        }
        depositOrders.remove(form.get("out_trade_no"));
        accounts.get(order[0]).deposit = Integer.parseInt(order[1]) >= DEPOSIT ? 1 : 2;
        return new MockResponse().setBody("success");
    }

    /** The named parts of a multipart/form-data body. */
    private static Map<String, byte[]> multipart(RecordedRequest request) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String(request.getBody().readByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name.group(1), value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** The storage cloud's hash of a file under 4 MB: 0x16 and the SHA-1, URL-safe base64. */
    private static String etag(byte[] file) {
        // This applies to files of every size here, whereas Qiniu tags a file over 4 MB with 0x96
        // and the SHA-1 of its blocks' SHA-1s.
        try {
            byte[] sha1 = java.security.MessageDigest.getInstance("SHA-1").digest(file);
            byte[] tag = new byte[21];
            tag[0] = 0x16;
            System.arraycopy(sha1, 0, tag, 1, 20);
            return base64(tag);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] hmac(String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(uploadSecret, "HmacSHA1"));
            return mac.doFinal(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return java.util.Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** This rider's order with the id, or null. */
    private static Order ownOrder(Account account, String id) {
        int orderId = number(id);
        for (Order order : account.orders) {
            if (order.id == orderId) {
                return order;
            }
        }
        return null;
    }

    private MockResponse orderDetail(RecordedRequest request) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        Order order = ownOrder(account, request.getRequestUrl().queryParameter("order_id"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        Map<String, Object> data = orderRow(order);
        data.put("order_sn", order.orderSn);
        data.put("nickname", order.nickname);
        data.put("remark", order.remark);
        data.put("order_status", order.orderStatus);
        data.put("app_status", order.appStatus);
        return ok(data);
    }

    /** Setting off to the shipper: (2,2) becomes (3,3). */
    private MockResponse startOrder(RecordedRequest request, Map<String, String> form) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        Order order = ownOrder(account, form.get("order_id"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (order.orderStatus != 2 || order.appStatus != 2) {
            return fail(422, "订单状态已变化，请刷新后再试");
        }
        if (!isNumber(form.get("lng")) || !isNumber(form.get("lat"))) {
            return fail(400, "定位失败，请稍后再试");
        }
        order.lastPosition = form.get("lng") + "," + form.get("lat");
        order.orderStatus = 3;
        order.appStatus = 3;
        return ok(null);
    }

    /**
     * Pickup, from (3,3) with the shipper's code, becomes (3,5); delivery, from (3,5) with the
     * consignee's code, becomes (4,8). Both need the position and the two photos' storage keys.
     */
    private MockResponse confirmOrder(RecordedRequest request, Map<String, String> form, int orderStatus, int appStatus) {
        Account account = user(request);
        if (account == null) {
            return unauthorized(request);
        }
        Order order = ownOrder(account, form.get("order_id"));
        if (order == null) {
            return fail(404, "订单不存在");
        }
        if (order.orderStatus != orderStatus || order.appStatus != appStatus) {
            return fail(422, "订单状态已变化，请刷新后再试");
        }
        boolean pickup = appStatus == 3;
        String code = form.get("code");
        if (code == null || !code.equals(pickup ? order.pickupCode : order.deliveryCode)) {
            return fail(403, pickup ? "取件码错误" : "收货码错误");
        }
        String keys = form.get("goods_resource[]");
        List<String> photos = new ArrayList<>();
        for (String key : keys == null ? new String[0] : keys.split(",")) {
            if (storage.containsKey(key.trim())) {
                photos.add(key.trim());
            }
        }
        if (photos.size() != 2) {
            return fail(400, "请上传两张货物照片");
        }
        if (!isNumber(form.get("lng")) || !isNumber(form.get("lat"))) {
            return fail(400, "定位失败，请稍后再试");
        }
        order.lastPosition = form.get("lng") + "," + form.get("lat");
        if (pickup) {
            order.pickupPhotos = photos;
            order.appStatus = 5;
        } else {
            order.deliveryPhotos = photos;
            order.orderStatus = 4;
            order.appStatus = 8;
            order.deliveredAt = System.currentTimeMillis();
        }
        return ok(null);
    }

    private static boolean isNumber(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------------------------------
    // tokens

    /** A fresh token for the account; one session per account, the older one is replaced. */
    private MockResponse token(Account account) {
        signOut(account.phone);
        String token = randomHex(32);
        tokens.put(token, account.phone);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        return ok(data);
    }

    private void signOut(String phone) {
        List<String> old = new ArrayList<>();
        for (Map.Entry<String, String> entry : tokens.entrySet()) {
            if (entry.getValue().equals(phone)) {
                old.add(entry.getKey());
            }
        }
        for (String token : old) {
            tokens.remove(token);
            replacedTokens.add(token);
        }
    }

    /**
     * The account behind the raw token in "Authorization", or null; for endpoints that need a
     * logged-in user: {@code Account a = user(request); if (a == null) return unauthorized(request);}
     */
    Account user(RecordedRequest request) {
        String phone = tokens.get(authorization(request));
        return phone == null ? null : accounts.get(phone);
    }

    MockResponse unauthorized(RecordedRequest request) {
        if (replacedTokens.contains(authorization(request))) {
            return json(409, 409, "账号在别处登录", null);
        }
        return json(401, 401, "请先登录", null);
    }

    private static String authorization(RecordedRequest request) {
        String token = request.getHeader("Authorization");
        return token == null ? "" : token.trim();
    }

    // ---------------------------------------------------------------------------------------
    // helpers

    private MockResponse ok(Object data) {
        return json(200, 200, "ok", data);
    }

    private MockResponse fail(int code, String msg) {
        return json(200, code, msg, null);
    }

    private MockResponse status(int httpCode) {
        return json(httpCode, httpCode, httpCode == 404 ? "没有找到页面" : "错误的请求", null);
    }

    private MockResponse json(int httpCode, int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        if (data != null) {
            body.put("data", data);
        }
        return new MockResponse().setResponseCode(httpCode)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
        String body = request.getBody().readUtf8();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.merge(name, value, (first, next) -> first + "," + next);
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }

    /** Page number page (from 1; 0 or less counts as 1) of size items. */
    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(Math.max(page - 1, 0) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    private static int number(String value) {
        try {
            return value == null ? -1 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String time(long millis) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    /** Distance on the earth's surface between two points, in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private static boolean validPassword(String password) {
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d)\\S{6,20}");
    }

    private String randomHex(int length) {
        StringBuilder hex = new StringBuilder();
        while (hex.length() < length) {
            hex.append(Integer.toHexString(random.nextInt(16)));
        }
        return hex.toString();
    }
}
