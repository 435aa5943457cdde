/*
 * The Sign In button reads the phone and password fields and starts a repository.login request,
 * whose states drive the loading dialog. Success writes the key_is_login flag and the token under
 * KEY_TOKEN through AppSharedPreference, then finishes the activity. An error shows the server's
 * message and leaves the fields filled for another try.
 */
package com.jalroza.tandhbuyer.ui.login

import android.os.Bundle
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.data.BaseRepository
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.util.AppSharedPreference
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.showToast

/**
 * Signs the user in with phone and password. On success it stores the login flag and the token
 * that BaseRepository sends with every request, and finishes, so the screen below sees the user
 * signed in when it starts again.
 */
class LoginActivity : AppCompatActivity() {
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPref: AppSharedPreference
    private lateinit var repository: BaseRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        loadingDialog = LoadingDialog(this)
        sharedPref = AppSharedPreference(this)
        // Built with the application context, so the repository does not hold this activity.
        repository = BaseRepository(application)

        findViewById<Button>(R.id.btnSignIn).setOnClickListener {
            // The fields are read when tapped and sent exactly as typed, empty strings included.
            val phoNo = findViewById<EditText>(R.id.etPhone).text.toString()
            val password = findViewById<EditText>(R.id.etPassword).text.toString()
            // Each tap starts a new request with its own observer bound to this activity. Earlier
            // observers stay attached until the activity is destroyed.
            repository.login(phoNo, password).observe(this, Observer { result ->
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // Both writes use apply(), which updates the in-memory preferences at
                        // once, so the screen shown after finish() already reads the new values.
                        sharedPref.saveBoolean(getString(R.string.key_is_login), true)
                        sharedPref.saveString(AppSharedPreference.KEY_TOKEN, result.data!!.token)
                        finish()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        // Assumes every ERROR resource has a message; a null errorMsg would throw
                        // at the !!.
                        showToast(this, result.errorMsg!!)
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                }
            })
        }
    }
}
