/*
 * Handles a pick in MyDataActivity's sex choice dialog. The chosen string is sent through
 * userApi.updateSex, with a SexSelectCallback carrying the index so it can show the same string,
 * and then the dialog is dismissed.
 */
package com.ixnezo.project.ui.user;

import android.content.DialogInterface;

class ChoiceClickListener
  implements DialogInterface.OnClickListener
{
  final MyDataActivity activity;
  final String[] choices;
  
  ChoiceClickListener(MyDataActivity paramMyDataActivity, String[] paramArrayOfString)
  {
    this.activity = paramMyDataActivity;
    this.choices = paramArrayOfString;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.userApi.updateSex(this.choices[paramInt], new SexSelectCallback(this, paramInt));
    paramDialogInterface.dismiss();
  }
}
