package com.example.jingw.jingweirecyle.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scan screen that the home tab hands to IntentIntegrator for registering a device.
 */
public class CustomCaptureActivity extends CaptureActivity {
}
