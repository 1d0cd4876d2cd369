package com.elterel.hy.wsl.txedu.images;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.utils.ImageUtils;

/**
 * Shows the photo of the extra "img" on the whole screen.
 */
public class PhotoVPagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_vpager);
        ImageUtils.ShowIV(findViewById(R.id.iv_photo), getIntent().getStringExtra("img"));
    }
}
