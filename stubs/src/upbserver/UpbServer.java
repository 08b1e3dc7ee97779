/*
 * UpbServer: a small working stand-in for the app's server (the REST API, the H5 pages, the
 * update check and the file host), written for this project. It is not the real service.
 *
 * Reply envelope (NSCallback reads it): every API reply body is the JSON object
 *   {"code":200,"msg":"...","data":<payload>}
 * code 200 = success; code 401 = login expired, unknown or missing token; any other code = an
 * error whose msg is shown to the user. The payload is a bare string (tokens), an object, a page
 * {"records":[...],"total":N,"current":P,"pages":K}, an array, or absent.
 * Files (GET /files/<name>), H5 pages (GET /h5/..., *.html) and /news/detail/<id> answer raw bytes.
 *
 * All data comes from stubs/upb-data.json (read at start and on reset(), relative to the working
 * directory) and from what earlier requests changed: accounts, tokens, SMS codes, collects, the
 * lesson-confirmation cards, uploads and view counts live in memory until reset().
 * Paths: a leading "/mobile" is stripped, so the app's fixed hosts all fit.
 * Run alone: java -cp <classes>:<gson.jar> upbserver.UpbServer [port, default 8765].
 */
package upbserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpbServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Path DATA = Paths.get("stubs", "upb-data.json");
    private static final Path FILES = Paths.get("stubs", "files");

    /** Calls that never look at the token (sign-in and SMS). */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "/sms/getSmsCode", "/portalUser/login", "/portalUser/loginPhone", "/portalUser/regist", "/portalUser/reset"));
    /** Calls that need a signed-in user (the app sends them with NSTokenCallback, or they act on the account). */
    private static final Set<String> USER = new HashSet<>(Arrays.asList(
            "/portalUser/user", "/portalUser/modifyPwd", "/portalUser/updatePhoneBefore", "/portalUser/updatePhone",
            "/portalUser/updatePhoto", "/portalUser/cancelUserAccount", "/portalUser/getSzToken", "/collectOffice/collect",
            "/portalUserStudent/list", "/portalUserStudent/myCourseListForApp", "/personalOrder/firstXk",
            "/personalOrder/parentDoXk", "/personalOrder/parentApplyBk", "/personalOrder/getMyInsOrderNum"));
    private static final String[] USER_FIELDS = {"id", "userAccount", "userPhone", "imageUrl", "userName", "userCard",
            "modifyStatus", "modifyStatusName", "rzStatus"};

    private final HttpServer http;
    private final Random random = new Random();
    private JsonObject db;
    private final Map<String, JsonObject> tokens = new HashMap<>();      // token -> account
    private final Map<String, JsonObject> szTokens = new HashMap<>();    // one-use szToken -> account
    private final Map<String, String> smsCodes = new HashMap<>();        // phone|type -> code
    private final Map<String, String> lastSms = new HashMap<>();         // phone -> last code sent
    private final Map<String, byte[]> uploads = new HashMap<>();         // "upload/<n>.<ext>" -> bytes
    private final Set<Integer> phoneChecked = new HashSet<>();           // accounts that passed updatePhoneBefore
    private int nextId;

    private UpbServer(HttpServer http) {
        this.http = http;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh data. */
    public static UpbServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            UpbServer s = new UpbServer(http);
            s.reset();
            http.createContext("/", s::handle);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the data file and drops every token, code, upload and change. */
    public synchronized void reset() {
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : db.getAsJsonArray("institutions")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("institutionDate", LocalDate.now().minusMonths(i(o, "foundedMonthsAgo")).toString());
        }
        tokens.clear();
        szTokens.clear();
        smsCodes.clear();
        lastSms.clear();
        uploads.clear();
        phoneChecked.clear();
        nextId = 1;
        for (JsonElement a : db.getAsJsonArray("accounts")) nextId = Math.max(nextId, i(a.getAsJsonObject(), "id") + 1);
    }

    /** The last SMS code sent to this phone (any type), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public static void main(String[] args) {
        UpbServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("UpbServer listening on http://127.0.0.1:" + s.getPort());
    }

    // ---------------------------------------------------------------- transport

    private static final class Req {
        String path, host;
        Map<String, String> p = new HashMap<>();
        String auth;
        byte[] file;
        String fileName;
        JsonObject user;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    private static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Raw raw;
        try {
            Req r = parse(ex);
            synchronized (this) {
                raw = json(route(r));
            }
        } catch (Exception e) {
            e.printStackTrace();
            raw = json(fail(500, "服务器错误"));
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
        ex.close();
    }

    private static Raw json(Object out) {
        return out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath();
        if (path.equals("/mobile") || path.startsWith("/mobile/")) path = path.substring(7);
        r.path = path.isEmpty() ? "/" : path;
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.auth = ex.getRequestHeaders().getFirst("authorization");
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) return r;
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonNull()) continue;
                    r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(body, m.group(1), r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become parameters, the first part with a filename is the file. */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] part = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) {
                if (r.file == null) {
                    r.file = part;
                    r.fileName = fileName;
                }
            } else if (name != null) {
                r.p.put(name, new String(part, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routing

    private Object route(Req r) throws IOException {
        String path = r.path;
        if (path.startsWith("/files/")) return file(path.substring(7));
        if (path.startsWith("/news/detail/")) return newsPage(path.substring(13));
        if (path.startsWith("/h5") || path.endsWith(".html")) return html("UPB", "<h3>UPB</h3><p>" + esc(path) + "</p>");
        if (path.equals("/app/notice/update")) return update(r);

        if (r.auth != null && r.auth.regionMatches(true, 0, "Bearer ", 0, 7) && !OPEN.contains(path)) {
            String t = r.auth.substring(7).trim();
            if (!t.isEmpty()) {
                r.user = tokens.get(t);
                if (r.user == null) return fail(401, "登录已过期，请重新登录");
            }
        }
        if (USER.contains(path) && r.user == null) return fail(401, "请先登录");

        switch (path) {
            case "/sms/getSmsCode": return sms(r);
            case "/portalUser/regist": return regist(r);
            case "/portalUser/login": return login(r);
            case "/portalUser/loginPhone": return loginPhone(r);
            case "/portalUser/reset": return resetPwd(r);
            case "/portalUser/modifyPwd": return modifyPwd(r);
            case "/portalUser/updatePhoneBefore": return phoneBefore(r);
            case "/portalUser/updatePhone": return updatePhone(r);
            case "/portalUser/cancelUserAccount": return cancel(r);
            case "/portalUser/user": return ok(userInfo(r.user));
            case "/portalUser/updatePhoto": return updatePhoto(r);
            case "/portalUser/getSzToken": return szToken(r);
            case "/portalUser/changeApi": return changeApi(r);
            case "/portal/getAreaDefault": return areaDefault(r);
            case "/portal/getAreaList": return areaList(r);
            case "/portal/typeList": return ok(db.get("categories"));
            case "/dict/listSlave": return dict(r);
            case "/portal/insList": return insList(r);
            case "/portal/officeMore": return officeMore(r);
            case "/portal/officeCount": return officeCount();
            case "/portal/imageList": return ok(db.get("banners"));
            case "/collectOffice/collect": return collect(r);
            case "/portal/infomationMore": return noticeList(r);
            case "/v1/noticeDetail.action": return noticeDetail(r);
            case "/complaint/list": return complaints(r);
            case "/portalUserStudent/list": return students(r);
            case "/portalUserStudent/myCourseListForApp": return classes(r);
            case "/personalOrder/firstXk": return firstXk(r);
            case "/personalOrder/parentDoXk": return doXk(r);
            case "/personalOrder/parentApplyBk": return applyBk(r);
            case "/personalOrder/getMyInsOrderNum": return ok(r.user.get("orderNum"));
            case "/file/upload": return upload(r);
            case "/v1/saveRegID.action":
            case "/v1/removeRegID.action": return ok(null);
            default: return fail(404, "接口不存在：" + path);
        }
    }

    // ---------------------------------------------------------------- accounts, SMS, tokens

    private Object sms(Req r) {
        String phone = r.get("phoneNo"), type = r.get("smsType");
        if (!phone.matches("1\\d{10}")) return fail(500, "手机号格式不正确");
        boolean known = account("userPhone", phone) != null;
        if ((type.equals("1") || type.equals("7")) && known) return fail(500, "该手机号已注册");
        if ((type.equals("2") || type.equals("5") || type.equals("6")) && !known) return fail(500, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + type, code);
        lastSms.put(phone, code);
        // The code is only printed to standard output and kept for lastSmsCode. No text message is
        // sent to the phone, unlike the real service, which has to deliver the code there for
        // users to sign up or sign in.
        System.out.println("SMS to " + phone + " type " + type + ": " + code);
        return reply(200, "验证码已发送", null);
    }

    /** True when the code matches the last one sent to this phone for this type; a code is used once. */
    private boolean useCode(String phone, String type, String code) {
        String key = phone + "|" + type;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) return false;
        smsCodes.remove(key);
        return true;
    }

    private String newToken(JsonObject account) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(t, account);
        return t;
    }

    private Object regist(Req r) {
        String phone = r.get("userPhone"), pwd = r.get("userPwd"), name = r.get("userAccount");
        if (!phone.matches("1\\d{10}")) return fail(500, "手机号格式不正确");
        if (account("userPhone", phone) != null) return fail(500, "该手机号已注册");
        if (pwd.isEmpty()) return fail(500, "密码不能为空");
        if (name.isEmpty()) name = "upb" + phone;
        if (account("userAccount", name) != null) return fail(500, "该账号已存在");
        if (!useCode(phone, "1", r.get("userCode"))) return fail(500, "验证码错误或已失效");
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId++);
        a.addProperty("userAccount", name);
        a.addProperty("userPhone", phone);
        a.addProperty("userPwd", pwd);
        a.addProperty("imageUrl", "");
        a.addProperty("userName", "");
        a.addProperty("userCard", "");
        a.addProperty("modifyStatus", 1);
        a.addProperty("modifyStatusName", "未完善");
        a.addProperty("rzStatus", "1");
        a.add("collects", new JsonArray());
        a.add("orderNum", GSON.toJsonTree(Map.of("qb", 0, "dfk", 0, "yfk", 0, "ywz", 0, "qt", 0)));
        a.add("students", new JsonArray());
        a.add("xk", new JsonArray());
        db.getAsJsonArray("accounts").add(a);
        return ok(newToken(a));
    }

    private Object login(Req r) {
        String name = r.get("userAccount");
        JsonObject a = account("userAccount", name);
        if (a == null) a = account("userPhone", name);
        if (a == null || !s(a, "userPwd").equals(r.get("userPwd"))) return fail(500, "账号或密码错误");
        return ok(newToken(a));
    }

    private Object loginPhone(Req r) {
        JsonObject a = account("userPhone", r.get("userPhone"));
        if (a == null) return fail(500, "该手机号未注册");
        if (!useCode(r.get("userPhone"), "5", r.get("userCode"))) return fail(500, "验证码错误或已失效");
        return ok(newToken(a));
    }

    private Object resetPwd(Req r) {
        JsonObject a = account("userPhone", r.get("userPhone"));
        if (a == null) return fail(500, "该手机号未注册");
        if (r.get("newPwd").isEmpty()) return fail(500, "新密码不能为空");
        if (!useCode(r.get("userPhone"), "2", r.get("userCode"))) return fail(500, "验证码错误或已失效");
        a.addProperty("userPwd", r.get("newPwd"));
        return reply(200, "修改成功", null);
    }

    private Object modifyPwd(Req r) {
        JsonObject a = r.user;
        if (!s(a, "userPhone").equals(r.get("userPhone"))) return fail(500, "手机号与当前账号不符");
        if (!s(a, "userPwd").equals(r.get("oldPwd"))) return fail(500, "原密码错误");
        if (r.get("newPwd").isEmpty()) return fail(500, "新密码不能为空");
        if (!useCode(r.get("userPhone"), "2", r.get("userCode"))) return fail(500, "验证码错误或已失效");
        a.addProperty("userPwd", r.get("newPwd"));
        dropTokens(a);
        return reply(200, "修改成功，请重新登录", null);
    }

    private Object phoneBefore(Req r) {
        if (!s(r.user, "userPhone").equals(r.get("userPhone"))) return fail(500, "手机号与当前账号不符");
        if (!useCode(r.get("userPhone"), "6", r.get("userCode"))) return fail(500, "验证码错误或已失效");
        phoneChecked.add(i(r.user, "id"));
        return ok(null);
    }

    private Object updatePhone(Req r) {
        String phone = r.get("userPhone");
        if (!phoneChecked.contains(i(r.user, "id"))) return fail(500, "请先验证原手机号");
        if (!phone.matches("1\\d{10}")) return fail(500, "手机号格式不正确");
        if (account("userPhone", phone) != null) return fail(500, "该手机号已注册");
        if (!useCode(phone, "7", r.get("userCode"))) return fail(500, "验证码错误或已失效");
        r.user.addProperty("userPhone", phone);
        phoneChecked.remove(i(r.user, "id"));
        return ok(null);
    }

    private Object cancel(Req r) {
        JsonArray all = db.getAsJsonArray("accounts");
        all.remove(r.user);
        dropTokens(r.user);
        phoneChecked.remove(i(r.user, "id"));
        return reply(200, "账号已注销", null);
    }

    private void dropTokens(JsonObject a) {
        tokens.values().removeIf(x -> x == a);
        szTokens.values().removeIf(x -> x == a);
    }

    private static JsonObject userInfo(JsonObject a) {
        JsonObject u = new JsonObject();
        for (String k : USER_FIELDS) u.add(k, a.get(k));
        return u;
    }

    private Object updatePhoto(Req r) {
        if (r.get("userPhoto").isEmpty()) return fail(500, "请选择头像");
        r.user.addProperty("imageUrl", r.get("userPhoto"));
        return reply(200, "修改成功", null);
    }

    private Object szToken(Req r) {
        String t = "sz" + Long.toHexString(random.nextLong());
        szTokens.put(t, r.user);
        return ok(t);
    }

    /** Trades a one-use szToken for a login token of the chosen area. */
    private Object changeApi(Req r) {
        JsonObject a = szTokens.remove(r.get("szToken"));
        if (a == null) return fail(401, "登录已过期，请重新登录");
        if (find(db.getAsJsonArray("areas"), "areaId", r.get("areaId")) == null) return fail(500, "地区不存在");
        return ok(newToken(a));
    }

    // ---------------------------------------------------------------- areas, categories, dictionaries

    private Object areaDefault(Req r) {
        JsonArray areas = db.getAsJsonArray("areas");
        String id = find(areas, "areaId", r.get("areaId")) != null ? r.get("areaId") : s(db, "defaultAreaId");
        JsonObject o = new JsonObject();
        o.addProperty("areaId", id);
        o.addProperty("strMsg", s(db, "areaMsg"));
        o.add("list", areas);
        return ok(o);
    }

    private Object areaList(Req r) {
        JsonElement list = db.getAsJsonObject("streets").get(r.get("parentId"));
        return ok(list == null ? new JsonArray() : list);
    }

    private Object dict(Req r) {
        JsonArray items = db.getAsJsonObject("dicts").getAsJsonArray(r.get("pcode"));
        if (items == null) return fail(500, "字典不存在");
        JsonArray out = new JsonArray();
        if (r.get("withAll").equals("1")) {
            JsonObject all = new JsonObject();
            all.addProperty("id", 0);
            all.addProperty("name", "全部");
            all.addProperty("code", "0");
            out.add(all);
        }
        out.addAll(items);
        return ok(out);
    }

    // ---------------------------------------------------------------- institutions and collects

    /** Filters as SearchActivity sends them: empty or "0" means no filter; dates compare by day. */
    private Object insList(Req r) {
        List<JsonElement> hits = new ArrayList<>();
        String begin = day(r.get("institutionBegin")), end = day(r.get("institutionEnd"));
        for (JsonElement e : db.getAsJsonArray("institutions")) {
            JsonObject o = e.getAsJsonObject();
            if (!r.get("blackWhite").isEmpty() && !s(o, "blackWhite").equals(r.get("blackWhite"))) continue;
            if (!s(o, "institutionName").contains(r.get("institutionName"))) continue;
            if (!matches(o, "trainingSubject", r) || !matches(o, "trainingCategory", r) || !matches(o, "zsdx", r)) continue;
            if (!r.get("areaId").isEmpty() && !s(o, "areaId").equals(r.get("areaId"))) continue;
            String founded = day(s(o, "institutionDate"));
            if (!begin.isEmpty() && founded.compareTo(begin) < 0) continue;
            if (!end.isEmpty() && founded.compareTo(end) > 0) continue;
            hits.add(o);
        }
        return ok(page(withCollect(hits, r.user), r, 20));
    }

    private static boolean matches(JsonObject o, String key, Req r) {
        String want = r.get(key);
        return want.isEmpty() || want.equals("0") || s(o, key).equals(want);
    }

    /** "2024-05-01" or "2024-05-01 10:00:00" or "20240501" -> "20240501"; "" stays "". */
    private static String day(String s) {
        String d = s.replaceAll("\\D", "");
        return d.length() >= 8 ? d.substring(0, 8) : d;
    }

    private Object officeMore(Req r) {
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("institutions")) {
            if (s(e.getAsJsonObject(), "blackWhite").equals(r.get("type"))) hits.add(e);
        }
        return ok(page(withCollect(hits, r.user), r, 20));
    }

    private Object officeCount() {
        int white = 0, black = 0;
        JsonArray all = db.getAsJsonArray("institutions");
        for (JsonElement e : all) {
            String bw = s(e.getAsJsonObject(), "blackWhite");
            if (bw.equals("27")) white++;
            if (bw.equals("26")) black++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.addProperty("whiteCount", white);
        o.addProperty("blackCount", black);
        return ok(o);
    }

    /** Copies with isCollect for this user: 1 collected, 2 not (or nobody signed in). */
    private static List<JsonElement> withCollect(List<JsonElement> list, JsonObject user) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            boolean mine = user != null && user.getAsJsonArray("collects").contains(o.get("institutionId"));
            o.addProperty("isCollect", mine ? 1 : 2);
            out.add(o);
        }
        return out;
    }

    private Object collect(Req r) {
        JsonObject ins = find(db.getAsJsonArray("institutions"), "institutionId", r.get("officeId"));
        if (ins == null) return fail(500, "机构不存在");
        JsonArray mine = r.user.getAsJsonArray("collects");
        boolean has = mine.contains(ins.get("institutionId"));
        if (r.get("count").equals("1")) {
            if (has) return fail(500, "已收藏");
            mine.add(ins.get("institutionId"));
            ins.addProperty("institutionCollect", i(ins, "institutionCollect") + 1);
            return reply(200, "收藏成功", null);
        }
        if (r.get("count").equals("-1")) {
            if (!has) return fail(500, "未收藏");
            mine.remove(ins.get("institutionId"));
            ins.addProperty("institutionCollect", i(ins, "institutionCollect") - 1);
            return reply(200, "已取消收藏", null);
        }
        return fail(500, "参数错误");
    }

    // ---------------------------------------------------------------- notices and complaints

    private Object noticeList(Req r) {
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("notices")) {
            JsonObject o = e.getAsJsonObject();
            if (!s(o, "type").equals(r.get("type"))) continue;
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "title", "createTime", "viewCount"}) item.add(k, o.get(k));
            hits.add(item);
        }
        return ok(page(hits, r, 10));
    }

    private Object noticeDetail(Req r) {
        JsonObject n = find(db.getAsJsonArray("notices"), "id", r.get("noticeId"));
        if (n == null) return fail(500, "公告不存在");
        n.addProperty("viewCount", i(n, "viewCount") + 1);
        JsonObject detail = new JsonObject();
        detail.add("id", n.get("id"));
        detail.add("title", n.get("title"));
        detail.add("noticeContent", n.get("noticeContent"));
        JsonObject o = new JsonObject();
        o.add("noticeDetail", detail);
        return ok(o);
    }

    private Object newsPage(String id) {
        JsonObject n = find(db.getAsJsonArray("notices"), "id", id);
        if (n == null) return new Raw(404, "text/html;charset=utf-8", "<html><body>未找到</body></html>".getBytes(StandardCharsets.UTF_8));
        n.addProperty("viewCount", i(n, "viewCount") + 1);
        return html(s(n, "title"), "<p>" + esc(s(n, "createTime")) + "</p>" + s(n, "noticeContent"));
    }

    private Object complaints(Req r) {
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("complaints")) {
            if (s(e.getAsJsonObject(), "complaintTitle").contains(r.get("complaintTitle"))) hits.add(e);
        }
        return ok(page(hits, r, 20));
    }

    // ---------------------------------------------------------------- students, lesson confirmation, orders

    private Object students(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.user.getAsJsonArray("students")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("classes");
            out.add(o);
        }
        return ok(out);
    }

    private Object classes(Req r) {
        JsonObject stu = find(r.user.getAsJsonArray("students"), "id", r.get("stuId"));
        if (stu == null) return fail(500, "学生不存在");
        List<JsonElement> list = new ArrayList<>();
        stu.getAsJsonArray("classes").forEach(list::add);
        Req all = new Req();
        all.p.put("pageSize", String.valueOf(Math.max(1, list.size())));
        return ok(page(list, all, 20));
    }

    private static List<JsonObject> pendingXk(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("xk")) {
            if (s(e.getAsJsonObject(), "status").equals("0")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The number of cards waiting for the parent and the first of them. */
    private Object firstXk(Req r) {
        List<JsonObject> pending = pendingXk(r.user);
        JsonObject o = new JsonObject();
        o.addProperty("size", pending.size());
        if (!pending.isEmpty()) {
            JsonObject d = pending.get(0).deepCopy();
            for (JsonElement e : d.getAsJsonArray("list1")) {
                JsonObject x = e.getAsJsonObject();
                x.addProperty("viewUrl", abs(r, s(x, "viewUrl")));
            }
            o.add("detail", d);
        }
        return ok(o);
    }

    /** status 1 agrees; status 3 rejects (a leave: uses one of the student's remaining make-ups). */
    private Object doXk(Req r) {
        JsonObject xk = null;
        for (JsonObject x : pendingXk(r.user)) if (s(x, "id").equals(r.get("id"))) xk = x;
        if (xk == null) return fail(500, "消课记录不存在或已处理");
        String status = r.get("status");
        if (status.equals("3")) {
            if (i(xk, "surplusBkFrequency") <= 0) return fail(500, "您的请假次数已满，请与机构协商补课");
            for (JsonElement e : r.user.getAsJsonArray("xk")) {
                JsonObject x = e.getAsJsonObject();
                if (i(x, "stuId") == i(xk, "stuId")) x.addProperty("surplusBkFrequency", i(x, "surplusBkFrequency") - 1);
            }
            xk.addProperty("refuseReason", r.get("refuseReason"));
        } else if (!status.equals("1")) {
            return fail(500, "状态错误");
        }
        xk.addProperty("status", status);
        xk.addProperty("doTime", System.currentTimeMillis());
        return reply(200, "操作成功", null);
    }

    /** A make-up request for a rejected card that allows one. */
    private Object applyBk(Req r) {
        JsonObject xk = find(r.user.getAsJsonArray("xk"), "id", r.get("stuSkId"));
        if (xk == null || !s(xk, "status").equals("3") || i(xk, "isBk") != 1) return fail(500, "该课程不可补课");
        if (i(xk, "bkStatus") == 1) return fail(500, "已申请补课");
        xk.addProperty("bkStatus", 1);
        xk.addProperty("bkTime", r.get("bkTime"));
        return reply(200, "补课申请已提交", null);
    }

    // ---------------------------------------------------------------- files, uploads, update, pages

    private Object upload(Req r) {
        if (r.file == null) return fail(500, "请选择文件");
        String ext = r.fileName != null && r.fileName.lastIndexOf('.') >= 0
                ? r.fileName.substring(r.fileName.lastIndexOf('.')).replaceAll("[^.\\w]", "") : "";
        String name = "upload/" + (uploads.size() + 1) + "-" + Long.toHexString(random.nextLong() & 0xffffffL) + ext;
        uploads.put(name, r.file);
        JsonObject o = new JsonObject();
        o.addProperty("path", "/files/" + name);
        o.addProperty("name", r.fileName);
        o.addProperty("size", r.file.length);
        return ok(o);
    }

    private Object file(String name) throws IOException {
        byte[] bytes = uploads.get(name);
        Path p = FILES.resolve(name).normalize();
        if (bytes == null && !name.contains("..") && p.startsWith(FILES) && Files.isRegularFile(p)) bytes = Files.readAllBytes(p);
        if (bytes == null) return new Raw(404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        return new Raw(200, type, bytes);
    }

    /** data = UpdateBean: code "yes" when the data's version is above the asked one, else "no". */
    private Object update(Req r) {
        JsonObject u = db.getAsJsonObject("update").deepCopy();
        boolean newer = num(s(u, "version"), 0) > num(r.get("version"), 0);
        u.addProperty("code", newer ? "yes" : "no");
        u.addProperty("filePath", abs(r, s(u, "filePath")));
        return ok(u);
    }

    private static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>" + body
                + "</body></html>";
        return new Raw(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject ok(Object data) {
        return reply(200, "成功", data);
    }

    private static JsonObject fail(int code, String msg) {
        return reply(code, msg, null);
    }

    /** A page of the list: {records, total, current, pages}; pageNo from 1. */
    private static JsonObject page(List<JsonElement> items, Req r, int defaultSize) {
        int no = Math.max(1, num(r.get("pageNo"), 1));
        int size = num(r.get("pageSize"), defaultSize);
        if (size <= 0) size = defaultSize;
        JsonArray records = new JsonArray();
        for (int k = (no - 1) * size; k < Math.min(items.size(), no * size); k++) records.add(items.get(k));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", items.size());
        o.addProperty("current", no);
        o.addProperty("pages", (items.size() + size - 1) / size);
        return o;
    }

    private JsonObject account(String key, String value) {
        return value.isEmpty() ? null : find(db.getAsJsonArray("accounts"), key, value);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        return num(s(o, key), 0);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** "/x" -> "http://<host the request came to>/x"; other strings unchanged. */
    private static String abs(Req r, String path) {
        return path.startsWith("/") && r.host != null ? "http://" + r.host + path : path;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
