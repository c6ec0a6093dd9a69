/*
 * Turns an object into a JSON string for logging, keeping null fields and dropping any field
 * annotated ExcludeFromLogging. Serialization goes through New Relic's Gson instrumentation. If
 * Gson throws UnsupportedOperationException, the object's toString is returned instead. Other
 * exceptions reach the caller.
 */
package com.dranoza.dranoza.shared.exceptions;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dranoza.dranoza.shared.ExcludeFromLogging;

@Instrumented
public class ExceptionHelper {

    public static String printInstanceDetails(Object instance) {
        String jsonMessage;
        try {
            final GsonBuilder gsonBuilder = new GsonBuilder();
            // Null fields appear as explicit nulls, so a missing value shows in the output rather
            // than being omitted.
            gsonBuilder.serializeNulls();
            gsonBuilder.setExclusionStrategies(new ExcludeFromLoggingStrategy());
            Gson gson = gsonBuilder.create();
            if ((gson instanceof Gson)){
                jsonMessage = GsonInstrumentation.toJson(gson, instance);
            } else {
                jsonMessage = gson.toJson(instance);
            }
        } catch (UnsupportedOperationException exception) {
            jsonMessage = instance.toString();
        }
        return jsonMessage;
    }

    private static class ExcludeFromLoggingStrategy implements ExclusionStrategy {

        @Override
        public boolean shouldSkipField(FieldAttributes fieldAttributes) {
            return fieldAttributes.getAnnotation(ExcludeFromLogging.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> aClass) {
            // No whole type is skipped; exclusion is decided field by field.
            return false;
        }
    }
}
