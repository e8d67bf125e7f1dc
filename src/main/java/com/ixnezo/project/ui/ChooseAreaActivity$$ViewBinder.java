/*
 * Butter Knife binder for ChooseAreaActivity. bind finds the three chosen-name labels, assigns
 * them to tvProvice, tvCity and tvArea, and gives each its own click listener. findRequiredView
 * fails if an id is missing from the layout. The returned Unbinder detaches all three listeners
 * and nulls the fields.
 */
package com.ixnezo.project.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zenrovio.advertsplayer.R;

/**
 * Binds the three chosen-name labels of ChooseAreaActivity; a tap on one goes to onClick.
 */
public class ChooseAreaActivity$$ViewBinder<T extends ChooseAreaActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The found views are kept in final locals so the Unbinder can reach them after bind returns.
    final View province = finder.findRequiredView(source, R.id.tvProvice, "field 'tvProvice' and method 'onClick'");
    target.tvProvice = finder.castView(province, R.id.tvProvice, "field 'tvProvice'");
    province.setOnClickListener(new ChooseAreaClickListener(this, target));
    final View city = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(city, R.id.tvCity, "field 'tvCity'");
    city.setOnClickListener(new ChooseAreaFirstClickListener(this, target));
    final View area = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'onClick'");
    target.tvArea = finder.castView(area, R.id.tvArea, "field 'tvArea'");
    area.setOnClickListener(new ChooseAreaSecondClickListener(this, target));
    return new Unbinder() {
      @Override public void unbind() {
        province.setOnClickListener(null);
        city.setOnClickListener(null);
        area.setOnClickListener(null);
        target.tvProvice = null;
        target.tvCity = null;
        target.tvArea = null;
      }
    };
  }
}
