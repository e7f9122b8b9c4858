/*
 * Shows a full-screen message screen from the guide layout, replacing its text with the
 * "extraMessage" intent extra when one is given, and closes on a tap anywhere on the root layout
 * or on back, both without an exit animation. The three base-class init hooks are empty, so all
 * setup happens in onCreate.
 */
package com.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torteren.call.fast.R;

public class WecomeActivity extends BaseActivity {

    private TextView mTvMessage;
    private String mMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        mMessage = getIntent().getStringExtra("extraMessage");
        // A null or empty extra keeps the text the layout already defines.
        if (!TextUtils.isEmpty(mMessage)) {
            mTvMessage.setText(mMessage);
        }

        findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }
}
