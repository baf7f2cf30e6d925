/*
 * Each request's form body is parsed, then its path picks the answer: /audio/ and /authorImg/
 * paths return file bytes, and the rest, with any /api/ prefix dropped, return JSON that answer()
 * builds from poems.json, which is read once at construction and shared by every request. List
 * answers are cut into pages of three, so page 2 of seven poems holds the fourth to sixth poems
 * and sumPage is 3. The play answer points back at this server through the request's Host header.
 * A lookup with no match throws NoSuchElementException, which handle turns into a 404, as it does
 * for a missing file.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Stand-in for the poem API the app calls (app.gushiwen.cn/api), which can't be reached here: a
 * small HTTP server on a free port of 127.0.0.1 serving the app's nine paths, with every answer
 * computed from poems.json beside this file, the audio files of audio/ and the author portraits of
 * authorImg/ (authorImg/<pic>.jpg, as the image host serves them) beside it. Unknown ids and
 * pictures answer 404.
 */
public class PoemApiServer {
    private static final int PAGE_SIZE = 3;

    private final Path dir;
    private final JsonObject data;
    private HttpServer http;

    private PoemApiServer(Path dir) throws IOException {
        this.dir = dir;
        this.data = new Gson().fromJson(Files.readString(dir.resolve("poems.json")), JsonObject.class);
    }

    /** Starts the server on the data folder (stubs/server); address() tells where it listens. */
    public static PoemApiServer start(Path dir) throws IOException {
        PoemApiServer server = new PoemApiServer(dir);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, String> form = parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/audio/")) {
                String audio = string(poem(path.substring(7)), "audio");
                if (audio.isEmpty()) {
                    throw new NoSuchElementException("no audio for " + path);
                }
                body = Files.readAllBytes(dir.resolve("audio").resolve(audio));
            } else if (path.startsWith("/authorImg/")) {
                body = Files.readAllBytes(dir.resolve("authorImg").resolve(Path.of(path).getFileName()));
            } else {
                body = new Gson().toJson(answer(path.replaceFirst("^/api/", ""), form, "http://" + exchange.getRequestHeaders().getFirst("Host"))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (NoSuchElementException | NoSuchFileException e) {
            status = 404;
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String path, Map<String, String> form, String host) {
        String id = form.getOrDefault("id", "");
        switch (path) {
            case "onehour/Default10.aspx":
                return page(listPoems(p -> true), form, "gushiwens");
            case "mingju/Default10.aspx":
                return page(list("mingjus", m -> true, this::mingju), form, "mingjus");
            case "author/Default10.aspx":
                String dynasty = form.getOrDefault("c", "");
                return page(list("authors", a -> dynasty.isEmpty() || dynasty.equals(string(a, "chaodai")), this::author), form, "authors");
            case "author/author10.aspx":
                JsonObject detail = new JsonObject();
                detail.add("tb_author", author(find("authors", "idnew", id)));
                return detail;
            case "shiwen/Default11.aspx":
                return page(listPoems(p -> string(p, "author").equals(form.get("astr"))), form, "gushiwens");
            case "shiwen/shiwenv11.aspx":
                return detail(poem(id));
            case "mingju/juv11.aspx":
                JsonObject line = find("mingjus", "idnew", id);
                JsonObject shi = detail(poem(string(line, "shiIDnew")));
                shi.add("tb_mingju", mingju(line));
                return shi;
            case "shiwen/shiwenplay11.aspx":
                JsonObject play = new JsonObject();
                play.addProperty("url", host + "/audio/" + string(poem(id), "idnew"));
                return play;
            case "ajaxSearch10.aspx":
                String key = form.getOrDefault("valuekey", "");
                JsonObject found = new JsonObject();
                found.add("gushiwens", listPoems(p -> string(p, "nameStr").contains(key) || string(p, "author").contains(key)));
                found.add("mingjus", list("mingjus", m -> string(m, "nameStr").contains(key), this::mingju));
                found.add("authors", list("authors", a -> string(a, "nameStr").contains(key), this::author));
                return found;
            default:
                throw new NoSuchElementException(path);
        }
    }

    private JsonObject page(JsonArray all, Map<String, String> form, String key) {
        int sumPage = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            items.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sumPage", sumPage);
        answer.addProperty("currentPage", page);
        answer.add(key, items);
        return answer;
    }

    private JsonArray listPoems(Predicate<JsonObject> filter) {
        return list("poems", filter, this::shi);
    }

    /** The entries of the data file's list that pass filter, each as the app reads it. */
    private JsonArray list(String key, Predicate<JsonObject> filter, Function<JsonObject, JsonObject> model) {
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(key)) {
            if (filter.test(element.getAsJsonObject())) {
                items.add(model.apply(element.getAsJsonObject()));
            }
        }
        return items;
    }

    private JsonObject shi(JsonObject poem) {
        JsonObject shi = copy(poem, "idnew", "nameStr", "author", "cont");
        shi.addProperty("chaodai", string(find("authors", "nameStr", string(poem, "author")), "chaodai"));
        return shi;
    }

    private JsonObject author(JsonObject author) {
        JsonObject model = copy(author, "idnew", "nameStr", "cont", "pic");
        model.addProperty("shiCount", list("poems", p -> string(p, "author").equals(string(author, "nameStr")), p -> p).size());
        return model;
    }

    private JsonObject mingju(JsonObject line) {
        JsonObject poem = poem(string(line, "shiIDnew"));
        JsonObject model = copy(line, "idnew", "nameStr", "shiIDnew");
        model.addProperty("shiName", string(poem, "nameStr"));
        model.addProperty("author", string(poem, "author"));
        return model;
    }

    private JsonObject detail(JsonObject poem) {
        JsonObject detail = new JsonObject();
        detail.add("tb_gushiwen", shi(poem));
        JsonObject fanyis = new JsonObject();
        JsonArray fanyiList = new JsonArray();
        fanyiList.add(copy(poem, "yiwen", "zhushi"));
        fanyis.add("fanyis", fanyiList);
        detail.add("tb_fanyis", fanyis);
        JsonObject shangxis = new JsonObject();
        JsonArray shangxiList = new JsonArray();
        shangxiList.add(poem.getAsJsonObject("shangxi"));
        shangxis.add("shangxis", shangxiList);
        detail.add("tb_shangxis", shangxis);
        return detail;
    }

    private JsonObject poem(String id) {
        return find("poems", "idnew", id);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            if (string(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new NoSuchElementException(list + " " + value);
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
