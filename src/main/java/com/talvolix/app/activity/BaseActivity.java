package com.talvolix.app.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the older Java screens. */
public class BaseActivity extends AppCompatActivity {
}
