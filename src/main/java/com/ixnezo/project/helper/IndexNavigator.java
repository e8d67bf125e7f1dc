/*
 * Starts IndexActivity from the given context with a plain explicit intent that carries no extras.
 */
package com.ixnezo.project.helper;

import android.content.Context;
import android.content.Intent;

import com.ixnezo.project.ui.IndexActivity;

public class IndexNavigator {

    public static void openIndex(Context context) {
        Intent intent = new Intent(context, IndexActivity.class);
        context.startActivity(intent);
    }
}
