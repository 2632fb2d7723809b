/*
 * Second splash screen: shows its layout and, like the first, keeps a NetworkChangeReceiver
 * registered for connectivity broadcasts only between onResume and onPause.
 */
package com.dorlabex.transparantscreen.app.SplashExit.activities;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlabex.transparantscreen.app.R;
import com.dorlabex.transparantscreen.app.SplashExit.Receiver.NetworkChangeReceiver;

public class SecondSplashActivity extends AppCompatActivity {
    public NetworkChangeReceiver networkReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_splash);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume, so the next onPause unregisters exactly the one
        // registered here.
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
