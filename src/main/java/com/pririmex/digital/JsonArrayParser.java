/*
 * Rebuilds a list from a JSON object that stores its elements under consecutive index keys,
 * converting each element with a Gson built from the given builder.
 */
package com.pririmex.digital;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public abstract class JsonArrayParser {

    // reads the objects stored under the keys "0", "1", ... until a key is missing
    public static <T> void parseIndexedList(JsonObject jsonObject, ArrayList<T> outputArrayList, GsonBuilder requestParser, Class<T> targetClass) {
        int index = 0;
        // A gap ends the scan, so with keys 0, 1 and 3 only the first two are read. Results are
        // appended, so entries already in the list are kept.
        while (jsonObject.has( index + "")){
            JsonObject jObjInside = jsonObject.getAsJsonObject( index+"");
            T iterationObj = (T)requestParser.create().fromJson(jObjInside, targetClass);
            outputArrayList.add(iterationObj);
            index++;
        }

    }
}
