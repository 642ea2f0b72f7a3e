/*
 * Stores and reads boolean, string and int preferences in one Preferences DataStore, and exposes
 * the "in_gym" flag as a hot StateFlow. Writes go through edit, and reads take the first emission
 * of data, so each read returns a single snapshot. saveBoolean and inGymFlow share the "in_gym"
 * key, so a save reaches the flow's collectors. A missing key reads as false, an empty string or
 * Int.MIN_VALUE.
 */
package com.cynera.lifesciences.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.cynera.lifesciences.common.Utils
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DataStoreManager(private val context: Context) : Serializable {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope that inGymFlow is
     * shared in.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The name selects the backing preferences file that every method here reads and writes.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "com.cynera.lifesciences.healthmetricconnect.user_preferences"
    )

    /**
     * Eagerly starts collecting at construction, so the flow holds false until the file loads.
     * After that it holds null if "in_gym" was never written, otherwise the stored value.
     */
    val inGymFlow: StateFlow<Boolean?> = context.dataStore.data
        .map { prefs ->
            prefs[booleanPreferencesKey("in_gym")]
        }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * Has no key parameter and always writes "in_gym".
     */
    suspend fun saveBoolean(value: Boolean) {
        val inGymKey = booleanPreferencesKey("in_gym")
        context.dataStore.edit { preferences ->
            preferences[inGymKey] = value
        }
    }

    suspend fun readBoolean(key: String): Boolean {
        val preferenceKey = booleanPreferencesKey(key)
        // first() suspends until the file is loaded, then returns one snapshot without keeping a
        // subscription.
        val preferences = context.dataStore.data.first()
        return preferences[preferenceKey] ?: false
    }

    suspend fun saveString(key: String, value: String) {
        val preferenceKey = stringPreferencesKey(key)
        Utils.log(Utils.LOG.DEBUG, "DataStoreMana", "saveString(Key: $key --- Value: $value)")
        context.dataStore.edit { prefs ->
            prefs[preferenceKey] = value
        }
    }

    suspend fun readString(key: String): String {
        val preferenceKey = stringPreferencesKey(key)
        val preferences = context.dataStore.data.first()
        val value = preferences[preferenceKey] ?: ""
        Utils.log(Utils.LOG.DEBUG, "DataStoreMana", "ReadString(Key: $key --- Value: $value)")
        return value
    }

    suspend fun saveInt(key: String, value: Int) {
        val preferenceKey = intPreferencesKey(key)
        context.dataStore.edit { prefs ->
            prefs[preferenceKey] = value
        }
    }

    suspend fun readInt(key: String): Int {
        val preferenceKey = intPreferencesKey(key)
        val preferences = context.dataStore.data.first()
        // A stored Int.MIN_VALUE reads the same as a missing key.
        return preferences[preferenceKey] ?: Int.MIN_VALUE
    }

}
