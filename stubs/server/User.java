/* Part of the app's backend stand-in (see StubServer): one user account. */
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class User {

    public String uid = "";
    public String userName = "";
    public String nickName = "";
    public String avatar = "";
    public String email = "";
    public String telphone = "";
    public String qq = "";
    public String address = "";
    public String idCard = "";
    public String realName = "";
    public String userSex = "no";
    public String regType = "account";
    public String openId = "";
    /** Balance in yuan. */
    public double money;
    /** Points. */
    public int allCredit;
    public int allExperience;
    public int messageCount;
    transient String salt = "";
    transient String passwordHash = "";
    transient List<String> tokens = new ArrayList<>();

    public void setPassword(String password) {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        salt = hex(bytes);
        passwordHash = hash(salt, password);
    }

    public boolean checkPassword(String password) {
        return !passwordHash.isEmpty() && passwordHash.equals(hash(salt, password));
    }

    /** Ends every login session of this user. */
    public void logoutEverywhere() {
        tokens.clear();
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
