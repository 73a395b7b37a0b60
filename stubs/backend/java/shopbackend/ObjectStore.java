// Part of the stand-in for the shop's backend: the object store the app's OssFileUploadUtil
// writes to (Alibaba OSS protocol, bucket "supplier"). PUT, GET, HEAD and DELETE of objects,
// kept in memory, addressed either as "/supplier/<key>" or as "/<key>" on a host starting with
// "supplier.". It also hands out the short-lived keys the app signs with (GET /sts); a PUT or
// DELETE must carry one of its security tokens that has not expired. The signature itself is not
// checked.
package shopbackend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class ObjectStore {

    static final String BUCKET = "supplier";
    static final String STS = "/sts";
    private static final long TOKEN_LIFE_MILLIS = 60 * 60 * 1000;

    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    /** Security tokens handed out and when each expires; kept over a reset, as the app keeps them. */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    private static final class StoredObject {
        final byte[] bytes;
        final String contentType;
        final String etag;

        StoredObject(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = md5(bytes);
        }
    }

    void reset() {
        objects.clear();
    }

    /** Keeps an object the backend itself publishes, as if it had been put. */
    void put(String key, byte[] bytes, String contentType) {
        objects.put(key, new StoredObject(bytes, contentType));
    }

    /** A temporary key pair and security token, in the form an OSS auth server answers. */
    void issue(HttpExchange exchange) throws IOException {
        String token = UUID.randomUUID().toString();
        long expires = System.currentTimeMillis() + TOKEN_LIFE_MILLIS;
        tokens.put(token, expires);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String answer = Shared.GSON.toJson(Shared.obj("StatusCode", 200,
                "AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""),
                "AccessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                "SecurityToken", token, "Expiration", utc.format(new Date(expires))));
        ShopBackend.send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    void handle(HttpExchange exchange) throws IOException {
        String key = key(exchange);
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        byte[] nothing = new byte[0];
        if (key == null || key.isEmpty()) {
            ShopBackend.send(exchange, 404, nothing, null);
            return;
        }
        String method = exchange.getRequestMethod();
        if (("PUT".equals(method) || "DELETE".equals(method)) && !validToken(exchange)) {
            String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>InvalidAccessKeyId</Code>"
                    + "<Message>The security token is not valid.</Message></Error>";
            ShopBackend.send(exchange, 403, error.getBytes(StandardCharsets.UTF_8), "application/xml");
            return;
        }
        switch (exchange.getRequestMethod()) {
            case "PUT": {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                StoredObject object = new StoredObject(ShopBackend.readAll(exchange.getRequestBody()),
                        type == null ? "application/octet-stream" : type);
                objects.put(key, object);
                exchange.getResponseHeaders().set("ETag", "\"" + object.etag + "\"");
                ShopBackend.send(exchange, 200, nothing, null);
                break;
            }
            case "GET":
            case "HEAD": {
                StoredObject object = objects.get(key);
                if (object == null) {
                    String error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                            + "<Message>The specified key does not exist.</Message><Key>" + key + "</Key></Error>";
                    ShopBackend.send(exchange, 404, error.getBytes(StandardCharsets.UTF_8), "application/xml");
                } else {
                    exchange.getResponseHeaders().set("ETag", "\"" + object.etag + "\"");
                    if ("HEAD".equals(exchange.getRequestMethod())) {
                        exchange.getResponseHeaders().set("Content-Length", String.valueOf(object.bytes.length));
                    }
                    ShopBackend.send(exchange, 200, object.bytes, object.contentType);
                }
                break;
            }
            case "DELETE":
                objects.remove(key);
                ShopBackend.send(exchange, 204, nothing, null);
                break;
            default:
                ShopBackend.send(exchange, 405, nothing, null);
        }
    }

    private boolean validToken(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
        Long expires = token == null ? null : tokens.get(token);
        return expires != null && expires > System.currentTimeMillis();
    }

    /** The object key of a request in either address style, or null when it names no object. */
    private static String key(HttpExchange exchange) throws IOException {
        // the request target as sent: the SDK asks an IP endpoint for "//<key>", which as a URI
        // would read as an authority
        String target = exchange.getRequestURI().toString();
        if (target.contains("?")) {
            target = target.substring(0, target.indexOf('?'));
        }
        String path = URLDecoder.decode(target.replace("+", "%2B"), "UTF-8");
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.startsWith(BUCKET + ".")) {
            return path.replaceFirst("^/+", "");
        }
        String prefix = "/" + BUCKET + "/";
        return path.startsWith(prefix) ? path.substring(prefix.length()) : null;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
