package com.solverel.supplier.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 讯飞听写结果解析.
 */
public class JsonParser {

    /**
     * The text of one dictation result: the first candidate word ("cw"[0]."w") of every slot in
     * "ws", joined. {"ws":[{"cw":[{"w":"你好"}]},{"cw":[{"w":"。"}]}]} gives "你好。"; text that is
     * not such JSON gives "".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            Log.d("JsonParser", "not a dictation result", e);
        }
        return text.toString();
    }
}
