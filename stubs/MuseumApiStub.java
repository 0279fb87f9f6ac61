// Stand-in for the museum app's API server: serves the three paths that HttpConstant names, on
// 127.0.0.1, from rows kept in memory. Run: java -cp CLASSPATH stubs/MuseumApiStub.java [port]
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;

public class MuseumApiStub {

    static final List<JSONObject> CAROUSEL = JSON.parseArray("[{id:1,title:'镇馆之宝',cityName:'全国'},"
            + "{id:2,title:'新展预告',cityName:'全国'},{id:3,title:'城市记忆',cityName:'西安'}]", JSONObject.class);
    static final List<JSONObject> MUSEUMS = JSON.parseArray("[{id:1,name:'历史博物馆',type:'历史'},"
            + "{id:2,name:'自然博物馆',type:'自然'},{id:3,name:'古代艺术馆',type:'历史'}]", JSONObject.class);
    static final List<JSONObject> FEEDBACK = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8017;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", MuseumApiStub::handle);
        server.start();
    }

    // The server's default executor handles one request at a time.
    static void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        Object data;
        if (route.equals("GET /api/carousel/list")) {
            String city = HttpUrl.get("http://localhost" + ex.getRequestURI()).queryParameter("cityName");
            data = CAROUSEL.stream().filter(c -> c.get("cityName").equals(city)).collect(Collectors.toList());
        } else if (route.equals("GET /api/museum/list/type")) {
            data = MUSEUMS.stream().collect(Collectors.groupingBy(m -> m.get("type"), Collectors.counting()))
                    .entrySet().stream().map(e -> new JSONObject().fluentPut("type", e.getKey())
                            .fluentPut("count", e.getValue())).collect(Collectors.toList());
        } else if (route.equals("POST /api/feedback/create")) {
            JSONObject body = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String content = body == null ? null : body.getString("content");
            if (content == null || content.isEmpty()) {
                send(ex, 400, "msg", "content is empty");
                return;
            }
            FEEDBACK.add(new JSONObject().fluentPut("id", FEEDBACK.size() + 1).fluentPut("content", content));
            data = FEEDBACK.get(FEEDBACK.size() - 1);
        } else {
            send(ex, 404, "msg", "no such path: " + route);
            return;
        }
        send(ex, 200, "data", data);
    }

    static void send(HttpExchange ex, int status, String key, Object value) throws IOException {
        byte[] bytes = new JSONObject(true).fluentPut("code", status == 200 ? 0 : 1).fluentPut(key, value)
                .toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
