/*
 * Shows the fixed points help layout, reached from the right icon of IntegrationActivity's title
 * bar; the title bar's left icon closes the screen.
 */
package com.talvolix.app.activity;

import android.os.Bundle;
import android.view.View;

import com.talvolix.app.R;
import com.talvolix.app.customclass.CommonTitleBar;

public class IntegrationHelpActivity extends BaseActivity {
    private CommonTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integrationhelp);

        titleBar = findViewById(R.id.titlebar);
        titleBar.setStatusBar(this);
        titleBar.setLeftIvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
