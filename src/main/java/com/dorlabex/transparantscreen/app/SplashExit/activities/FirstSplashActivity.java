/*
 * First splash screen: a three-column app grid, a Start button that opens the second splash, a
 * privacy link, and a back press that opens the exit screen. List results arrive through
 * onAppListLoaded for both lists. The splash list is shown here, while the exit list is only
 * stored in AppUtils. A NetworkChangeReceiver is registered for connectivity broadcasts only
 * between onResume and onPause.
 */
package com.dorlabex.transparantscreen.app.SplashExit.activities;

import adapter.AppListAdapter;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.AppListLoader;

import com.dorlabex.transparantscreen.app.R;
import com.dorlabex.transparantscreen.app.SplashExit.Receiver.NetworkChangeReceiver;

import java.util.ArrayList;

import model.AppItem;

import utils.AppUtils;

public class FirstSplashActivity extends AppCompatActivity implements AppListLoader.Callback {
    public NetworkChangeReceiver networkReceiver;
    public AppListLoader appConfig;
    public RecyclerView appListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_splash);
        appConfig = new AppListLoader();
        appListView = findViewById(R.id.rvSplashApps);
        appListView.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.btnStart).setOnClickListener(view -> startActivity(new Intent(this, SecondSplashActivity.class)));
        findViewById(R.id.tvPrivacy).setOnClickListener(view -> {
            // The privacy link opens only when online and after readApps has set a non-empty
            // privacyLink. Offline shows a toast, and online with no link does nothing.
            if (!AppUtils.isOnline(this)) {
                Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(AppUtils.privacyLink)) {
                AppUtils.openLink(this, AppUtils.privacyLink);
            }
        });
    }

    public void showSplashApps(ArrayList<AppItem> list) {
        appListView.setAdapter(new AppListAdapter(this, list));
    }

    @Override
    public void onAppListLoaded(ArrayList<AppItem> list, boolean exit) {
        // A failed load arrives as null, so an empty list takes its place and neither AppUtils nor
        // the adapter receives null from here.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (exit) {
            AppUtils.exitApps = list;
        } else {
            AppUtils.splashApps = list;
            showSplashApps(list);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        // This unregisters the instance made by the matching onResume. A new one is made on each
        // resume, so pause and resume must keep alternating.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
