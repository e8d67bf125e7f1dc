/*
 * Payment type picker shown as a full-width dialog and started for a result. Tapping the outer lay
 * view closes it with no result set. Tapping an option returns RESULT_OK with an int extra named
 * "type": 1 for the dialog_recharge_wx_l row and 2 for the dialog_recharge_ali_l row.
 */
package com.ixnezo.project.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrovio.advertsplayer.R;

public class SelectPayTypePopupActivity extends Activity implements
        View.OnClickListener{
    public static void startForResult(Activity activity,int requestCode){
        Intent intent=new Intent(activity, SelectPayTypePopupActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge_pay_select);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.lay,R.id.dialog_recharge_ali_l,R.id.dialog_recharge_wx_l})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.lay:
                finish();
                break;
            case R.id.dialog_recharge_wx_l:
                Intent wxIntent=new Intent();
                // Both options share RESULT_OK, so the caller can tell them apart only by this
                // extra.
                wxIntent.putExtra("type",1);
                setResult(RESULT_OK,wxIntent);
                finish();
                break;
            case R.id.dialog_recharge_ali_l:
                Intent aliIntent=new Intent();
                aliIntent.putExtra("type",2);
                setResult(RESULT_OK,aliIntent);
                finish();
                break;
        }

    }

}
