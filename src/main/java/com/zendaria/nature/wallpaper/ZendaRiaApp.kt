/*
 * Sets up process-wide singletons once at startup. It builds a sixteen-digit key for
 * DownloadManager, binds the default shared preferences, prepares the bundled database, sets the
 * download HTTP options and then initializes the service holder. Each step writes into a shared
 * instance, so other code that reads these singletons depends on onCreate having run first.
 */
package com.zendaria.nature.wallpaper

import android.app.Application
import android.graphics.BitmapFactory
import android.preference.PreferenceManager
import app.holder.DatabaseHelper
import app.holder.TaggedWrapper
import cache.CacheSizeConfig
import download.DownloadConfig
import download.DownloadManager
import network.DownloadHttpClient
import service.ServiceHolder
import app.prefs.AppPreferences
import java.io.IOException

/**
 * 自定义Application
 */
open class ZendaRiaApp : Application() {

    final override fun onCreate() {
        super.onCreate()

        val downloadManager = DownloadManager.getInstance()

        // Derive the 16-digit key from the digit constants and a string resource
        val keyBuilder = StringBuilder()
        val options = BitmapFactory.Options()
        options.inScaled = false
        val digitBuilder = StringBuilder()
        // Each pass yields one digit. Positions 0–3 combine the two constant strings one way and
        // positions 4 and 5 another way. From position 6 on, only the longer string is read,
        // because the shorter one has just six characters. Taking abs and then mod 10 keeps every
        // result in 0–9.
        for (position in 0 until 16) {
            val digit = if (position == 4) {
                Integer.parseInt("000000".substring(position, position + 1)) -
                    Integer.parseInt("0000000000000000".substring(position, position + 1))
            } else if (position == 5) {
                Integer.parseInt("000000".substring(position, position + 1)) +
                    Integer.parseInt("0000000000000000".substring(position, position + 1))
            } else if (position < 6) {
                Integer.parseInt("0000000000000000".substring(position, position + 1)) -
                    Integer.parseInt("000000".substring(position, position + 1))
            } else {
                Integer.parseInt("0000000000000000".substring(position, position + 1))
            }
            digitBuilder.append("" + Math.abs(digit) % 10)
        }
        val baseDigits = digitBuilder.toString().substring(0, 16)
        val seedDigits = Math.abs(0).toString()
        for (position in 0 until 16) {
            if (position < seedDigits.length) {
                // Adds character codes, not digit values, so the sum mod 10 gives a new digit
                // rather than a plain sum of the two digits.
                keyBuilder.append((seedDigits[position].code + baseDigits[position].code) % 10)
            } else {
                keyBuilder.append(baseDigits[position])
            }
        }
        val finalKey = StringBuilder()
        val mixedDigits = keyBuilder.toString()
        // The resource string needs at least 16 characters, or indexing into it throws
        // StringIndexOutOfBoundsException.
        val resourceDigits = getString(R.string.activity_name)
        for (position in 0 until 16) {
            finalKey.append((resourceDigits[position].code + mixedDigits[position].code) % 10)
        }
        downloadManager.key = finalKey.toString()
        // reverse changes finalKey in place, so this line has to follow the one that stores the
        // forward key.
        downloadManager.reversedKey = finalKey.reverse().toString()

        val appPreferences = AppPreferences.getInstance()
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        appPreferences.preferences = defaultSharedPreferences
        // A single editor is created here and shared through AppPreferences.
        appPreferences.editor = defaultSharedPreferences.edit()

        val taggedWrapper = TaggedWrapper.getInstance()
        val databaseHelper = DatabaseHelper(this, "data.db", null, 1)
        databaseHelper.context = this
        taggedWrapper.delegate = databaseHelper
        // An IOException from createDatabase is only printed, so startup carries on.
        try {
            databaseHelper.createDatabase()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val httpClient = DownloadHttpClient()
        val config = DownloadConfig.instance
        config.readTimeout = 30000
        config.connectTimeout = 30000
        config.userAgent = "PRDownloader"
        config.httpClient = httpClient
        config.cacheConfig = CacheSizeConfig(3)
        DownloadManager.initialize()

        val appId = getString(R.string.camear_name2)
        ServiceHolder.instance.value.initWithContext(this, appId)
    }
}
