/*
 * Stores app values in one SharedPreferences instance, mostly as Gson JSON strings, and also
 * writes Java-serialized objects to app-private files. Objects and lists pass through saveObject,
 * which serializes with the shared GsonFactory instance and applies the edit. readEntry and
 * readList parse that JSON back and yield null on failure. Ints and longs use native preference
 * types instead, so they must be read with readIntEntry and readLongEntry rather than the JSON
 * readers.
 */
package com.dranoza.dranoza.helpers

import android.content.Context
import android.content.SharedPreferences
import com.dranoza.dranoza.shared.SharedPreferencesProvider
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.Type
import javax.inject.Inject

class PersistenceHelper @Inject constructor(preferencesProvider: SharedPreferencesProvider, private val loggingHelper: LoggingHelper) {
    private val prefs: SharedPreferences = preferencesProvider.sharedPreferences

    fun <T : Serializable> readEntry(key: String?, classOfResult: Class<T>?): T? {
        try {
            // An absent key returns null without calling Gson.
            return if (prefs.contains(key)) {
                val jsonObject = prefs.getString(key, null)
                GsonFactory.gson().fromJson(jsonObject, classOfResult)
            } else null
        } catch (throwable: Throwable) {
            // Parse errors and any other Throwable are logged and turned into null.
            loggingHelper.logException(throwable)
            return null
        }
    }

    fun entryExists(key: String): Boolean {
        return prefs.contains(key)
    }

    fun <T : Serializable> readList(key: String, listType: Type?): List<T>? {
        // A missing key gives a null string, and Gson returns null for null input, so a missing
        // list reads as null.
        val jsonString = prefs.getString(key, null)
        val list: List<T>?
        list = try {
            GsonFactory.gson().fromJson(jsonString, listType)
        } catch (e: Throwable) {
            // Unlike readEntry, a parse failure here returns null without logging.
            return null
        }
        return list
    }

    fun saveEntry(key: String, entry: Serializable?) {
        saveObject(key, entry)
    }

    fun deleteAllEntryContainingKey(prefix: String) {
        val edit = prefs.edit()
        // Removes keys that start with the prefix, not keys merely containing it; all removals
        // share one editor and a single apply.
        prefs.all.keys.asSequence().filter { it.startsWith(prefix) }.forEach { key: String -> edit.remove(key) }
        edit.apply()
    }

    fun deleteEntry(key: String) {
        val edit = prefs.edit()
        edit.remove(key)
        edit.apply()
    }

    fun readStringEntry(key: String): String? {
        return readEntry(key, String::class.java)
    }

    fun readBooleanEntry(key: String?): Boolean {
        // A missing or unparsable value reads as false.
        return readEntry(key, Boolean::class.java) ?: false
    }

    fun readIntEntry(key: String?): Int {
        // Returns 0 when absent; SharedPreferences throws ClassCastException if the key holds a
        // non-int value, such as a JSON string.
        return prefs.getInt(key, 0)
    }

    fun saveIntEntry(key: String, entry: Int) {
        val edit = prefs.edit()
        edit.putInt(key, entry)
        edit.apply()
    }

    fun <T : Serializable> saveEntry(key: String, entry: List<T>) {
        saveObject(key, entry)
    }

    fun readLongEntry(key: String?): Long {
        return prefs.getLong(key, 0)
    }

    fun saveLongEntry(key: String, entry: Long) {
        val edit = prefs.edit()
        edit.putLong(key, entry)
        edit.apply()
    }

    fun <T : Serializable> readFromFile(context: Context, filename: String?): T? {
        // A missing file throws from openFileInput uncaught; only ClassNotFoundException becomes
        // null, and the unchecked cast means a wrong type fails at the caller.
        return ObjectInputStream(context.openFileInput(filename)).use {
            try {
                @Suppress("UNCHECKED_CAST")
                it.readObject() as T
            } catch (e: ClassNotFoundException) {
                loggingHelper.logException(e)
                null
            }
        }
    }

    fun saveToFile(context: Context, entry: Serializable, filename: String) {
        // MODE_PRIVATE overwrites any existing file with the same name.
        ObjectOutputStream(context.openFileOutput(filename, Context.MODE_PRIVATE)).use {
            it.writeObject(entry)
        }
    }

    fun removeFile(context: Context, filename: String): Boolean {
        return context.deleteFile(filename)
    }

    private fun saveObject(key: String, entry: Any?) {
        // A null entry serializes to the JSON text null, which readEntry later parses back to
        // null.
        val jsonString: String = GsonFactory.gson().toJson(entry)
        val edit = prefs.edit()
        edit.putString(key, jsonString)
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so an
        // immediate read sees the new value.
        edit.apply()
    }
}
