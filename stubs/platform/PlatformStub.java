/*
 * 外部能力平台的替身（stand-in for the outside capability platform, which can't be had here). JDK only.
 * Start: java stubs/platform/PlatformStub.java [port] [appid] [schoolno] [secret]
 * (defaults: the values of src/main/resources/application.yml).
 * It takes POST department/create and department/update with the JSON body {appid, data, schoolno, timestamp, sign}:
 * data is the URL-encoded AES/ECB/PKCS5Padding (Base64) cipher of a JSON with the secret as key,
 * sign the MD5 of "appid=…&data=<plain JSON>&schoolno=…&timestamp=…&key=<secret>".
 * It keeps the departments it knows (department_no → name) in memory.
 */
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PlatformStub {
    //已知部门：department_no → name
    public final Map<String, String> departments = new ConcurrentHashMap<>();
    private final String appId;
    private final String schoolNo;
    private final String secret;
    private final HttpServer server;
    private int lastNo = 1000;

    public PlatformStub(int port, String appId, String schoolNo, String secret) throws IOException {
        this.appId = appId;
        this.schoolNo = schoolNo;
        this.secret = secret;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/department/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PlatformStub stub = new PlatformStub(args.length > 0 ? Integer.parseInt(args[0]) : 8091,
                args.length > 1 ? args[1] : "smartaccess",
                args.length > 2 ? args[2] : "school001",
                args.length > 3 ? args[3] : "0123456789abcdef");
        System.out.println("capability platform stand-in on http://localhost:" + stub.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            reply = answer(exchange.getRequestURI().getPath(), read(exchange.getRequestBody()));
        } catch (Exception e) {
            reply = error("请求无效：" + e);
        }
        System.out.println(exchange.getRequestURI().getPath() + " -> " + reply);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, String body) throws Exception {
        if (!appId.equals(field(body, "appid")) || !schoolNo.equals(field(body, "schoolno"))) {
            return error("appid或schoolno无效");
        }
        String plain = new String(cipher(Cipher.DECRYPT_MODE).doFinal(
                Base64.getDecoder().decode(URLDecoder.decode(field(body, "data"), "UTF-8"))), StandardCharsets.UTF_8);
        String signText = "appid=" + appId + "&data=" + plain + "&schoolno=" + schoolNo
                + "&timestamp=" + field(body, "timestamp") + "&key=" + secret;
        if (!md5(signText).equals(field(body, "sign"))) {
            return error("签名错误");
        }
        String name = field(plain, "department_name");
        if (path.endsWith("/department/create")) {
            String no = String.valueOf(++lastNo);
            departments.put(no, name);
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(("{\"department_no\":\"" + no + "\"}").getBytes(StandardCharsets.UTF_8));
            return "{\"code\":0,\"msg\":\"添加成功\",\"data\":\""
                    + URLEncoder.encode(Base64.getEncoder().encodeToString(data), "UTF-8") + "\"}";
        }
        if (path.endsWith("/department/update")) {
            String no = field(plain, "department_no");
            if (!departments.containsKey(no)) {
                return error("部门不存在：" + no);
            }
            departments.put(no, name);
            return "{\"code\":0,\"msg\":\"修改成功\",\"data\":null}";
        }
        return error("接口不存在：" + path);
    }

    private static String error(String msg) {
        return "{\"code\":1,\"msg\":\"" + msg.replace("\"", "'") + "\",\"data\":null}";
    }

    //取扁平 JSON 中的字符串字段
    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
