/*
 * Shows an Activity laid out as a dialog that offers to call the number passed in the "mobile"
 * intent extra. onCreate binds the call and cancel buttons to this class's onClick. That method
 * tells the buttons apart by comparing view ids with ids looked up by resource name. A tap on the
 * outer pop_layout goes to DialogCloseListener instead.
 */
package com.torvero.android.yst.ui.chat.chatcs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.torvero.yst.util.ResourceUtils;

public class CallPhoneDialog extends Activity implements View.OnClickListener {

    private Button callButton;
    private Button spareButton;
    private Button cancelButton;
    private View layoutBtns;
    private String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtils.getLayoutId(this, "yst_activity_call_dialog"));

        layoutBtns = findViewById(getResourceId("yst_layout_btns"));
        callButton = (Button) findViewById(getResourceId("yst_btn_call"));
        cancelButton = (Button) findViewById(getResourceId("yst_btn_cancel"));

        // Replaces the empty default; the result is null when the extra is absent.
        mobile = getIntent().getStringExtra("mobile");

        View view = findViewById(getResourceId("pop_layout"));
        view.setOnClickListener(new DialogCloseListener(this));

        // Full width but content height, so the window shows as a band instead of filling the
        // screen.
        getWindow().setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        callButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private int getResourceId(String name) {
        return ResourceUtils.getViewId(getApplicationContext(), name);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == getResourceId("yst_btn_call")) {
            // ACTION_CALL places the call directly instead of opening the dialer, which needs the
            // CALL_PHONE permission.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);

            layoutBtns.setVisibility(View.GONE);
            finish();
        }
        else if(v.getId() == getResourceId("yst_btn_cancel")) {
            finish();
        }
    }
}
