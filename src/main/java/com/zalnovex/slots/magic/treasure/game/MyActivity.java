/*
 * Splash screen that shows the main layout for 1200 ms, then opens FlatGameActivity and finishes
 * itself.
 */
package com.zalnovex.slots.magic.treasure.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.zalnovex.slots.magic.treasure.R;

public class MyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                /* Open the game screen and close this one. */
                Intent mainIntent = new Intent(MyActivity.this, FlatGameActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyActivity.this.startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back from the game does not
                // return to it.
                MyActivity.this.finish();
            }
        }, 1200);
    }
}
