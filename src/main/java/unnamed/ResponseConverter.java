package unnamed;

import com.google.gson.Gson;

/** Turns a web service's JSON answer into the response type asked for. */
public final class ResponseConverter {
    public final Gson gson;

    public ResponseConverter(Gson gson) {
        this.gson = gson;
    }

    public Object convert(String json, Class type) {
        return gson.fromJson(json, type);
    }
}
