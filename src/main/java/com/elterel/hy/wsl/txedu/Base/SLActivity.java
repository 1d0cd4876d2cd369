package com.elterel.hy.wsl.txedu.Base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class SLActivity extends AppCompatActivity {

    /**
     * Makes the toolbar the screen's bar, its title shown by the layout's own title view, with a
     * back arrow that closes the screen.
     */
    protected void initBackActivity(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
