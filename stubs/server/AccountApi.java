/*
 * Part of the app's backend stand-in (see StubServer): the account endpoints. ac=captcha sends codes
 * (kept by State with an expiry and a resend limit, written to its log), ac=register, ac=login (account,
 * WeChat and QQ), ac=forget, ac=user (info, setInfo, password, qq, phone, email, idcard), ac=address,
 * ac=contact and ac=sitehelp; uploaded avatars are served back at /avatar/UID-N.jpg.
 * Texts (contact details, help pages) come from data/account.json.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class AccountApi {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern ACCOUNT_NAME = Pattern.compile("^[A-Za-z0-9_]{4,20}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,11}$");
    private static final String BAD_CODE = "验证码错误或已过期";

    /** Uploaded avatars by file name ("UID-N.jpg"). */
    private final Map<String, byte[]> avatars = new HashMap<>();
    private int avatarCount;

    private AccountApi() {
    }

    static void install(StubServer server) {
        AccountApi api = new AccountApi();
        server.api("captcha", api::captcha);
        server.api("register", api::register);
        server.api("login", api::login);
        server.api("forget", api::forget);
        server.api("user", api::user);
        server.api("address", api::address);
        server.api("contact", api::contact);
        server.api("sitehelp", api::sitehelp);
        server.page("avatar", api::avatar);
    }

    /** The user as the app reads it (bean UserInfo): every field a string, none null. */
    static JsonObject userInfo(Req req, User user) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", user.uid);
        info.addProperty("userName", user.userName);
        info.addProperty("nickName", user.nickName);
        info.addProperty("avatar", req.url(user.avatar));
        info.addProperty("email", user.email);
        info.addProperty("telphone", user.telphone);
        info.addProperty("money", String.format("%.2f", user.money));
        info.addProperty("allCredit", String.valueOf(user.allCredit));
        info.addProperty("allExperience", String.valueOf(user.allExperience));
        info.addProperty("messageCount", String.valueOf(user.messageCount));
        info.addProperty("qq", user.qq);
        info.addProperty("address", user.address);
        info.addProperty("idCard", user.idCard);
        info.addProperty("userSex", user.userSex.isEmpty() ? "no" : user.userSex);
        return info;
    }

    private static boolean isEmail(String contact) {
        int at = contact.indexOf('@');
        return at > 0 && at < contact.length() - 1;
    }

    private static boolean passwordOk(String password) {
        return password.length() >= 6 && password.length() <= 16;
    }

    private static User userByEmail(State state, String email) {
        for (User user : state.users.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    private static User userByContact(State state, String contact) {
        return isEmail(contact) ? userByEmail(state, contact) : state.userByPhone(contact);
    }

    /** GB 11643 check digit of an 18-character ID number. */
    private static boolean idCardOk(String idCard) {
        if (!ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /** A contact's format error, or null when it is a mainland mobile number or an e-mail address. */
    private static String contactError(String type, String contact) {
        if ("email".equals(type)) {
            return isEmail(contact) ? null : "邮箱格式不正确";
        }
        return PHONE.matcher(contact).matches() ? null : "手机号格式不正确";
    }

    /** ac=captcha info{type, codeType, contact, telArea}: a six-digit code to a phone or e-mail. */
    private Reply captcha(Req req) {
        State state = req.server.state;
        String type = req.str("type");
        String codeType = req.str("codeType");
        String contact = req.str("contact").trim();
        String error = contactError(type, contact);
        if (error != null) {
            return Reply.error(error);
        }
        if (codeType.isEmpty()) {
            return Reply.error("验证码类型错误");
        }
        String what = "email".equals(type) ? "该邮箱" : "该手机号";
        if ("reg".equals(codeType) && (userByContact(state, contact) != null || state.userByName(contact) != null)) {
            return Reply.error(what + "已注册");
        }
        if ("lostPasswd".equals(codeType) && userByContact(state, contact) == null) {
            return Reply.error(what + "未绑定账号");
        }
        if (state.sendCode(codeType, contact) == null) {
            return Reply.error("发送过于频繁，请稍后再试");
        }
        return Reply.message("验证码已发送");
    }

    /** ac=register userInfo{userName, password, code, telArea, email, regType, idCard, realName}. */
    private Reply register(Req req) {
        State state = req.server.state;
        String regType = req.str("regType");
        String userName = req.str("userName").trim();
        String password = req.str("password");
        boolean byPhone = "phone".equals(regType);
        if (byPhone) {
            if (!PHONE.matcher(userName).matches()) {
                return Reply.error("手机号格式不正确");
            }
            if (state.userByPhone(userName) != null || state.userByName(userName) != null) {
                return Reply.error("该手机号已注册");
            }
        } else {
            if (!ACCOUNT_NAME.matcher(userName).matches()) {
                return Reply.error("用户名须为4-20位字母、数字或下划线");
            }
            if (state.userByName(userName) != null) {
                return Reply.error("用户名已存在");
            }
        }
        if (!passwordOk(password)) {
            return Reply.error("密码须为6-16位");
        }
        String realName = req.str("realName").trim();
        String idCard = req.str("idCard").trim();
        boolean verify = "yes".equals(Json.str(state.config(), "authentication"));
        if (verify && (realName.length() < 2 || !idCardOk(idCard))) {
            return Reply.error("请填写正确的姓名和身份证号");
        }
        if (byPhone && !state.takeCode("reg", userName, req.str("code").trim())) {
            return Reply.error(BAD_CODE);
        }
        User user = state.addUser(userName, password);
        user.regType = byPhone ? "phone" : "account";
        if (byPhone) {
            user.telphone = userName;
        }
        // The e-mail sent with a registration is not bound: an address is bound only with a code.
        if (verify) {
            user.realName = realName;
            user.idCard = idCard.toUpperCase();
        }
        state.log("registered " + user.uid + " " + userName + " (" + user.regType + ")");
        JsonObject data = new JsonObject();
        data.addProperty("uid", user.uid);
        return Reply.data(data);
    }

    /** ac=login: by user name (or phone) and password, or a WeChat/QQ identity, created on first use. */
    private Reply login(Req req) {
        State state = req.server.state;
        String regType = req.str("regType");
        String userName = req.str("userName").trim();
        User user;
        if ("weixin".equals(regType) || "QQ".equals(regType)) {
            String openId = req.str("openId");
            if (openId.isEmpty() && userName.isEmpty()) {
                return Reply.error("授权信息不完整");
            }
            user = null;
            for (User candidate : state.users.values()) {
                if (regType.equals(candidate.regType)
                        && (!openId.isEmpty() ? openId.equals(candidate.openId) : userName.equals(candidate.userName))) {
                    user = candidate;
                }
            }
            if (user == null) {
                if (state.userByName(userName) != null) {
                    return Reply.error("用户名已存在");
                }
                user = state.addUser(userName, "");
                // Signed in through the platform only: no password opens this account.
                user.passwordHash = "";
                user.regType = regType;
                user.openId = openId;
                String nickName = req.str("nickName");
                user.nickName = nickName.isEmpty() ? userName : nickName;
                user.avatar = req.str("avatar");
                state.log("created " + user.uid + " from " + regType + " sign-in");
            }
        } else {
            user = state.userByName(userName);
            if (user == null) {
                user = state.userByPhone(userName);
            }
            if (user == null || !user.checkPassword(req.str("password"))) {
                return Reply.error("用户名或密码错误");
            }
        }
        JsonObject data = new JsonObject();
        data.add("cookies", state.login(user));
        data.add("userInfo", userInfo(req, user));
        return Reply.data(data);
    }

    /** ac=forget info{op:"reset", type, contact, code, telArea, password}: a new password with a code. */
    private Reply forget(Req req) {
        State state = req.server.state;
        if (!"reset".equals(req.op())) {
            return Reply.error("不支持的操作");
        }
        String contact = req.str("contact").trim();
        User user = userByContact(state, contact);
        if (user == null) {
            return Reply.error(isEmail(contact) ? "该邮箱未绑定账号" : "该手机号未绑定账号");
        }
        if (!passwordOk(req.str("password"))) {
            return Reply.error("密码须为6-16位");
        }
        if (!state.takeCode("lostPasswd", contact, req.str("code").trim())) {
            return Reply.error(BAD_CODE);
        }
        user.setPassword(req.str("password"));
        user.logoutEverywhere();
        state.log("password reset for " + user.uid);
        return Reply.data(new JsonObject());
    }

    /** ac=user info{uid, op, ...}: the user's profile and its changes. */
    private Reply user(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        if (user == null) {
            return Reply.error("用户不存在");
        }
        switch (req.op()) {
            case "info":
                return Reply.data(userInfo(req, user));
            case "setInfo":
                return setInfo(req, user);
            case "password":
                return password(req, user);
            case "qq":
                return qq(req, user);
            case "phone":
            case "email":
                return bind(req, user, req.op());
            case "idcard":
                return idCard(req, user);
            default:
                return Reply.error("不支持的操作");
        }
    }

    /** Changes the non-empty fields among nickName, userSex and avatar (Base64 picture). */
    private Reply setInfo(Req req, User user) {
        String nickName = req.str("nickName").trim();
        String userSex = req.str("userSex");
        String avatar = req.str("avatar");
        if (!nickName.isEmpty() && nickName.length() > 6) {
            return Reply.error("昵称须为1-6个字符");
        }
        if (!userSex.isEmpty() && !userSex.matches("male|female|no")) {
            return Reply.error("性别参数错误");
        }
        byte[] picture = null;
        if (!avatar.isEmpty()) {
            try {
                picture = Base64.getDecoder().decode(avatar.replaceAll("\\s", ""));
            } catch (IllegalArgumentException e) {
                picture = new byte[0];
            }
            if (picture.length == 0) {
                return Reply.error("头像图片无效");
            }
        }
        if (!nickName.isEmpty()) {
            user.nickName = nickName;
        }
        if (!userSex.isEmpty()) {
            user.userSex = userSex;
        }
        if (picture != null) {
            String name = user.uid + "-" + (++avatarCount) + ".jpg";
            avatars.put(name, picture);
            user.avatar = "avatar/" + name;
        }
        return Reply.data(userInfo(req, user));
    }

    /** A new password given the old one (the app's checkOld is "", so the old one is always checked). */
    private Reply password(Req req, User user) {
        String oldPassword = req.str("oldPassword");
        String newPassword = req.str("newPassword");
        if (oldPassword.isEmpty() || !user.checkPassword(oldPassword)) {
            return Reply.error("原密码错误");
        }
        if (!passwordOk(newPassword)) {
            return Reply.error("新密码须为6-16位");
        }
        user.setPassword(newPassword);
        return Reply.data(new JsonObject());
    }

    /** Sets the QQ number; "0" unbinds it. */
    private Reply qq(Req req, User user) {
        String qq = req.str("qq").trim();
        if ("0".equals(qq)) {
            user.qq = "";
        } else if (QQ.matcher(qq).matches()) {
            user.qq = qq;
        } else {
            return Reply.error("QQ号格式不正确");
        }
        return Reply.data(userInfo(req, user));
    }

    /** Binds a phone or e-mail (info.to) with the "bind" code sent to it. */
    private Reply bind(Req req, User user, String type) {
        State state = req.server.state;
        String to = req.str("to").trim();
        String error = contactError(type, to);
        if (error != null) {
            return Reply.error(error);
        }
        User owner = "email".equals(type) ? userByEmail(state, to) : state.userByPhone(to);
        if (owner != null && owner != user) {
            return Reply.error("email".equals(type) ? "该邮箱已被绑定" : "该手机号已被绑定");
        }
        if (!state.takeCode("bind", to, req.str("code").trim())) {
            return Reply.error(BAD_CODE);
        }
        if ("email".equals(type)) {
            user.email = to;
        } else {
            user.telphone = to;
        }
        return Reply.data(userInfo(req, user));
    }

    /** Real-name verification: a name and an ID number with a valid check digit, once. */
    private Reply idCard(Req req, User user) {
        String realName = req.str("realName").trim();
        String idCard = req.str("idCard").trim();
        if (!user.idCard.isEmpty()) {
            return Reply.error("已实名认证");
        }
        if (realName.length() < 2 || realName.length() > 20) {
            return Reply.error("请输入正确的姓名");
        }
        if (!idCardOk(idCard)) {
            return Reply.error("身份证号格式不正确");
        }
        user.realName = realName;
        user.idCard = idCard.toUpperCase();
        return Reply.data(userInfo(req, user));
    }

    /** ac=address info{cookies, type, address}: the signed-in user's postal address. */
    private Reply address(Req req) {
        User user = req.server.state.userByCookies(req.info().get("cookies"));
        if (user == null) {
            return Reply.error("请先登录");
        }
        if (!"update".equals(req.str("type"))) {
            return Reply.error("不支持的操作");
        }
        String address = req.str("address").trim();
        if (address.isEmpty()) {
            return Reply.error("地址不能为空");
        }
        user.address = address;
        return Reply.message("修改成功");
    }

    /** ac=contact (&channelUid=X): the customer service contacts, a channel's own where it has some. */
    private Reply contact(Req req) {
        JsonObject file = req.server.state.file("account");
        JsonObject contact = file.has("contact") ? file.getAsJsonObject("contact").deepCopy() : new JsonObject();
        String channel = req.query.getOrDefault("channelUid", "");
        JsonObject channels = file.has("channelContacts") ? file.getAsJsonObject("channelContacts") : new JsonObject();
        if (channels.has(channel)) {
            for (Map.Entry<String, com.google.gson.JsonElement> entry : channels.getAsJsonObject(channel).entrySet()) {
                contact.add(entry.getKey(), entry.getValue());
            }
        }
        return Reply.data(contact);
    }

    /** ac=sitehelp: every help page (about us, agreement, privacy policy, feedback...) as HTML. */
    private Reply sitehelp(Req req) {
        JsonObject file = req.server.state.file("account");
        return Reply.data(file.has("sitehelp") ? file.getAsJsonObject("sitehelp") : new JsonObject());
    }

    /** GET /avatar/UID-N.jpg: an uploaded avatar. */
    private Reply avatar(Req req) {
        byte[] picture = avatars.get(req.path.substring(req.path.lastIndexOf('/') + 1));
        return picture == null ? Reply.notFound() : Reply.bytes("image/jpeg", picture);
    }
}
