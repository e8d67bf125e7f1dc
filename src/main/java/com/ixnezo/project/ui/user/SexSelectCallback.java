/*
 * Receives the result of the sex update that ChoiceClickListener starts. Only on success does it
 * look up the chosen string by the stored index in the listener's choices and show it in the
 * activity's tvSex, so on failure the label keeps its old text.
 */
package com.ixnezo.project.ui.user;

import com.ixnezo.net.ResponseResult;
import com.ixnezo.net.ResultCallback;

class SexSelectCallback
  implements ResultCallback<String>
{
  final ChoiceClickListener listener;
  final int index;
  
  SexSelectCallback(ChoiceClickListener paramChoiceClickListener, int paramInt)
  {
    this.listener = paramChoiceClickListener;
    this.index = paramInt;
  }
  
  @Override
  public void onStart() {}
  
  @Override
  public void finish(ResponseResult<String> paramResponseResult)
  {
    if (paramResponseResult.status.success) {
      this.listener.activity.tvSex.setText(this.listener.choices[this.index]);
    }
  }
}
