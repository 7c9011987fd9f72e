package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's endpoints behind the side menu (part of the stand-in for the passenger
 * app's API server): the profile and its avatar, my trips, messages and reading them, the FAQ and
 * its pages, and feedback.
 */
final class Profile {
    private Profile() {
    }

    /** A message, unread; with its page's link where the notice has one. */
    static Map<String, Object> message(String title, String content, String linkUrl) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("linkUrl", linkUrl);
        message.put("uuid", Data.id());
        message.put("title", title);
        message.put("content", content);
        message.put("status", 1);
        message.put("createTime", System.currentTimeMillis());
        return message;
    }

    static void routes(final ApiServer server) {
        JsonObject seed = server.seed;
        server.json("/api/passenger/userPassenger/token/editInfo.arport", call -> {
            Data.Passenger passenger = call.passenger();
            if (call.params.containsKey("nickname")) {
                passenger.nickname = call.param("nickname");
            }
            if (call.params.containsKey("sex")) {
                passenger.sex = Integer.parseInt(call.param("sex"));
            }
            if (call.params.containsKey("email")) {
                passenger.email = call.params.get("email");
            }
            if (call.files.containsKey("faceFile")) {
                passenger.faceFile = call.files.get("faceFile");
                passenger.face = server.url() + "/download/face/" + passenger.uuid + ".jpg";
            }
            return null;
        });
        server.json("/api/passenger/order/myTrip.arport", call -> {
            Data.Passenger passenger = call.passenger();
            List<Data.Order> mine = new ArrayList<>();
            for (Data.Order order : server.orders.values()) {
                if (order.passengeUuid.equals(passenger.uuid)) {
                    mine.add(0, order);
                }
            }
            return Wallet.page(mine, call.param("pageNum"));
        });
        server.json("/api/passenger/userMsg/token/msgList.arport", call ->
                Collections.singletonMap("list", Wallet.page(call.passenger().messages, call.param("pageNum"))));
        server.json("/api/passenger/userMsg/token/readMsg.arport", call -> {
            for (Map<String, Object> message : call.passenger().messages) {
                if (message.get("uuid").equals(call.param("msgUuid"))) {
                    message.put("status", 2);
                    return message;
                }
            }
            throw new ApiServer.Failure(1014, "消息不存在");
        });
        List<Map<String, Object>> problems = new ArrayList<>();
        int number = 0;
        for (JsonElement element : seed.getAsJsonArray("problems")) {
            JsonObject problem = element.getAsJsonObject();
            String path = "/problem/" + (++number) + ".html";
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("title", problem.get("title").getAsString());
            info.put("linkUrl", path);
            problems.add(info);
            server.page(path, "<html><head><meta charset=\"utf-8\"></head><body><h1>" + problem.get("title").getAsString()
                    + "</h1><p>" + problem.get("answer").getAsString() + "</p></body></html>");
        }
        server.json("/api/base/problemList.arport", call -> {
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> problem : Wallet.page(problems, call.param("pageNum"))) {
                Map<String, Object> linked = new LinkedHashMap<>(problem);
                linked.put("linkUrl", server.url() + problem.get("linkUrl"));
                page.add(linked);
            }
            return page;
        });
        server.json("/api/passenger/feedback/token/doFeedBack.arport", call -> {
            Data.Passenger passenger = call.passenger();
            String content = call.param("content");
            if (content.trim().length() < seed.get("minFeedbackLength").getAsInt()) {
                throw new ApiServer.Failure(1015, "反馈内容太短");
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("content", content);
            feedback.put("status", 1);
            feedback.put("createTime", System.currentTimeMillis());
            passenger.feedback.add(0, feedback);
            return null;
        });
        server.json("/api/passenger/feedback/token/myFeedBack.arport", call ->
                Collections.singletonMap("rows", Wallet.page(call.passenger().feedback, call.param("pageNum"))));
    }

    /** The bytes of a passenger's uploaded avatar, served at its face address. */
    static byte[] face(ApiServer server, String path) {
        for (Data.Passenger passenger : server.byMobile.values()) {
            if (path.equals("/download/face/" + passenger.uuid + ".jpg") && passenger.faceFile != null) {
                return passenger.faceFile;
            }
        }
        return ("stand-in file " + path).getBytes(StandardCharsets.UTF_8);
    }
}
