/*
 * Runnable that asks the index activity's repository for the designated-task list, handled by
 * DesignateTaskCallback.
 */
package com.ixnezo.project.ui;

class DesignateTaskRunnable implements Runnable {
  final IndexActivity activity;

  DesignateTaskRunnable(IndexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.dataRepository.fetchDesignateList(new DesignateTaskCallback(this));
  }
}
