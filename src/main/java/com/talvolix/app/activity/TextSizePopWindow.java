/*
 * Bottom popup that lets the user pick one of four text zoom values, 75, 100, 120 or 150, and save
 * it. The constructor reads the saved value from SP preferences and highlights the matching
 * option. Tapping an option un-highlights the old one and highlights the new one, changing
 * textSize in memory only. The complete option writes textSize to preferences and, when
 * NewsdetailActivity.textSizeTag is set, applies it to that activity's WebView settings. Releasing
 * a touch in the area above the options panel dismisses the window.
 */
package com.talvolix.app.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.treasure.Treasure;
import com.talvolix.app.R;
import com.talvolix.app.util.SP;

public class TextSizePopWindow extends PopupWindow {

    private Context context;
    /**
     * Zoom percentage currently highlighted; read from preferences in the constructor and written
     * back only by the complete option.
     */
    private int textSize;
    private SP pref;

    private TextView textsizeSmallTv;
    private TextView textsizeMiddleTv;
    private TextView textsizeLargeTv;
    private TextView textsizeVeryLargeTv;
    private TextView textsizeCompleteTv;

    private View view;

    /**
     * One listener serves all five options, told apart by view id.
     */
    private View.OnClickListener textsizeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textsizeSmallTv:
                    // setTextViewUnselected must run first, because it uses the old textSize to
                    // find the option to reset. setTextViewSelected then overwrites textSize.
                    setTextViewUnselected();
                    setTextViewSelected(textsizeSmallTv, 75);
                    break;
                case R.id.textsizeMiddleTv:
                    setTextViewUnselected();
                    setTextViewSelected(textsizeMiddleTv, 100);
                    break;
                case R.id.textsizeLargeTv:
                    setTextViewUnselected();
                    setTextViewSelected(textsizeLargeTv, 120);
                    break;
                case R.id.textsizeVeryLargeTv:
                    setTextViewUnselected();
                    setTextViewSelected(textsizeVeryLargeTv, 150);
                    break;
                case R.id.textsizeCompleteTv:
                    Toast.makeText(context, "设置成功！", Toast.LENGTH_SHORT).show();
                    // The open article is updated only when NewsdetailActivity.textSizeTag is set.
                    // Otherwise the value is just saved.
                    if (NewsdetailActivity.textSizeTag) {
                        // Read before the new zoom is set so the old and new values can be
                        // compared.
                        int nowTextSize = NewsdetailActivity.newsdetailWv.getSettings().getTextZoom();
                        NewsdetailActivity.webSettings.setTextZoom(textSize);
                        // Only a smaller zoom calls the page's listener.resize() script: 120 to
                        // 100 calls it, 100 to 120 does not.
                        if (nowTextSize > textSize) {
                            NewsdetailActivity.newsdetailWv.loadUrl("javascript:listener.resize();");
                        }
                    }
                    // Saved in every case, whether or not the open article was updated.
                    pref.setTextSize(textSize);
                    dismiss();
                    break;
            }
        }
    };

    public TextSizePopWindow(Context context) {
        this.context = context;

        pref = Treasure.get(context, SP.class);

        // A saved value other than the four options leaves nothing highlighted, and the first
        // option tap then has no old option to reset.
        textSize = pref.getTextSize();

        // Inflated without a parent; the popup sets its own width and height further down.
        view = LayoutInflater.from(context).inflate(R.layout.activity_textsize, null);
        textsizeSmallTv = view.findViewById(R.id.textsizeSmallTv);
        textsizeMiddleTv = view.findViewById(R.id.textsizeMiddleTv);
        textsizeLargeTv = view.findViewById(R.id.textsizeLargeTv);
        textsizeVeryLargeTv = view.findViewById(R.id.textsizeVeryLargeTv);
        textsizeCompleteTv = view.findViewById(R.id.textsizeCompleteTv);

        if (textSize == 75) {
            textsizeSmallTv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            textsizeSmallTv.setTextSize(20);
        } else if (textSize == 100) {
            textsizeMiddleTv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            textsizeMiddleTv.setTextSize(20);
        } else if (textSize == 120) {
            textsizeLargeTv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            textsizeLargeTv.setTextSize(20);
        } else if (textSize == 150) {
            textsizeVeryLargeTv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            textsizeVeryLargeTv.setTextSize(20);
        }

        textsizeSmallTv.setOnClickListener(textsizeListener);
        textsizeMiddleTv.setOnClickListener(textsizeListener);
        textsizeLargeTv.setOnClickListener(textsizeListener);
        textsizeVeryLargeTv.setOnClickListener(textsizeListener);
        textsizeCompleteTv.setOnClickListener(textsizeListener);

        // With outside touches enabled, a tap outside the popup window also dismisses it.
        this.setOutsideTouchable(true);
        // On release, a y above the top of textsizeRl dismisses: with the panel top at 800,
        // releasing at y 300 dismisses and releasing at 900 does not. Returning true consumes
        // every touch on the view.
        view.setOnTouchListener((v, event) -> {
            int height = view.findViewById(R.id.textsizeRl).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }
            return true;
        });
        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input, so the back key dismisses it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        this.setAnimationStyle(R.style.TextsizeAnim);
    }

    /**
     * Resets the option matching the current textSize to the normal color and size 15; it has to
     * run before setTextViewSelected replaces textSize.
     */
    public void setTextViewUnselected() {
        if (textSize == 75) {
            textsizeSmallTv.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            textsizeSmallTv.setTextSize(15);
        } else if (textSize == 100) {
            textsizeMiddleTv.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            textsizeMiddleTv.setTextSize(15);
        } else if (textSize == 120) {
            textsizeLargeTv.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            textsizeLargeTv.setTextSize(15);
        } else if (textSize == 150) {
            textsizeVeryLargeTv.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            textsizeVeryLargeTv.setTextSize(15);
        }
    }

    /**
     * Stores the new zoom and marks the given view with the primary color at size 20; each
     * listener case passes the view and value of the same option.
     */
    public void setTextViewSelected(TextView textView, int textSize) {
        this.textSize = textSize;
        textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        textView.setTextSize(20);
    }
}
