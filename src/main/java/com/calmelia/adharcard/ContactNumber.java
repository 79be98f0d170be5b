/*
 * Only shows the contact_number layout; it reads no intent extras and keeps no state.
 */
package com.calmelia.adharcard;

import android.app.Activity;
import android.os.Bundle;

public class ContactNumber extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_number);
    }
}
