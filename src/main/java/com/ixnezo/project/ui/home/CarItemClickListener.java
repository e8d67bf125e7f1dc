/*
 * Toggles a car's selection when its row is tapped, unless the host has onlyShowCar set. The row's
 * check mark shows the state and the host's selected list holds the data, so both change together.
 * After every handled tap the submit button's label is rebuilt.
 */
package com.ixnezo.project.ui.home;

import android.view.View;
import android.widget.AdapterView;

import com.ixnezo.project.bean.IndexVehicle;
import com.zenrovio.advertsplayer.R;

class CarItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCarActivity host;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        if (!host.onlyShowCar) {
            IndexVehicle vehicle = (IndexVehicle) parent.getItemAtPosition(i);
            View statusView = view.findViewById(R.id.igvSelectStatus);
            // The check mark's visibility is the selection state: GONE means unselected and VISIBLE
            // means selected. INVISIBLE matches neither branch.
            if (statusView.getVisibility() == View.GONE) {
                statusView.setVisibility(View.VISIBLE);
                host.addCar(vehicle.c_id);
            } else if (statusView.getVisibility() == View.VISIBLE) {
                statusView.setVisibility(View.GONE);
                host.removeCar(vehicle.c_id);
            }
            // The label is a fixed prefix, then selectedCars.size() as it stands after addCar or
            // removeCar, then a fixed suffix.
            host.btnSelectCar.setText((new StringBuilder()).append("\u786E\u5B9A\u6307\u6D3E\u4EFB\u52A1\u7ED9").append(host.selectedCars.size()).append("\u8F86\u8F66").toString());
        }
    }

    CarItemClickListener(SelectCarActivity host) {
        this.host = host;
    }
}
