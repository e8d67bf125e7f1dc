/*
 * Dialog click listener that dismisses the dialog for any button or index it receives and does
 * nothing else with the click.
 */
package com.ixnezo.project.ui.user;

import android.content.DialogInterface;

class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final MyDataActivity activity;
  
  DismissDialogListener(MyDataActivity paramMyDataActivity)
  {
    this.activity = paramMyDataActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
