// Stand-in for Vitamio (io.vov.vitamio), which the registry doesn't serve.
// Here: the playback controls widget; it shows no controls.
package io.vov.vitamio.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {
    public MediaController(Context context) {
        super(context);
    }
}
