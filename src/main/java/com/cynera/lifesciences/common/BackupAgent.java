/*
 * Registers the shared-preferences file named in onCreate with Android's backup service, so that
 * its entries are saved and restored with the app.
 */
package com.cynera.lifesciences.common;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public final class BackupAgent extends BackupAgentHelper {

    @Override
    public final void onCreate() {
        String SHARED_PREFS = "com.cynera.lifesciencces.glow.mypref";
        addHelper(SHARED_PREFS, new SharedPreferencesBackupHelper(this, "com.cynera.lifesciences.glow"));
    }
}
