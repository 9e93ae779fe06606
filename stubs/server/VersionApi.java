/*
 * Part of the app's backend stand-in (see StubServer): ac=version, the app's start-up configuration, and
 * the plain placeholder pictures and files that the data files name by path.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class VersionApi {

    private VersionApi() {
    }

    static void install(StubServer server) {
        server.api("version", VersionApi::version);
        server.page("img", VersionApi::picture);
    }

    private static Reply version(Req req) {
        JsonObject config = req.server.state.config();
        int latest = (int) Json.num(config, "versionCode");
        int client = (int) Json.num(req.gameInfo(), "versionCode");
        JsonObject data = new JsonObject();
        data.addProperty("isUpdate", client < latest ? "yes" : "no");
        data.addProperty("updateUrl", req.url(Json.str(config, "updateUrl")));
        data.addProperty("updateVersion", Json.str(config, "versionName"));
        data.addProperty("updateDesc", Json.str(config, "updateDesc"));
        JsonObject base = new JsonObject();
        base.addProperty("pic", req.url(Json.str(config, "adPic")));
        base.addProperty("dumpGameId", Json.str(config, "dumpGameId"));
        base.addProperty("authentication", Json.str(config, "authentication"));
        base.addProperty("download_qr", req.url(Json.str(config, "downloadQr")));
        data.add("baseInfo", base);
        JsonObject account = new JsonObject();
        for (String key : new String[]{"dispute", "moneymin", "moneymax", "profitfee", "profitfee_low",
                "limitOfDate", "limitOfRecharge", "tips"}) {
            account.addProperty(key, Json.str(config.getAsJsonObject("accountConfig"), key));
        }
        data.add("accountConfig", account);
        for (String key : new String[]{"mobileAddr", "share", "login", "payInfo"}) {
            data.add(key, config.has(key) ? config.get(key) : new JsonArray());
        }
        return Reply.data(data);
    }

    /** img/NAME.png: a small plain picture in one colour that NAME picks. */
    private static Reply picture(Req req) throws IOException {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.bytes("image/png", out.toByteArray());
    }
}
