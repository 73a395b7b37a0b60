// Part of the stand-in for the shop's backend: the object store the app's OssFileUploadUtil
// writes to (Alibaba OSS protocol, bucket "supplier"). PUT, GET, HEAD and DELETE of objects,
// kept in memory, addressed either as "/supplier/<key>" or as "/<key>" on a host starting with
// "supplier.". The Authorization header OSS sends is not checked.
package shopbackend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class ObjectStore {

    static final String BUCKET = "supplier";

    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();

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

    void handle(HttpExchange exchange) throws IOException {
        String key = key(exchange);
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        byte[] nothing = new byte[0];
        if (key == null || key.isEmpty()) {
            ShopBackend.send(exchange, 404, nothing, null);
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

    /** The object key of a request in either address style, or null when it names no object. */
    private static String key(HttpExchange exchange) throws IOException {
        // the request line as sent: a path starting "//" would read as an authority to URI
        String path = URLDecoder.decode(exchange.getRequestURI().toString().split("\\?")[0].replace("+", "%2B"), "UTF-8");
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.startsWith(BUCKET + ".")) {
            // the SDK writes "//key" when it addresses the bucket by an IP endpoint and this Host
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
