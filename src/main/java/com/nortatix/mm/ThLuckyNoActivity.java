package com.nortatix.mm;

import android.support.v7.app.AppCompatActivity;

/**
 * The lucky numbers screen, opened from the live screen. The app gives it no content yet.
 */
public class ThLuckyNoActivity extends AppCompatActivity {
}
