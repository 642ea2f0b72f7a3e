// Stand-in for the app's server: the in-memory gyms, devices and task completions behind
// StubServer, used by tests and the start command. Seeded from stubserver/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StubState {

    // Error codes, as in the app's ApiErrorCodes.
    static final int AUTH_FAILURE = 1000;
    static final int MISSING_ENVIRONMENT = 1002;
    static final int MISSING_VID = 1003;
    static final int MISSING_PAYLOAD = 1008;
    static final int MISSING_PAYLOAD_KEYS = 1009;
    static final int BAD_PAYLOAD = 1010;

    // Day keys of the app's DailyTaskData, Monday first.
    private static final String[] DAY_KEYS = {"Mon", "Tues", "Wed", "Thurs", "Fri", "Sat", "Sun"};
    private static final String[] GROUPS = {"preworkout", "workout", "postworkout"};
    // The app sends dates as M/D/YYYY without zero padding.
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("M/d/uuuu");

    /** The outcome of one call; the server adds benchmarkSeconds. */
    record Reply(boolean success, String failure, Integer failureCode, JsonElement payload) {
        static Reply ok(JsonElement payload) {
            return new Reply(true, null, null, payload);
        }

        static Reply fail(String failure, int code, JsonElement payload) {
            return new Reply(false, failure, code, payload);
        }
    }

    /** One device, keyed by its vid. */
    private static final class Device {
        JsonObject gym;                              // null when not connected
        JsonObject environment;                      // last environment sent
        JsonObject data;                             // last environment data sent
        LocalDateTime lastUpdate;
        final Set<String> done = new HashSet<>();    // "taskId@yyyy-mm-dd"
    }

    private final Map<String, JsonObject> gymsByKey = new LinkedHashMap<>();
    private final Map<String, String> imageColours = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();

    StubState(String baseUrl) {
        JsonObject seed = JsonParser.parseString(readSeed().replace("{base}", baseUrl))
            .getAsJsonObject();
        for (JsonElement g : seed.getAsJsonArray("gyms")) {
            JsonObject gym = g.getAsJsonObject();
            gymsByKey.put(gym.get("invitation_key").getAsString(), gym);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            imageColours.put(e.getKey(), e.getValue().getAsString());
        }
        for (JsonElement d : seed.getAsJsonArray("devices")) {
            JsonObject dev = d.getAsJsonObject();
            device(dev.get("vid").getAsString()).gym =
                gymsByKey.get(dev.get("invitation_key").getAsString());
        }
    }

    private static String readSeed() {
        try (InputStream in = StubState.class.getClassLoader()
                .getResourceAsStream("stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json not on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- endpoints ----

    /** POST user_invite: {environment:{vid,...}, payload:{invitation_key}}. */
    synchronized Reply invite(JsonObject body) {
        Reply bad = checkEnvironment(body);
        if (bad != null) {
            return bad;
        }
        String key = str(obj(body, "payload"), "invitation_key");
        if (key == null || key.isBlank()) {
            return Reply.fail("Missing registration key", MISSING_PAYLOAD_KEYS, new JsonObject());
        }
        JsonObject gym = gymsByKey.get(key.trim());
        if (gym == null) {
            return Reply.fail("Invalid registration key", AUTH_FAILURE, new JsonObject());
        }
        device(vid(body)).gym = gym;
        JsonObject payload = new JsonObject();
        payload.addProperty("company_name", gym.get("company_name").getAsString());
        payload.addProperty("trainer_id", gym.get("trainer_id").getAsString());
        return Reply.ok(payload);
    }

    /** POST disconnect_user: {environment:{vid,...}, payload:{disconnect:"true"}}. */
    synchronized Reply disconnect(JsonObject body) {
        Reply bad = checkEnvironment(body);
        if (bad != null) {
            return bad;
        }
        if (!"true".equals(str(obj(body, "payload"), "disconnect"))) {
            return Reply.fail("Missing disconnect flag", MISSING_PAYLOAD_KEYS, new JsonObject());
        }
        Device dev = devices.get(vid(body));
        if (dev == null || dev.gym == null) {
            return Reply.fail("Device is not connected to a gym", AUTH_FAILURE, new JsonObject());
        }
        dev.gym = null;
        JsonObject payload = new JsonObject();
        payload.addProperty("disconnect", "true");
        return Reply.ok(payload);
    }

    /** POST environment_update: {environment:{...}, payload:{push_token, regionCode, ...}}. */
    synchronized Reply environmentUpdate(JsonObject body) {
        Reply bad = checkEnvironment(body);
        if (bad != null) {
            return bad;
        }
        Device dev = device(vid(body));
        dev.environment = obj(body, "environment").deepCopy();
        JsonObject data = obj(body, "payload");
        dev.data = data == null ? null : data.deepCopy();
        dev.lastUpdate = LocalDateTime.now();
        String build = str(dev.environment, "app_version");
        JsonObject payload = new JsonObject();
        payload.addProperty("build", build == null ? "" : build);
        payload.addProperty("trainer_id", dev.gym == null ? "" : dev.gym.get("trainer_id").getAsString());
        payload.addProperty("in_gym", dev.gym != null);
        return Reply.ok(payload);
    }

    /** GET company_info?vid=: the four keys the app stores. */
    synchronized Reply companyInfo(String vid) {
        JsonObject gym = connectedGym(vid);
        if (gym == null) {
            return notConnected(vid, new JsonObject());
        }
        JsonObject payload = new JsonObject();
        for (String k : new String[] {"company_name", "trainer_name", "trainer_photo", "gym_photo"}) {
            payload.addProperty(k, gym.get(k).getAsString());
        }
        return Reply.ok(payload);
    }

    /** GET user_goals?vid=: goals plus dailyTasks in the DailyTaskData shape. */
    synchronized Reply userGoals(String vid) {
        JsonObject gym = connectedGym(vid);
        if (gym == null) {
            JsonObject empty = new JsonObject();
            empty.add("dailyTasks", new JsonArray());
            return notConnected(vid, empty);
        }
        Device dev = devices.get(vid);
        JsonObject payload = gym.getAsJsonObject("goals").deepCopy();
        JsonArray tasks = new JsonArray();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (JsonElement t : gym.getAsJsonArray("tasks")) {
            JsonObject seedTask = t.getAsJsonObject();
            JsonObject task = new JsonObject();
            for (String k : new String[] {"task_id", "name", "unit", "description", "image"}) {
                if (seedTask.has(k)) {
                    task.add(k, seedTask.get(k).deepCopy());
                }
            }
            String id = str(seedTask, "task_id");
            for (int i = 0; i < DAY_KEYS.length; i++) {
                JsonObject day = dayOf(seedTask, DAY_KEYS[i]);
                if (day != null) {
                    // Completed means ticked on that weekday's date in the current week.
                    day.addProperty("completed", dev.done.contains(id + "@" + monday.plusDays(i)));
                    task.add(DAY_KEYS[i], day);
                }
            }
            tasks.add(task);
        }
        payload.add("dailyTasks", tasks);
        return Reply.ok(payload);
    }

    /** POST complete_tasks / incomplete_tasks: {environment, payload:{dateLogged, tasks:[ids]}}. */
    synchronized Reply setTasks(JsonObject body, boolean completed) {
        Reply bad = checkEnvironment(body);
        if (bad != null) {
            return bad;
        }
        JsonObject p = obj(body, "payload");
        if (p == null) {
            return Reply.fail("Missing payload", MISSING_PAYLOAD, new JsonObject());
        }
        String dateText = str(p, "dateLogged");
        JsonElement ids = p.get("tasks");
        if (dateText == null || ids == null || !ids.isJsonArray()) {
            return Reply.fail("Missing dateLogged or tasks", MISSING_PAYLOAD_KEYS, new JsonObject());
        }
        LocalDate date;
        try {
            date = LocalDate.parse(dateText.trim(), APP_DATE);
        } catch (DateTimeParseException e) {
            return Reply.fail("Bad date, expected M/D/YYYY: " + dateText, BAD_PAYLOAD, new JsonObject());
        }
        Device dev = device(vid(body));
        int count = 0;
        for (JsonElement id : ids.getAsJsonArray()) {
            if (id.isJsonPrimitive()) {
                String key = id.getAsString() + "@" + date;
                if (completed) {
                    dev.done.add(key);
                } else {
                    dev.done.remove(key);
                }
                count++;
            }
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("dateLogged", dateText);
        payload.addProperty("tasks", String.valueOf(count));
        return Reply.ok(payload);
    }

    /** GET graph?vid=&chart=: a small HTML page, or null for an unknown chart. */
    synchronized String graphPage(String vid, String chart) {
        String title;
        if ("vitals".equals(chart)) {
            title = "Vitals chart";
        } else if ("daily".equals(chart)) {
            title = "Daily chart";
        } else if ("weekly".equals(chart)) {
            title = "Weekly chart";
        } else {
            return null;
        }
        Device dev = vid == null ? null : devices.get(vid);
        JsonObject gym = dev == null ? null : dev.gym;
        Map<String, String> rows = new LinkedHashMap<>();
        rows.put("Device", vid == null ? "(none)" : vid);
        rows.put("Connected gym", gym == null ? "not connected" : gym.get("company_name").getAsString());
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        int todayIndex = today.getDayOfWeek().getValue() - 1;
        if (chart.equals("vitals")) {
            rows.put("Last environment update", dev == null || dev.lastUpdate == null
                ? "never" : dev.lastUpdate.withNano(0).toString());
            rows.put("Time zone", dev == null ? "" : nz(str(dev.data, "currentTimeZone")));
            rows.put("Region", dev == null ? "" : nz(str(dev.data, "regionCode")));
            if (gym != null) {
                JsonObject g = gym.getAsJsonObject("goals");
                rows.put("Activity goal (minutes)", g.get("exerciseTime").getAsString());
                rows.put("Active energy goal (calories)", g.get("activeEnergyBurned").getAsString());
                rows.put("Steps goal", g.get("stepCountToday").getAsString());
                rows.put("Sleep goal (hours)", g.get("sleepAnalysis").getAsString());
            }
        } else if (chart.equals("daily")) {
            List<String> ids = shownTasks(gym, DAY_KEYS[todayIndex]);
            rows.put("Date", today.format(APP_DATE));
            rows.put("Tasks available today", String.valueOf(ids.size()));
            rows.put("Tasks completed today", String.valueOf(countDone(dev, ids, today)));
        } else {
            int total = 0;
            int doneTotal = 0;
            for (int i = 0; i < DAY_KEYS.length; i++) {
                List<String> ids = shownTasks(gym, DAY_KEYS[i]);
                int done = countDone(dev, ids, monday.plusDays(i));
                rows.put(DAY_KEYS[i] + " " + monday.plusDays(i).format(APP_DATE),
                    done + " of " + ids.size() + " completed");
                total += ids.size();
                doneTotal += done;
            }
            rows.put("Week total", doneTotal + " of " + total + " completed");
        }
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
            .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
            .append("<title>").append(title).append("</title></head><body>")
            .append("<h1>").append(title).append("</h1><table>");
        for (Map.Entry<String, String> r : rows.entrySet()) {
            html.append("<tr><th>").append(esc(r.getKey())).append("</th><td>")
                .append(esc(r.getValue())).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    /** Colour of a seeded image name, or null. */
    synchronized String imageColour(String name) {
        return imageColours.get(name);
    }

    // ---- helpers ----

    private Device device(String vid) {
        return devices.computeIfAbsent(vid, v -> new Device());
    }

    private JsonObject connectedGym(String vid) {
        Device dev = vid == null ? null : devices.get(vid);
        return dev == null ? null : dev.gym;
    }

    private static Reply notConnected(String vid, JsonObject payload) {
        if (vid == null || vid.isBlank()) {
            return Reply.fail("Missing vid", MISSING_VID, payload);
        }
        return Reply.fail("Device is not connected to a gym", AUTH_FAILURE, payload);
    }

    /** Null when the body carries a usable environment.vid, else the failure to send. */
    private static Reply checkEnvironment(JsonObject body) {
        if (obj(body, "environment") == null) {
            return Reply.fail("Missing environment", MISSING_ENVIRONMENT, new JsonObject());
        }
        String vid = vid(body);
        if (vid == null || vid.isBlank()) {
            return Reply.fail("Missing vid", MISSING_VID, new JsonObject());
        }
        return null;
    }

    private static String vid(JsonObject body) {
        return str(obj(body, "environment"), "vid");
    }

    /** A seed task's entry for one day: the day itself or "*", copied. */
    private static JsonObject dayOf(JsonObject seedTask, String dayKey) {
        JsonObject days = seedTask.getAsJsonObject("days");
        JsonElement day = days.has(dayKey) ? days.get(dayKey) : days.get("*");
        return day == null || !day.isJsonObject() ? null : day.getAsJsonObject().deepCopy();
    }

    /** Ids of the tasks the app would list for that day (its group and workOutSort rules). */
    private static List<String> shownTasks(JsonObject gym, String dayKey) {
        List<String> ids = new ArrayList<>();
        if (gym == null) {
            return ids;
        }
        for (JsonElement t : gym.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject();
            JsonObject day = dayOf(task, dayKey);
            if (day == null || !List.of(GROUPS).contains(str(day, "group"))) {
                continue;
            }
            if ("qty".equals(str(task, "unit"))) {
                String units = str(day, "units");
                if ("0".equals(units) || "0:0".equals(units)) {
                    continue;
                }
            } else if (day.has("sets") && !day.get("sets").isJsonNull()
                    && day.get("sets").getAsInt() == 0) {
                continue;
            }
            ids.add(str(task, "task_id"));
        }
        return ids;
    }

    private static int countDone(Device dev, List<String> ids, LocalDate date) {
        int n = 0;
        for (String id : ids) {
            if (dev != null && dev.done.contains(id + "@" + date)) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** The named plain value, as text. */
    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
