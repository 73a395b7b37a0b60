// Part of the stand-in for the shop's backend: helpers the call files share (seed files, times,
// money, comma lists, paging and result objects).
package shopbackend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Shared {

    static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Shared() {
    }

    /** Reads a seed file that lies beside the classes into the given type. */
    static <T> T seed(String file, Class<T> type) {
        try (InputStream in = Shared.class.getResourceAsStream(file)) {
            if (in == null) {
                throw new IllegalStateException("no seed file " + file);
            }
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException(file, e);
        }
    }

    // ---- times: "yyyy-MM-dd HH:mm:ss" ----

    static String now() {
        return LocalDateTime.now().withNano(0).format(TIME);
    }

    /**
     * A time written in a seed file. "@N HH:mm" is N days before today (N may be negative for a
     * day to come) at that hour, so the seeded data always looks recent; anything else is kept.
     */
    static String time(String seed) {
        if (seed == null || !seed.startsWith("@")) {
            return seed;
        }
        String[] parts = seed.substring(1).trim().split("\\s+");
        LocalTime at = parts.length > 1 ? LocalTime.parse(parts[1]) : LocalTime.of(9, 0);
        return LocalDate.now().minusDays(Integer.parseInt(parts[0])).atTime(at).format(TIME);
    }

    /** "yyyy-MM" of a time. */
    static String month(String time) {
        return time == null || time.length() < 7 ? "" : time.substring(0, 7);
    }

    /** "yyyy-MM-dd" of a time. */
    static String day(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    /** Whole days from the day of the time to today: 0 for today. */
    static long ageInDays(String time) {
        return ChronoUnit.DAYS.between(LocalDate.parse(day(time)), LocalDate.now());
    }

    // ---- money and numbers ----

    /** Two decimals with a point, as the screens split prices on '.'. */
    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** The number in a text; 0 when the text is blank or not a number. */
    static double number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The whole number in a text, or the fallback. */
    static int integer(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An id as a number, to order things made in the same second; 0 when it is not one. */
    static long idNumber(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- texts ----

    /** The items of a comma list, trimmed, blanks left out. */
    static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        if (list != null) {
            for (String item : list.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Whether text contains the search, ignoring case; a blank search matches everything. */
    static boolean matches(String text, String search) {
        return blank(search) || (text != null && text.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT)));
    }

    /** The text, or "" for null. */
    static String text(String text) {
        return text == null ? "" : text;
    }

    // ---- results ----

    /** A JSON object from keys and values in turn: obj("id", "1", "name", "x"). */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /** One page of a list: its items and the number of pages (0 for an empty list). */
    static final class Page<T> {
        final List<T> items;
        final int pages;

        Page(List<T> items, int pages) {
            this.items = items;
            this.pages = pages;
        }
    }

    /** Page pageNum (from 1, default 1) of pageSize items (default 10). */
    static <T> Page<T> page(List<T> all, String pageNum, String pageSize) {
        int size = Math.max(1, integer(pageSize, 10));
        int number = Math.max(1, integer(pageNum, 1));
        int pages = (all.size() + size - 1) / size;
        int from = (number - 1) * size;
        if (from >= all.size()) {
            return new Page<>(new ArrayList<>(), pages);
        }
        return new Page<>(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), pages);
    }
}
