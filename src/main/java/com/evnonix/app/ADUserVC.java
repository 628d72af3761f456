/*
 * Subclasses choose the ad platform by overriding platform(), which onCreate reads once to build
 * the single AdService that every tap on play_btn reuses. Each show fills fl_content and, through
 * the listener, raises a running count of ads shown and displays the eCPM that the ad reported.
 */
package com.evnonix.app;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import adstub.AdService;

/**
 * Ad screen for the CSJ platform (stored choice "1"). Play asks the platform's ad service for an
 * ad and shows it in fl_content; adcount_tv counts the ads shown, ecpm_tv shows the last eCPM.
 */
public class ADUserVC extends AppCompatActivity {
    private FrameLayout flContent;
    private TextView adcountTV, ecpmTV;
    /**
     * Held only by this activity instance and never restored from savedInstanceState, so a
     * recreated screen starts again from 0.
     */
    private int adCount = 0;

    /**
     * Called once, from onCreate; TXADUserVC overrides it to return "TX".
     */
    protected String platform() {
        return "CSJ";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aduser_vc);

        flContent = findViewById(R.id.fl_content);
        adcountTV = findViewById(R.id.adcount_tv);
        ecpmTV = findViewById(R.id.ecpm_tv);

        // Declared final so the anonymous click listener can capture it.
        final AdService adService = new AdService(platform());
        findViewById(R.id.play_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adService.show(flContent, new AdService.Listener() {
                    @Override
                    public void onAdShow(int ecpm) {
                        // Raised once per onAdShow callback, so two plays show 广告次数：2.
                        adCount++;
                        adcountTV.setText("广告次数：" + adCount);
                        ecpmTV.setText("eCPM：" + ecpm);
                    }
                });
            }
        });
    }
}
