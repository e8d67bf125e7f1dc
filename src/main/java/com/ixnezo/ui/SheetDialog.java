/*
 * Builds a bottom action sheet. create() must run first, because it inflates the views and builds
 * the dialog that setTitle, addItem and show use. After that the calls chain. Each option row and
 * the cancel row get a SheetItemClickListener, which closes the sheet and then reports the
 * option's 1-based index. Cancel reports nothing.
 */
package com.ixnezo.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnezo.R;
import com.ixnezo.ui.dialog.OnItemClickListener;

/**
 * 底部弹出的操作菜单: 标题, 若干选项, 取消.
 * new SheetDialog(ctx).create().setTitle(..).addItem(..).show()
 */
public class SheetDialog {

    public enum ItemColor {
        Blue, Red
    }

    private final Context context;
    Dialog dialog;
    private TextView txtTitle;
    private LinearLayout content;
    private int itemCount;

    public SheetDialog(Context context) {
        this.context = context;
    }

    public SheetDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        // Sets the minimum width to the screen width so the sheet spans the whole display.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        content = (LinearLayout) view.findViewById(R.id.lLayout_content);
        // Cancel gets a null listener, so tapping it only dismisses the sheet.
        view.findViewById(R.id.txt_cancel).setOnClickListener(new SheetItemClickListener(this, null, 0));

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // LEFT|BOTTOM gravity with x and y set to 0 pins the window to the bottom-left corner.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    public SheetDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public SheetDialog addItem(String text, ItemColor color, OnItemClickListener listener) {
        // The count is raised before use, so the first option gets index 1 and the second gets 2.
        // This matches the 1-based index that listeners receive.
        itemCount++;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(context.getResources().getColor(
                color == ItemColor.Red ? R.color.actionsheet_red : R.color.actionsheet_blue));
        // Converts the 45 dp row height to pixels. For example, density 2 gives 90 px.
        int height = (int) (45 * context.getResources().getDisplayMetrics().density);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        item.setOnClickListener(new SheetItemClickListener(this, listener, itemCount));
        content.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /** Closes the sheet, then tells the listener which item was chosen. */
    static class SheetItemClickListener implements View.OnClickListener {
        final SheetDialog sheet;
        final OnItemClickListener listener;
        final int index;

        SheetItemClickListener(SheetDialog sheet, OnItemClickListener listener, int index) {
            this.sheet = sheet;
            this.listener = listener;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // The sheet is already closed by the time the listener runs.
            sheet.dialog.dismiss();
            if (listener != null) {
                listener.onClick(index);
            }
        }
    }
}
