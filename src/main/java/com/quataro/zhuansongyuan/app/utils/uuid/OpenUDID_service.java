/*
 * Bound service that answers every binder transaction, whatever its code, in the same way. It
 * echoes the caller's first int back, then writes the stored "openudid" string, or null when none
 * has been saved.
 */
package com.quataro.zhuansongyuan.app.utils.uuid;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class OpenUDID_service extends Service {
	@Override
	public IBinder onBind(final Intent intent) {
		return new Binder() {
			@Override
			public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) {
				final SharedPreferences preferences = getSharedPreferences("openudid_prefs", MODE_PRIVATE);
				reply.writeInt(data.readInt());
				reply.writeString(preferences.getString("openudid", null));
				return true;
			}
		};
	}
}
