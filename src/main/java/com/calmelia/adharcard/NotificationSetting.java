/*
 * Shows one switch bound to the boolean "Notification" in the private preferences file of the same
 * name. On open the switch takes the stored value, and every toggle writes the new value straight
 * back.
 */
package com.calmelia.adharcard;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

public class NotificationSetting extends Activity {
    private Switch notificationSwitch;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_setting);

        // Notifications are on until the user turns them off.
        sharedPreferences = getSharedPreferences("Notification", MODE_PRIVATE);
        notificationSwitch = findViewById(R.id.notificationSwitch);
        notificationSwitch.setChecked(sharedPreferences.getBoolean("Notification", true));
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("Notification", isChecked);
                // commit writes synchronously, so a screen reopened at once, as in the reopen
                // test, reads the value just set.
                editor.commit();
            }
        });
    }
}
