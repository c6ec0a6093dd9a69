/*
 * Builds Gson instances that turn java.time values, File paths and string maps into JSON text and
 * read them back. Each nested adapter pairs a serializer with a deserializer, and gson() registers
 * them on a new builder on every call. Most writers produce a form that their own reader accepts,
 * sometimes through a fallback parse. Some round trips lose detail: zone region ids, date-time
 * offsets and sub-second parts of an Instant. Maps are written as arrays of KEY/VALUE objects
 * rather than as JSON objects.
 */
package com.dranoza.dranoza.helpers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** Accessor for a Gson instance with adapters registered for various new Java 8 data types. */
object GsonFactory {
    private const val KEY = "KEY"
    private const val VALUE = "VALUE"
    private const val SECONDS_FIELD_NAME = "seconds"
    /**
     * Used only by LocalTimeAdapter as its first parse attempt.
     */
    private val TIME_FORMATTER = DateTimeFormatter.ofPattern("HHmm")

    /**
     * Each call returns a new Gson, so adapters hold no state between instances.
     */
    fun gson(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(LocalDateTime::class.java, DateTimeAdapter())
        gsonBuilder.registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter())
        gsonBuilder.registerTypeAdapter(LocalTime::class.java, LocalTimeAdapter())
        gsonBuilder.registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
        gsonBuilder.registerTypeAdapter(Instant::class.java, InstantAdapter())
        gsonBuilder.registerTypeAdapter(File::class.java, FileAdapter())
        // MutableMap::class.java resolves to java.util.Map, so this adapter is registered for that
        // interface.
        gsonBuilder.registerTypeAdapter(MutableMap::class.java, MutableMapTypeAdapter())

        return gsonBuilder.create()
    }

    class DateTimeAdapter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            element: JsonElement,
            type: Type?,
            context: JsonDeserializationContext?
        ): LocalDateTime {
            // Tries the offset form first: "2020-07-03T18:19:59+02:00" becomes
            // 2020-07-03T18:19:59, with the offset dropped and the time not shifted.
            return try {
                OffsetDateTime.parse(element.asJsonPrimitive.asString).toLocalDateTime()
            } catch (e: DateTimeParseException) {
                // A string that also fails here throws DateTimeParseException out of deserialize.
                LocalDateTime.parse(element.asJsonPrimitive.asString)
            }
        }

        override fun serialize(
            time: LocalDateTime,
            type: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // Writes the form with no offset, so reading it back takes the fallback branch.
            return JsonPrimitive(time.toString())
        }
    }

    class ZonedDateTimeAdapter :
        JsonSerializer<ZonedDateTime>, JsonDeserializer<ZonedDateTime> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            element: JsonElement,
            type: Type?,
            context: JsonDeserializationContext?
        ): ZonedDateTime {
            return try {
                // An offset string gives a ZonedDateTime whose zone is that fixed offset, not a
                // region.
                OffsetDateTime.parse(element.asJsonPrimitive.asString).toZonedDateTime()
            } catch (e: DateTimeParseException) {
                // A string with no offset is placed in the JVM's default zone, so the result
                // depends on the device setting.
                LocalDateTime.parse(element.asJsonPrimitive.asString).atZone(ZoneId.systemDefault())
            }
        }

        override fun serialize(
            time: ZonedDateTime,
            type: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Writes, for example, "2020-07-03T18:19:59+02:00". Because a region id such as
            // Europe/Paris is not written, a round trip yields a fixed-offset zone.
            return JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time))
        }
    }

    class LocalTimeAdapter : JsonSerializer<LocalTime>, JsonDeserializer<LocalTime> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            element: JsonElement,
            type: Type,
            context: JsonDeserializationContext
        ): LocalTime {
            // Expects four digits with no separator: "0930" parses to 09:30. Falls back to the
            // ISO form "09:30" that serialize writes.
            return try {
                LocalTime.parse(element.asJsonPrimitive.asString, TIME_FORMATTER)
            } catch (e: DateTimeParseException) {
                LocalTime.parse(element.asJsonPrimitive.asString)
            }
        }

        override fun serialize(
            time: LocalTime,
            type: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // toString writes "09:30", which deserialize reads through its ISO fallback.
            return JsonPrimitive(time.toString())
        }
    }

    class LocalDateAdapter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
        @Throws(JsonParseException::class)
        override fun deserialize(
            element: JsonElement,
            type: Type,
            context: JsonDeserializationContext
        ): LocalDate {
            // Accepts only the yyyy-MM-dd form, which is what toString writes in serialize.
            return LocalDate.parse(
                element.asJsonPrimitive.asString,
                DateTimeFormatter.ISO_LOCAL_DATE
            )
        }

        override fun serialize(
            date: LocalDate,
            type: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return JsonPrimitive(date.toString())
        }
    }

    class InstantAdapter : JsonSerializer<Instant>, JsonDeserializer<Instant?> {
        /**
         * Backend sends an Instant as
         * "member": {
        "seconds": 1593800399
        },
         */
        @Throws(JsonParseException::class)
        override fun deserialize(
            element: JsonElement,
            type: Type?,
            context: JsonDeserializationContext?
        ): Instant? {
            // Reads only the "seconds" member of an object. A bare number or string is not an
            // object, so it fails here.
            return Instant.ofEpochSecond(element.asJsonObject[SECONDS_FIELD_NAME].asLong)
        }

        override fun serialize(
            instant: Instant,
            type: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            // Writes {"seconds": n}, the same shape deserialize reads. Nanoseconds are dropped, so
            // an Instant at 1593800399.5 seconds reads back as 1593800399.
            val jsonObject = JsonObject()
            jsonObject.add(SECONDS_FIELD_NAME, JsonPrimitive(instant.epochSecond))
            return jsonObject
        }
    }

    class FileAdapter : JsonSerializer<File>, JsonDeserializer<File?> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): File {
            // The string is used as the path as it stands, with no resolution or existence check.
            return File(json.asJsonPrimitive.asString)
        }

        override fun serialize(
            src: File,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return JsonPrimitive(src.toString())
        }
    }

    /**
     * A map {"a":"1"} is written as [{"KEY":"a","VALUE":"1"}] and read back through the same
     * shape.
     */
    class MutableMapTypeAdapter : TypeAdapter<MutableMap<String, String>?>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter, map: MutableMap<String, String>?) {
            // A null map writes no token at all.
            if (map != null) {
                out.beginArray()
                // Entries are written in the map's iteration order.
                for ((key, value) in map) {
                    out.beginObject()
                    out.name(KEY).value(key)
                    out.name(VALUE).value(value)
                    out.endObject()
                }
                out.endArray()
            }
        }

        @Throws(IOException::class)
        override fun read(src: JsonReader): MutableMap<String, String> {
            // Builds a new map on each read. A later entry with an already-seen key overwrites the
            // earlier value.
            val dataMap: MutableMap<String, String> = mutableMapOf()
            // Input must be a JSON array, which is the shape write produces.
            src.beginArray()
            while (src.hasNext()) {
                src.beginObject()
                var key: String? = null
                var value: String? = null
                while (src.hasNext()) {
                    // Names other than KEY and VALUE are skipped, so extra fields do not break
                    // parsing.
                    when (src.nextName()) {
                        KEY -> key = src.nextString()
                        VALUE -> value = src.nextString()
                        else -> src.skipValue()
                    }
                }
                // An entry missing either KEY or VALUE is dropped: [{"KEY":"a"}] reads as an empty
                // map.
                if (key != null && value != null) {
                    dataMap[key] = value
                }
                // The inner loop has consumed every name, so the object can be closed here.
                src.endObject()
            }
            src.endArray()
            return dataMap
        }
    }
}
