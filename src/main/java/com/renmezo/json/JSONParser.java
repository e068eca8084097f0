/*
 * getJSONFromUrl blocks until the whole body is in memory, so it belongs off the main thread,
 * where Android throws on network use.
 */
package com.renmezo.json;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads an address with a GET and parses the body as a JSONObject.
 */
public class JSONParser {

    /**
     * Returns null when the download or the parse fails.
     */
    public JSONObject getJSONFromUrl(String url) {
        try (InputStream is = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 only at end of stream; writing just the bytes read keeps a short
            // last chunk from adding old buffer contents.
            while ((read = is.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            // The body is decoded as UTF-8 whatever the server declares. A top-level array fails
            // the JSONObject parse and so gives null.
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            Log.e("JSONParser", "No JSON from " + url, e);
            return null;
        }
    }
}
