/*
 * Shows the splash layout and colours the navigation bar, then opens ActivityHome after a
 * two-second delay and closes itself. The delay is a post on a Handler created in onCreate.
 * onDestroy uses the same Handler to clear that post if the screen goes away first.
 */
package com.cyvefen.kidsrhymesworld.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvefen.kidsrhymesworld.R;

public class ActivitySplash extends AppCompatActivity {

    Context context;
    Handler handler;


    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        context = this;

        getWindow().setNavigationBarColor(getResources().getColor(R.color.coloryellow));


        handler = new Handler();

        // The delay is 2000 ms. finish() runs right after startActivity, so back from home does
        // not return to the splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(context, ActivityHome.class);
                startActivity(intent);
                finish();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back within the two seconds finishes the splash, and home must not open after that.
        handler.removeCallbacksAndMessages(null);
    }
}
