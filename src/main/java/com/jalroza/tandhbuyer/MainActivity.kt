package com.jalroza.tandhbuyer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher: its layout holds HomeFragment, which shares the activity's view models.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
