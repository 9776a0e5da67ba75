/*
 * Activity with an empty frame layout that builds a popup from the paytable layout during
 * onCreate. It acts as the click listener: the popup's close button dismisses it, and any other
 * view whose clicks reach this listener shows the popup anchored below that view. initContent runs
 * before createPopup, so a subclass can prepare fields there.
 */
package com.zalnovex.slots.magic.treasure.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalnovex.slots.magic.treasure.R;

public class PopupActivity extends Activity implements OnClickListener {

    PopupWindow popupWindow;
    ImageView background;
    Button closeButton;
    LinearLayout container;

    /**
     * Empty hook called from onCreate before createPopup builds the popup.
     */
    public void initContent() {
    }

    public void createPopup() {
        popupWindow = new PopupWindow(container, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.paytable_popup, null);
        closeButton = (Button) popupView.findViewById(R.id.popupButtonClose);
        closeButton.setOnClickListener(this);

        background = (ImageView) popupView.findViewById(R.id.popupBg);
        // Replaces the content passed to the PopupWindow constructor with the inflated layout.
        popupWindow.setContentView(popupView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.popupButtonClose)
            popupWindow.dismiss();
        else
            popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        setContentView(layout);
        initContent();
        createPopup();
    }

}
