/*
 * Holds the region list shared by the country picker. load parses the whole raw table into a new
 * list and only then swaps it into the static list under its lock, so a read or parse error leaves
 * the previous list in place. destroy empties the list. toJson and fromJson carry one entry
 * through an Intent extra as a small JSON object.
 */
package com.lanvera.robot.spray.countrypicker;

import android.content.Context;

import com.lanvera.robot.spray.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 国家/地区与电话区号。load() 从 res/raw/country_code.json 读取区号表 (地区码 locale、区号 code),
 * 名称按所选语言取系统的地区名。
 */
public class Country {

    /**
     * Shared by every caller; getAll hands out this same list, not a copy, so later load or
     * destroy calls change what callers hold.
     */
    private static final ArrayList<Country> countries = new ArrayList<>();

    public int code;
    public String name;
    public String locale;

    public Country(int code, String name, String locale) {
        this.code = code;
        this.name = name;
        this.locale = locale;
    }

    public static void load(Context context, Language language) throws IOException, JSONException {
        JSONArray array = new JSONArray(readRaw(context));
        ArrayList<Country> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            String locale = object.getString("locale");
            // The name comes from the system locale data, not from the file; for example, locale
            // "FR" with English gives "France".
            String name = new Locale("", locale).getDisplayCountry(language.locale);
            list.add(new Country(object.getInt("code"), name, locale));
        }
        synchronized (countries) {
            countries.clear();
            countries.addAll(list);
        }
    }

    private static String readRaw(Context context) throws IOException {
        // try-with-resources closes the raw stream even when reading fails.
        try (InputStream in = context.getResources().openRawResource(R.raw.country_code)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4 KB chunks until read returns -1, then decodes all bytes as UTF-8 at
            // once, so a multi-byte character split across chunks stays intact.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static ArrayList<Country> getAll() {
        return countries;
    }

    public static Country fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Missing keys become 0 or an empty string through optInt and optString; only text
            // that is not a JSON object gives null.
            return new Country(object.optInt("code"), object.optString("name"), object.optString("locale"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("name", name);
            object.put("locale", locale);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // If a put fails this returns an empty string, and fromJson on that result returns
            // null.
            return "";
        }
    }

    public static void destroy() {
        synchronized (countries) {
            countries.clear();
        }
    }
}
