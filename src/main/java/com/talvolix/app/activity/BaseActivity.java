package com.talvolix.app.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older Java screens: a plain AppCompat activity that sets its own layout.
 */
public class BaseActivity extends AppCompatActivity {
}
