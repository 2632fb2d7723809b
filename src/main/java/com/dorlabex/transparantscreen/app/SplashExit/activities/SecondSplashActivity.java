package com.dorlabex.transparantscreen.app.SplashExit.activities;

import android.content.IntentFilter;
import android.os.Bundle;

import c.h_2;

import com.dorlabex.transparantscreen.app.R;
import com.dorlabex.transparantscreen.app.SplashExit.Receiver.NetworkChangeReceiver;

public class SecondSplashActivity extends h_2 {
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
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
