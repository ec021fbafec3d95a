/* Stand-in for the Firebase Realtime Database client: one node of the JSON file (see FirebaseDatabase). */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();

    private final String key;
    private final JsonElement node;
    private final String orderByChild;

    DataSnapshot(String key, JsonElement node, String orderByChild) {
        this.key = key;
        this.node = node == null || node.isJsonNull() ? null : node;
        this.orderByChild = orderByChild;
    }

    /** The child of an object, or of an array by its index; null where there is none. */
    static JsonElement child(JsonElement node, String key) {
        if (node != null && node.isJsonObject()) {
            return node.getAsJsonObject().get(key);
        }
        if (node != null && node.isJsonArray() && key.matches("\\d{1,9}")) {
            JsonArray array = node.getAsJsonArray();
            int index = Integer.parseInt(key);
            return index < array.size() ? array.get(index) : null;
        }
        return null;
    }

    public boolean exists() {
        return node != null;
    }

    /** Children ordered by the query's child value, else by key (numeric keys first). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue(), null));
            }
        } else if (node != null && node.isJsonArray()) {
            JsonArray array = node.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), array.get(i), null));
            }
        }
        Comparator<DataSnapshot> byKey = (a, b) -> compareValues(keyValue(a.key), keyValue(b.key));
        if (orderByChild != null) {
            children.sort(((Comparator<DataSnapshot>) (a, b) ->
                    compareValues(child(a.node, orderByChild), child(b.node, orderByChild))).thenComparing(byKey));
        } else {
            children.sort(byKey);
        }
        return children;
    }

    private static JsonElement keyValue(String key) {
        return key.matches("\\d{1,9}") ? new JsonPrimitive(Long.parseLong(key)) : new JsonPrimitive(key);
    }

    /** Missing values first, then booleans, numbers, strings and objects. */
    private static int compareValues(JsonElement a, JsonElement b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null || !a.isJsonPrimitive()) {
            return rank;
        }
        JsonPrimitive x = a.getAsJsonPrimitive();
        JsonPrimitive y = b.getAsJsonPrimitive();
        if (x.isBoolean()) {
            return Boolean.compare(x.getAsBoolean(), y.getAsBoolean());
        }
        if (x.isNumber()) {
            return Double.compare(x.getAsDouble(), y.getAsDouble());
        }
        return x.getAsString().compareTo(y.getAsString());
    }

    private static int rank(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        if (!value.isJsonPrimitive()) {
            return 4;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        return primitive.isBoolean() ? 1 : primitive.isNumber() ? 2 : 3;
    }

    /** The node as String, Long, Double, Boolean, Map or List; null where it is missing. */
    public Object getValue() {
        if (node == null) {
            return null;
        }
        if (node.isJsonPrimitive()) {
            JsonPrimitive primitive = node.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                double number = primitive.getAsDouble();
                return number == Math.rint(number) ? (Object) primitive.getAsLong() : (Object) number;
            }
            return primitive.getAsString();
        }
        // Gson reads every number nested inside an Object as a Double, so maps and lists come back
        // with Double values here, unlike Firebase, which gives a Long for whole numbers at any
        // depth.
        return GSON.fromJson(node, Object.class);
    }

    /** The node mapped onto the given class. */
    public <T> T getValue(Class<T> valueType) {
        // Gson fills the class's fields directly here, unlike Firebase, which maps through public
        // getters, setters and fields and needs a no-argument constructor.
        return node == null ? null : GSON.fromJson(node, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + node + " }";
    }
}
