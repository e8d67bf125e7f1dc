/*
 * Row holder for a City in the second-district list. initView binds mTextView from the row view.
 * Each bind call shows the city's display name and sets a fresh ChooseDistrictClickListener
 * holding this holder and that row's City.
 */
package com.ixnezo.project.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnezo.project.bean.City;
import com.zenrovio.advertsplayer.R;
import com.zenrovio.blibrary_wos.holder.BaseViewHolder;

class ChooseSecondDistrictActivity$1$1$1 extends BaseViewHolder<City> {
@BindView(R.id.tvName)
TextView mTextView;
final CitySelectAdapter callback;

ChooseSecondDistrictActivity$1$1$1(CitySelectAdapter callback,View itemView) {
        super(itemView);
        this.callback = callback;
        }

@Override
public void initView(View view) {
        ButterKnife.bind(this,view);
        }

@Override
public void bind(City data,int position) {
        mTextView.setText(data.getDisplayName());
        mTextView.setOnClickListener(new ChooseDistrictClickListener(this,data));
        }
}
