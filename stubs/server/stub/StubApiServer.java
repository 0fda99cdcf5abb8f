/*
 * Stand-in for the market's web API, which can't be had here: a small working server on this
 * machine (okhttp's MockWebServer) that answers every call of app.network.ApiService from
 * stubs/data.json. Registrations live only while it runs. Written from the app's callers.
 */
package stub;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubApiServer extends Dispatcher {
    private static final String[] REGISTER_FIELDS =
            {"Farmer_Name", "Mobile_No", "Gam", "Taluka", "District", "Jansi_ID", "Commision_Agent"};

    public final MockWebServer server = new MockWebServer();
    private final File folder;
    private final JSONObject data;
    private final Map<String, JSONObject> jansiById = new HashMap<>();
    private final Map<String, Map<String, String>> farmers = new HashMap<>();
    private final Random random = new Random();
    private int nextToken = 1001;

    /** folder holds data.json and the images it names. */
    public StubApiServer(File folder) throws IOException, JSONException {
        this.folder = folder;
        data = new JSONObject(new String(Files.readAllBytes(new File(folder, "data.json").toPath()), StandardCharsets.UTF_8));
        JSONArray jansi = data.getJSONArray("jansi");
        for (int i = 0; i < jansi.length(); i++) {
            jansiById.put(jansi.getJSONObject(i).getString("Jansi_ID"), jansi.getJSONObject(i));
        }
        server.setDispatcher(this);
    }

    /** Starts on a free port of this machine and points the app's API setting at it. */
    public String start() throws IOException {
        server.start();
        String url = server.url("/").toString();
        System.setProperty("apmc.api.url", url);
        return url;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().substring(1);
        try {
            if (path.startsWith("images/")) {
                File image = new File(folder, path.substring("images/".length()));
                if (!image.isFile()) return new MockResponse().setResponseCode(404);
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(Files.readAllBytes(image.toPath())));
            }
            Map<String, String> form = path.equals("register") ? multipart(request) : form(request.getBody().readUtf8());
            switch (path) {
                case "version":
                    return json(answer(true).put("version", data.getJSONObject("version")));
                case "jansi":
                case "jansi/get_jansi":
                    return json(answer(true).put("jansi_list", jansiList(form.get("language"))));
                case "jansi/get_merchant":
                    return json(answer(true).put("merchant_data", merchants(form.get("jansi_id"))));
                case "dailybhav":
                    return json(answer(true).put("jansi_list", prices(form.get("date"), form.get("language"))));
                case "news/new_news":
                    return news(form.get("page"));
                case "verify":
                    return verify(form.get("Mobile_No"), form.get("Jansi_ID"));
                case "register":
                    return register(form);
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (JSONException | IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private JSONArray jansiList(String language) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < data.getJSONArray("jansi").length(); i++) {
            JSONObject jansi = data.getJSONArray("jansi").getJSONObject(i);
            list.put(new JSONObject().put("Jansi_ID", jansi.getString("Jansi_ID")).put("Jansi_Name", name(jansi, language)));
        }
        return list;
    }

    private JSONArray merchants(String jansiId) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray all = data.getJSONArray("merchants");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("Jansi_ID").equals(jansiId)) list.put(all.getJSONObject(i));
        }
        return list;
    }

    private JSONObject prices(String date, String language) throws JSONException {
        JSONObject lists = new JSONObject().put("grain", new JSONArray()).put("veg", new JSONArray());
        JSONArray rows = data.getJSONObject("prices").optJSONArray(String.valueOf(date));
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            JSONObject jansi = jansiById.get(row.getString("Jansi_ID"));
            lists.getJSONArray(jansi.getString("type")).put(new JSONObject().put("date", date)
                    .put("jansi_name", name(jansi, language)).put("arrival", row.getString("arrival"))
                    .put("lowrate", row.getString("lowrate")).put("highrate", row.getString("highrate")));
        }
        return lists;
    }

    /** Newest first, a fixed number a page; a page past the end is empty. */
    private MockResponse news(String page) throws JSONException {
        final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.US);
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < data.getJSONArray("news").length(); i++) {
            JSONObject item = new JSONObject(data.getJSONArray("news").getJSONObject(i).toString());
            String image = item.getString("news_image");
            if (!image.isEmpty()) {
                item.put("news_image", server.url("/" + image).toString());
                item.put("news_thumbnail", server.url("/" + image).toString());
            }
            items.add(item);
        }
        Collections.sort(items, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                try {
                    return format.parse(b.optString("created")).compareTo(format.parse(a.optString("created")));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        });
        int size = data.getInt("news_page_size");
        int from = (Integer.parseInt(page) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, items.size()); i++) {
            list.put(items.get(i));
        }
        return json(answer(true).put("news_list", list).put("total_pages", (items.size() + size - 1) / size));
    }

    private MockResponse verify(String mobile, String jansiId) throws JSONException {
        if (mobile == null || mobile.isEmpty()) return refuse("Enter the mobile number");
        if (!jansiById.containsKey(jansiId)) return refuse("Unknown commodity");
        if (farmers.containsKey(mobile)) return refuse("This mobile number is already registered");
        String otp = String.valueOf(1000 + random.nextInt(9000));
        System.out.println("[SMS to " + mobile + ": your code is " + otp + "]");
        return json(answer(true).put("OTP", otp));
    }

    private MockResponse register(Map<String, String> form) throws JSONException {
        for (String field : REGISTER_FIELDS) {
            if (form.get(field) == null || form.get(field).trim().isEmpty()) return refuse(field + " is missing");
        }
        if (farmers.containsKey(form.get("Mobile_No"))) return refuse("This mobile number is already registered");
        String token = String.valueOf(nextToken++);
        farmers.put(form.get("Mobile_No"), form);
        return json(answer(true).put("Token_No", token));
    }

    private static String name(JSONObject jansi, String language) throws JSONException {
        JSONObject names = jansi.getJSONObject("name");
        return names.has(String.valueOf(language)) ? names.getString(language) : names.getString("en");
    }

    private static JSONObject answer(boolean status) throws JSONException {
        return new JSONObject().put("status", status);
    }

    private static MockResponse refuse(String message) throws JSONException {
        return json(answer(false).put("message", message));
    }

    private static MockResponse json(JSONObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** The text parts of a multipart/form-data body, by name. */
    private static Map<String, String> multipart(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        String type = String.valueOf(request.getHeader("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : request.getBody().readUtf8().split(boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headersEnd < 0 || nameStart < 0 || nameStart > headersEnd) continue;
            String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            String value = part.substring(headersEnd + 4);
            fields.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return fields;
    }
}
