/*
 * Accepts any file whose name contains "AdvertsPlayer" anywhere, matched case-sensitively. The
 * decision rests on the name alone.
 */
package com.ixnezo.project.ui;

import java.io.File;
import java.io.FilenameFilter;

class SettingsAdvertsFileFilter implements FilenameFilter {
  final SettingsActivity activity;

  SettingsAdvertsFileFilter(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override public boolean accept(File dir, String name) {
    return name.contains("AdvertsPlayer");
  }

}
