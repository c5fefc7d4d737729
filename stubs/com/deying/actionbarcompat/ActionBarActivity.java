// Stand-in for the com.deying.actionbarcompat action bar library, which the registry doesn't serve.
// Here: an Activity whose helper builds its title bar (center view, spinner view) after onCreate.
package com.deying.actionbarcompat;

import android.app.Activity;
import android.os.Bundle;

public class ActionBarActivity extends Activity {
    private final ActionBarHelperBase actionBarHelper = new ActionBarHelperBase(this);

    public ActionBarHelperBase getActionBarHelper() {
        return actionBarHelper;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        actionBarHelper.onPostCreate();
    }
}
