package com.fenvaro.eqlibrary.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import unnamed.AppConfig

/**
 * Opened by EQService1 when Android refuses it a foreground start from the background (API 31+).
 * With this activity in front, the service may start in the foreground: it asks the service to do
 * so (`.EXECUTE_START_FOREGROUND`) and closes. The window is one pixel wide.
 */
class ForegroundPixelActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.START or Gravity.TOP)
        // Gravity START|TOP with x and y zero pins the one-pixel window to the top-left corner.
        window.attributes = window.attributes.apply { width = 1; height = 1; x = 0; y = 0 }
        // setPackage keeps this broadcast inside this app, so only its own receivers see it.
        sendBroadcast(
            Intent(AppConfig.buildActionName(AppConfig.get(this).packageName, ".EXECUTE_START_FOREGROUND"))
                .setPackage(packageName)
        )
        finish()
    }
}
