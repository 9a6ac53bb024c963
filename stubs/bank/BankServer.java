// Stub bank server: a small working stand-in for the bank's server that the app calls (not part of the app).
// Plain JDK HTTP server on 127.0.0.1; wire protocol as in notes/RULES.md "Wire protocol"; state and rules in Bank.
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BankServer {

    private static BankServer running;
    private static volatile boolean otherRefOnce;

    private final HttpServer http;
    private final Bank bank;
    private final String algoName, algoFull, publicKey, registrationKey, liveConnectionId, authKey, checksum;

    private BankServer() throws Exception {
        algoName = env("BANK_ALGO_NAME");
        algoFull = env("BANK_ALGO_FULL");
        publicKey = env("BANK_PUBLIC_KEY");
        // RegisterActivity encrypts GetRegisterBankDetails with a key of its own.
        registrationKey = env("BANK_REGISTRATION_KEY");
        liveConnectionId = env("BANK_LIVE_CONNECTION_ID");
        authKey = env("BANK_AUTH_KEY");
        String appVersion = env("BANK_APP_VERSION");
        Mac mac = Mac.getInstance(env("BANK_HMAC"));
        mac.init(new SecretKeySpec(authKey.getBytes(StandardCharsets.UTF_8), env("BANK_HMAC")));
        byte[] sum = mac.doFinal((liveConnectionId + "|" + env("BANK_API_VERSION") + "|" + env("BANK_DEVICE_TYPE") + "|"
                + appVersion).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : sum) {
            hex.append(String.format("%02x", b));
        }
        checksum = hex.toString();
        String url = env("BANK_SERVER_URL");
        String seed = System.getenv("BANK_SEED") == null ? "stubs/bank/seed.json" : System.getenv("BANK_SEED");
        bank = new Bank(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8), liveConnectionId, appVersion, url);
        String port = System.getenv("BANK_SERVER_PORT") == null ? "8765" : System.getenv("BANK_SERVER_PORT");
        String base = URI.create(url).getPath();
        base = base == null || base.isEmpty() ? "/" : base;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(port)), 0);
        http.createContext(base + "api/request", this::api);
        http.createContext(base + "files/", this::file);
        http.start();
    }

    /** Starts the server in this JVM (once; later calls return the running one). */
    public static synchronized BankServer start() {
        if (running == null) {
            try {
                running = new BankServer();
            } catch (Exception e) {
                throw new IllegalStateException("bank server failed to start: " + e.getMessage(), e);
            }
        }
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        synchronized (BankServer.class) {
            running = null;
        }
    }

    /** The OTP last issued to this mobile (what the bank's SMS would carry), or null. */
    public static synchronized String lastOtp(String mobile) {
        return running == null ? null : running.bank.lastOtp(mobile);
    }

    /** Puts the running bank back to its seed data (balances, devices, payees, sessions, OTPs). */
    public static synchronized void reset() {
        otherRefOnce = false;
        if (running != null) {
            try {
                running.bank.reset();
            } catch (Exception e) {
                throw new IllegalStateException("bank seed cannot be read: " + e.getMessage(), e);
            }
        }
    }

    /** For tests: the next reply echoes a REQ_REF_NUM other than the request's, as a stray reply would. */
    public static void answerNextWithOtherRef() {
        otherRefOnce = true;
    }

    /** For tests: changes one setting of the seed's "bank" block (e.g. sessionMinutes) until reset(). */
    public static synchronized void setting(String name, Object value) {
        running.bank.setting(name, value);
    }

    public static void main(String[] args) {
        start();
        System.out.println("Bank server listening on " + env("BANK_SERVER_URL"));
    }

    private void api(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String lcid = ex.getRequestHeaders().getFirst("LiveConnectionId");
            String auth = ex.getRequestHeaders().getFirst("AuthKey");
            String sum = ex.getRequestHeaders().getFirst("Checksum");
            if (!liveConnectionId.equals(lcid) || !authKey.equals(auth) || !checksum.equals(sum)) {
                send(ex, 401, "text/plain", "Unauthorized".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String imei = ex.getRequestHeaders().getFirst("IMEI");
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            String sessionKey = bank.sessionKey(imei);
            String key = null;
            JSONObject request = null;
            for (String k : new String[]{sessionKey, publicKey, registrationKey}) {
                if (k == null || request != null) {
                    continue;
                }
                try {
                    request = new JSONObject(decrypt(body, k));
                    key = k;
                } catch (Exception ignored) {
                    // not this key
                }
            }
            if (request == null) {
                send(ex, 400, "text/plain", "Request cannot be decrypted".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject reply = bank.handle(request, imei, key.equals(sessionKey));
            if (otherRefOnce) {
                otherRefOnce = false;
                reply.put("REQ_REF_NUM", "0" + reply.optString("REQ_REF_NUM"));
            }
            // The app decrypts every reply with its current key: the session key after login, else the public key.
            String replyKey = key.equals(sessionKey) ? sessionKey : publicKey;
            send(ex, 200, "text/plain", encrypt(reply.toString(), replyKey).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Server error".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Bank.Doc doc = bank.file(name);
        if (doc == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, doc.type, doc.bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    private SecretKeySpec aesKey(String keyString) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyString.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), algoName);
    }

    String encrypt(String text, String keyString) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(algoFull);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(keyString), new IvParameterSpec(iv));
        byte[] ct = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + ct.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(ct, 0, out, 16, ct.length);
        return Base64.getEncoder().encodeToString(out);
    }

    String decrypt(String data, String keyString) throws Exception {
        byte[] in = Base64.getDecoder().decode(data);
        Cipher cipher = Cipher.getInstance(algoFull);
        cipher.init(Cipher.DECRYPT_MODE, aesKey(keyString), new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    private static String env(String name) {
        String v = System.getenv(name);
        if (v == null) {
            throw new IllegalStateException(name + " is not set");
        }
        return v;
    }
}
